/*
 * Shows a searchable list of series in a dialog and reports the one the user taps. The list passed
 * to the constructor becomes seriesModels when the view is built. Each edit of the input filters
 * it by name into selectedSeries, which is handed to SearchSeriesListAdapter. A row tap returns as
 * a position into selectedSeries, and the series at that position goes to the listener together
 * with this dialog.
 */
package com.jalrelix.zapiptv.newfiles

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.jalrelix.zapiptv.databinding.FragmentSearchDialogBinding
import com.jalrelix.zapiptv.models.SeriesModel

import java.util.Locale

/**
 * Both constructor values have defaults, so the class can also be built with no arguments, which
 * leaves an empty list and no listener.
 */
class SearchSeriesDialogFragment(private val allSeriesModels: List<SeriesModel> = emptyList(), val listener: DialogSearchListener? = null) : DialogFragment(),
    SearchSeriesListAdapter.OnMyClickListener {

    private lateinit var binding: FragmentSearchDialogBinding
    private lateinit var searchSeriesListAdapter: SearchSeriesListAdapter

    private lateinit var selectedSeries: MutableList<SeriesModel>
    private lateinit var seriesModels: MutableList<SeriesModel>

    companion object {
        val TAG: String = SearchSeriesDialogFragment::class.java.simpleName
    }

    // Recreated by the fragment manager after a restore, the dialog has no listener to report to,
    // so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDialogBinding.inflate(inflater, container, false)
        searchSeriesListAdapter = SearchSeriesListAdapter(this)
        // Until the first search, selectedSeries and seriesModels are the same list object, so tap
        // positions index the full list.
        seriesModels = allSeriesModels as MutableList<SeriesModel>
        selectedSeries = seriesModels
        binding.dialogSearchList.layoutManager = LinearLayoutManager(binding.dialogSearchList.context)
        binding.dialogSearchList.adapter = searchSeriesListAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchSeriesListAdapter.submitList(seriesModels)
        binding.dialogSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                searchSeries(s.toString())
            }
        })

    }

    /**
     * Matching is a case-insensitive substring test in the default locale. For example, the key
     * "lost" keeps "LOST Island" and "The Lost" but drops "Los Angeles". An empty key brings back
     * the whole list.
     */
    private fun searchSeries(key: String) {
        if (key.isEmpty()) {
            selectedSeries = seriesModels
        } else {
            // Each search builds a new list and leaves seriesModels untouched, so clearing the
            // input can restore every series.
            selectedSeries = mutableListOf()
            for (series in seriesModels) {
                if (series.name.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))) {
                    selectedSeries.add(series)
                }
            }
        }
        searchSeriesListAdapter.submitList(selectedSeries)
    }

    override fun onItemClick(position: Int) {
        // The position is read against selectedSeries, the list most recently submitted, so rows
        // and items line up only while that list is current.
        listener?.onSearchItemClick(this, selectedSeries[position])
    }

    interface DialogSearchListener {
        fun onSearchItemClick(dialog: DialogFragment, selSeries: SeriesModel)
    }
}
