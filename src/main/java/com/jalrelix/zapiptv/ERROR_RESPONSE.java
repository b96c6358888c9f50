/*
 * Enumerates one OK result and five failure kinds for playlist and M3U loading.
 */
package com.jalrelix.zapiptv;

public enum ERROR_RESPONSE {
    OK,
    PLAYLIST_NOT_FOUND,
    PLAYLIST_ACCOUNT_EXPIRED,
    PLAYLIST_INVALID,
    GENERIC_ERROR,
    M3U_DOWNLOAD_FAILED,
}
