/*
 * Shows a dialog with three sort choices (default, A to Z and Z to A) and saves the chosen index
 * to preferences when the user confirms. onCreateView loads the word labels, builds the rows with
 * the stored index marked, and attaches the adapter. onViewCreated then submits the list and sets
 * the button handlers. Row taps come back through onItemClick, which moves the single mark and
 * records the row index in currentPosition. Only the confirm button writes that index; cancel
 * leaves the stored value as it was.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowSortDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowSortDialogFragment : DialogFragment(),
    ShowSortListAdapter.OnMyClickListener {
    private lateinit var binding: FragmentShowSortDialogBinding
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var showSortListAdapter: ShowSortListAdapter
    /**
     * The order is fixed: row indexes 0, 1 and 2 equal the stored sort values, so confirm can save
     * the tapped position directly.
     */
    private var showSortList = mutableListOf<ShowSort>()
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var wordModels: WordModels
    private var currentPosition = 0
    /**
     * The row object currently marked, kept so that a new tap can clear it without scanning the
     * list.
     */
    private lateinit var lastChecked: ShowSort

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowSortDialogBinding.inflate(inflater, container, false)
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // Labels come from the language entry at the stored language index; the !! throws if the
        // app info has no language list.
        wordModels = appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel
        // This must run after wordModels is set, because the rows take their labels from it.
        prepareDataForDisplay()
        showSortListAdapter = ShowSortListAdapter(this)
        binding.dialogSelectSortList.apply {
            layoutManager = LinearLayoutManager(
                binding.dialogSelectSortList.context,
            )
            adapter = showSortListAdapter
        }

        binding.dialogSelectSortTitle.text = wordModels.selectLiveSort
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSortListAdapter.submitList(showSortList)
        binding.cancelBtn.setOnClickListener {
            // Turning off clicks stops a second tap from running the handler again while the
            // dialog closes.
            binding.cancelBtn.isClickable = false
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            preferenceHelper.setSharedPreferenceSort(currentPosition)
            binding.confirmBtn.isClickable = false
            dismiss()
        }
    }

    private fun prepareDataForDisplay() {
        currentPosition = preferenceHelper.getSharedPreferenceSort()
        val defaultSort = ShowSort(
            sort = wordModels.stringDefault!!,
            isSelected = false
        )
        val atoZ = ShowSort(
            sort = wordModels.sortAToZ!!,
            isSelected = false
        )
        val ztoA = ShowSort(
            sort = wordModels.sortZToA!!,
            isSelected = false
        )
        when (currentPosition) {
            0 -> {
                defaultSort.isSelected = true
                lastChecked = defaultSort
            }
            1 -> {
                atoZ.isSelected = true
                lastChecked = atoZ
            }
            2 -> {
                ztoA.isSelected = true
                lastChecked = ztoA
            }
        }
        showSortList.add(defaultSort)
        showSortList.add(atoZ)
        showSortList.add(ztoA)
    }

    override fun onItemClick(position: Int, checked: Boolean): Boolean {
        // Tapping the row that is already marked changes nothing. Example: a stored 1 marks A to
        // Z; tapping row 2 marks Z to A, clears A to Z and sets currentPosition to 2.
        if (!showSortList[position].isSelected) {
            showSortList[position].isSelected = !showSortList[position].isSelected
            if (lastChecked != showSortList[position]){
                lastChecked.isSelected = false
                lastChecked = showSortList[position]
            }
            // Rows are changed in place inside the same list the adapter holds, so a diff would
            // find nothing new; a full rebind is needed to redraw the checks.
            showSortListAdapter.notifyDataSetChanged()
            if (showSortList[position].isSelected)
                currentPosition = position
        }
        return false
    }

    companion object {
        val TAG = ShowSortDialogFragment::class.java.simpleName
    }

    data class ShowSort(var sort: String, var isSelected: Boolean)
}
