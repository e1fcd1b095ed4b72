/*
 * Row holder that keeps the bound picture item's views for the adapter.
 */
package seasons

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemPictureBinding

class ClickableViewHolder(val binding: ItemPictureBinding) : RecyclerView.ViewHolder(binding.root)
