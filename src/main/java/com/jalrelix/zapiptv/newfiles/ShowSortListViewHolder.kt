/*
 * Holds one sort row. bind copies the label and the mark into the checked text view and makes the
 * row root report its clicks to this holder. onClick passes the holder's layout position and the
 * view's current checked state to the listener.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowSortDialogListRowBinding
import com.jalrelix.zapiptv.newfiles.ShowSortDialogFragment.ShowSort

class ShowSortListViewHolder(
    private val binding: FragmentShowSortDialogListRowBinding,
    private val onMyClickListener: ShowSortListAdapter.OnMyClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private var check = false
    fun bind(data: ShowSort) {
        check = data.isSelected
        binding.checkedTextview.text = data.sort
        binding.checkedTextview.isChecked = check
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        onMyClickListener.onItemClick(
            layoutPosition,
            binding.checkedTextview.isChecked
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onMyClickListener: ShowSortListAdapter.OnMyClickListener
        ): ShowSortListViewHolder {
            val binding = FragmentShowSortDialogListRowBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ShowSortListViewHolder(binding, onMyClickListener)
        }
    }
}
