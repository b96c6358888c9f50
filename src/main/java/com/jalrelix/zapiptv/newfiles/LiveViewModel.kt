/*
 * Serves EPG data for one live stream: a local Realm lookup of a channel by stream id and name,
 * and two remote calls that return EPG text for a stream. Each method launches a coroutine in
 * viewModelScope and at once returns a LiveData field that the coroutine fills later with
 * postValue, so callers must observe it. Each method reuses one field, so repeated calls share one
 * LiveData and keep whichever result was posted last.
 */
package com.jalrelix.zapiptv.newfiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrelix.zapiptv.models.EPGChannel
import com.jalrelix.zapiptv.newfiles.api.ApiClient
import io.realm.Realm
import kotlinx.coroutines.launch

class LiveViewModel : ViewModel() {
    private val shortEpgResponse = MutableLiveData<String>()
    private val realmQueryResult = MutableLiveData<EPGChannel>()
    private val allEpgForStreamResponse = MutableLiveData<String>()

    fun getFromRealm(
        streamId: String,
        name: String
    ): LiveData<EPGChannel> {
        viewModelScope.launch {
            // Both filters must match, and findFirst yields null when no row does, so observers
            // get null both for no match and for a thrown exception.
            val queryResult = runCatching {
                Realm.getDefaultInstance()
                    .where(EPGChannel::class.java)
                    .equalTo("stream_id", streamId)
                    .equalTo("name", name)
                    .findFirst()
            }
            queryResult.onFailure { throwable ->
                realmQueryResult.postValue(null)
            }
            queryResult.onSuccess { result ->
                realmQueryResult.postValue(result)
            }
        }
        return realmQueryResult
    }

    fun getShortEpg(
        baseUrl: String,
        username: String,
        password: String,
        streamId: String,
        limit: Int
    ): LiveData<String> {
        // A service is built for the given baseUrl on each call, so different servers can be
        // queried.
        val apiService = ApiClient.getBackendApiService(baseUrl)
        viewModelScope.launch {
            val queryResult = runCatching {
                apiService.getShortEpg(
                    username,
                    password,
                    "get_short_epg",
                    streamId,
                    limit
                )
            }
            // Any exception from the request becomes an empty string; on success the response's
            // toString() text is posted.
            queryResult.onFailure { throwable ->
                shortEpgResponse.postValue("")
            }
            queryResult.onSuccess { result ->
                shortEpgResponse.postValue(result.toString())
            }
        }
        return shortEpgResponse
    }

    fun getAllEpgForStream(
        baseUrl: String,
        username: String,
        password: String,
        streamId: String
    ): LiveData<String> {
        val apiService = ApiClient.getBackendApiService(baseUrl)
        viewModelScope.launch {
            val queryResult = runCatching {
                // Unlike getShortEpg, this request sends no limit.
                apiService.getAllEpgForStream(
                    username,
                    password,
                    "get_simple_data_table",
                    streamId
                )
            }
            queryResult.onFailure { throwable ->
                allEpgForStreamResponse.postValue("")
            }
            queryResult.onSuccess { result ->
                allEpgForStreamResponse.postValue(result.toString())
            }
        }
        return allEpgForStreamResponse
    }

}
