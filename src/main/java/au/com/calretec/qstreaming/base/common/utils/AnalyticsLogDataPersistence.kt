/*
 * Keeps a log of analytics events, each with a timestamp, as one JSON array in a private
 * SharedPreferences entry. addLogEntry reads the stored array, puts the new entry in front,
 * re-encodes the whole list and writes it back. getAllLogs decodes the same entry. Both use the
 * preference file and key from the companion object. Each entry's time is stored as ZonedDateTime
 * text and is parsed back when entries are compared or formatted.
 */
package au.com.calretec.qstreaming.base.common.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE

import androidx.core.content.edit

import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework.AnalyticsEvent

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class AnalyticsLogDataPersistence(private val context: Context) {
    fun addLogEntry(event: AnalyticsEvent) {
        // The new entry goes first and the stored entries follow it, so a stored [A, B] plus a new
        // C is written back as [C, A, B].
        val logs = mutableListOf(AnalyticsLogData(event))
        // The "[]" default decodes to an empty list on first use. Malformed stored text makes
        // decodeFromString throw, and that error reaches the caller.
        val logString = context.getSharedPreferences(PREF_ANALYTICS_LOGS, MODE_PRIVATE)
            .getString(KEY_ANALYTICS_LOGS, "[]")
        logString?.also { str ->
            logs.addAll(Json.decodeFromString(ListSerializer(AnalyticsLogData.serializer()), str))
        }
        val encodedLogsString = Json.encodeToString(ListSerializer(AnalyticsLogData.serializer()), logs)
        // The core-ktx edit block applies the change asynchronously by default.
        context.getSharedPreferences(PREF_ANALYTICS_LOGS, MODE_PRIVATE).edit {
            putString(KEY_ANALYTICS_LOGS, encodedLogsString)
        }
    }

    fun getAllLogs(): List<AnalyticsLogData> {
        val logString = context.getSharedPreferences(PREF_ANALYTICS_LOGS, MODE_PRIVATE)
            .getString(KEY_ANALYTICS_LOGS, "[]")
        logString?.also { str ->
            return Json.decodeFromString(ListSerializer(AnalyticsLogData.serializer()), str).ifEmpty { listOf() }
        }
        return listOf()
    }

    @Serializable
    data class AnalyticsLogData(
        val analyticsEvent: AnalyticsEvent,
        val logTime: String = ZonedDateTime.now(ZoneId.systemDefault()).toString(),
    ) : Comparable<AnalyticsLogData> {
        /**
         * The text is parsed again on every access, so each compareTo parses both sides.
         */
        private val zonedDateTime: ZonedDateTime
            get() = ZonedDateTime.parse(logTime)

        /**
         * ZonedDateTime compares the instant first, so entries from different zones still sort in
         * time order.
         */
        override fun compareTo(other: AnalyticsLogData): Int {
            return zonedDateTime.compareTo(other.zonedDateTime)
        }

        fun getHumanReadableTme(): String {
            val dateFormat = DateTimeFormatter.ofPattern("E, dd MMM, yyyy", Locale.ENGLISH)
            // Gives a 12-hour clock with an AM/PM marker. English day and month abbreviations are
            // used whatever the device locale.
            val timeFormat = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.ENGLISH)
            return "On ${dateFormat.format(zonedDateTime)} at ${timeFormat.format(zonedDateTime)}"
        }
    }

    companion object {
        const val KEY_ANALYTICS_LOGS = "KEY_ANALYTICS_LOGS"
        const val PREF_ANALYTICS_LOGS = "PREF_ANALYTICS_LOGS"
    }
}
