package language

import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.ClickHandler
import databinding.ItemLanguageBinding

class LanguageViewHolder(val adapter: LanguageAdapter, val binding: ItemLanguageBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Type 1 selects this holder's language through its adapter.
        binding.root.setOnClickListener(ClickHandler(1, this, adapter))
    }
}
