/*
 * Formats a nullable minute count as hours and minutes text, so 90 becomes "1h 30min".
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.utils

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Null input gives null, and zero or negative counts give "0min".
 */
fun Int?.minutesToHoursAndMinutes(): String? =
    this?.toDuration(DurationUnit.MINUTES)?.toComponents { hours, minutes, seconds, nanoseconds ->
        when {
            hours > 0 && minutes > 0 -> "${hours}h ${minutes}min"
            hours > 0 -> "${hours}h"
            minutes > 0 -> "${minutes}min"
            else -> "0min"
        }
    }
