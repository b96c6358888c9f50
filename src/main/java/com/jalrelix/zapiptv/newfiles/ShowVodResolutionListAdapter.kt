/*
 * Adapts ShowVodResolution items into list rows made by ShowVodResolutionListViewHolder, handing
 * each holder the click listener it was built with. DiffUtil treats items with the same resolution
 * string as the same row and compares their contents by data class equality.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalrelix.zapiptv.newfiles.ShowVodResolutionDialogFragment.ShowVodResolution

class ShowVodResolutionListAdapter(private val onMyClickListener: OnMyClickListener) : ListAdapter<ShowVodResolution, ShowVodResolutionListViewHolder>(
    DIFF_CALLBACK
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShowVodResolutionListViewHolder {
        return ShowVodResolutionListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowVodResolutionListViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
        // Runs on every bind, so after a full redraw focus moves to the newly selected row.
        if (getItem(position).isSelected){
            holder.itemView.requestFocus()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowVodResolution>() {
            override fun areItemsTheSame(
                oldItem: ShowVodResolution,
                newItem: ShowVodResolution
            ): Boolean {
                // Rows with equal resolution strings count as one item, even at different
                // positions.
                return oldItem.vodResolution== newItem.vodResolution
            }

            override fun areContentsTheSame(
                oldItem: ShowVodResolution,
                newItem: ShowVodResolution
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    interface OnMyClickListener{
        public fun onItemClick(position: Int, checked: Boolean): Boolean
    }
}
