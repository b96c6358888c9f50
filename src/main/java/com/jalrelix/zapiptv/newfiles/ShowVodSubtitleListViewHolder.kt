/*
 * Holds one subtitle row: bind shows the name and the check mark from the model, and a tap reports
 * the row's layout position and displayed checked state to the listener. create inflates the row
 * layout without attaching it to the parent, as RecyclerView requires.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowVodSubtitleDialogListRowBinding

class ShowVodSubtitleListViewHolder(
    private val binding: FragmentShowVodSubtitleDialogListRowBinding,
    private val onMyClickListener: ShowVodSubtitleListAdapter.OnMyClickListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Copy of the bound row's selection flag, set only in bind.
     */
    private var check: Boolean = false
    fun bind(data: ShowVodSubtitleDialogFragment.ShowVodSubtitle) {
        this.check = data.isSelected
        binding.checkedTextview.text = data.vodSubtitle
        binding.checkedTextview.isChecked = check
        // The click listener is set again on every bind, and the holder itself handles the click.
        binding.root.setOnClickListener(this)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onMyClickListener: ShowVodSubtitleListAdapter.OnMyClickListener
        ): ShowVodSubtitleListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = FragmentShowVodSubtitleDialogListRowBinding.inflate(inflater, parent, false)
            return ShowVodSubtitleListViewHolder(binding, onMyClickListener)
        }
    }

    override fun onClick(v: View?) {
        // layoutPosition is read at tap time, so it gives where the row is laid out now, not where
        // it was when bound.
        onMyClickListener.onItemClick(layoutPosition, binding.checkedTextview.isChecked)
    }

}
