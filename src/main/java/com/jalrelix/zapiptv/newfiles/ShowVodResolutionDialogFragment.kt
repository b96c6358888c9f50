/*
 * Shows the given resolution strings as a single-choice list in a dialog, with the row at index
 * currentRes selected first, and passes the chosen index to the listener when OK is pressed.
 * prepareDataForDisplay wraps each string in a ShowVodResolution carrying a selected flag and
 * remembers the selected one in lastChecked. The adapter draws those objects, and row taps come
 * back through onItemClick, which moves the flag and updates currentPosition. Title and button
 * labels come from the word model of the language saved in PreferenceHelper.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.databinding.FragmentShowVodResolutionDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowVodResolutionDialogFragment(private val resolutions: Array<String> = emptyArray(), private val currentRes:Int = 0, val listener: DialogShowVodResolutionListener? = null) :DialogFragment(),
    ShowVodResolutionListAdapter.OnMyClickListener {
    private lateinit var binding: FragmentShowVodResolutionDialogBinding
    companion object{
        val TAG: String = ShowVodResolutionDialogFragment::class.java.simpleName
    }
    /**
     * Index handed to the listener on confirm; it starts at currentRes and changes only when an
     * unselected row is tapped.
     */
    private var currentPosition = 0
    private lateinit var showVodResolutionListAdapter: ShowVodResolutionListAdapter
    private var showVodResolutionList = mutableListOf<ShowVodResolution>()
    /**
     * The row currently marked selected, so onItemClick can clear it when another row is chosen.
     */
    lateinit var lastChecked: ShowVodResolution
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var wordModels: WordModels
    private lateinit var preferenceHelper: PreferenceHelper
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
        binding = FragmentShowVodResolutionDialogBinding.inflate(inflater,container,false)
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // Picks the word model at the saved language position; the !! makes a null result throw
        // here.
        wordModels =
            appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel
        // Must run before onViewCreated submits showVodResolutionList to the adapter.
        prepareDataForDisplay()
        showVodResolutionListAdapter = ShowVodResolutionListAdapter(this)
        binding.dialogSelectVodResolutionList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = showVodResolutionListAdapter
        }

        binding.dialogSelectVodResolutionTitle.text = wordModels.resolution
        binding.cancelBtn.text = wordModels.cancel
        binding.confirmBtn.text = wordModels.ok
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //call when list is ready
        showVodResolutionListAdapter.submitList(showVodResolutionList)
        binding.cancelBtn.setOnClickListener {
            // Turned off so further taps are ignored while the dialog closes.
            binding.cancelBtn.setClickable(false)
            dismiss()
        }
        binding.confirmBtn.setOnClickListener {
            // The listener is told before dismissing; with no listener the choice is simply
            // dropped.
            listener?.onConfirmClick(currentPosition)
            binding.confirmBtn.setClickable(false)
            dismiss()
        }
    }

    private fun prepareDataForDisplay() {
        currentPosition = currentRes
        for (vodRes in resolutions){
            // indexOf finds the first match, so with duplicate strings ["720p","720p"] and
            // currentRes 0 both rows are selected and lastChecked ends on the second, while with
            // currentRes 1 neither is.
            val isSelected  = currentPosition == resolutions.indexOf(vodRes)
            val showVodResolution = ShowVodResolution(vodRes, isSelected)
            if (showVodResolution.isSelected){
                lastChecked = showVodResolution
            }
            showVodResolutionList.add(showVodResolution)

        }
    }

    /**
     * Data class equality compares both fields, so flipping isSelected changes how an item
     * compares.
     */
    data class ShowVodResolution(var vodResolution:String, var isSelected:Boolean)

    /**
     * A tap on the already selected row changes nothing; otherwise, with row 1 selected, tapping
     * row 2 sets row 2, clears row 1 and makes currentPosition 2. It returns false in every case.
     */
    override fun onItemClick(position: Int, checked: Boolean): Boolean {
        if (!showVodResolutionList[position].isSelected){
            //inverse nothing is selected
            showVodResolutionList[position].isSelected = !showVodResolutionList[position].isSelected
            //unselect last position
            if (lastChecked != showVodResolutionList[position]){
                lastChecked.isSelected = false
                lastChecked = showVodResolutionList[position]
            }
            // The items are changed in place inside the same list, so the adapter is told to
            // redraw every row instead of being given a new list to diff.
            showVodResolutionListAdapter.notifyDataSetChanged()
            if (showVodResolutionList[position].isSelected){
                currentPosition = position
            }

            return false
        }
        return false
    }

    interface DialogShowVodResolutionListener{
        fun onConfirmClick(currentPos: Int)
    }
}
