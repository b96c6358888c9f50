package com.jalrelix.zapiptv.newfiles.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services: the portal at portalUrl, and a playlist's panel at the address
 * taken from the playlist itself.
 */
object ApiClient {
    /** The portal's base URL; a setting that points at this machine unless set otherwise. */
    @JvmStatic
    var portalUrl: String = "http://127.0.0.1:8080/"

    @JvmStatic
    fun getPlaylistApiService(serverUrl: String): ApiService = getBackendApiService(serverUrl)

    @JvmStatic
    @JvmOverloads
    fun getBackendApiService(baseUrl: String = portalUrl): ApiService =
            Retrofit.Builder()
                    .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService::class.java)
}
