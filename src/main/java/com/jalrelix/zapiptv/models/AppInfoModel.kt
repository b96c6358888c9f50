/*
 * Holds the account and update details that Gson decodes from JSON, with each SerializedName key
 * mapped onto a Kotlin property. Being Serializable, the whole object can be written out with Java
 * serialization.
 */
package com.jalrelix.zapiptv.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists. Missing keys then keep
 * false, -1 for isTrial, or null.
 */
data class AppInfoModel(
        @SerializedName("mac_registered")
        val isMacRegistered: Boolean = false,

        @SerializedName("is_trial")
        val isTrial: Int = -1,

        @SerializedName("expire_date")
        val accountExpirationDate: String? = null,

        @SerializedName("urls")
        val playlistList: List<String>? = null,

        @SerializedName("playlist_name")
        val playlistNames: List<String>? = null,

        @SerializedName("android_version_code")
        val androidVersionCode: String? = null,

        @SerializedName("apk_url")
        val apkDownloadLink: String? = null,

        @SerializedName("trial_duration")
        val trialDuration: String? = null,

        @SerializedName("languages")
        val languageModels: List<LanguageModel>? = null
) : Serializable
