/*
 * Dialog that reads the stored app info and MAC address through PreferenceHelper and writes them
 * as labelled lines in the chosen language. It builds everything in onCreateView, including the
 * copy and OK handlers.
 */
package com.jalrelix.zapiptv.newfiles

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalrelix.zapiptv.apps.MyApp
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentUserAccountDialogBinding

/**
 * Shows the device's MAC address, the account's expiry and state as the portal reported them,
 * and the app version.
 */
class UserAccountDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentUserAccountDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserAccountDialogBinding.inflate(inflater, container, false)
        val preferenceHelper = PreferenceHelper(context)
        val appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        val wordModels = appInfoModel.languageModels!![preferenceHelper.sharedPreferenceLanguagePos].wordModel
        // A missing MAC is shown, and copied, as empty text.
        val mac = preferenceHelper.getSharedPreferenceMacAddress() ?: ""
        // The checks run in order. An unregistered MAC reads as not registered even when isTrial
        // is 1. Trial needs registration and isTrial equal to 1, and anything else is active.
        val state = when {
            !appInfoModel.isMacRegistered -> wordModels.notRegistered
            appInfoModel.isTrial == 1 -> wordModels.trial
            else -> wordModels.active
        }
        binding.dialogAccountTitle.text = wordModels.userAccount
        binding.userAccMacAddress.text = "${wordModels.macAddress}: $mac"
        binding.userAccExpireDate.text = "${wordModels.expiryDate}: " +
                formatBackendAppExpirationDateForDisplay(appInfoModel.accountExpirationDate ?: "", requireContext())
        binding.userAccAccountState.text = "${wordModels.accountStatus}: $state"
        binding.userAccAppVersion.text = "${wordModels.appVersion}: ${MyApp.version_name}"
        binding.copyMacBtn.text = wordModels.copyMac
        binding.confirmBtn.text = wordModels.ok
        binding.copyMacBtn.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled "MAC" and holds the same value shown above, which is empty when
            // none is stored.
            clipboard.setPrimaryClip(ClipData.newPlainText("MAC", mac))
        }
        binding.confirmBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
