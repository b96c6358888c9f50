/*
 * Fetches the playlist and the app settings for a device MAC address from one backend service that
 * is created along with the view model, and exposes each result as text in LiveData. Each call
 * launches a coroutine and at once returns the same LiveData field, which later receives the
 * response's toString() or, if the request threw, an empty string.
 */
package com.jalrelix.zapiptv.newfiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrelix.zapiptv.newfiles.api.ApiClient
import com.jalrelix.zapiptv.newfiles.api.ApiService
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    private val api: ApiService = ApiClient.getBackendApiService()
    private val playlistResponse = MutableLiveData<String>()
    private val appSettingsResponse = MutableLiveData<String>()

    /**
     * These three values are plain state that callers set and read; as view model fields they
     * survive configuration changes while the owner lives.
     */
    var splashChangePlaylistSelectedServerUrl: String = ""
    var splashChangePlaylistSelectedCurrentPosition: Int = 0
    var splashChangePlaylistTriggered = false

    fun getPlaylistInformation(macAddress: String): LiveData<String> {
        viewModelScope.launch {
            val queryResult = runCatching { api.macPortal(macAddress) }
            queryResult.onFailure { throwable ->
                playlistResponse.postValue("")
            }
            queryResult.onSuccess { result ->
                playlistResponse.postValue(result.toString())
            }
        }
        return playlistResponse
    }

    fun getAppSettings(macAddress: String): LiveData<String> {
        viewModelScope.launch {
            val queryResult = runCatching { api.getAppSettings(macAddress) }
            queryResult.onFailure { throwable ->
                appSettingsResponse.postValue("")
            }
            queryResult.onSuccess { result ->
                appSettingsResponse.postValue(result.toString())
            }
        }
        return appSettingsResponse
    }
}
