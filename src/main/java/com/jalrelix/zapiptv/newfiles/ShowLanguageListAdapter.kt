/*
 * Displays ShowLanguage entries as rows, building each holder with the click listener it was
 * given. When a row is bound, it asks for focus if that entry is the selected one. DiffUtil tells
 * rows apart by language name.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ShowLanguageListAdapter(private val onMyClickListener: OnMyClickListener) : ListAdapter<ShowLanguageDialogFragment.ShowLanguage,ShowLanguageListViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ShowLanguageDialogFragment.ShowLanguage>() {
                override fun areItemsTheSame(
                    oldItem: ShowLanguageDialogFragment.ShowLanguage,
                    newItem: ShowLanguageDialogFragment.ShowLanguage
                ): Boolean {
                    // Rows are matched by name alone, so two languages with the same name are
                    // treated as the same item.
                    return oldItem.language == newItem.language
                }

                // by comparing content we can finalise
                override fun areContentsTheSame(
                    oldItem: ShowLanguageDialogFragment.ShowLanguage,
                    newItem: ShowLanguageDialogFragment.ShowLanguage
                ): Boolean {
                    // Data class equality compares both language and isSelected, so a flag change
                    // counts as a content change.
                    return oldItem==newItem
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowLanguageListViewHolder {
        return ShowLanguageListViewHolder.create(parent,onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowLanguageListViewHolder, position: Int) {
        holder.bind(getItem(position))
        if (getItem(position).isSelected){
            // Each rebind of the selected row, such as the full rebind after a click, moves focus
            // onto the current choice.
            holder.itemView.requestFocus()
        }
    }

    interface OnMyClickListener {
        /**
         * position is the holder's layout position, and checked is the row's checked state when it
         * was clicked. The holder ignores the returned value.
         */
        fun onItemClick( position: Int, checked: Boolean): Boolean
    }

}
