/*
 * Feeds ShowVodSubtitle rows into a RecyclerView through ListAdapter and creates view holders that
 * pass taps on to the given OnMyClickListener. The diff callback treats rows with the same name as
 * the same item. It compares contents with data-class equality, which covers both the name and the
 * selection.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ShowVodSubtitleListAdapter(private val onMyClickListener: OnMyClickListener) :
    ListAdapter<ShowVodSubtitleDialogFragment.ShowVodSubtitle, ShowVodSubtitleListViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ShowVodSubtitleDialogFragment.ShowVodSubtitle> =
            object : DiffUtil.ItemCallback<ShowVodSubtitleDialogFragment.ShowVodSubtitle>() {
                override fun areItemsTheSame(
                    oldItem: ShowVodSubtitleDialogFragment.ShowVodSubtitle,
                    newItem: ShowVodSubtitleDialogFragment.ShowVodSubtitle
                ): Boolean {
                    // Rows are matched by subtitle name, so two tracks with the same name are
                    // taken as one item when changes are detected.
                    return oldItem.vodSubtitle == newItem.vodSubtitle
                }

                override fun areContentsTheSame(
                    oldItem: ShowVodSubtitleDialogFragment.ShowVodSubtitle,
                    newItem: ShowVodSubtitleDialogFragment.ShowVodSubtitle
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShowVodSubtitleListViewHolder {
        return ShowVodSubtitleListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowVodSubtitleListViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
        // The selected row requests focus each time it is bound, so after a rebind the focus lands
        // on the current choice.
        if (getItem(position).isSelected) {
            holder.itemView.requestFocus()
        }
    }

    /**
     * Implemented by the dialog; it receives the tapped row's position and the checked state shown
     * at the moment of the tap.
     */
    interface OnMyClickListener {
        fun onItemClick(position: Int, checked: Boolean): Boolean
    }
}
