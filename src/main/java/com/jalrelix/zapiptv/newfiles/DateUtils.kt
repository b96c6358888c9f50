/*
 * Converts backend expiration dates into the device's short date format for display. The string
 * version parses text in "yyyy-MM-dd" form, while the Date version first reduces its date to that
 * same day-only form. Both return a single space when there is nothing to format, and on a
 * ParseException they return the raw input text instead.
 */
package com.jalrelix.zapiptv.newfiles

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatBackendAppExpirationDateForDisplay(appExpirationDate: String, context: Context): String {
    var appExpirationDateDisplay = " "
    try {
        if (appExpirationDate.isNotEmpty()) {
            val backendDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val backendDate = backendDateFormat.parse(appExpirationDate)
            // The pattern follows the user's locale and the device's date settings, not a fixed
            // pattern.
            val deviceDateFormat = DateFormat.getDateFormat(context)
            appExpirationDateDisplay = deviceDateFormat.format(backendDate)
        }
    } catch (ignore: ParseException) {
        appExpirationDateDisplay = appExpirationDate
    }
    return appExpirationDateDisplay
}

fun formatBackendPlaylistExpirationDateForDisplay(playlistExpirationDate: Date, context: Context): String {
    var playlistExpirationDateDisplay = " "
    try {
        if ((playlistExpirationDate.toString() != "null") && (playlistExpirationDate.toString().isNotEmpty())) {
            val backendDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // Formatting to "yyyy-MM-dd" and parsing it back drops the time of day, so the
            // displayed value depends only on the calendar day in the default time zone.
            val backendFormattedDate = backendDateFormat.format(playlistExpirationDate)
            val backendDate = backendDateFormat.parse(backendFormattedDate)
            val deviceDateFormat = DateFormat.getDateFormat(context)
            playlistExpirationDateDisplay = deviceDateFormat.format(backendDate)
        }
    } catch (ignore: ParseException) {
        playlistExpirationDateDisplay = playlistExpirationDate.toString()
    }
    return playlistExpirationDateDisplay
}
