/*
 * Confirmation dialog that its host creates with a listener. Labels come from the chosen
 * language's word set, and focus starts on confirm. Confirm does not dismiss the dialog; it passes
 * the dialog itself to the listener.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentReloadDialogBinding

/**
 * Asks whether to load the playlists again; confirm calls the listener, cancel dismisses.
 */
class ReloadDialogFragment(val listener: DialogReloadListener? = null) : DialogFragment() {
    private lateinit var binding: FragmentReloadDialogBinding

    // Recreated by the fragment manager after a restore, the dialog has no listener to report to,
    // so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReloadDialogBinding.inflate(inflater, container, false)
        val preferenceHelper = PreferenceHelper(context)
        // Same lookup as the other dialogs: the saved language position indexes the stored
        // language list, which must be non-null.
        val wordModels = preferenceHelper.sharedPreferenceAppInfo.languageModels!![preferenceHelper.sharedPreferenceLanguagePos].wordModel
        binding.dialogReloadTitle.text = wordModels.reload
        binding.dialogReloadMessage.text = wordModels.reloadMessage
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on confirm, so the first select press goes to it.
        binding.confirmBtn.requestFocus()
        binding.cancelBtn.setOnClickListener { dismiss() }
        // listener is null when none was passed in or after recreation, and the ?. call then does
        // nothing.
        binding.confirmBtn.setOnClickListener { listener?.onReloadConfirm(this) }
    }

    /**
     * Called on confirm with this dialog; nothing else in the dialog acts on confirm.
     */
    interface DialogReloadListener {
        fun onReloadConfirm(dialog: DialogFragment)
    }
}
