/*
 * Stores app settings in one private SharedPreferences file named by PREF_FILE, with a setter and
 * a getter for each value. Numbers, flags and strings are stored directly; lists and model objects
 * are turned into JSON with the shared Gson instance and parsed back, and an empty string means
 * nothing was saved. Most keys are built on each call by appending MyApp.firstServer.value to a
 * base name, so the same getter reads a different entry once that value changes. With a null
 * context, setters throw, while most getters catch the resulting exception and return their
 * default.
 */
package com.jalrelix.zapiptv.apps

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.jalrelix.zapiptv.models.AppInfoModel
import com.jalrelix.zapiptv.models.CategoryModel
import com.jalrelix.zapiptv.models.EpisodeModel
import com.jalrelix.zapiptv.models.LoginModel
import com.jalrelix.zapiptv.models.PositionModel

class PreferenceHelper(context: Context?) {
    /**
     * Stays null when the constructor gets no context; every accessor dereferences it with !!.
     */
    private var settings: SharedPreferences? = null
    /**
     * Public and mutable; if set to null, the JSON setters throw, and the JSON getters catch the
     * error and return their empty defaults.
     */
    var gson: Gson? = Gson()

    init {
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
            settings = context.getSharedPreferences(PREF_FILE, 0)
        }
    }

    fun setSharedPreferenceISM3U(is_m3u: Boolean) {
        val editor = settings!!.edit()
        editor.putBoolean(IS_M3U, is_m3u)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value. Every setter here ends the same way.
        editor.apply()
    }

    fun getSharedPreferenceISM3U(): Boolean {
        return try {
            settings!!.getBoolean(IS_M3U, false)
        } catch (e: Exception) {
            false
        }
    }

    fun setSharedPreferenceUsername(username: String) {
        val editor = settings!!.edit()
        editor.putString(USERNAME, username)
        editor.apply()
    }

    fun getSharedPreferenceUsername(): String? {
        return try {
            // A missing key yields the "" default; the catch also turns a null settings into ""
            // rather than a crash.
            settings!!.getString(USERNAME, "")
        } catch (e: Exception) {
            ""
        }
    }

    fun setSharedPreferencePassword(password: String) {
        val editor = settings!!.edit()
        editor.putString(PASSWORD, password)
        editor.apply()
    }

    fun getSharedPreferencePassword(): String? {
        return try {
            settings!!.getString(PASSWORD, "")
        } catch (e: Exception) {
            ""
        }
    }

    fun setSharedPreferenceServerUrl(url: String) {
        val editor = settings!!.edit()
        editor.putString(SERVER_URL, url)
        editor.apply()
    }

    fun getSharedPreferenceServerUrl(): String? {
        return try {
            settings!!.getString(SERVER_URL, "")
        } catch (e: Exception) {
            ""
        }
    }

    fun setSharedLiveCategory(liveCategory: List<CategoryModel>) {
        val editor = settings!!.edit()
        // The Companion prefix is needed because the parameter shadows the key property of the
        // same name, and the key here takes the server suffix.
        editor.putString(Companion.liveCategory, gson!!.toJson(liveCategory))
        editor.apply()
    }

    fun setSharedVodCategory(vodCategory: List<CategoryModel>) {
        val editor = settings!!.edit()
        editor.putString(Companion.vodCategory, gson!!.toJson(vodCategory))
        editor.apply()
    }

    fun setSharedSeriesCategory(seriesCategory: List<CategoryModel>) {
        val editor = settings!!.edit()
        editor.putString(Companion.seriesCategory, gson!!.toJson(seriesCategory))
        editor.apply()
    }

    fun getSharedLiveCategoryModels(): List<CategoryModel> {
        return try {
            val json = settings!!.getString(liveCategory, "")
            // An empty string means no list was ever saved. An empty list saved through the setter
            // is stored as "[]", which is not empty, so it parses back to an empty list.
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CategoryModel objects rather than generic maps. Malformed JSON throws
                // JsonSyntaxException, which the catch turns into an empty list.
                gson!!.fromJson(json, object : TypeToken<List<CategoryModel?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getSharedVodCategoryModels(): List<CategoryModel> {
        return try {
            val json = settings!!.getString(vodCategory, "")
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                gson!!.fromJson(json, object : TypeToken<List<CategoryModel?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getSharedSeriesCategoryModels(): List<CategoryModel> {
        return try {
            val json = settings!!.getString(seriesCategory, "")
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                gson!!.fromJson(json, object : TypeToken<List<CategoryModel?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun setSharedPreferencePositionModel(positionModel: List<PositionModel>) {
        val editor = settings!!.edit()
        editor.putString(Companion.positionModel, gson!!.toJson(positionModel))
        editor.apply()
    }

    /**
     * Uses the public positionModel key, which takes the server suffix, so each suffix value keeps
     * its own position list.
     */
    val sharedPreferencePositionModel: List<PositionModel>
        get() = try {
            val json = settings!!.getString(positionModel, "")
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                gson!!.fromJson(json, object : TypeToken<List<PositionModel?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }

    /**
     * CURRENT_MOVIES is used as is, with no server suffix, so one episode list is shared whatever
     * MyApp.firstServer.value holds.
     */
    fun setSharedPreferenceCurrentEpisodes(movies: List<EpisodeModel>) {
        val editor = settings!!.edit()
        editor.putString(CURRENT_MOVIES, gson!!.toJson(movies))
        editor.apply()
    }

    val sharedPreferenceCurrentEpisodes: List<EpisodeModel>
        get() = try {
            val json = settings!!.getString(CURRENT_MOVIES, "")
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                gson!!.fromJson(json, object : TypeToken<List<EpisodeModel?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }

    fun setSharedPreferenceOSDTime(osdTime: Int) {
        val editor = settings!!.edit()
        editor.putInt(OSD_TIME, osdTime)
        editor.apply()
    }

    val sharedPreferenceOSDTime: Int
        get() = try {
            // Returns 10 when the value was never set.
            settings!!.getInt(OSD_TIME, 10)
        } catch (e: Exception) {
            10
        }

    fun setSharedPreferenceExternalPlayer(externalPlayer: Int) {
        val editor = settings!!.edit()
        editor.putInt(Companion.externalPlayer, externalPlayer)
        editor.apply()
    }

    fun getSharedPreferenceExternalPlayer(): Int {
        return try {
            // The key takes the server suffix, so a choice saved under one suffix value reads back
            // as 0 under another.
            settings!!.getInt(externalPlayer, 0)
        } catch (e: Exception) {
            0
        }
    }

    fun setSharedPreferenceSort(sort: Int) {
        val editor = settings!!.edit()
        editor.putInt(Companion.sort, sort)
        editor.apply()
    }

    fun getSharedPreferenceSort(): Int {
        return try {
            settings!!.getInt(sort, 0)
        } catch (e: Exception) {
            0
        }
    }

    fun setSharedPreferenceSeriesOrder(seriesOrder: Int) {
        val editor = settings!!.edit()
        editor.putInt(Companion.seriesOrder, seriesOrder)
        editor.apply()
    }

    fun getSharedPreferenceSeriesOrder(): Int {
        return try {
            settings!!.getInt(seriesOrder, 0)
        } catch (e: Exception) {
            0
        }
    }

    fun setSharedPreferenceVodOrder(vodOrder: Int) {
        val editor = settings!!.edit()
        editor.putInt(Companion.vodOrder, vodOrder)
        editor.apply()
    }

    fun getSharedPreferenceVodOrder(): Int {
        return try {
            settings!!.getInt(vodOrder, 0)
        } catch (e: Exception) {
            0
        }
    }

    fun setSharedPreferenceMacAddress(macAddress: String) {
        val editor = settings!!.edit()
        editor.putString(MAC_ADDRESS, macAddress)
        editor.apply()
    }

    fun getSharedPreferenceMacAddress(): String? {
        return try {
            val mac = settings!!.getString(MAC_ADDRESS, "")
            // A stored empty string counts as unset: after setSharedPreferenceMacAddress(""), this
            // returns null.
            if (mac!!.isNotEmpty()) mac else null
        } catch (e: Exception) {
            null
        }
    }

    fun setSharedPreferenceLanguage(language: String?) {
        val editor = settings!!.edit()
        // Passing null makes the editor remove the entry, after which getSharedPreferenceLanguage
        // returns null.
        editor.putString(LANGUAGE, language)
        editor.apply()
    }

    fun setSharedPreferenceLanguagePos(pos: Int) {
        val editor = settings!!.edit()
        editor.putInt(LANGUAGE_POS, pos)
        editor.apply()
    }

    fun setSharedPreferenceDefaultLanguagePos(pos: Int) {
        val editor = settings!!.edit()
        editor.putInt(DEFAULT_LANGUAGE_POS, pos)
        editor.apply()
    }

    fun getSharedPreferenceDefaultLanguagePos(): Int {
        return try {
            settings!!.getInt(DEFAULT_LANGUAGE_POS, 0)
        } catch (e: Exception) {
            0
        }
    }

    val sharedPreferenceLanguagePos: Int
        get() = try {
            // When no language position is stored, this falls back to the stored default position,
            // which itself falls back to 0. For example, if the default was set to 3 and the
            // language position never was, this returns 3.
            settings!!.getInt(LANGUAGE_POS, getSharedPreferenceDefaultLanguagePos())
        } catch (e: Exception) {
            getSharedPreferenceDefaultLanguagePos()
        }

    fun getSharedPreferenceLanguage(): String? {
        return try {
            val lang = settings!!.getString(LANGUAGE, "")
            if (lang!!.isNotEmpty()) lang else null
        } catch (e: Exception) {
            null
        }
    }

    fun setSharedPreferenceAppInfo(appInfo: AppInfoModel) {
        val editor = settings!!.edit()
        // APP_INFO_MODEL has no server suffix, so one app info object is shared across all suffix
        // values.
        editor.putString(appInfoModel, gson!!.toJson(appInfo))
        editor.apply()
    }

    val sharedPreferenceAppInfo: AppInfoModel
        get() = try {
            val json = settings!!.getString(Companion.appInfoModel, "")
            if (json!!.isEmpty()) {
                // A new default AppInfoModel is built on each call that finds nothing stored, so
                // callers never get null.
                AppInfoModel()
            } else {
                gson!!.fromJson(json, AppInfoModel::class.java)
            }
        } catch (e: Exception) {
            AppInfoModel()
        }

    fun setSharedPreferenceTimeFormat(timeFormat: String?) {
        val editor = settings!!.edit()
        editor.putString(TIME_FORMAT, timeFormat)
        editor.apply()
    }

    /**
     * The context is only consulted when no format was stored. In that case the device setting
     * picks "24" or "12", and any exception yields "12".
     */
    fun getSharedPreferenceTimeFormat(context: Context?): String {
        return try {
            val timeFormat = settings!!.getString(TIME_FORMAT, "")
            if (timeFormat!!.isEmpty()) {
                if (DateFormat.is24HourFormat(context)) "24" else "12"
            } else {
                timeFormat
            }
        } catch (e: Exception) {
            "12"
        }
    }

    fun setSharedPreferenceLoginInfo(loginInfo: LoginModel?) {
        val editor = settings!!.edit()
        // Gson turns a null login into the text "null", which is not empty, so the getter parses
        // it back to null.
        editor.putString(Companion.loginInfo, gson!!.toJson(loginInfo))
        editor.apply()
    }

    fun getSharedPreferenceLoginModel(): LoginModel? {
        return try {
            val json = settings!!.getString(loginInfo, "")
            // Comparing with "" ignoring case acts as a plain empty check, so an unset entry
            // returns null without parsing.
            if (!json.equals("", ignoreCase = true)) {
                gson!!.fromJson(json, LoginModel::class.java)
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun setSharedPreferenceCurrentPlaylist(position: Int) {
        val editor = settings!!.edit()
        editor.putInt(currentPlayList, position)
        editor.apply()
    }

    val sharedPreferenceCurrentPlaylist: Int
        get() = try {
            // The key takes the server suffix, so each suffix value keeps its own current
            // playlist, and it starts at 0 when unset.
            settings!!.getInt(currentPlayList, 0)
        } catch (e: Exception) {
            0
        }

    fun setDefaultPlaylist(position: Int) {
        val editor = settings!!.edit()
        editor.putInt(DEFAULT_PLAYLIST, position)
        editor.apply()
    }

    val defaultPlaylist: Int
        get() = try {
            // Returns -1 when never set, a value outside any zero-based position.
            settings!!.getInt(DEFAULT_PLAYLIST, -1)
        } catch (e: Exception) {
            -1
        }

    fun setSharedPreferenceLastM3uDate(date: String) {
        val editor = settings!!.edit()
        editor.putString(lastM3uDate, date)
        editor.apply()
    }

    fun getSharedPreferenceLastM3uDate(): String? {
        return try {
            val date = settings!!.getString(lastM3uDate, "")
            // Both branches give a non-null string: the stored date, or "" when none was saved.
            if (date!!.isNotEmpty()) date else ""
        } catch (e: Exception) {
            ""
        }
    }

    val sharedPreferenceLastPlaylistDate: String?
        get() = try {
            // Reads the suffixed lastPlaylistDate key and returns "" when nothing is stored.
            val date = settings!!.getString(lastPlaylistDate, "")
            if (date!!.isNotEmpty()) date else ""
        } catch (e: Exception) {
            ""
        }

    fun setSharedPreferenceLastPlaylistDate(date: String) {
        val editor = settings!!.edit()
        editor.putString(lastPlaylistDate, date)
        editor.apply()
    }

    /**
     * The list is stored as JSON under a suffixed key; a null list is stored as "null" and reads
     * back through the getter's parse.
     */
    fun setSharedPreferenceInvisibleVodCategory(invisibleVodCategory: List<String?>?) {
        val editor = settings!!.edit()
        editor.putString(invisibleVodCategories, gson!!.toJson(invisibleVodCategory))
        editor.apply()
    }

    fun setSharedPreferenceInvisibleLiveCategory(invisibleLiveCategory: List<String?>?) {
        val editor = settings!!.edit()
        editor.putString(invisibleLiveCategories, gson!!.toJson(invisibleLiveCategory))
        editor.apply()
    }

    fun setSharedPreferenceInvisibleSeriesCategory(invisibleSeriesCategory: List<String?>?) {
        val editor = settings!!.edit()
        editor.putString(invisibleSeriesCategories, gson!!.toJson(invisibleSeriesCategory))
        editor.apply()
    }

    /**
     * Declared as MutableList so callers can add or remove names and pass the list back to the
     * setter; Gson builds an ArrayList for a List type.
     */
    fun getSharedPreferenceInvisibleVodCategory(): MutableList<String> {
        return try {
            val json = settings!!.getString(invisibleVodCategories, "")
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                // Entries are read as plain strings; a malformed entry falls through to the empty
                // list in the catch.
                gson!!.fromJson(json, object : TypeToken<List<String?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getSharedPreferenceInvisibleLiveCategory(): MutableList<String> {
        return try {
            val json = settings!!.getString(invisibleLiveCategories, "")
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                gson!!.fromJson(json, object : TypeToken<List<String?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getSharedPreferenceInvisibleSeriesCategory(): MutableList<String> {
        return try {
            val json = settings!!.getString(invisibleSeriesCategories, "")
            if (json!!.isEmpty()) {
                ArrayList()
            } else {
                gson!!.fromJson(json, object : TypeToken<List<String?>?>() {}.type)
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun setSharedPreferencePinCode(pinCode: String?) {
        val editor = settings!!.edit()
        editor.putString(Companion.pinCode, pinCode)
        editor.apply()
    }

    fun getSharedPreferencePinCode(): String? {
        return try {
            val code = settings!!.getString(pinCode, "")
            // A never-set or empty code returns "0000", as does any exception.
            if (!code.equals("", ignoreCase = true)) code else "0000"
        } catch (e: Exception) {
            e.printStackTrace()
            "0000"
        }
    }

    fun setSharedPreferenceM3U(url: String) {
        val editor = settings!!.edit()
        editor.putString(M3U_URL, url)
        editor.apply()
    }

    fun getSharedPreferenceM3U(): String? {
        return try {
            // Unlike the language and MAC getters, an unset URL comes back as "" rather than null.
            settings!!.getString(M3U_URL, "")
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        /**
         * Public so other code can open the same preferences file by name.
         */
        const val PREF_FILE = "PREF"
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        private const val LIVE_CATEGORY = "live_category"
        private const val VOD_CATEGORY = "vod_category"
        private const val SERIES_CATEGORY = "series_category"
        private const val VOD_ORDER = "VOD_ORDER"
        private const val SERIES_ORDER = "SERIES_ORDER"
        private const val CURRENT_MOVIES = "current_movies"
        private const val SERVER_URL = "server_url"
        private const val SORT = "sort"
        private const val IS_M3U = "is_m3u"
        private const val TIME_FORMAT = "time_format"
        private const val OSD_TIME = "osd_time"
        private const val CURRENT_PLAYLIST = "CURRENT_PLAYLIST"
        private const val LAST_M3U_DATE = "LastM3uDate"
        private const val MAC_ADDRESS = "mac_address"
        private const val LANGUAGE = "language"
        private const val LANGUAGE_POS = "language_pos"
        private const val DEFAULT_LANGUAGE_POS = "default_language_pos"
        private const val EXTERNAL_PLAYER = "external_player"
        private const val APP_INFO_MODEL = "APP_INFO_MODEL"
        private const val LOGIN_INFO = "login_info"
        private const val POSITION_MODEL = "position_model"
        private const val INVISIBLE_VOD_CATEGORIES = "invisible_vod_categories"
        private const val INVISIBLE_LIVE_CATEGORIES = "invisible_live_categories"
        private const val INVISIBLE_SERIES_CATEGORIES = "invisible_series_categories"
        private const val PIN_CODE = "pin_code"
        private const val DEFAULT_PLAYLIST = "default_playlist"
        private const val LAST_PLAYLIST_DATE = "last_playlist_date"
        private const val M3U_URL = "m3u_url"

        // Keys below are suffixed with the current server so each server keeps its own values
        @JvmStatic
        val positionModel: String
            get() = POSITION_MODEL + MyApp.firstServer.value
        @JvmStatic
        private val sort: String
            /**
             * Key getters are computed on every access, so a value of 2 gives the key sort2. A
             * value saved before the suffix changes stays under the old key and is not seen
             * afterward.
             */
            private get() = SORT + MyApp.firstServer.value
        @JvmStatic
        private val currentPlayList: String
            private get() = CURRENT_PLAYLIST + MyApp.firstServer.value
        @JvmStatic
        val lastM3uDate: String
            get() = LAST_M3U_DATE + MyApp.firstServer.value
        @JvmStatic
        val lastPlaylistDate: String
            get() = LAST_PLAYLIST_DATE + MyApp.firstServer.value
        @JvmStatic
        private val loginInfo: String
            /**
             * Login data is stored per suffix value, so switching it makes
             * getSharedPreferenceLoginModel return null until a login is saved under the new key.
             */
            private get() = LOGIN_INFO + MyApp.firstServer.value
        @JvmStatic
        private val invisibleVodCategories: String
            private get() = INVISIBLE_VOD_CATEGORIES + MyApp.firstServer.value
        @JvmStatic
        private val invisibleLiveCategories: String
            private get() = INVISIBLE_LIVE_CATEGORIES + MyApp.firstServer.value
        @JvmStatic
        private val invisibleSeriesCategories: String
            private get() = INVISIBLE_SERIES_CATEGORIES + MyApp.firstServer.value
        @JvmStatic
        private val liveCategory: String
            private get() = LIVE_CATEGORY + MyApp.firstServer.value
        @JvmStatic
        private val vodCategory: String
            private get() = VOD_CATEGORY + MyApp.firstServer.value
        @JvmStatic
        private val seriesCategory: String
            private get() = SERIES_CATEGORY + MyApp.firstServer.value
        @JvmStatic
        private val seriesOrder: String
            private get() = SERIES_ORDER + MyApp.firstServer.value
        @JvmStatic
        private val externalPlayer: String
            private get() = EXTERNAL_PLAYER + MyApp.firstServer.value
        @JvmStatic
        private val vodOrder: String
            private get() = VOD_ORDER + MyApp.firstServer.value
        @JvmStatic
        private val pinCode: String
            /**
             * The PIN is stored per suffix value, so each one falls back to "0000" until its own
             * code is set.
             */
            private get() = PIN_CODE + MyApp.firstServer.value
        @JvmStatic
        private val appInfoModel: String
            /**
             * Returns the base name alone with no server suffix, unlike the other keys in this
             * group.
             */
            private get() = APP_INFO_MODEL
    }
}
