package app.colors.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAdsBinding
import app.callbacks.DispatchLambda
import extensions.setSafeClickListener

class ColorViewHolder(val adapter: ColorAdapter, val binding: ItemAdsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    init {
        // Kind 5 looks the colour up at click time, so the row's current adapter position decides
        // which colour is reported.
        setSafeClickListener(binding.root, DispatchLambda(5, adapter, this))
    }
}
