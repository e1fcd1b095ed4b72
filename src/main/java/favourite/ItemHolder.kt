package favourite

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemFavouriteBinding

class ItemHolder(val holder: ItemFavouriteBinding) : RecyclerView.ViewHolder(holder.root) {
    val context: Context = holder.root.context
}
