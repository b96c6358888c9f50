/*
 * Row holder that SearchLiveListAdapter creates through create() and fills through bind(). It is
 * its own click listener and forwards the row's position, which SearchLiveDialogFragment uses to
 * index its shown list.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalrelix.zapiptv.R
import com.jalrelix.zapiptv.databinding.FragmentSearchDialogListRowBinding
import com.jalrelix.zapiptv.models.EPGChannel

/**
 * Row for one channel: number, logo, name, and marks for favourites and catch-up; a click reports
 * its position back through the listener.
 */
class SearchLiveListViewHolder(private val binding: FragmentSearchDialogListRowBinding, private val onMyClickListener: SearchLiveListAdapter.OnMyClickListener) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    fun bind(channel: EPGChannel) {
        binding.listNum.text = channel.num
        binding.channelName.text = channel.name
        // A null or empty icon URL skips Glide and shows the app logo, and a failed load falls
        // back to the same logo.
        if (channel.stream_icon.isNullOrEmpty()) {
            binding.channelLogo.setImageResource(R.drawable.new_zap_logo)
        } else {
            Glide.with(binding.channelLogo).load(channel.stream_icon).error(R.drawable.new_zap_logo).into(binding.channelLogo)
        }
        binding.imageFavorite.visibility = if (channel.is_favorite()) View.VISIBLE else View.GONE
        // Catch-up is marked only when tv_archive is exactly the string "1"; any other value, null
        // included, hides it.
        binding.imageCatchUp.visibility = if (channel.tv_archive == "1") View.VISIBLE else View.GONE
        // Setting the listener again on each bind keeps pointing at this same holder.
        binding.root.setOnClickListener(this)
    }

    companion object {
        fun create(parent: ViewGroup, onMyClickListener: SearchLiveListAdapter.OnMyClickListener): SearchLiveListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FragmentSearchDialogListRowBinding.inflate(inflater, parent, false)
            return SearchLiveListViewHolder(binding, onMyClickListener)
        }
    }

    override fun onClick(v: View?) {
        // layoutPosition is read at click time, so a recycled holder reports the row it shows now.
        onMyClickListener.onItemClick(layoutPosition)
    }
}
