/*
 * Shows the language list, taking each row's flag, name and check mark from items.
 * LanguageViewHolder attaches the row click handler and gives it this adapter.
 */
package language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLanguageBinding

class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
    var listener: LanguageScreen? = null

    /**
     * Only assigning a new list redraws the rows. Changing selected flags inside the current list
     * needs its own notify call.
     */
    var items: MutableList<LanguageItem> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder =
        LanguageViewHolder(this, ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = items[position]
        holder.binding.ivFlag.setImageResource(item.icon)
        holder.binding.tvName.text = item.name
        // INVISIBLE, unlike GONE, keeps the check mark's space in the row.
        holder.binding.ivCheck.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount(): Int = items.size
}
