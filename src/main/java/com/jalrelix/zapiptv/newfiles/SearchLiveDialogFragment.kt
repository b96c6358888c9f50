/*
 * Dialog fragment that shows the given channels through a SearchLiveListAdapter and refilters them
 * on each text change. channels holds the full list and selectedChannels holds the list on screen.
 * A row click gives a position into selectedChannels, so that list has to be the one last
 * submitted to the adapter. Filtering is a case-insensitive substring match on the channel name.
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
import com.jalrelix.zapiptv.models.EPGChannel

import java.util.Locale

/**
 * Dialog that filters the given channels by name as the user types and hands the tapped channel to
 * the listener.
 */
class SearchLiveDialogFragment(private val allChannels: List<EPGChannel> = emptyList(), val listener: DialogSearchListener? = null) : DialogFragment(),
    SearchLiveListAdapter.OnMyClickListener {

    private lateinit var binding: FragmentSearchDialogBinding
    private lateinit var searchLiveListAdapter: SearchLiveListAdapter

    /**
     * The list last submitted to the adapter. onItemClick indexes it, so each reassignment is
     * followed by submitList.
     */
    private lateinit var selectedChannels: MutableList<EPGChannel>
    private lateinit var channels: MutableList<EPGChannel>

    companion object {
        val TAG: String = SearchLiveDialogFragment::class.java.simpleName
    }

    // Recreated by the fragment manager after a restore, the dialog has no listener to report to,
    // so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchDialogBinding.inflate(inflater, container, false)
        searchLiveListAdapter = SearchLiveListAdapter(this)
        // The cast only relabels the list. Nothing here mutates it, because filtering adds to a
        // new list.
        channels = allChannels as MutableList<EPGChannel>
        // Before any typing, the screen shows the full list, so both names refer to the same list.
        selectedChannels = channels
        binding.dialogSearchList.layoutManager = LinearLayoutManager(binding.dialogSearchList.context)
        binding.dialogSearchList.adapter = searchLiveListAdapter

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later submissions are diffed against this first one.
        searchLiveListAdapter.submitList(channels)
        binding.dialogSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                searchChannels(s.toString())
            }
        })

    }

    private fun searchChannels(key: String) {
        // An empty query reuses the full list instead of copying it; contains("") would match
        // every name anyway.
        if (key.isEmpty()) {
            selectedChannels = channels
        } else {
            selectedChannels = mutableListOf()
            for (channel in channels) {
                // Both sides are lowercased with the default locale, so the key "bbc" matches "BBC
                // One".
                if (channel.name.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault()))) {
                    selectedChannels.add(channel)
                }
            }
        }
        // ListAdapter ignores a resubmission of the same list instance. The full list returns only
        // after a filtered one, so it is a different instance from the last list submitted.
        searchLiveListAdapter.submitList(selectedChannels)
    }

    override fun onItemClick(position: Int) {
        // position is the row's layout position in the list last submitted.
        listener?.onSearchItemClick(this, selectedChannels[position])
    }

    interface DialogSearchListener {
        fun onSearchItemClick(dialog: DialogFragment, selChannel: EPGChannel)
    }
}
