package com.jalrelix.zapiptv.newfiles

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalrelix.zapiptv.models.MovieModel

/**
 * Rows of the search dialog. The items are the store's own objects, so they are compared as the
 * store hands them out rather than by reading their fields on the differ's thread.
 */
class SearchVodListAdapter(private val onMyClickListener: OnMyClickListener) :
    ListAdapter<MovieModel, SearchVodListViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVodListViewHolder {
        return SearchVodListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: SearchVodListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MovieModel>() {
            // Identity, not equality: the same object is the same row.
            override fun areItemsTheSame(oldItem: MovieModel, newItem: MovieModel) = oldItem === newItem

            // Contents are compared by identity too, so only a different object rebinds its row.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: MovieModel, newItem: MovieModel) = oldItem === newItem
        }
    }

    interface OnMyClickListener {
        fun onItemClick(position: Int)
    }
}
