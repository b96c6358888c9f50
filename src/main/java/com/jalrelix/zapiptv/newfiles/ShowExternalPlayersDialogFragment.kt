/*
 * Lets the user pick one of three external-player options and saves the chosen index to
 * preferences. onCreateView loads the word model for the saved language, builds the three rows in
 * prepareDataForDisplay, and sets the title and button labels. onViewCreated hands the row list to
 * the adapter. Row clicks come back through onItemClick, which moves the single selected flag in
 * place and records currentPosition. Confirm writes currentPosition to preferences, while cancel
 * closes without saving.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowExternalPlayersDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowExternalPlayersDialogFragment : DialogFragment(),
    ShowExternalPlayersListAdapter.OnMyClickListener {
    companion object {
        val TAG: String = ShowExternalPlayersDialogFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentShowExternalPlayersDialogBinding
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var wordModels: WordModels
    /**
     * These are the same ShowPlayer objects the adapter shows, and each one's index is the value
     * saved as the preference: 0 disable, 1 mxPlayer, 2 vlcPlayer.
     */
    private val showPlayerList: MutableList<ShowPlayer> = mutableListOf()
    private lateinit var showExternalPlayersListAdapter: ShowExternalPlayersListAdapter
    /**
     * Starts as the saved preference and follows clicks, but is written back only when confirm is
     * pressed.
     */
    private var currentPosition = 0

    /**
     * Refers to the row whose isSelected is true, so onItemClick can clear that row when another
     * is picked.
     */
    private lateinit var lastChecked: ShowPlayer

    data class ShowPlayer(
        var player: String,
        var isSelected: Boolean,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowExternalPlayersDialogBinding.inflate(
            inflater, container, false
        )
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        /**
         * The saved language position indexes languageModels, and every label here comes from this
         * word model, so it must be set before prepareDataForDisplay.
         */
        wordModels = appInfoModel.languageModels!![preferenceHelper.sharedPreferenceLanguagePos].wordModel
        prepareDataForDisplay()
        showExternalPlayersListAdapter = ShowExternalPlayersListAdapter(this)
        val recyclerView: RecyclerView = binding.dialogSelectExternalPlayerList
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = showExternalPlayersListAdapter
        binding.dialogSelectExternalPlayerTitle.text = wordModels.externalPlayer
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks later change these items in place without submitting a new list.
        showExternalPlayersListAdapter.submitList(showPlayerList)
        binding.cancelBtn.setOnClickListener {
            // Turning clickability off keeps a second tap from calling dismiss again while the
            // dialog closes.
            binding.cancelBtn.isClickable = false
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            preferenceHelper.setSharedPreferenceExternalPlayer(currentPosition)
            binding.confirmBtn.isClickable = false
            dismiss()
        }
    }

    /**
     * Reads the saved index and marks that row selected before adding the rows. For example, a
     * saved index of 2 gives rows [disable, mx, vlc] with vlc selected and stored as lastChecked.
     */
    private fun prepareDataForDisplay() {
        currentPosition = preferenceHelper.getSharedPreferenceExternalPlayer()
        val disablePlayer = ShowPlayer(wordModels.disable!!, false)
        val mxPlayer = ShowPlayer(wordModels.mxPlayer!!, false)
        val vlcPlayer = ShowPlayer(wordModels.vlcPlayer!!, false)

        when (currentPosition) {
            0 -> {
                disablePlayer.isSelected = true
                lastChecked = disablePlayer
            }

            1 -> {
                mxPlayer.isSelected = true
                lastChecked = mxPlayer
            }

            2 -> {
                vlcPlayer.isSelected = true


                lastChecked = vlcPlayer
            }
        }
        // This add order sets the index meaning that currentPosition and the preference rely on.
        showPlayerList.add(disablePlayer)
        showPlayerList.add(mxPlayer)
        showPlayerList.add(vlcPlayer)
    }


    /**
     * A click on the row that is already selected changes nothing. Example: lastChecked is disable
     * and position 2 is clicked, so vlc becomes selected, disable is cleared, lastChecked becomes
     * vlc and currentPosition becomes 2. The method always returns false.
     */
    override fun onItemClick(position: Int, checked: Boolean): Boolean {
        if (!showPlayerList[position].isSelected) {
            showPlayerList[position].isSelected = !showPlayerList[position].isSelected
            if (lastChecked != showPlayerList[position]) {
                lastChecked.isSelected = false
                lastChecked = showPlayerList[position]
            }
            // The two changed items were edited in place and no new list is submitted, so the rows
            // redraw only through this full refresh.
            showExternalPlayersListAdapter.notifyDataSetChanged()
            if (showPlayerList[position].isSelected) {
                currentPosition = position
            }
        }
        return false
    }
}
