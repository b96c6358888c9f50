/*
 * Holds one playlist row. bind writes the name and selected flag into the checked text view and
 * makes the whole row clickable. A click hands the row's position and check state to the listener
 * that create received from the adapter.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalrelix.zapiptv.databinding.FragmentShowPlaylistsDialogListRowBinding
import com.jalrelix.zapiptv.newfiles.ShowPlaylistsDialogFragment.ShowPlaylist

class ShowPlaylistsListViewHolder(
    private val binding: FragmentShowPlaylistsDialogListRowBinding,
    private val onMyClickListener: ShowPlaylistsListAdapter.OnMyClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var check = false

    companion object {
        fun create(
            parent: ViewGroup,
            onMyClickListener: ShowPlaylistsListAdapter.OnMyClickListener
        ): ShowPlaylistsListViewHolder {

            val binding = FragmentShowPlaylistsDialogListRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ShowPlaylistsListViewHolder(binding, onMyClickListener)
        }
    }

    fun bind(data: ShowPlaylist) {

        // The mark is set from the item on every bind, so a recycled view never keeps its previous
        // item's state.
        check = data.isSelected

        binding.checkedTextview.text = data.playlist
        binding.checkedTextview.isChecked = check

        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // layoutPosition is the position from the last layout pass; the fragment uses it as an
        // index into its own list.
        onMyClickListener.onItemClick(layoutPosition, binding.checkedTextview.isChecked)
    }
}
