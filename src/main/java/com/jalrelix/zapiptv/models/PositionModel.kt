package com.jalrelix.zapiptv.models

/**
 * Where playback of a title stopped: time in milliseconds and pro as the percentage watched.
 */
data class PositionModel(
        var name: String = "",
        var time: Long = 0,
        var pro: Int = 0
)
