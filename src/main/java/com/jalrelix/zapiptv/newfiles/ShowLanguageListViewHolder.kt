/*
 * Holds one language row. It shows the name in a checked text view whose checked state mirrors
 * isSelected. A click forwards the row's layout position and current checked state to the
 * listener, which decides the new selection.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentShowLanguageDialogListRowBinding

class ShowLanguageListViewHolder(private val binding: FragmentShowLanguageDialogListRowBinding,private val onMyClickListener: ShowLanguageListAdapter.OnMyClickListener): RecyclerView.ViewHolder(binding.root),View.OnClickListener {
    /**
     * Copy of the last bound isSelected value; it is read only inside bind.
     */
    private var check=false

    companion object {
        fun create(parent: ViewGroup, onMyClickListener: ShowLanguageListAdapter.OnMyClickListener): ShowLanguageListViewHolder {
            val binding = FragmentShowLanguageDialogListRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return ShowLanguageListViewHolder(binding,onMyClickListener)
        }
    }

    fun bind(data: ShowLanguageDialogFragment.ShowLanguage) {
        check = data.isSelected
        binding.checkedTextview.text = data.language
        binding.checkedTextview.isChecked = check
        // The same holder is reused for different items, so the click listener is attached again
        // on each bind.
        binding.root.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // This method does not toggle the view, so the reported checked state is the state before
        // the click.
        onMyClickListener.onItemClick(layoutPosition,binding.checkedTextview.isChecked)
    }
}
