/*
 * RecyclerView adapter for a picture grid: submitList swaps in the whole list and redraws every
 * row, each bound row shows the saved PNG or the resource outline, and a tap on a row goes through
 * a kind 6 DispatchLambda to onClick.
 */
package seasons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DispatchLambda
import com.bumptech.glide.Glide
import databinding.ItemPictureBinding
import extensions.setSafeClickListener
import java.io.File
import model.PictureData

/** Grid of pictures: a saved picture shows its PNG and a tick, any other its outline. */
class ClickableAdapter(private val context: Context? = null) : RecyclerView.Adapter<ClickableViewHolder>() {
    /**
     * SeasonsCallback updates these items in place and then notifies the adapter itself.
     */
    var items: List<PictureData> = emptyList()
    var onClick: ((PictureData) -> Any?)? = null

    fun submitList(list: List<PictureData>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableViewHolder {
        // Falls back to the parent's context when the constructor got none.
        val binding = ItemPictureBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false)
        val holder = ClickableViewHolder(binding)
        // Kind 6 reports the holder's picture to onClick.
        setSafeClickListener(binding.root, DispatchLambda(6, holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: ClickableViewHolder, position: Int) {
        val picture = items[position]
        // A picture counts as saved only when its path is non-empty and the file still exists, so
        // a stale path falls back to the outline.
        val saved = picture.filePath.isNotEmpty() && File(picture.filePath).exists()
        val glide = Glide.with(holder.binding.root)
        (if (saved) glide.load(File(picture.filePath)) else glide.load(picture.resourceId)).into(holder.binding.ivPicture)
        holder.binding.ivSaved.visibility = if (saved) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = items.size
}
