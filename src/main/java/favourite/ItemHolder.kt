/*
 * Favourite-list row holder keeping its binding and the root view's context.
 */
package favourite

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFavouriteBinding

class ItemHolder(val binding: ItemFavouriteBinding) : RecyclerView.ViewHolder(binding.root) {
    val context: Context = binding.root.context
}
