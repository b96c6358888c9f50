package com.jalrelix.zapiptv.newfiles

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalrelix.zapiptv.models.SeriesModel

/**
 * Rows of the search dialog. The items are the store's own objects, so they are compared as the
 * store hands them out rather than by reading their fields on the differ's thread.
 */
class SearchSeriesListAdapter(private val onMyClickListener: OnMyClickListener) :
    ListAdapter<SeriesModel, SearchSeriesListViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSeriesListViewHolder {
        return SearchSeriesListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: SearchSeriesListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SeriesModel>() {
            // Identity, not equality: the same object is the same row.
            override fun areItemsTheSame(oldItem: SeriesModel, newItem: SeriesModel) = oldItem === newItem

            // Contents are compared by identity too, so only a different object rebinds its row.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: SeriesModel, newItem: SeriesModel) = oldItem === newItem
        }
    }

    interface OnMyClickListener {
        fun onItemClick(position: Int)
    }
}
