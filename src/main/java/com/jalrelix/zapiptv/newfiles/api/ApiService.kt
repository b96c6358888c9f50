/*
 * Declares the Retrofit HTTP endpoints for a playlist portal and a player API. Two endpoints put a
 * MAC address in the path, and their suspend functions return raw Gson JsonObject bodies for the
 * caller to parse. The player_api.php endpoints all take username and password as query
 * parameters. Most return a Call<T> that sends nothing until the caller runs execute or enqueue,
 * and it then decodes into app models. The last three are suspend functions that return raw JSON,
 * and on these the caller supplies the action.
 */
package com.jalrelix.zapiptv.newfiles.api

import com.google.gson.JsonObject
import com.jalrelix.zapiptv.models.CategoryModel
import com.jalrelix.zapiptv.models.EPGChannel
import com.jalrelix.zapiptv.models.LoginResponse
import com.jalrelix.zapiptv.models.MovieInfoResponse
import com.jalrelix.zapiptv.models.MovieModel
import com.jalrelix.zapiptv.models.SeriesModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * The MAC string is put into the path segment as given, and the reply stays untyped JSON.
     */
    @GET("api/playlist_information/{mac}")
    suspend fun macPortal(@Path("mac") macAddress: String): JsonObject

    @GET("api/get_app_setting/{mac}")
    suspend fun getAppSettings(@Path("mac") macAddress: String): JsonObject

    /**
     * A leading "/" makes Retrofit resolve the path against the host root of the base URL, so any
     * path on the base URL is dropped.
     */
    @GET("/player_api.php?")
    fun doAuthenticate(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<LoginResponse>

    /**
     * The action is fixed in the URL, and Retrofit adds the username and password query parameters
     * after it.
     */
    @GET("/player_api.php?action=get_live_categories")
    fun getLiveCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<CategoryModel>>

    @GET("/player_api.php?action=get_vod_categories")
    fun getVodCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<CategoryModel>>

    @GET("/player_api.php?action=get_series_categories")
    fun getSeriesCategories(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<CategoryModel>>

    @GET("/player_api.php?action=get_live_streams")
    fun getLiveStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<EPGChannel>>

    @GET("/player_api.php?action=get_vod_streams")
    fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<MovieModel>>


    @GET("/player_api.php?action=get_series")
    fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String
    ): Call<List<SeriesModel>>



    /**
     * The ID goes out as a string query value, so the caller's formatting reaches the server
     * unchanged.
     */
    @GET("/player_api.php?action=get_vod_info")
    fun getVodInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("vod_id") vod_id: String
    ): Call<MovieInfoResponse>

    /**
     * As a suspend function returning a body, Retrofit throws HttpException on a non-2xx status
     * instead of handing back a response object.
     */
    @GET("/player_api.php")
    suspend fun getSeriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("series_id") seriesId: String
    ): JsonObject

    /**
     * Retrofit converts limit to its decimal string in the query.
     */
    @GET("/player_api.php")
    suspend fun getShortEpg(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("stream_id") streamId: String,
        @Query("limit") limit: Int
    ): JsonObject


    /**
     * Same request shape as getShortEpg, with no limit parameter.
     */
    @GET("/player_api.php")
    suspend fun getAllEpgForStream(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String,
        @Query("stream_id") streamId: String
    ): JsonObject


}
