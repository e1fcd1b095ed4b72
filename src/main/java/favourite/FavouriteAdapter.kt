package favourite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchLambda
import com.dorratro.colorbook.color.painting.number.R
import databinding.ItemFavouriteBinding
import extensions.setSafeClickListener

/** Adapter of the favourite categories; it counts the picked ones and reports when enough are picked. */
class FavouriteAdapter : RecyclerView.Adapter<ItemHolder>() {
    var items: ArrayList<FavouriteItem> = ArrayList()
    var callback: ((Boolean) -> Unit)? = null
    var count = 0

    /** [enough] is true while two or more categories are picked. */
    fun onSelectionChanged(enough: Boolean) {
        callback?.invoke(enough)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val holder = ItemHolder(ItemFavouriteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Kind 4 toggles the holder's pick and updates the count.
        setSafeClickListener(holder.binding.root, DispatchLambda(4, holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.ivImage.setImageResource(items[position].image)
        holder.binding.labelView.text = items[position].title
        holder.binding.checkView.isSelected = items[position].picked
        // The label colours of a pick and an unpick (DispatchLambda kind 4).
        holder.binding.labelView.setTextColor(holder.context.getColor(if (items[position].picked) R.color.white else R.color.black))
    }

    override fun getItemCount(): Int = items.size
}
