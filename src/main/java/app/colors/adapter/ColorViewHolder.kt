package app.colors.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAdsBinding
import utils.ViewUtils

class ColorViewHolder(val adapter: ColorAdapter, val binding: ItemAdsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    init {
        ViewUtils.click(binding.root) {
            // The color is looked up at click time, so the row's current adapter position decides
            // which color is reported.
            adapter.listener?.onColorSelect(adapter.colors[absoluteAdapterPosition].color)
        }
    }
}
