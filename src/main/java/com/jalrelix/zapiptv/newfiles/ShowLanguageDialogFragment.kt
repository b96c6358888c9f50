/*
 * Shows a dialog listing the language names from the app info saved in preferences, with the saved
 * language position marked, and reports the chosen position to the listener when OK is pressed.
 * onCreateView reads preferences, localises the title and buttons, and fills showLanguageList
 * through prepareDataForDisplay. onViewCreated then submits that list to the adapter and scrolls
 * to the marked row. Row clicks come back through onItemClick, which moves the isSelected flag
 * between the ShowLanguage objects in place. The fragment saves nothing itself; only
 * currentPosition leaves it, through onConfirmClick.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowLanguageDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowLanguageDialogFragment(val listener: DialogShowLanguageListener? = null) : DialogFragment(), ShowLanguageListAdapter.OnMyClickListener{
    private lateinit var binding: FragmentShowLanguageDialogBinding
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var showLanguageListAdapter: ShowLanguageListAdapter
    private lateinit var wordModels: WordModels
    /**
     * Tracks the single entry whose isSelected is true. It is assigned only when the saved
     * position matches an index, so onItemClick relies on that position being inside the language
     * list.
     */
    lateinit var lastChecked: ShowLanguage
    private val showLanguageList = mutableListOf<ShowLanguage>()
    /**
     * Index passed to onConfirmClick. It starts as the saved position and changes only when a row
     * becomes selected.
     */
    private var currentPosition = 0

    companion object {
        val TAG: String = ShowLanguageDialogFragment::class.java.simpleName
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
        binding = FragmentShowLanguageDialogBinding.inflate(inflater, container, false)
        // prepare data
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // The UI strings come from the language entry at the saved position; the !! throws if
        // languageModels is null or that entry is null.
        wordModels = appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel
        // Must run before onViewCreated calls submitList, which hands over this same list.
        prepareDataForDisplay()
        showLanguageListAdapter = ShowLanguageListAdapter(this)
        binding.dialogSelectLanguageList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = showLanguageListAdapter
        }

        binding.dialogSelectLanguageTitle.text = wordModels.changeLanguage


        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok

        return binding.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLanguageListAdapter.submitList(showLanguageList)
        val layoutManager = binding.dialogSelectLanguageList.layoutManager
        if (layoutManager != null) {
            // Finds the row for the saved position so the dialog opens scrolled to the current
            // language.
            val position = showLanguageList.indexOfFirst { it.isSelected }
            layoutManager.scrollToPosition(position)
        }
        binding.cancelBtn.setOnClickListener {
            binding.cancelBtn.isClickable=false
            dismiss()

        }
        // If no row was clicked, this reports the saved position unchanged.
        binding.confirmBtn.setOnClickListener {
            listener?.onConfirmClick(currentPosition)
            binding.confirmBtn.isClickable = false
            dismiss()

        }
    }

    private fun prepareDataForDisplay() {
        currentPosition = preferenceHelper.sharedPreferenceLanguagePos
        val lengthOfLanguage = appInfoModel.languageModels!!.size
        // Builds one entry per language model in the same order, so a list index can be used
        // directly as a language position. For example, three languages with saved position 1 give
        // flags false, true, false.
        for(pos in 0 until lengthOfLanguage) {
             val showLanguage: ShowLanguage = ShowLanguage(
                 language = appInfoModel.languageModels?.get(pos)!!.name, currentPosition==pos
             )
            if (showLanguage.isSelected) {
                lastChecked = showLanguage
            }
            showLanguageList.add(showLanguage)
        }
    }

    /**
     * Clicking the row that is already selected does nothing. Otherwise that row becomes selected,
     * the previous lastChecked is cleared, and currentPosition moves. For example, with row 1
     * selected, a click on row 2 sets row 2 true, row 1 false, and currentPosition 2. The checked
     * argument is not used, and the method always returns false.
     */
    override fun onItemClick(position: Int, checked: Boolean): Boolean {
        if (!showLanguageList[position].isSelected){
            showLanguageList[position].isSelected= !showLanguageList[position].isSelected
            if(lastChecked!=showLanguageList[position]) {
                lastChecked.isSelected= false
                lastChecked = showLanguageList[position]
            }
            // The items were changed in place rather than replaced, so every row is rebound to
            // pick up the new flags.
            showLanguageListAdapter.notifyDataSetChanged()
            if (showLanguageList[position].isSelected) {
                currentPosition = position
            }
        }
        return false
    }

    /**
     * isSelected is a var because onItemClick flips it on the shared objects the adapter displays.
     */
    data class ShowLanguage(
        var language:String,
        var isSelected: Boolean
    )

    interface DialogShowLanguageListener {
        fun onConfirmClick(currentPos: Int)
    }
}
