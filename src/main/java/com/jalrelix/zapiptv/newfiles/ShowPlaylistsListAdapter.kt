/*
 * Supplies playlist rows to a RecyclerView through ListAdapter, creating each holder with the
 * given click listener and binding one ShowPlaylist per position. Diffing treats rows with the
 * same name as the same item.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.jalrelix.zapiptv.newfiles.ShowPlaylistsDialogFragment.ShowPlaylist

class ShowPlaylistsListAdapter(private val onMyClickListener: OnMyClickListener)
    : ListAdapter<ShowPlaylist, ShowPlaylistsListViewHolder>(DIFF_CALLBACK) {

    interface OnMyClickListener {
        fun onItemClick(position: Int, checked: Boolean): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowPlaylistsListViewHolder {
        return ShowPlaylistsListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowPlaylistsListViewHolder, position: Int) {

        val playlist = getItem(position)
        holder.bind(playlist)

        // Give focus to the selected row
        if (getItem(position).isSelected) {
            // Only the selected row requests focus, so on first bind focus starts on the current
            // playlist.
            holder.itemView.requestFocus()
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowPlaylist>() {

            override fun areItemsTheSame(oldItem: ShowPlaylist, newItem: ShowPlaylist): Boolean {
                return oldItem.playlist == newItem.playlist
            }

            override fun areContentsTheSame(oldItem: ShowPlaylist, newItem: ShowPlaylist): Boolean {
                // Data-class equality compares both the name and isSelected, so a changed mark
                // counts as changed content.
                return oldItem == newItem
            }
        }

    }
}
