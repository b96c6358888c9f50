/*
 * Holds home-screen state that outlives configuration changes: navigation positions, edge flags,
 * content lists and shared settings. Backend requests run in viewModelScope coroutines and post
 * results into LiveData, with the response's toString() on success and an empty string on any
 * thrown failure. Observers read playlistResponse after calling getPlaylistInformation, while
 * getAppSettings returns its LiveData directly. The settings list and appInfoModel are lateinit,
 * so they must be set through their setters before being read, or the read throws
 * UninitializedPropertyAccessException.
 */
package com.jalrelix.zapiptv.newfiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.CategoryModel
import com.jalrelix.zapiptv.models.MovieModel
import com.jalrelix.zapiptv.models.SeriesModel
import com.jalrelix.zapiptv.models.SettingModel
import com.jalrelix.zapiptv.models.WordModels
import com.jalrelix.zapiptv.newfiles.api.ApiClient
import com.jalrelix.zapiptv.newfiles.api.ApiService
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    private val api = ApiClient.getBackendApiService()

    lateinit var wordModels: WordModels

    /**
     * Without these JvmName annotations, Java callers would see isLeftReached() and
     * setLeftReached(); these names keep a getIs/setIs pair.
     */
    @get:JvmName("getIsLeftReached") @set:JvmName("setIsLeftReached")
    var isLeftReached = false
    @get:JvmName("getIsTopReached") @set:JvmName("setIsTopReached")
    var isTopReached = false
    @get:JvmName("getIsAll") @set:JvmName("setIsAll")
    var isAll = false
    @get:JvmName("getIsReload") @set:JvmName("setIsReload")
    var isReload = false

    var subPos: Int = 0
    var categoryPos: Int = 0
    var homeItemPos: Int = 0
    var vodOrderPos: Int = 0
    lateinit var categoryModel: CategoryModel

    /**
     * Both lists start empty, so readers never see null before content is assigned.
     */
    var movieModelList: List<MovieModel> = ArrayList()
    var seriesModelList: List<SeriesModel> = ArrayList()


    //backend response variables
    private val playlistResponseData = MutableLiveData<String?>()
    private val appSettingsResponseData = MutableLiveData<String?>()

    fun getPlaylistInformation(macAddress: String){
        viewModelScope.launch {
            // Any exception from the call becomes a failure result instead of crashing the
            // coroutine.
            val getPlaylist = runCatching {
                api.macPortal(macAddress)
            }
            if (getPlaylist.isFailure) {
                // An empty string, never null, is what marks a failed request for observers.
                playlistResponseData.postValue("")
            }
            if (getPlaylist.isSuccess) {
                val data = getPlaylist.getOrThrow()
                playlistResponseData.postValue(data.toString())
            }
        }
    }

    /**
     * Each call starts a new request but returns the same LiveData, so repeated calls deliver
     * every posted result to the same observers, though postValue may drop an earlier value if a
     * later one arrives before delivery.
     */
    fun getAppSettings(macAddress: String): LiveData<String?> {
        viewModelScope.launch {
            val getSettings = runCatching {
                api.getAppSettings(macAddress)
            }
            if (getSettings.isFailure) {
                appSettingsResponseData.postValue("")
            }
            if (getSettings.isSuccess) {
                val data = getSettings.getOrThrow()
                appSettingsResponseData.postValue(data.toString())
            }
        }
        return appSettingsResponseData
    }

    /**
     * Only setAppInfoModel can assign this from outside the class.
     */
    lateinit var appInfoModel: AppInfoModel
        private set

    //Settings Variables
    private lateinit var settingsList: MutableList<SettingModel>
    val playlistResponse: LiveData<String?>
        get() = playlistResponseData

    /**
     * Reading this before setSettingsData has run throws.
     */
    val settingsData: MutableList<SettingModel>
        get() = settingsList

    fun setAppInfoModel(infoModel: AppInfoModel) {
        // The stored value is the passed-in instance, not a copy.
        appInfoModel = infoModel
    }

    fun setSettingsData(settingsData: MutableList<SettingModel>) {
        // Copying into a fresh list means later changes to the caller's list do not change what is
        // stored, although the SettingModel elements themselves are still shared.
        this.settingsList = ArrayList()
        this.settingsList.addAll(settingsData)
    }
}
