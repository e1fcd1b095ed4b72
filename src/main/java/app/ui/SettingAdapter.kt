package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorratro.colorbook.color.painting.number.R
import databinding.SettingItemBinding

class SettingAdapter : RecyclerView.Adapter<SettingViewHolder>() {

    /**
     * Replacing or changing items does not notify the adapter; callers must refresh it themselves.
     */
    var items = ArrayList<String>()
    var onItemClick: (( String ) -> Unit)? = null

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int ): SettingViewHolder {
        val view = LayoutInflater.from( parent.context ).inflate(R.layout.item_setting, parent, false)
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // layout params.
        return  SettingViewHolder(this, SettingItemBinding.bind(view))
    }
    override fun getItemCount(): Int { return items.size}
    override fun onBindViewHolder( holder: SettingViewHolder, position: Int ) {
        val item = items[position]
        holder.binding.tvSetting.text=item
    }
}
