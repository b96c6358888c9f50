/*
 * Holds one row's checked text view and shows an item's name and selection state. It sends each
 * row tap, with the row position and the current check state, to the listener given at creation.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowVodAudioDialogListRowBinding

class ShowVodAudioListViewHolder(
    private val binding: FragmentShowVodAudioDialogListRowBinding,
    private val onMyClickListener: ShowVodAudioListAdapter.OnMyClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Copy of the bound item's isSelected, refreshed on each bind.
     */
    private var check: Boolean = false

    fun bind(data: ShowVodAudioDialogFragment.ShowVodAudio) {
        check = data.isSelected
        binding.checkedTextview.text = data.vodAudio
        binding.checkedTextview.isChecked = check
        binding.root.setOnClickListener(this)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onMyClickListener : ShowVodAudioListAdapter.OnMyClickListener
        ): ShowVodAudioListViewHolder {
            val binding: FragmentShowVodAudioDialogListRowBinding = FragmentShowVodAudioDialogListRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ShowVodAudioListViewHolder(binding, onMyClickListener)
        }
    }

    override fun onClick(view: View?) {
        // layoutPosition is the row's index as of the last layout pass. The dialog uses it
        // directly as an index into its list.
        onMyClickListener.onItemClick(layoutPosition, binding.checkedTextview.isChecked)
    }

}
