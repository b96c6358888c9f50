/*
 * Shared top-level state and helpers: date formats, a server clock offset, category filters,
 * stream URL builders, a current-EPG-event lookup and playlist URL parsing. The nullable display
 * formats stay null until getTimeFormat runs. After that, each one follows the stored 12/24-hour
 * preference. setTimeFormatZone copies serverTimeZone into the three server-side formats, so it
 * must run again whenever serverTimeZone changes. The three filter functions rebuild MyApp's
 * category lists from stored preferences, dropping empty and selected categories. The URL builders
 * either return the M3U entry's own url or build a path from the server, credentials and stream
 * id.
 */
package com.jalrelix.zapiptv.apps

import android.content.Context
import com.jalrelix.zapiptv.models.CategoryModel
import com.jalrelix.zapiptv.models.EPGChannel
import com.jalrelix.zapiptv.models.EPGEvent
import com.jalrelix.zapiptv.models.EpisodeModel
import com.jalrelix.zapiptv.models.MovieModel
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

const val LOAD_MORE = 50
/**
 * Device time minus server time, in milliseconds; null until setServerTimeOffset succeeds.
 */
var SERVER_OFFSET: Long? = null
/**
 * Together with recent_id, this id is never pruned as empty by the filter functions.
 */
var fav_id: String = "3000"
var recent_id: String = "1000"
/**
 * EPG timestamp pattern with a trailing numeric zone offset; setTimeFormatZone replaces its
 * default zone.
 */
var epgFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss Z")
var stampFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
var catchupFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd:HH-mm")
var xxx_vod_category_id: String = "-1"
var xxx_category_id: String = "-1"
var unCount_number: Int = 1
/**
 * Zone id used by setTimeFormatZone; TimeZone.getTimeZone falls back to GMT for ids it does not
 * recognise.
 */
var serverTimeZone: String = "gmt"

/**
 * These display formats are null until getTimeFormat assigns them, so callers using ?. get null
 * before then.
 */
var home_time: SimpleDateFormat? = null
var live_sdf: SimpleDateFormat? = null
var programTimeFormatLong: SimpleDateFormat? = null
var programTimeFormat: SimpleDateFormat? = null
var clockFormat: SimpleDateFormat? = null
var live_dateFormat: SimpleDateFormat? = null
var guide_timeFormat: SimpleDateFormat? = null

/**
 * A stored value of "12", in any case, selects hh patterns; any other value selects HH. For
 * example, 13:05 prints as 01:05 with hh and as 13:05 with HH.
 */
fun getTimeFormat(context: Context) {
    val sharedPreference = PreferenceHelper(context)
    val is_12: Boolean =
        sharedPreference.getSharedPreferenceTimeFormat(context).equals("12", ignoreCase = true)
    if (is_12) {
        home_time = SimpleDateFormat("hh:mm")
        live_sdf = SimpleDateFormat("MM-dd hh:mm")
        programTimeFormatLong = SimpleDateFormat("dd MMM, EEEE  hh:mm")
        programTimeFormat = SimpleDateFormat("hh:mm")
        clockFormat = SimpleDateFormat("hh:mm")
        // Hour and minute are separated by a dot here, not a colon.
        live_dateFormat = SimpleDateFormat("hh.mm  EEE MM/dd")
        guide_timeFormat = SimpleDateFormat("d MMM hh:mm")
    } else {
        home_time = SimpleDateFormat("HH:mm")
        live_sdf = SimpleDateFormat("MM-dd HH:mm")
        programTimeFormatLong = SimpleDateFormat("dd MMM, EEEE  HH:mm")
        programTimeFormat = SimpleDateFormat("HH:mm")
        clockFormat = SimpleDateFormat("HH:mm")
        live_dateFormat = SimpleDateFormat("HH.mm  EEE MM/dd")
        guide_timeFormat = SimpleDateFormat("d MMM HH:mm")
    }
}

/**
 * Only the server-side formats get the server zone; the display formats assigned in getTimeFormat
 * keep the device default.
 */
fun setTimeFormatZone() {
    catchupFormat.timeZone = TimeZone.getTimeZone(serverTimeZone)
    stampFormat.timeZone = TimeZone.getTimeZone(serverTimeZone)
    epgFormat.timeZone = TimeZone.getTimeZone(serverTimeZone)
}

/**
 * is_12 is not read; the result depends only on clockFormat and is null until getTimeFormat has
 * run.
 */
