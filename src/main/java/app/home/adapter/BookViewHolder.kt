/*
 * Holds one home book row and sends taps anywhere on its root view to ClickHandler type 0.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemBookHomeBinding

class BookViewHolder(
    adapter: HomeAdapter,
    @JvmField val binding: ItemBookHomeBinding
) : RecyclerView.ViewHolder(binding.root)  {
    init {
        binding.root.setOnClickListener(ClickHandler(0, this, adapter))
    }
}
