/*
 * Wraps one setting row's binding and attaches a safe click listener to its root through
 * DispatchLambda, given this holder and the adapter.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchLambda
import databinding.SettingItemBinding
import extensions.setSafeClickListener

class SettingViewHolder( adapter:SettingAdapter, val binding: SettingItemBinding ) : RecyclerView.ViewHolder(binding.root) {
    init { setSafeClickListener(binding.root, DispatchLambda(7,this,adapter))}
}
