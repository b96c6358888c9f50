/*
 * Binds one row of the series search list, showing a series' number and name, and passes taps on
 * as the row's layout position. The adapter builds holders with create and fills them with bind.
 * The root click listener is attached in bind, so a holder forwards taps only once it has been
 * bound.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrelix.zapiptv.databinding.FragmentSearchDialogListRowBinding
import com.jalrelix.zapiptv.models.SeriesModel

class SearchSeriesListViewHolder(private val binding: FragmentSearchDialogListRowBinding, private val onMyClickListener: SearchSeriesListAdapter.OnMyClickListener) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var seriesModel: SeriesModel? = null

    fun bind(series: SeriesModel) {
        seriesModel = series
        binding.listNum.text = series.num.toString()
        binding.channelName.text = series.name
        binding.root.setOnClickListener(this)
    }

    companion object {
        fun create(parent: ViewGroup, onMyClickListener: SearchSeriesListAdapter.OnMyClickListener): SearchSeriesListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FragmentSearchDialogListRowBinding.inflate(inflater, parent, false)
            return SearchSeriesListViewHolder(binding, onMyClickListener)
        }
    }

    override fun onClick(v: View?) {
        // Only the position is sent, so the receiver looks the series up in its own list.
        onMyClickListener.onItemClick(layoutPosition)
    }


}
