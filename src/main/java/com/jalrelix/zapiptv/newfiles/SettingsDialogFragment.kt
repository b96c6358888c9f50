/*
 * Shows a dialog that lists the settings held by the activity-scoped HomeViewModel, with a title
 * in the user's saved language, and reports which row was tapped. The adapter is built in
 * onCreateView with the fragment as its click listener, and the list is submitted in
 * onViewCreated. Each tap passes from the row holder through onItemClick to the constructor's
 * listener, along with the dialog itself.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentSettingsDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.SettingModel
import com.jalrelix.zapiptv.models.WordModels

class SettingsDialogFragment(val listener: DialogSettingListener? = null) : DialogFragment(), SettingsListAdapter.OnMyClickListener {
    companion object {
        val TAG: String = SettingsDialogFragment::class.java.simpleName
    }

    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var wordModels: WordModels
    private lateinit var binding: FragmentSettingsDialogBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var settingsAdapter: SettingsListAdapter

    // Recreated by the fragment manager after a restore, the dialog has no listener to report to,
    // so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsDialogBinding.inflate(inflater, container, false)
        settingsAdapter = SettingsListAdapter(this)
        // Scoped to the activity, so the dialog reads the same settings list that the host screen
        // fills.
        viewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        binding.dialogSettingsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = settingsAdapter
        }
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // Picks the word set at the saved language position; a null language list or a null entry
        // at that position throws NullPointerException.
        wordModels = appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel
        binding.dialogSettingsTitle.text = wordModels.settings
        return binding.root
    }

    interface DialogSettingListener {
        fun onItemClick(dialog: DialogFragment, position: Int)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, which has already attached the adapter to the list.
        settingsAdapter.submitList(viewModel.settingsData)
    }

    override fun onItemClick(item: SettingModel, position: Int) {
        // Only the position goes out; the tapped SettingModel is not passed on.
        listener?.onItemClick(this, position)
    }

}
