/*
 * Shows a single-choice list of subtitle track names in a dialog and reports the chosen index to a
 * listener when OK is pressed. prepareDataForDisplay turns the subtitles array into
 * ShowVodSubtitle rows and preselects the index saved under SUB_TRACK. The adapter renders these
 * rows, and each row tap comes back through onItemClick, which moves the selection and updates
 * currentPosition. Cancel closes the dialog without reporting anything.
 */
package com.jalrelix.zapiptv.newfiles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowVodSubtitleDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowVodSubtitleDialogFragment(
    private val subtitles: Array<String> = emptyArray(),
    val listener: DialogShowVodSubtitlesListener? = null
) : DialogFragment(), ShowVodSubtitleListAdapter.OnMyClickListener {

    companion object {
        val TAG: String = ShowVodSubtitleDialogFragment::class.java.simpleName
    }


    private lateinit var binding: FragmentShowVodSubtitleDialogBinding
    private lateinit var showVodSubtitleListAdapter: ShowVodSubtitleListAdapter
    private lateinit var preferenceHelper: PreferenceHelper

    private lateinit var appInfoModel: AppInfoModel

    private lateinit var wordModels: WordModels

    /**
     * Backs the adapter: onItemClick changes these rows in place, and this same list instance is
     * handed to submitList.
     */
    private var showVodSubtitleList: MutableList<ShowVodSubtitle> = arrayListOf()
    var lastChecked: ShowVodSubtitle? = null

    /**
     * Index reported on confirm; it starts as the saved track index and then follows the last row
     * tapped.
     */
    private var currentPosition = 0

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
        binding = FragmentShowVodSubtitleDialogBinding.inflate(inflater, container, false)
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // Dialog labels come from the word set of the language at the saved language position in
        // the stored app info.
        wordModels =
            appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel
        // Builds the rows and sets currentPosition before onViewCreated submits the list.
        prepareDataForDisplay()
        showVodSubtitleListAdapter = ShowVodSubtitleListAdapter(this)
        binding.dialogSelectVodSubtitleList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = showVodSubtitleListAdapter
        }

        binding.dialogSelectVodSubtitleTitle.text = wordModels.subtitles
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showVodSubtitleListAdapter.submitList(showVodSubtitleList)

        binding.cancelBtn.setOnClickListener {
            // Turning off clicks stops a quick second tap from acting again while the dialog is
            // closing.
            binding.cancelBtn.isClickable = false
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            listener?.onConfirmClick(currentPosition)
            binding.confirmBtn.isClickable = false
            dismiss()
        }
    }


    private fun prepareDataForDisplay() {
        val sharedPrefs =
            requireContext().getSharedPreferences("PREF_SUB_TRACK", Context.MODE_PRIVATE)
        // Falls back to 0 when nothing is stored, so the first track is preselected; a saved 2
        // with three names preselects the third.
        currentPosition = sharedPrefs.getInt("SUB_TRACK", 0)
        // indexOf returns the first match, so with duplicate names only the first copy can be
        // preselected. If the saved index is out of range, no row is selected and lastChecked
        // stays null.
        subtitles.forEach { s ->
            ShowVodSubtitle(s, currentPosition == subtitles.indexOf(s)).also { data ->
                if (data.isSelected) {
                    lastChecked = data
                }
                showVodSubtitleList.add(data)
            }
        }

    }

    /**
     * Selection is single-choice: a tap on an unselected row selects it and clears the previous
     * one. A tap on the selected row does nothing. With no row selected yet, nothing is cleared.
     */
    override fun onItemClick(position: Int, checked: Boolean): Boolean {

        // Example: tapping row 2 while row 0 is selected marks row 2, clears row 0 through
        // lastChecked and sets currentPosition to 2.
        if (!showVodSubtitleList[position].isSelected) {
            showVodSubtitleList[position].isSelected = !showVodSubtitleList[position].isSelected
            if (lastChecked != showVodSubtitleList[position]) {
                lastChecked?.isSelected = false
                lastChecked = showVodSubtitleList[position]
            }
            // The rows were changed in place and no new list was submitted, so the ListAdapter has
            // nothing to diff; a full rebind redraws both check marks.
            showVodSubtitleListAdapter.notifyDataSetChanged()
            if (showVodSubtitleList[position].isSelected) {
                currentPosition = position
            }
        }
        return false
    }


    /**
     * isSelected is mutable so that selection changes are made on the shared row objects, and
     * data-class equality compares both the name and the flag.
     */
    data class ShowVodSubtitle(var vodSubtitle: String, var isSelected: Boolean)


    /**
     * Implemented by the host to receive the chosen index; without a listener the dialog closes as
     * soon as it is created.
     */
    interface DialogShowVodSubtitlesListener {
        fun onConfirmClick(currentPos: Int)
    }

}
