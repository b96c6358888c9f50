/*
 * Shows a dialog listing every entry of Settings.decoders as a checkable row and lets the user
 * pick one as the decoding preference. onCreateView reads the stored position, builds the
 * ShowCodec list and wires the adapter, then onViewCreated submits the list and sets up the
 * buttons. Row taps come back through onItemClick, which moves the tick in place and remembers the
 * index. Only the confirm button writes that index back to Settings.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowCodecDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels
import com.jalrelix.zapiptv.players.Settings

class ShowCodecDialogFragment : DialogFragment(), ShowCodecListAdapter.OnMyClickListener {
    companion object {
        val TAG = ShowCodecDialogFragment::class.java.simpleName
    }

    private lateinit var settings: Settings
    private lateinit var binding: FragmentShowCodecDialogBinding
    private lateinit var wordModels: WordModels
    /**
     * Filled once by prepareDataForDisplay and changed in place by onItemClick; the adapter holds
     * this same list instance.
     */
    private var showCodecList: MutableList<ShowCodec> = mutableListOf()
    private lateinit var showCodecListAdapter: ShowCodecListAdapter
    /**
     * Index into Settings.decoders of the ticked row; starts at the stored preference and is saved
     * only on confirm, so cancel discards it.
     */
    private var currentPosition: Int = 0
    lateinit var lastChecked: ShowCodec
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var appInfoModel: AppInfoModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowCodecDialogBinding.inflate(inflater, container, false)
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // The non-null assertion throws if the app info has no language models.
        wordModels = appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel
        settings = Settings(context)
        currentPosition = settings.decodingPrefPos

        prepareDataForDisplay()

        showCodecListAdapter = ShowCodecListAdapter(this)
        binding.dialogSelectCodecList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = showCodecListAdapter
        }
        binding.dialogSelectCodecTitle.text = wordModels.playerOption
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showCodecListAdapter.submitList(showCodecList)
        binding.cancelBtn.setOnClickListener {
            binding.cancelBtn.isClickable = false
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            settings.setDecodingPref(currentPosition)
            // Turning off clicks before dismiss keeps a second quick tap from running the handler
            // again.
            binding.confirmBtn.isClickable = false
            dismiss()
        }
    }

    private fun prepareDataForDisplay() {
        var isSelected: Boolean
        var showCodec: ShowCodec
        Settings.decoders.forEach {
             // Compares by value against the stored entry; with three decoders and a stored
             // position of 1, only the second row is selected and becomes lastChecked.
             isSelected = it == Settings.decoders[currentPosition]
             showCodec = ShowCodec(it, isSelected)
                if (isSelected)
                    lastChecked = showCodec
            showCodecList.add(showCodec)
        }
    }

    // Selects the clicked codec and unchecks the previously selected one
    override fun onItemClick(position: Int, checked: Boolean):Boolean {
        // Tapping the row that is already ticked does nothing, so a choice can't be cleared by
        // tapping it again.
        if (!showCodecList[position].isSelected) {
            showCodecList[position].isSelected = !showCodecList[position].isSelected

            if (lastChecked != showCodecList[position]) {
                lastChecked.isSelected = false
                lastChecked = showCodecList[position]
            }
            // The list and its items are the same objects the adapter already holds, so a diff
            // would find no change and a full refresh is needed to rebind the rows.
            showCodecListAdapter.notifyDataSetChanged()
            if (showCodecList[position].isSelected)
                currentPosition = position
        }
        return false

    }

    data class ShowCodec(var decoder: String, var isSelected: Boolean)
}
