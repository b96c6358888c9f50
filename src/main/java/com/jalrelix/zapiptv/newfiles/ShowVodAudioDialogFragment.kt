/*
 * Shows the given audio track names as a single-choice list in a dialog, and on confirm reports
 * the chosen index to the listener. The starting choice is the int stored under AUDIO_TRACK in the
 * PREF_AUDIO_TRACK preferences, with 0 as the default. onCreateView builds the items before the
 * adapter exists, and onViewCreated hands that same list to the adapter. Each row tap comes back
 * through onItemClick, which flips flags in place and keeps lastChecked and currentPosition in
 * step. Cancel closes without calling the listener.
 */
package com.jalrelix.zapiptv.newfiles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.DialogFragment
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowVodAudioDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowVodAudioDialogFragment(
    private val audioTracks: Array<String> = emptyArray(),
    val listener : DialogShowVodAudioListener? = null) : DialogFragment(), ShowVodAudioListAdapter.OnMyClickListener {

    data class ShowVodAudio(var vodAudio: String, var isSelected: Boolean)

    private val showVodAudioList = mutableListOf<ShowVodAudio>()


    /**
     * Index into audioTracks that confirm reports. It starts as the saved index, which is not
     * checked against the array size, and then follows taps.
     */
    private var currentPosition = 0;
    /**
     * Points at the item whose isSelected is true, so a tap can clear it without scanning the
     * list. It stays unset when the saved index matches no track, e.g. 4 with three tracks.
     */
    lateinit var lastChecked: ShowVodAudio

    private lateinit var binding: FragmentShowVodAudioDialogBinding
    private lateinit var showVodAudioListAdapter: ShowVodAudioListAdapter
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var wordModels: WordModels

    // Recreated by the fragment manager after a restore, the dialog has no listener to report to,
    // so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentShowVodAudioDialogBinding.inflate(inflater, container, false)

        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // Picks the word set for the saved language position. The !! throws if there are no
        // language models or that entry has no word model.
        wordModels = appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)?.wordModel!!

        prepareDataForDisplay()
        showVodAudioListAdapter = ShowVodAudioListAdapter(this)
        binding.dialogSelectVodAudioList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = showVodAudioListAdapter
        }

        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showVodAudioListAdapter.submitList(showVodAudioList)

        binding.cancelBtn.setOnClickListener {
            binding.cancelBtn.isClickable = false
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            listener?.onConfirmClick(currentPos = currentPosition)
            // Turning off clicks keeps a second tap from reporting again before the dialog is
            // gone.
            binding.confirmBtn.isClickable = false
            dismiss()
        }

    }

    private fun prepareDataForDisplay() {
        val sharedPrefs = requireContext().getSharedPreferences("PREF_AUDIO_TRACK", Context.MODE_PRIVATE)
        currentPosition = sharedPrefs.getInt("AUDIO_TRACK", 0);
        audioTracks.forEach {
            val showVodAudio = ShowVodAudio(it, currentPosition == audioTracks.indexOf(it))
            if (showVodAudio.isSelected) {
                lastChecked = showVodAudio
            }
            showVodAudioList.add(showVodAudio)

        }
    }

    override fun onItemClick(position: Int, checked: Boolean): Boolean {
        // A tap on the row that is already selected changes nothing, so the choice can never be
        // cleared to none.
        if (showVodAudioList[position].isSelected.not()) {
            showVodAudioList[position].isSelected = showVodAudioList[position].isSelected.not()
            if (!::lastChecked.isInitialized) {
                // the saved track index matched no entry of this list
                lastChecked = showVodAudioList[position]
            } else if (lastChecked != showVodAudioList[position]) {
                lastChecked.isSelected = false
                lastChecked = showVodAudioList[position]
            }
            // Items were changed in place inside the list the adapter already holds, so only a
            // full rebind redraws the check marks. For example, with track 0 saved, tapping row 2
            // clears row 0, sets row 2 and sets currentPosition to 2.
            showVodAudioListAdapter.notifyDataSetChanged()
            if (showVodAudioList[position].isSelected) {
                currentPosition = position
            }
        }
        return false
    }

    companion object {
        val TAG: String = ShowVodAudioDialogFragment::class.java.simpleName
    }

    interface DialogShowVodAudioListener {
        fun onConfirmClick(currentPos: Int)
    }
}
