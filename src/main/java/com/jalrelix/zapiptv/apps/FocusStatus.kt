/*
 * Four focus targets: seek bar, play, features and episodes.
 */
package com.jalrelix.zapiptv.apps

enum class FocusStatus {
    SEEKBAR,
    PLAY,
    FEATURES,
    EPISODES
}
