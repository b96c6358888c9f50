/*
 * Holds one checkable row: bind copies a ShowCodec's name and selection state into the view, and a
 * tap reports the row's position and checked state to the listener the adapter supplied.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowCodecDialogListRowBinding

class ShowCodecListViewHolder (private val binding: FragmentShowCodecDialogListRowBinding, private val onMyClickListener: ShowCodecListAdapter.OnMyClickListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var check = false
    fun bind(data: ShowCodecDialogFragment.ShowCodec) {
        check = data.isSelected
        binding.checkedTextview.text = data.decoder
        binding.checkedTextview.isChecked = check
        // Set on every bind; the holder itself is the listener, so rebinding just sets the same
        // object again.
        binding.root.setOnClickListener(this)
    }
    companion object {
        fun create(parent: ViewGroup, onMyClickListener: ShowCodecListAdapter.OnMyClickListener): ShowCodecListViewHolder {
            val view = FragmentShowCodecDialogListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShowCodecListViewHolder(view, onMyClickListener)
        }
    }

    override fun onClick(v: View?) {
        // layoutPosition is the row's place in the current layout, which onItemClick uses as an
        // index into the fragment's list.
        onMyClickListener.onItemClick(layoutPosition, binding.checkedTextview.isChecked)
    }
}
