/*
 * A language's code, display name and word set; Gson reads the word set from the "words" key.
 */
package com.jalrelix.zapiptv.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageModel(
        val code: String? = null,
        val name: String = "",
        @SerializedName("words")
        val wordModel: WordModels = WordModels()
) : Serializable
