/*
 * Shows ShowPlayer rows through view holders and declares the click callback that the dialog
 * implements. Submitted lists are diffed by matching rows on their player label, and a row counts
 * as unchanged when both fields are equal. Each bind of the selected row also requests focus for
 * it.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalrelix.zapiptv.newfiles.ShowExternalPlayersDialogFragment.ShowPlayer

class ShowExternalPlayersListAdapter(private val onMyClickListener: OnMyClickListener) :
    ListAdapter<ShowPlayer, ShowExternalPlayersListViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowPlayer>() {
            override fun areItemsTheSame(oldItem: ShowPlayer, newItem: ShowPlayer): Boolean {
                // The label is the row identity, so two rows with the same label would count as
                // one item.
                return oldItem.player == newItem.player
            }

            override fun areContentsTheSame(oldItem: ShowPlayer, newItem: ShowPlayer): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowExternalPlayersListViewHolder {
        return ShowExternalPlayersListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowExternalPlayersListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        if (getItem(position).isSelected) {
            // Each time the selected row is bound, including after notifyDataSetChanged, it
            // requests focus.
            holder.itemView.requestFocus()
        }
    }

    interface OnMyClickListener {
        /**
         * Receives the row position and the row's displayed checked state. The view holder ignores
         * the returned Boolean.
         */
        fun onItemClick(position: Int, checked: Boolean): Boolean
    }
}
