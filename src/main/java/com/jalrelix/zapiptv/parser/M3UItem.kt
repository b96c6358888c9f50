package com.jalrelix.zapiptv.parser

/**
 * One "#EXTINF" entry of a playlist with the stream URL on the line after it.
 */
data class M3UItem(
        var channelId: String? = null,
        var channelName: String? = null,
        var groupTitle: String? = null,
        var logoURL: String? = null,
        var streamURL: String? = null
)