fun offset(is_12: Boolean, date: Date): String? {
    return clockFormat?.format(date)
}

/**
 * myTimestamp is in seconds, and serverTimestamp uses stampFormat's pattern in the server zone.
 * For example, myTimestamp 100 becomes 100000 ms; if the server text parses to 98000 ms, the
 * offset is 2000.
 */
fun setServerTimeOffset(myTimestamp: Long, serverTimestamp: String?) {
    try {
        val serverDate: Date? =
            if (serverTimestamp != null) stampFormat.parse(serverTimestamp) else null
        // Throws NullPointerException when serverTimestamp is null or unparseable to null; only
        // ParseException is caught, leaving SERVER_OFFSET unchanged on bad text. Seconds are scaled
        // to milliseconds: 1700000000 becomes 1700000000000.
        SERVER_OFFSET = myTimestamp * 1000 - serverDate!!.time
    } catch (e: ParseException) {
        e.printStackTrace()
    }
}

/**
 * Resets the VOD filter to the full stored list, then removes every category whose id matches,
 * ignoring case, an id in selectedIds. That includes the empty categories this function appends to
 * selectedIds.
 */
fun getVodFilter(selectedIds: MutableList<String>?) {
    val sharedPreference = PreferenceHelper(MyApp.getInstance())
    MyApp.vod_categories_filter = ArrayList()
    MyApp.vod_categories_filter.addAll(sharedPreference.getSharedVodCategoryModels())
    // Matches are collected first so the filter list is not changed while it is being indexed.
    val removeItems: ArrayList<CategoryModel> = ArrayList<CategoryModel>()
    for (categoryModel in sharedPreference.getSharedVodCategoryModels()) {
        if (categoryModel != null && MyApp.getMovieByCategory(categoryModel).isEmpty()
            && (categoryModel.id != fav_id) && (categoryModel.id != recent_id)
        ) {
            // Empty categories other than the favourite and recent ids are appended to the caller's
            // list, so a null selectedIds throws as soon as one empty category exists.
            selectedIds!!.add(categoryModel.id!!)
        }
    }

    if (selectedIds != null) {
        if (selectedIds.isNotEmpty()) {
            // Position i in the stored list is assumed to match position i in the filter, which
            // was copied from that list. This holds only while each read returns the same list in
            // the same order.
            for (i in 0..sharedPreference.getSharedVodCategoryModels().size - 1) {
                val categoryModel: CategoryModel? = sharedPreference.getSharedVodCategoryModels()[i]
                // An id listed twice queues the category twice; each remove call deletes one
                // occurrence.
                for (id in selectedIds) {
                    if (id.equals(categoryModel?.id, ignoreCase = true)) {
                        removeItems.add(MyApp.vod_categories_filter[i])
                    }
                }
            }
            for (removeItem in removeItems) {
                MyApp.vod_categories_filter.remove(removeItem)
            }
        }
    }
}

/**
 * Same steps as getVodFilter, using live categories and channel lookups and writing
 * MyApp.live_categories_filter.
 */
fun getLiveFilter(selectedIds: MutableList<String>?) {
    val sharedPreference = PreferenceHelper(MyApp.getInstance())
    MyApp.live_categories_filter = ArrayList()
    MyApp.live_categories_filter.addAll(sharedPreference.getSharedLiveCategoryModels())
    val removeItems: ArrayList<CategoryModel> = ArrayList<CategoryModel>()
    for (categoryModel in sharedPreference.getSharedLiveCategoryModels()) {
        if (categoryModel != null && MyApp.getChannelByCategory(categoryModel).isEmpty()
            && (categoryModel.id != fav_id) && (categoryModel.id != recent_id)
        ) {
            selectedIds!!.add(categoryModel.id!!)
        }
    }
    if (selectedIds != null) {
        if (selectedIds.isNotEmpty()) {
            for (i in 0..sharedPreference.getSharedLiveCategoryModels().size - 1) {
                val categoryModel: CategoryModel? = sharedPreference.getSharedLiveCategoryModels()[i]
                for (id in selectedIds) {
                    if (id.equals(categoryModel?.id, ignoreCase = true)) {
                        removeItems.add(MyApp.live_categories_filter[i])
                    }
                }
            }
            for (removeItem in removeItems) {
                MyApp.live_categories_filter.remove(removeItem)
            }
        }
    }
}

/**
 * Same steps as getVodFilter, using series categories and series lookups and writing
 * MyApp.series_categories_filter.
 */
