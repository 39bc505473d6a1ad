package aero.panasonic.companion.view.formatting

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Formats flight durations for display, e.g. 125 minutes as "2h 05m".
 */
@Singleton
class TimeFormatter @Inject constructor(private val context: Context) {

    fun formatMinutesToHM(minutes: Int): String {
        val safe = if (minutes < 0) 0 else minutes
        return String.format("%dh %02dm", safe / 60, safe % 60)
    }
}
