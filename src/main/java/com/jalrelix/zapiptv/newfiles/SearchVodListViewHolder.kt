/*
 * Binds one row of the movie search list, showing a movie's number and name, and reports taps as
 * the row's layout position. The adapter builds holders with create and fills them with bind. The
 * click listener is attached to the row root inside bind, so a holder forwards taps only after it
 * has been bound.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrelix.zapiptv.databinding.FragmentSearchDialogListRowBinding
import com.jalrelix.zapiptv.models.MovieModel

class SearchVodListViewHolder(private val binding: FragmentSearchDialogListRowBinding, private val onMyClickListener: SearchVodListAdapter.OnMyClickListener) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var movieModel: MovieModel? = null

    fun bind(movie: MovieModel) {
        movieModel = movie
        binding.listNum.text = movie.num.toString()
        binding.channelName.text = movie.name
        binding.root.setOnClickListener(this)
    }

    companion object {
        fun create(parent: ViewGroup, onMyClickListener: SearchVodListAdapter.OnMyClickListener): SearchVodListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FragmentSearchDialogListRowBinding.inflate(inflater, parent, false)
            return SearchVodListViewHolder(binding, onMyClickListener)
        }
    }

    override fun onClick(v: View?) {
        // Only the position travels to the listener, which must map it back to the movie in its
        // own list.
        onMyClickListener.onItemClick(layoutPosition)
    }


}
