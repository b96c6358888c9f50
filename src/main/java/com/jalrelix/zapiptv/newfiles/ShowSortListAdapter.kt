/*
 * Feeds the sort rows to a RecyclerView through ListAdapter and creates each holder with the given
 * listener, so taps reach the dialog. Binding also moves focus to the marked row. Rows are matched
 * by label and redrawn when the label or the mark differs.
 */
package com.jalrelix.zapiptv.newfiles

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalrelix.zapiptv.newfiles.ShowSortDialogFragment.ShowSort

class ShowSortListAdapter(private val onMyClickListener: OnMyClickListener) :
    ListAdapter<ShowSort, ShowSortListViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowSortListViewHolder {
        return ShowSortListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowSortListViewHolder, position: Int) {
        val sort = getItem(position)
        holder.bind(sort)
        // Focus lands on the marked row, so the current choice holds focus when the list appears.
        if (getItem(position).isSelected)
            holder.itemView.requestFocus()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowSort>() {
            override fun areItemsTheSame(
                oldItem: ShowSort,
                newItem: ShowSort,
            ): Boolean {
                // Items are identified by their sort label.
                return oldItem.sort == newItem.sort
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: ShowSort,
                newItem: ShowSort,
            ): Boolean {
                // This uses data class equality, so a changed isSelected or label counts as new
                // content.
                return oldItem == newItem
            }
        }
    }

    interface OnMyClickListener {
        /**
         * Receives the tapped row's position and its checked state at tap time; the holder ignores
         * the Boolean result.
         */
        fun onItemClick(position: Int, checked: Boolean): Boolean
    }
}
