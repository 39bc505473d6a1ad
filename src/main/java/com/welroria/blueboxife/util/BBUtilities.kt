/*
 * Standalone helpers for ad tracking and play logging. They parse tracking offsets into seconds,
 * resolve relative tracking URLs, match substrings, call tracking URLs and stamp UTC times. The
 * functions share no state, and callSingleTrackingURL blocks its caller until its request
 * finishes.
 */
package com.welroria.blueboxife.util

import android.util.Log
import com.welroria.blueboxife.util.playlog.BBPlayLog
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.result.Result
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Example: "01:02:03.500" gives 3600 + 120 + 3 = 3723, with the fraction dropped. Any value
 * containing "%" gives 0, and any value containing "-1" gives -1. Anything else is parsed as whole
 * seconds and throws NumberFormatException if it isn't numeric. The colon check comes first, and a
 * colon value with fewer than three parts throws an index exception.
 */
fun getTrackingInSeconds(trackingValue: String): Long {
    if(trackingValue.contains(":")) {
        var splitTracker = trackingValue.split(":")
        var hours = splitTracker[0].toLong()
        var mins = splitTracker[1].toLong()
        var secs = if (splitTracker[2].contains(".")) splitTracker[2].split(".")[0].toLong() else splitTracker[2].toLong()

        return (hours * 60 * 60) + (mins * 60) + secs
    } else if(trackingValue.contains("%")) {
        return 0
    } else if (trackingValue.contains("-1")) {
        return -1
    } else {
        return trackingValue.toLong()
    }
}

// Resolves a relative ("./") tracking URL against the referrer
fun cleanAdStringURLs(string: String, referrer: String): String {
    // Every "./" is removed, not just a leading one; for example "./a/b" with referrer "base"
    // becomes "base/a/b".
    return if(string.contains("./")) {
        referrer + "/" + string.replace("./", "")
    } else {
        string
    }
}

/**
 * Returns on the first match; an empty array gives false, and an empty comparison string matches
 * any input.
 */
fun stringContainsAny(string: String, comparisonArray: Array<String>): Boolean {
    comparisonArray.forEach { comparison ->
        if(string.contains(comparison)) {
            return true
        }
    }
    return false
}

fun getLongValue(vararg any: Any?): Long {
    // Only the first argument is examined: numbers are truncated to Long (2.9 gives 2), null and
    // non-numbers give -1, and calling with no arguments throws NoSuchElementException.
    return when(val first = any.first()) {
        is Number -> first.toLong()
        else -> -1L
    }
}

// Requests a tracking URL and logs the outcome
fun callSingleTrackingURL(url: String) {

    // The join at the end blocks the calling thread until the request completes and its result has
    // been logged.
    url.httpGet()
        .responseString { _, _, result ->
            when (result) {
                is Result.Failure -> {
                    Log.e("Advert tracking error", (result.getException().toString()))
                }

                is Result.Success -> {
                    Log.d("Advert tracking success", result.value)
                }
            }
        }.join()

}

private const val DATEFORMAT = "yyyy_MM_dd HH:mm:ss"

// Returns the current time in UTC, formatted with DATEFORMAT
fun returnTimeString(): String {
    var cal = Calendar.getInstance()
    val df: DateFormat = SimpleDateFormat(DATEFORMAT)
    // The zone is set to UTC so the stamp doesn't depend on the device's time zone.
    df.timeZone = TimeZone.getTimeZone("UTC")
    return df.format(cal.time)
}

fun writeToLog(url: String, xml: String) {
    // Exceptions thrown by playLogPostRequest are printed and swallowed, so a logging failure
    // doesn't reach the caller.
    try{
        BBPlayLog().playLogPostRequest(url, xml)
    } catch(e: Exception) {
        e.printStackTrace()
    }
}
