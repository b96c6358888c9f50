/*
 * Carries a server time reading whose property names match their keys directly, with no
 * SerializedName annotations.
 */
package com.jalrelix.zapiptv.models

import java.io.Serializable

data class ServerModel(
        var timestamp_now: Long = 0,
        val time_now: String? = null,
        val timezone: String? = null
) : Serializable {
    /**
     * Leaves timezone out of the printed text.
     */
    override fun toString(): String = "ServerModel{timestamp_now='$timestamp_now', time_now='$time_now'}"
}
