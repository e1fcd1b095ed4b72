/*
 * Shows a list of setting labels in a RecyclerView. Each row inflates item_setting and gets the
 * string at its position written into tvSetting. Clicks are wired by SettingViewHolder, which
 * receives this adapter, and onItemClick is a String callback that callers can set.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorratro.colorbook.color.painting.number.R
import databinding.SettingItemBinding

class SettingAdapter : RecyclerView.Adapter<SettingViewHolder>() {

    /**
     * Replacing items refreshes the list; changing them in place does not notify the adapter.
     */
    var items = ArrayList<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClick: (( String ) -> Unit)? = null

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): SettingViewHolder {
        val view = LayoutInflater.from( parent.context ).inflate(R.layout.item_setting, parent, false)
        return  SettingViewHolder(this, SettingItemBinding.bind(view))
    }
    override fun getItemCount(): Int { return items.size}
    /**
     * Rows are recycled, so the text must be reset on every bind.
     */
    override fun onBindViewHolder( holder: SettingViewHolder, position: Int ) {
        val item = items[position]
        holder.binding.tvSetting.text=item
    }
}
