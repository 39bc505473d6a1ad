/*
 * Picks the month-specific app reel media: five drawable clip names and one bundled MP4 for the
 * current month, falling back to the previous month when the current month has none. Month names
 * are fixed at construction from YearMonthProvider, so an instance keeps the month it was created
 * in. Clips are checked through DrawableChecker and the video against the root asset listing.
 */
package app.ife

import android.content.Context
import java.time.temporal.ChronoUnit

class AppReelProvider(
    private val context: Context,
    private val yearMonthProvider: YearMonthProvider,
    private val drawableChecker: DrawableChecker,
) {
    /**
     * Month enum names are lowercased, so MARCH gives "march" and clips "march_01" to "march_05".
     * In January the previous month wraps to "december".
     */
    private val currentMonth = yearMonthProvider.now().month.toString().lowercase()
    private val previousMonth = yearMonthProvider.now().minus(1, ChronoUnit.MONTHS).month.toString().lowercase()

    private fun currentMonthClipNames(): List<String> = listOf(
        "${currentMonth}_01",
        "${currentMonth}_02",
        "${currentMonth}_03",
        "${currentMonth}_04",
        "${currentMonth}_05",
    )
    private fun previousMonthClipNames(): List<String> = listOf(
        "${previousMonth}_01",
        "${previousMonth}_02",
        "${previousMonth}_03",
        "${previousMonth}_04",
        "${previousMonth}_05",
    )
    private val assets = context.assets
    private val currentVideoName = "${currentMonth}_appreel.mp4"
    private val previousVideoName = "${previousMonth}_appreel.mp4"

    fun areAnimationsDisabled(): Boolean = context.areAnimationsDisabled()

    fun getAvailableClips(): List<String> {
        // The whole five-name list is returned when any one name resolves, so some returned names
        // may have no matching drawable.
        if (currentMonthClipNames().any { drawableChecker.hasDrawable(context, it) }) {
            return currentMonthClipNames()
        }

        if (previousMonthClipNames().any { drawableChecker.hasDrawable(context, it) }) {
            return previousMonthClipNames()
        }

        return emptyList()
    }

    fun getVideoUri(): String? {
        val videoName = with(assets.list("")?.toList()) {
            when {
                isNullOrEmpty() -> null
                contains(currentVideoName) -> currentVideoName
                contains(previousVideoName) -> previousVideoName
                else -> null
            }
        }

        return videoName?.let {
            "asset:///$it"
        }
    }

}
