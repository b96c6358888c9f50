/*
 * Static helpers, exposed to Java through @JvmStatic on the companion object, for dp conversion, a
 * colon-separated device identifier, playback time formatting and seek math, and finding an
 * installed, enabled external player. The player lookups read fixed package tables, query the
 * PackageManager and return the first usable entry or null. No mutable state is kept, so the
 * helpers can be called in any order.
 */
package com.jalrelix.zapiptv.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.TypedValue
import com.google.common.base.Splitter

class Utils {
    class VLCPackageInfo(val packageName: String)
    class MXPackageInfo(val packageName: String, val activityName: String)
    companion object {
        private val VLC_PACKAGE_NAME = "org.videolan.vlc"
        private val PACKAGE_NAME_PRO = "com.mxtech.videoplayer.pro"
        private val PACKAGE_NAME_AD = "com.mxtech.videoplayer.ad"
        private val PLAYBACK_ACTIVITY_PRO = "com.mxtech.videoplayer.ActivityScreen"
        private val PLAYBACK_ACTIVITY_AD = "com.mxtech.videoplayer.ad.ActivityScreen"

        private val VLC_PACKAGES = arrayOf(VLCPackageInfo(VLC_PACKAGE_NAME))

        /**
         * Array order is lookup priority: the pro package is checked before the ad-supported one.
         */
        private val MX_PACKAGES = arrayOf(MXPackageInfo(PACKAGE_NAME_PRO, PLAYBACK_ACTIVITY_PRO), MXPackageInfo(PACKAGE_NAME_AD, PLAYBACK_ACTIVITY_AD))

        @JvmStatic
        fun dp2px(context: Context, dp: Int): Int {
            val r = context.resources
            // applyDimension scales by the display density and toInt truncates, e.g. 3 dp at
            // density 1.5 gives 4.5, which becomes 4 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics).toInt()
        }

        @JvmStatic
        fun getDeviceId(context: Context): String {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // Only the first 12 characters of ANDROID_ID are used, which become six two-character
            // groups.
            var deviceId = androidId.substring(0,12)
            val parts = Splitter.fixedLength(2).split(deviceId)
            var sb = StringBuilder()
            parts.forEach(){
                sb.append(it)
                sb.append(":")
            }
            deviceId = sb.toString()
            // Joining appends a colon after every group, so the last one is stripped, e.g.
            // "aabbccddeeff" becomes "aa:bb:cc:dd:ee:ff".
            deviceId = removeTrailingColon(deviceId)

            return deviceId
        }

        // Strips a trailing ':' separator; returns "" if there is none
        @JvmStatic
        fun removeTrailingColon(string: String?): String {
            // The null-or-empty check runs first, so the last character is only read from a
            // non-empty string.
            return if (!string.isNullOrEmpty() && string[string.length - 1] == ':') {
                string.substring(0, string.length - 1)
            } else {
                ""
            }
        }

        @JvmStatic
        fun isGingerbreadOrLater(): Boolean {
            // Returns true unconditionally, with no version check.
            return true
        }

        @JvmStatic
        fun milliSecondsToTimer(milliseconds: Long): String? {

            if (milliseconds < 0) {
                return "00:00";
            }

            val MSECOND: Long = 1000
            val MINUTE = 60 * MSECOND
            val HOUR = 60 * MINUTE

            var finalTimerString = "";
            var secondsString = "";

            // Convert total duration into time
            val hours = (milliseconds / HOUR).toInt()
            // Whole hours are taken out first and the remainder is split into minutes, then
            // seconds; leftover milliseconds are dropped.
            var t: Long = milliseconds % HOUR;
            val minutes = (t / MINUTE).toInt()
            t %= MINUTE;
            val seconds = (t / MSECOND).toInt()

            // Add hours if there, with the minutes then padded to two digits
            if (hours > 0) {
                // Minutes are zero-padded only when an hour part is shown, so 3725000 ms gives
                // "1:02:05" but 65000 ms gives "1:05".
                finalTimerString = "" + hours + ":" + (if (minutes < 10) "0" else "");
            }

            // Prepending 0 to seconds if it is one digit
            if (seconds < 10) {
                secondsString = "0" + seconds;
            } else {
                secondsString = "" + seconds;
            }

            finalTimerString = finalTimerString + minutes + ":" + secondsString;

            // return timer string
            return finalTimerString;
        }

        @JvmStatic
        fun progressToTimer(progress: Int, totalDurationParam: Long): Int {
            var totalDuration = totalDurationParam
            // The total is cut to whole seconds before scaling, so progress is a percentage of
            // full seconds only.
            totalDuration = (totalDuration / 1000).toInt().toLong()
            // For example, progress 50 of 125500 ms uses 125 s, so 62.5 truncates to 62 and the
            // result is 62000 ms.
            val currentDuration = (progress.toDouble() / 100 * totalDuration).toInt()

            // return current duration in milliseconds
            return currentDuration * 1000
        }

        @SuppressLint("NewApi")
        @JvmStatic
        fun getVlcPackageInfo(context: Context): VLCPackageInfo? {
            if (VLC_PACKAGES.isNotEmpty()) {
                // Only the first table entry is checked.
                val pkg = VLC_PACKAGES[0]
                try {
                    val packageInfo = context.packageManager.getApplicationInfo(pkg.packageName, 0)
                    // An installed but disabled app counts as unavailable, and a missing package
                    // is caught, so both cases lead to null.
                    if (packageInfo.enabled)
                        return pkg
                } catch (e: PackageManager.NameNotFoundException) {
                }

            }

            return null
        }

        @SuppressLint("NewApi")
        @JvmStatic
        fun getMXPackageInfo(context: Context): MXPackageInfo? {
            // The first installed and enabled package in table order wins; missing ones are
            // skipped through the caught exception.
            for (pkg in MX_PACKAGES)
                try {
                    val packageInfo = context.packageManager.getApplicationInfo(pkg.packageName, 0)
                    if (packageInfo.enabled)
                        return pkg
                } catch (e: PackageManager.NameNotFoundException) {
                }

            return null
        }
    }
}
