/*
 * Dialog fragment that reads the saved PIN through PreferenceHelper and writes the new one back
 * there when both checks pass. Every label comes from a word set, picked from the stored app
 * info's language list by the saved language position.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentParentalControlDialogBinding
import com.jalrelix.zapiptv.models.WordModels

/**
 * Changes the parental PIN: the current PIN must match the saved one and the new PIN must be typed
 * the same twice; otherwise nothing is saved and the dialog stays open.
 */
class ParentalControlDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentParentalControlDialogBinding
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var wordModels: WordModels

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentParentalControlDialogBinding.inflate(inflater, container, false)
        preferenceHelper = PreferenceHelper(context)
        // languageModels must be non-null and the saved position must be in range, or the !! or
        // the index throws while the view is built.
        wordModels = preferenceHelper.sharedPreferenceAppInfo.languageModels!![preferenceHelper.sharedPreferenceLanguagePos].wordModel
        binding.dialogParentalControlTitle.text = wordModels.parentControl
        binding.currentPassTitle.text = wordModels.currentPin
        binding.newPassTitle.text = wordModels.newPin
        binding.confirmNewPassTitle.text = wordModels.confirmPin
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts on the current-PIN field, so typing goes there first.
        binding.currentPass.requestFocus()
        binding.cancelBtn.setOnClickListener { dismiss() }
        binding.confirmBtn.setOnClickListener {
            // Both checks compare the raw field text. The saved PIN is read again on each click,
            // and an empty new field matches an empty confirm field.
            val newPin = binding.newPass.text.toString()
            if (binding.currentPass.text.toString() == preferenceHelper.getSharedPreferencePinCode()
                && newPin == binding.confirmNewPass.text.toString()
            ) {
                preferenceHelper.setSharedPreferencePinCode(newPin)
                dismiss()
            } else {
                // One message covers both failures, a wrong current PIN and a mismatched
                // confirmation, and the fields keep what was typed.
                Toast.makeText(context, wordModels.pinIncorrect, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
