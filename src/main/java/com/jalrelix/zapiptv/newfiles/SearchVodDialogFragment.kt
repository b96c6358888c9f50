/*
 * Presents movies in a dialog with a search box and passes the chosen movie back to a listener.
 * When the view is created, the constructor's list is stored as movieModels and shown in full.
 * Every text change rebuilds selectedMovies from the movies whose names contain the typed text,
 * and that list is submitted to SearchVodListAdapter. Taps arrive through onItemClick as positions
 * into selectedMovies, and the listener gets the movie at that position along with this dialog.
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
import com.jalrelix.zapiptv.models.MovieModel

import java.util.Locale

/**
 * Because both arguments have defaults, a no-argument construction is possible and yields an empty
 * list with no listener.
 */
class SearchVodDialogFragment(private val allMovieModels: List<MovieModel> = emptyList(), val listener: DialogSearchListener? = null) : DialogFragment(),
    SearchVodListAdapter.OnMyClickListener {

    private lateinit var binding: FragmentSearchDialogBinding
    private lateinit var searchVodListAdapter: SearchVodListAdapter

    private lateinit var selectedMovies: MutableList<MovieModel>
    private lateinit var movieModels: MutableList<MovieModel>

    companion object {
        val TAG: String = SearchVodDialogFragment::class.java.simpleName
    }

    // Recreated by the fragment manager after a restore, the dialog has no listener to report to,
    // so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDialogBinding.inflate(inflater, container, false)
        searchVodListAdapter = SearchVodListAdapter(this)
        // At this point selectedMovies is the same object as movieModels, so taps made before any
        // search resolve against the full list.
        movieModels = allMovieModels as MutableList<MovieModel>
        selectedMovies = movieModels
        binding.dialogSearchList.layoutManager = LinearLayoutManager(binding.dialogSearchList.context)
        binding.dialogSearchList.adapter = searchVodListAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchVodListAdapter.submitList(movieModels)
        binding.dialogSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                searchMovies(s.toString())
            }
        })

    }

    /**
     * Both the name and the key are lowercased with the default locale before the substring check.
     * For example, the key "Star" matches "star trail" and "Lone STAR". An empty key returns the
     * full list.
     */
    private fun searchMovies(key: String) {
        if (key.isEmpty()) {
            selectedMovies = movieModels
        } else {
            // A new list is built for each change, so the full movieModels list survives filtering
            // and can be shown again when the input is cleared.
            selectedMovies = mutableListOf()
            for (movie in movieModels) {
                if (movie.name.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))) {
                    selectedMovies.add(movie)
                }
            }
        }
        searchVodListAdapter.submitList(selectedMovies)
    }

    override fun onItemClick(position: Int) {
        // The position indexes selectedMovies, the list last submitted to the adapter.
        listener?.onSearchItemClick(this, selectedMovies[position])
    }

    interface DialogSearchListener {
        fun onSearchItemClick(dialog: DialogFragment, selMovie: MovieModel)
    }
}
