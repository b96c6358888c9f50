/*
 * Binds the ShowCodec list to rows built by ShowCodecListViewHolder and passes the fragment's
 * OnMyClickListener to every row it creates.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ShowCodecListAdapter(private val onMyClickListener: OnMyClickListener): ListAdapter<ShowCodecDialogFragment.ShowCodec, ShowCodecListViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowCodecDialogFragment.ShowCodec>() {
            // Rows are identified by decoder name; contents compare the whole data class, so a
            // change in isSelected counts as changed.
            override fun areItemsTheSame(oldItem: ShowCodecDialogFragment.ShowCodec, newItem: ShowCodecDialogFragment.ShowCodec) = oldItem.decoder == newItem.decoder
            override fun areContentsTheSame(oldItem: ShowCodecDialogFragment.ShowCodec, newItem: ShowCodecDialogFragment.ShowCodec) = oldItem == newItem
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowCodecListViewHolder {
        return ShowCodecListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowCodecListViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Moves focus onto the ticked row whenever it is bound, so the current choice is focused
        // when the list appears.
        if(getItem(position).isSelected) {
            holder.itemView.requestFocus()
        }
    }
    interface OnMyClickListener {
        fun onItemClick(position: Int, checked: Boolean):Boolean
    }
}
