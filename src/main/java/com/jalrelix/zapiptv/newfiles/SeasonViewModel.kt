/*
 * Fetches the details of one series from a backend service built for the given base URL. The
 * result reaches the caller as text through one LiveData that the model owns.
 */
package com.jalrelix.zapiptv.newfiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalrelix.zapiptv.newfiles.api.ApiClient

import kotlinx.coroutines.launch

class SeasonViewModel : ViewModel() {

    private val seriesInfoResponse = MutableLiveData<String>()

    fun getSeriesInfo(baseUrl: String, username: String, password: String, seriesId: String): LiveData<String> {
        val backendApiService = ApiClient.getBackendApiService(baseUrl)
        // Each call starts a new request in viewModelScope and returns the same LiveData at once,
        // before any result is posted.
        viewModelScope.launch {
            runCatching {
                backendApiService.getSeriesInfo(username, password, "get_series_info", seriesId)
            }.onFailure {
                seriesInfoResponse.postValue("")
            }.onSuccess {
                seriesInfoResponse.postValue(it.toString())
            }
        }
        return seriesInfoResponse
    }
}