fun getSeriesFilter(selectedIds: MutableList<String>?) {
    val sharedPreference = PreferenceHelper(MyApp.getInstance())
    MyApp.series_categories_filter = ArrayList()
    MyApp.series_categories_filter.addAll(sharedPreference.getSharedSeriesCategoryModels())
    val removeItems: ArrayList<CategoryModel> = ArrayList<CategoryModel>()

    for (categoryModel in sharedPreference.getSharedSeriesCategoryModels()) {
        if (categoryModel != null && MyApp.getSeriesByCategory(categoryModel).isEmpty()
            && (categoryModel.id != fav_id) && (categoryModel.id != recent_id)
        ) {
            selectedIds!!.add(categoryModel.id!!)
        }
    }
    if (selectedIds != null) {
        if (selectedIds.isNotEmpty()) {
            for (i in 0..sharedPreference.getSharedSeriesCategoryModels().size - 1) {
                val categoryModel: CategoryModel? = sharedPreference.getSharedSeriesCategoryModels()[i]
                for (id in selectedIds) {
                    if (id.equals(categoryModel?.id, ignoreCase = true)) {
                        removeItems.add(MyApp.series_categories_filter[i])
                    }
                }
            }
            for (removeItem in removeItems) {
                MyApp.series_categories_filter.remove(removeItem)
            }
        }
    }
}

/**
 * With server S, user u, pass p and stream_id 42, the result is S/live/u/p/42.ts; M3U sources
 * return the channel's stored url unchanged.
 */
fun getLiveChannelUrl(
    serverUrl: String,
    epgChannel: EPGChannel,
    user: String,
    pass: String,
    is_m3u: Boolean
): String {
    return if (is_m3u) epgChannel.url
    else "$serverUrl/live/$user/$pass/${epgChannel.stream_id}.ts"
}

/**
 * With stream_id 7 and extension "mp4", the result is S/movie/u/p/7.mp4.
 */
fun getMovieUrl(
    serverUrl: String,
    movieModel: MovieModel,
    user: String,
    pass: String,
    is_m3u: Boolean
): String {
    return if (is_m3u) movieModel.url
    else "$serverUrl/movie/$user/$pass/${movieModel.stream_id}.${movieModel.extension}"
}

/**
 * Episodes take their suffix from container_extension rather than extension.
 */
fun getSeriesUrl(
    serverUrl: String,
    episodeModel: EpisodeModel,
    user: String,
    pass: String,
    is_m3u: Boolean
): String {
    return if (is_m3u) episodeModel.url
    else "$serverUrl/series/$user/$pass/${episodeModel.stream_id}.${episodeModel.container_extension}"
}

/**
 * A linear scan returns the index of the first event where start < now < end, with both bounds
 * strict. An event starting at exactly this millisecond does not match. An empty list or no match
 * returns -1.
 */
fun findNowEvent(epgEvents: List<EPGEvent>): Int {
    val now = Calendar.getInstance()
    val from = Calendar.getInstance()
    val to = Calendar.getInstance()
    val epgEventsSize = epgEvents.size
    var eventNo = 0
    while (eventNo < epgEventsSize) {
        val event = epgEvents[eventNo]
        from.setTime(event.startTime)
        to.setTime(event.endTime)
        if (now.compareTo(from) > 0 && now.compareTo(to) < 0) {
            return eventNo
        }
        eventNo++
    }
    return -1
}

/**
 * Saves scheme plus authority as the server URL, then reads credentials from the path segments.
 * For example, /u/p/x splits to ["", "u", "p", "x"], and /live/u/p/1.ts splits to ["", "live",
 * "u", "p", "1.ts"].
 */
fun setPlayListUrl(playlist: String, context: Context) {
    try {
        val preferenceHelper = PreferenceHelper(context)
        val sourceURL: URL = URL(playlist)
        preferenceHelper.setSharedPreferenceServerUrl(
            sourceURL.getProtocol() + "://" + sourceURL.getAuthority())
        // Username and password follow the path's leading segment, shifted by one for "live" paths
        val segments = sourceURL.getFile().split("/")
        if (sourceURL.getPath().startsWith("/live/")) {
            preferenceHelper.setSharedPreferenceUsername(segments[2])
            preferenceHelper.setSharedPreferencePassword(segments[3])
        } else {
            preferenceHelper.setSharedPreferenceUsername(segments[1])
            preferenceHelper.setSharedPreferencePassword(segments[2])
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


}
