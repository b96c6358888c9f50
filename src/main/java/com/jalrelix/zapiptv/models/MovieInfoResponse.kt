/*
 * Gson fills these classes from a movie-info reply, and every field has a default, so an absent
 * key leaves text null and the rating 0.
 */
package com.jalrelix.zapiptv.models

/**
 * get_vod_info's answer; only its "info" object is read.
 */
data class MovieInfoResponse(val info: Info? = null) {
    /**
     * Date, duration and age stay as the server's strings.
     */
    data class Info(
            val description: String? = null,
            val cast: String? = null,
            val duration: String? = null,
            val director: String? = null,
            val age: String? = null,
            val releasedate: String? = null,
            val genre: String? = null,
            val youtube_trailer: String? = null,
            val rating: Float = 0f
    )
}
