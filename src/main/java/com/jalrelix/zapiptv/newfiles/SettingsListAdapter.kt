/*
 * List adapter for settings rows. Each holder gets the click listener when it is created, and each
 * row is bound from a SettingModel.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.jalrelix.zapiptv.models.SettingModel

class SettingsListAdapter(private val onMyClickListener: OnMyClickListener) :
    ListAdapter<SettingModel, SettingsListViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsListViewHolder {
        return SettingsListViewHolder.create(parent, onMyClickListener)
    }

    override fun onBindViewHolder(holder: SettingsListViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The first row takes focus so that D-pad navigation starts in the list.
        if (position == 0)
            holder.itemView.requestFocus()
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SettingModel>() {
            // Rows are identified by title, so two settings with the same title count as one item
            // in the diff. areContentsTheSame then uses equals to decide whether to rebind.
            override fun areItemsTheSame(oldItem: SettingModel, newItem: SettingModel) = oldItem.title == newItem.title
            override fun areContentsTheSame(oldItem: SettingModel, newItem: SettingModel) = oldItem == newItem
        }
    }

    interface OnMyClickListener {
        /**
         * Receives the bound item together with its adapter position.
         */
        fun onItemClick(item: SettingModel, position: Int)
    }
}
