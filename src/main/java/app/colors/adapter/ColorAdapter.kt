/*
 * Shows colour swatches in a RecyclerView and puts a check icon on the selected one. The owner
 * assigns colors and selectedColor, and each row is painted from the item at its adapter position.
 * Each holder gets the adapter itself.
 */
package app.colors.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorratro.colorbook.color.painting.number.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import databinding.ItemAdsBinding
import listeners.ColorSelectListener
import model.ColorItem
import utils.ViewUtils

class ColorAdapter : RecyclerView.Adapter<ColorViewHolder>() {
    var showPlaceholders = false
    /**
     * Assigning a new list does not refresh rows by itself, unlike selectedColor.
     */
    var colors = arrayListOf<ColorItem>()
        set(value) {
            field = value
        }
    var selectedColor = ColorItem()
        set(value) {
            field = value
            // Rebinds every row so the check mark moves from the old selection to the new one.
            notifyDataSetChanged()
        }
    var listener: ColorSelectListener? = null

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        // A tinted item's color is read as a colour resource ID; otherwise it is a packed colour
        // value.
        if (colors[holder.absoluteAdapterPosition].isTinted) {
            holder.binding.lytCheck.backgroundTintList = ContextCompat.getColorStateList(
                holder.context, colors[holder.absoluteAdapterPosition].color
            )
        } else {
            // Masking keeps only the low 24 bits and drops alpha, so 0x80FF0000 formats as
            // "#FF0000" and shows as opaque red.
            holder.binding.lytCheck.setCardBackgroundColor(
                Color.parseColor(
                    "#%06X".format(
                        0xFFFFFF and colors[holder.absoluteAdapterPosition].color
                    )
                )
            )
        }
        // Rows are compared by colour value only, so every item sharing that value shows the
        // check.
        holder.binding.ivChecked.visibility =
            if (selectedColor.color == colors[holder.absoluteAdapterPosition].color) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_color2, parent, false)
        // Tracks which required child view is being looked up, for the error message
        var missingId = R.id.iv_checked
        val ivChecked = ViewUtils.findChildViewById(R.id.iv_checked, view) as ImageView?
        if (ivChecked != null) {
            missingId = R.id.lytCheck
            val lytCheck = ViewUtils.findChildViewById(R.id.lytCheck, view) as MaterialCardView?
            if (lytCheck != null) {
                // The inflated root must be a ConstraintLayout, or this cast fails.
                val binding = ItemAdsBinding(view as ConstraintLayout, ivChecked, lytCheck, 1)
                return ColorViewHolder(this, binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getItemCount(): Int {
        // With showPlaceholders false, the count is fixed at 8 whatever the list holds.
        return if (showPlaceholders) colors.size else 8
    }
}
