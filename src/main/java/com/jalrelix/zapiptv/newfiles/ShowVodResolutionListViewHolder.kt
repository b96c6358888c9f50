/*
 * Holds one resolution row: bind shows the string in a checked text view, ticked when the item is
 * selected. A tap on the row sends the holder's layout position and the view's checked state to
 * the listener. create builds the row from its generated binding.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowVodResolutionDialogListRowBinding
import com.jalrelix.zapiptv.newfiles.ShowVodResolutionDialogFragment.ShowVodResolution

class ShowVodResolutionListViewHolder(private val binding: FragmentShowVodResolutionDialogListRowBinding, private val onMyClickListener: ShowVodResolutionListAdapter.OnMyClickListener) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {


    /**
     * Copy of isSelected from the last bind.
     */
    private var check = false
    companion object{
        fun create(parent: ViewGroup, onMyClickListener: ShowVodResolutionListAdapter.OnMyClickListener): ShowVodResolutionListViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val binding = FragmentShowVodResolutionDialogListRowBinding.inflate(
                inflater,parent,false
            )
            return ShowVodResolutionListViewHolder(binding,onMyClickListener)
        }
    }
    fun bind(data: ShowVodResolution) {
        this.check = data.isSelected
        binding.apply {
            checkedTextview.text = data.vodResolution
            checkedTextview.isChecked = this@ShowVodResolutionListViewHolder.check
        }
        // The holder itself is the click handler, set again on every bind.
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The fragment uses this position as an index into its own list.
        onMyClickListener.onItemClick(layoutPosition,binding.checkedTextview.isChecked)
    }

}
