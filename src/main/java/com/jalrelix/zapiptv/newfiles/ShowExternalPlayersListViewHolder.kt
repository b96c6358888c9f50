/*
 * Inflates one checked-text row and forwards its clicks to the listener. create inflates the
 * binding against the parent without attaching it. bind copies the label and the selected state
 * into the CheckedTextView and registers this holder as the row's click listener. onClick reports
 * the position and the displayed checked state, and the listener then decides the new selection.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowExternalPlayersDialogListRowBinding
import com.jalrelix.zapiptv.newfiles.ShowExternalPlayersDialogFragment.ShowPlayer
import com.jalrelix.zapiptv.newfiles.ShowExternalPlayersListAdapter.OnMyClickListener

class ShowExternalPlayersListViewHolder(
    private val binding: FragmentShowExternalPlayersDialogListRowBinding,
    private val onMyClickListener: OnMyClickListener,
) :
    RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {
    companion object {
        fun create(parent: ViewGroup, onMyClickListener: OnMyClickListener): ShowExternalPlayersListViewHolder {
            val binding = FragmentShowExternalPlayersDialogListRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ShowExternalPlayersListViewHolder(binding, onMyClickListener)
        }
    }

    /**
     * Copied from the bound item's isSelected and used only inside bind; the click path reads the
     * view's isChecked instead.
     */
    private var check = false

    fun bind(data: ShowPlayer) {
        check = data.isSelected
        binding.checkedTextview.text = data.player
        binding.checkedTextview.isChecked = check
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The fragment's list always holds three rows, so layoutPosition can be used directly as
        // an index into it.
        onMyClickListener.onItemClick(layoutPosition, binding.checkedTextview.isChecked)
    }
}
