package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentPinDialogBinding
import com.jalrelix.zapiptv.models.WordModels

/**
 * Asks for the parental PIN. Confirm hands the typed PIN to the listener and leaves the dialog
 * open, so the caller dismisses it only when the PIN matches; cancel dismisses.
 */
class PinDialogFragment(val listener: DialogPinListener? = null) : DialogFragment() {
    private lateinit var binding: FragmentPinDialogBinding
    private lateinit var wordModels: WordModels

    // Recreated by the fragment manager after a restore, the dialog has no listener to report to,
    // so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPinDialogBinding.inflate(inflater, container, false)
        val preferenceHelper = PreferenceHelper(context)
        // Same lookup as the other dialogs: languageModels must be set and the saved position must
        // be in range.
        wordModels = preferenceHelper.sharedPreferenceAppInfo.languageModels!![preferenceHelper.sharedPreferenceLanguagePos].wordModel
        binding.dialogPinTitle.text = wordModels.parentControl
        binding.passwordTitle.text = wordModels.enterPin
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.password.requestFocus()
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.confirmBtn.setOnClickListener {
            // The typed text is passed as it is, even when empty. Checking it and closing the
            // dialog are left to the listener.
            listener?.onPinConfirm(this, binding.password.text.toString())
        }
    }

    interface DialogPinListener {
        fun onPinConfirm(dialog: DialogFragment, pin: String)
    }
}
