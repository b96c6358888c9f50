/*
 * Shows a dialog that lists the saved playlists as single-choice rows and reports which one was
 * chosen. prepareDataForDisplay builds one ShowPlaylist per stored playlist and marks the row at
 * the stored current position. Taps come back from the adapter through onItemClick, which moves
 * the mark and updates currentPosition. Confirm passes currentPosition to the listener, while
 * cancel closes without reporting.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowPlaylistsDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowPlaylistsDialogFragment(val listener: DialogShowPlaylistListener? = null) : DialogFragment(),
    ShowPlaylistsListAdapter.OnMyClickListener {

    private lateinit var binding: FragmentShowPlaylistsDialogBinding
    private lateinit var wordModels: WordModels
    private lateinit var preferenceHelper: PreferenceHelper
    /**
     * Filled once, then handed to the adapter; taps change its items in place rather than
     * replacing the list.
     */
    private var showPlaylistList = mutableListOf<ShowPlaylist>()
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var showPlaylistsListAdapter: ShowPlaylistsListAdapter
    /**
     * Holds the one row currently marked selected; it stays null if no row matched the stored
     * position, for example after the portal dropped a playlist.
     */
    var lastChecked: ShowPlaylist? = null
    /**
     * Index that confirm reports; it starts at the stored playlist and changes only when a
     * different row is tapped.
     */
    private var currentPosition = 0

    companion object {
        val TAG: String = ShowPlaylistsDialogFragment::class.java.simpleName
    }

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
    ): View? {

        binding = FragmentShowPlaylistsDialogBinding.inflate(inflater, container, false)

        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // Uses the word set for the stored language position for the title and button labels
        // below.
        wordModels = appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel

        // Fills showPlaylistList here so it is ready when onViewCreated submits it.
        prepareDataForDisplay()

        showPlaylistsListAdapter = ShowPlaylistsListAdapter(this)
        binding.dialogSelectPlaylistList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = showPlaylistsListAdapter
        }

        binding.dialogSelectPlaylistTitle.text = wordModels.selectPlaylist
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showPlaylistsListAdapter.submitList(showPlaylistList)

        binding.cancelBtn.setOnClickListener {
            // Turning off clicks stops a quick second tap from acting again while the dialog
            // closes.
            binding.cancelBtn.isClickable = false
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            listener?.onConfirmClick(currentPosition)
            binding.confirmBtn.isClickable = false
            dismiss()
        }
    }

    data class ShowPlaylist(
        var playlist: String,
        var isSelected: Boolean
    )

    private fun prepareDataForDisplay() {

        currentPosition = preferenceHelper.sharedPreferenceCurrentPlaylist

        /**
         * One row per playlistList entry, named from playlistNames at the same index, or all named
         * Demo when there are no names. Example: stored position 1 with three playlists gives
         * flags false, true, false, and lastChecked is the second row.
         */
        for (i in preferenceHelper.sharedPreferenceAppInfo.playlistList!!.indices) {

            val showPlaylist: ShowPlaylist = if (preferenceHelper.sharedPreferenceAppInfo.playlistNames.isNullOrEmpty()) {
                ShowPlaylist("Demo", currentPosition == i)
            } else ShowPlaylist(preferenceHelper.sharedPreferenceAppInfo.playlistNames!![i], currentPosition == i)

            if (showPlaylist.isSelected) lastChecked = showPlaylist

            showPlaylistList.add(showPlaylist)
        }
    }

    interface DialogShowPlaylistListener {
        fun onConfirmClick(currentPos: Int)
    }

    /**
     * The items sit in the list the adapter already holds, so a full data-set notification is what
     * redraws the check marks. The checked argument is not read and the result is always false.
     */
    override fun onItemClick(position: Int, checked: Boolean): Boolean {

        // A tap on the row already selected does nothing. Example: row 2 selected, tap row 0, then
        // row 0 is set, row 2 is cleared, and lastChecked and currentPosition move to row 0.
        if (!showPlaylistList[position].isSelected) {

            // Enable new checked item
            showPlaylistList[position].isSelected = !showPlaylistList[position].isSelected

            // Disable the last checked item
            if (lastChecked !== showPlaylistList[position]) {
                lastChecked?.isSelected = false
                lastChecked = showPlaylistList[position]
            }

            // Notify the adapter
            showPlaylistsListAdapter.notifyDataSetChanged()

            if (showPlaylistList[position].isSelected) currentPosition = position
        }

        return false
    }
}
