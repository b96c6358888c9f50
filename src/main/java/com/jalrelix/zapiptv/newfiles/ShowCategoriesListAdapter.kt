/*
 * Feeds a list of show categories into checkable rows and gives every row holder the same click
 * listener. When a new list is submitted, DiffUtil compares it with the old one to work out which
 * rows changed.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class ShowCategoriesListAdapter(private val onMyClickListener: OnMyClickListener): ListAdapter<ShowCategoriesDialogFragment.ShowCategory, ShowCategoriesListViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShowCategoriesDialogFragment.ShowCategory>() {
            override fun areItemsTheSame(
                oldItem: ShowCategoriesDialogFragment.ShowCategory,
                newItem: ShowCategoriesDialogFragment.ShowCategory
            ): Boolean {
                // Items are matched by category text alone; a changed isChecked on the same
                // category is then caught by areContentsTheSame and rebinds the row.
                return oldItem.category == newItem.category
            }

            override fun areContentsTheSame(
                oldItem: ShowCategoriesDialogFragment.ShowCategory,
                newItem: ShowCategoriesDialogFragment.ShowCategory
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    interface OnMyClickListener{
        /**
         * The listener receives the row position and the checked state that the row showed when
         * tapped.
         */
        fun onItemClick(position: Int,checked : Boolean): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowCategoriesListViewHolder {
        return ShowCategoriesListViewHolder.create(parent,onMyClickListener)
    }

    override fun onBindViewHolder(holder: ShowCategoriesListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
