/*
 * Holds one settings row that shows a setting's icon and title. It reports taps to the listener it
 * was created with, together with the bound setting and the row's current layout position.
 */
package com.jalrelix.zapiptv.newfiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.databinding.FragmentSettingsDialogListRowBinding
import com.jalrelix.zapiptv.models.SettingModel

class SettingsListViewHolder(
    private val binding: FragmentSettingsDialogListRowBinding,
    private val onMyClickListener : SettingsListAdapter.OnMyClickListener
    ) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private lateinit var setting: SettingModel
    fun bind(setting: SettingModel){
        this.setting = setting
        binding.settingImage.setImageResource(setting.resId)
        binding.settingItem.text = setting.title
        // The click listener is set only here, after setting is assigned, so onClick never reads
        // the lateinit field before it holds a value.
        binding.root.setOnClickListener(this)
    }

    companion object {
        fun create(parent: ViewGroup,onMyClickListener : SettingsListAdapter.OnMyClickListener): SettingsListViewHolder {
            // Inflated without attaching to parent, since RecyclerView adds the row itself.
            val binding = FragmentSettingsDialogListRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SettingsListViewHolder(binding,onMyClickListener)
        }
    }

    override fun onClick(v: View?) {
        onMyClickListener.onItemClick(setting, layoutPosition)
    }
}
