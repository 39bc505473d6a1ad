package au.com.calretec.qstreaming.common.utils

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * The app's entry to Joda-Time formatters.
 */
object CalretecDateTimeFormatter {
    fun forPattern(pattern: String): DateTimeFormatter = DateTimeFormat.forPattern(pattern)
}
