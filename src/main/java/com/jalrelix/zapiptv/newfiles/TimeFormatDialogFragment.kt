/*
 * Shows a two-choice dialog for the stored time-format preference and saves the choice.
 * onCreateView loads the app info and picks the word set at the saved language position;
 * onViewCreated uses those words, or string resources when format is 1, with the stored value to
 * label and pre-check the boxes, then wires the buttons. Both buttons report through the listener,
 * which is left to close the dialog; format must be set before the view is created.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalrelix.zapiptv.R
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentTimeFormatDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

/**
 * The listener is passed in the constructor, so the caller owns the response to both buttons.
 */
class TimeFormatDialogFragment(val listener: DialogTimeFormatListener? = null) : DialogFragment() {

    companion object {
        val TAG: String = TimeFormatDialogFragment::class.java.simpleName
    }

    private lateinit var appInfoModel: AppInfoModel
    private lateinit var wordModels: WordModels
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var binding: FragmentTimeFormatDialogBinding

    // 0 shows the 12/24-hour choice, 1 shows the alternative choice from string resources
    var format = 0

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
        binding = FragmentTimeFormatDialogBinding.inflate(inflater, container, false)

        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // If languageModels is null the non-null assertion throws, so the dialog cannot open
        // without saved app info.
        wordModels =
            appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dialogTimeFormatTitle.text = wordModels.timeFormat
        val sharedPreferenceTimeFormat = preferenceHelper.getSharedPreferenceTimeFormat(requireContext())

        // A format other than 0 or 1 keeps the title from wordModels and leaves the boxes with
        // their layout text and checked states.
        if (format == 0) {
            // Only "12", in any case, checks the first box; any other stored value, such as "24"
            // or "ts", checks the second.
            if (sharedPreferenceTimeFormat.equals("12", ignoreCase = true)) {
                binding.checkboxOne.isChecked = true
                binding.checkboxTwo.isChecked = false
            } else {
                binding.checkboxOne.isChecked = false
                binding.checkboxTwo.isChecked = true
            }
            binding.checkboxOne.text = wordModels.format12Hour
            binding.checkboxTwo.text = wordModels.format24Hour
        } else if (format == 1) {
            binding.dialogTimeFormatTitle.text = getString(R.string.time_format_dialog_title_case_two)
            binding.checkboxOne.text = getString(R.string.time_format_dialog_text_one_case_two)
            binding.checkboxTwo.text = getString(R.string.time_format_dialog_text_two_case_two)

            if (sharedPreferenceTimeFormat.equals("ts", ignoreCase = true)) {
                binding.checkboxOne.isChecked = true
                binding.checkboxTwo.isChecked = false
            } else {
                binding.checkboxOne.isChecked = false
                binding.checkboxTwo.isChecked = true
            }
        }

        binding.apply {
            confirmBtn.setOnClickListener {
                // Disabling the button keeps a second tap from saving and notifying twice before
                // the listener closes the dialog.
                confirmBtn.isClickable = false
                // The first box saves "12" ("ts" in the server/local mode) and anything else
                // saves "24".
                if (checkboxOne.isChecked) {
                    preferenceHelper.setSharedPreferenceTimeFormat(if (format == 1) "ts" else "12")
                } else {
                    preferenceHelper.setSharedPreferenceTimeFormat("24")
                }
                // The fragment never dismisses itself here; closing is up to the listener.
                listener?.onDialogComplete(this@TimeFormatDialogFragment)
            }

            cancelBtn.setOnClickListener {
                cancelBtn.isClickable = false
                // Cancel writes nothing, so the stored format stays as it was.
                listener?.onDialogComplete(this@TimeFormatDialogFragment)
            }

            // Each tap checks one box and clears the other, so the pair acts like radio buttons
            // and confirm can decide from checkboxOne alone.
            checkboxOne.setOnClickListener {
                checkboxOne.isChecked = true
                checkboxTwo.isChecked = false
            }

            checkboxTwo.setOnClickListener {
                checkboxOne.isChecked = false
                checkboxTwo.isChecked = true
            }
        }
    }

    interface DialogTimeFormatListener {
        fun onDialogComplete(dialog: DialogFragment)
    }
}
