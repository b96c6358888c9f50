package com.jalrelix.zapiptv.newfiles

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalrelix.zapiptv.models.EPGChannel

/**
 * Rows of the search dialog. The items are the store's own objects, so they are compared as the
 * store hands them out rather than by reading their fields on the differ's thread.
 */
class SearchLiveListAdapter(private val onMyClickListener: OnMyClickListener) :
    ListAdapter<EPGChannel, SearchLiveListViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLiveListViewHolder {
        return SearchLiveListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: SearchLiveListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EPGChannel>() {
            // Identity, not equality: the same object is the same row.
            override fun areItemsTheSame(oldItem: EPGChannel, newItem: EPGChannel) = oldItem === newItem

            // Contents are also compared by identity, so a field changed on the same object does
            // not rebind its row. Only a different object does.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: EPGChannel, newItem: EPGChannel) = oldItem === newItem
        }
    }

    interface OnMyClickListener {
        fun onItemClick(position: Int)
    }
}
