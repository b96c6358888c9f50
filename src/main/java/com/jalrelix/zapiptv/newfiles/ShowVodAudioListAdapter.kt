/*
 * Feeds the audio items into RecyclerView rows and passes the click listener to each new view
 * holder. While binding, it moves focus to the row marked selected.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ShowVodAudioListAdapter(
    private val onMyClickListener: OnMyClickListener
) : ListAdapter<ShowVodAudioDialogFragment.ShowVodAudio, ShowVodAudioListViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowVodAudioListViewHolder {
        return ShowVodAudioListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowVodAudioListViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
        // Runs on every bind, so after the dialog rebinds all rows, focus follows the newly
        // selected one.
        if (getItem(position).isSelected) {
            holder.itemView.requestFocus()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowVodAudioDialogFragment.ShowVodAudio>() {
            override fun areItemsTheSame(
                oldItem: ShowVodAudioDialogFragment.ShowVodAudio,
                newItem: ShowVodAudioDialogFragment.ShowVodAudio
            ): Boolean {
                // Rows are matched by track name alone.
                return oldItem.vodAudio == newItem.vodAudio
            }

            override fun areContentsTheSame(
                oldItem: ShowVodAudioDialogFragment.ShowVodAudio,
                newItem: ShowVodAudioDialogFragment.ShowVodAudio
            ): Boolean {
                // Uses data class equality, so a change in either the name or isSelected counts as
                // changed content.
                return oldItem == newItem
            }
        }
    }

    interface OnMyClickListener {
        fun onItemClick(position: Int, checked: Boolean): Boolean
    }

}
