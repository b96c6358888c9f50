package com.jalrelix.zapiptv.newfiles.api

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services: the portal at portalUrl, and a playlist's panel at the address
 * taken from the playlist itself. Callbacks come on the main thread, as the screens expect.
 */
object ApiClient {
    /** The portal's base URL; a setting that points at this machine unless set otherwise. */
    @JvmStatic
    var portalUrl: String = "http://127.0.0.1:8080/"

    /**
     * The same builder as the portal service, pointed at the panel address taken from the
     * playlist.
     */
    @JvmStatic
    fun getPlaylistApiService(serverUrl: String): ApiService = getBackendApiService(serverUrl)

    @JvmStatic
    @JvmOverloads
    fun getBackendApiService(baseUrl: String = portalUrl): ApiService =
            Retrofit.Builder()
                    .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .build()
                    .create(ApiService::class.java)
}
