/*
 * Lets the user choose which categories of one kind (series, live or VOD) stay visible, based on
 * the category models and hidden-id list stored through PreferenceHelper. onCreateView reads the
 * stored hidden ids and builds showCategoryList together with parallel name, id and checked
 * arrays, then hands the list to the adapter. Row clicks flip isChecked on the shared row objects
 * in place. Confirm turns unchecked rows into hidden ids, and select all clears them. Both write
 * the list under the key for categoryType and pass the re-read list to the matching filter before
 * dismissing, while cancel writes nothing.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrelix.zapiptv.apps.CategoryType
import com.jalrelix.zapiptv.apps.PreferenceHelper
import com.jalrelix.zapiptv.apps.getLiveFilter
import com.jalrelix.zapiptv.apps.getSeriesFilter
import com.jalrelix.zapiptv.apps.getVodFilter
import com.jalrelix.zapiptv.databinding.FragmentShowCategoriesDialogBinding
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.WordModels

class ShowCategoriesDialogFragment(private val categoryType: CategoryType? = null) : DialogFragment(),
    ShowCategoriesListAdapter.OnMyClickListener {
    private lateinit var binding: FragmentShowCategoriesDialogBinding
    private lateinit var viewModel: HomeViewModel
    private lateinit var showCategoriesListAdapter: ShowCategoriesListAdapter
    private lateinit var preferenceHelper: PreferenceHelper
    private lateinit var appInfoModel: AppInfoModel
    private lateinit var wordModels: WordModels
    lateinit var checkedItems: Array<Boolean>
    /**
     * Parallel to the rows: categoryIds[i] is the id of row i, which is how confirm maps a row
     * index back to a category id.
     */
    lateinit var categoryIds: Array<String>
    private lateinit var categoryNames: Array<String>
    /**
     * Ids of hidden categories. It is loaded from preferences, then replaced or cleared by the
     * buttons before being persisted.
     */
    private var selectedIds: MutableList<String> = mutableListOf()
    private var showCategoryList: MutableList<ShowCategory> = mutableListOf()

    /**
     * One list row; isChecked true means the category stays visible, and the same instances are
     * mutated by onItemClick and select all.
     */
    data class ShowCategory(var category: String?, var isChecked: Boolean)

    // Recreated by the fragment manager after a restore, the dialog no longer knows which kind of
    // category it lists, so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (categoryType == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShowCategoriesDialogBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
        preferenceHelper = PreferenceHelper(context)
        appInfoModel = preferenceHelper.sharedPreferenceAppInfo
        // The !! throws NullPointerException when the stored app info has no language models; the
        // saved language position picks the word set for all button and title texts.
        wordModels = appInfoModel.languageModels?.get(preferenceHelper.sharedPreferenceLanguagePos)!!.wordModel
        // Must run before the adapter is used, since onViewCreated submits the showCategoryList
        // filled here.
        prepareDataForDisplay()
        showCategoriesListAdapter = ShowCategoriesListAdapter(this)
        with(binding.dialogShowCategoriesList) {
            layoutManager = LinearLayoutManager(this.context)
            adapter = showCategoriesListAdapter
        }
        binding.dialogShowCategoriesTitle.text = wordModels.selectCategoriesYouWantToHide
        binding.cancelBtn.text = wordModels.cancel
        binding.selectAllBtn.text = wordModels.selectAll
        binding.confirmBtn.text = wordModels.ok
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showCategoriesListAdapter.submitList(showCategoryList)

        binding.cancelBtn.setOnClickListener {
            // Disabling the button keeps a second tap before the dialog closes from running the
            // handler again; the same pattern guards the other two buttons.
            binding.cancelBtn.isClickable = false
            dismiss()
        }
        binding.selectAllBtn.setOnClickListener {
            binding.selectAllBtn.isClickable = false
            // Select all marks every row visible and empties the hidden list, so the persisted
            // choice hides nothing.
            for (index in showCategoryList.indices) {
                showCategoryList[index].isChecked = true
            }
            selectedIds.clear()
            persistShowCategoriesChoice()
            dismiss()
        }

        binding.confirmBtn.setOnClickListener {
            binding.confirmBtn.isClickable = false
            // A fresh list is built from the current check states. Example: rows A checked, B
            // unchecked, C checked with ids a, b, c give selectedIds = [b].
            selectedIds = mutableListOf()
            for (index in showCategoryList.indices) {
                if (!showCategoryList[index].isChecked) {
                    selectedIds.add(categoryIds[index])
                }
            }
            persistShowCategoriesChoice()
            dismiss()
        }
    }

    /**
     * Writes selectedIds under the key for the current type and feeds the value read back from
     * preferences to that type's filter function; a null type saves nothing.
     */
    private fun persistShowCategoriesChoice() {
        when (categoryType) {
            CategoryType.SERIES -> {
                preferenceHelper.setSharedPreferenceInvisibleSeriesCategory(selectedIds)
                getSeriesFilter(preferenceHelper.getSharedPreferenceInvisibleSeriesCategory())
            }

            CategoryType.LIVE -> {
                preferenceHelper.setSharedPreferenceInvisibleLiveCategory(selectedIds)
                getLiveFilter(preferenceHelper.getSharedPreferenceInvisibleLiveCategory())
            }

            CategoryType.VOD -> {
                preferenceHelper.setSharedPreferenceInvisibleVodCategory(selectedIds)
                getVodFilter(preferenceHelper.getSharedPreferenceInvisibleVodCategory())
            }
            else -> {}
        }
    }

    // The first and last stored category entries are left out of the list.
    @Suppress("UNCHECKED_CAST")
    private fun prepareDataForDisplay() {
        when (categoryType) {
            CategoryType.SERIES -> {
                selectedIds = preferenceHelper.getSharedPreferenceInvisibleSeriesCategory()
                // Row count is stored models minus two, read from index 1 onward. Example: 5
                // models give 3 rows from indices 1 to 3. With fewer than 2 models the size is
                // negative and array creation throws, and a null model leaves null entries in
                // these arrays.
                categoryNames = arrayOfNulls<String>(preferenceHelper.getSharedSeriesCategoryModels().size - 2) as Array<String>
                categoryIds = arrayOfNulls<String>(preferenceHelper.getSharedSeriesCategoryModels().size - 2) as Array<String>
                checkedItems = arrayOfNulls<Boolean>(categoryNames.size) as Array<Boolean>
                for (i in 0 until preferenceHelper.getSharedSeriesCategoryModels().size - 2) {
                    val categoryModel = preferenceHelper.getSharedSeriesCategoryModels()[i + 1]
                    if (categoryModel != null) {
                        categoryNames[i] = categoryModel.name
                        categoryIds[i] = categoryModel.id
                        // A category starts checked unless its id is already in the stored hidden
                        // list.
                        checkedItems[i] = !selectedIds.contains(categoryModel.id)
                        showCategoryList.add(
                            ShowCategory(
                                categoryModel.name,
                                !selectedIds.contains(categoryModel.id),
                            ),
                        )
                    }
                }
            }

            // Same construction as the series branch, using the live category models and live
            // hidden-id list.
            CategoryType.LIVE -> {
                selectedIds = preferenceHelper.getSharedPreferenceInvisibleLiveCategory()
                categoryNames = arrayOfNulls<String>(preferenceHelper.getSharedLiveCategoryModels().size - 2) as Array<String>
                categoryIds = arrayOfNulls<String>(preferenceHelper.getSharedLiveCategoryModels().size - 2) as Array<String>
                checkedItems = arrayOfNulls<Boolean>(categoryNames.size) as Array<Boolean>
                for (i in 0 until preferenceHelper.getSharedLiveCategoryModels().size - 2) {
                    val categoryModel = preferenceHelper.getSharedLiveCategoryModels()[i + 1]
                    if (categoryModel != null) {
                        categoryNames[i] = categoryModel.name
                        categoryIds[i] = categoryModel.id
                        checkedItems[i] = !selectedIds.contains(categoryModel.id)
                        showCategoryList.add(
                            ShowCategory(
                                categoryModel.name,
                                !selectedIds.contains(categoryModel.id),
                            ),
                        )
                    }
                }
            }

            // Same construction as the series branch, using the VOD category models and VOD
            // hidden-id list.
            CategoryType.VOD -> {
                selectedIds = preferenceHelper.getSharedPreferenceInvisibleVodCategory()
                categoryNames = arrayOfNulls<String>(preferenceHelper.getSharedVodCategoryModels().size - 2) as Array<String>
                categoryIds = arrayOfNulls<String>(preferenceHelper.getSharedVodCategoryModels().size - 2) as Array<String>
                checkedItems = arrayOfNulls<Boolean>(categoryNames.size) as Array<Boolean>
                for (i in 0 until preferenceHelper.getSharedVodCategoryModels().size - 2) {
                    val categoryModel = preferenceHelper.getSharedVodCategoryModels()[i + 1]
                    if (categoryModel != null) {
                        categoryNames[i] = categoryModel.name
                        categoryIds[i] = categoryModel.id
                        checkedItems[i] = !selectedIds.contains(categoryModel.id)
                        showCategoryList.add(
                            ShowCategory(
                                categoryModel.name,
                                !selectedIds.contains(categoryModel.id),
                            ),
                        )
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Toggles the row's own state and ignores clickState; nothing is saved until confirm or select
     * all, and the result is always false.
     */
    override fun onItemClick(position: Int, clickState: Boolean): Boolean {
        showCategoryList[position].isChecked = !showCategoryList[position].isChecked
        showCategoriesListAdapter.notifyItemChanged(position)
        return false
    }

    companion object {
        /**
         * The simple class name, exposed through getTAG.
         */
        private val TAG: String = ShowCategoriesDialogFragment::class.java.simpleName
        fun getTAG(): String {
            return TAG
        }
    }
}
