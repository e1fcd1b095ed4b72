/*
 * Shows guide entries as picture-and-text rows; each holder keeps its row binding, and binding
 * refills both views from the entry at that position.
 */
package com.dorratro.colorbook.color.painting.number.ui.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemGuideBinding

class GuideAdapter : RecyclerView.Adapter<GuideAdapter.Holder>() {
    /**
     * Replacing or editing this list does not notify the RecyclerView; callers must do that
     * themselves.
     */
    var items: ArrayList<GuideItem> = ArrayList()

    class Holder(val binding: ItemGuideBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Passes attachToRoot false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.ivGuide.setImageResource(items[position].image)
        holder.binding.tvGuide.text = items[position].text
    }

    override fun getItemCount(): Int = items.size
}
