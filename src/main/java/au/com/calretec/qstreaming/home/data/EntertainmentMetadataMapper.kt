/*
 * Converts network responses for the home screen and program details into domain models, replacing
 * missing strings and lists with empty values. The top-level map builds each shelf, each shelf
 * maps its media details, and each detail recursively maps its own episodes and seasons. Details
 * that fail validation become null and are dropped, while invalid shelves keep their header but
 * lose their medias. Duration, year and rating pass through private parsers that log through the
 * injected logger, so it must be set before any mapping.
 */
package au.com.calretec.qstreaming.home.data

import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.common.utils.isDigitsOnly
import au.com.calretec.qstreaming.home.data.model.EntertainmentMetadata
import au.com.calretec.qstreaming.home.data.model.Media
import au.com.calretec.qstreaming.home.data.model.MediaShelf
import au.com.calretec.qstreaming.home.network.MediaContentResponse
import au.com.calretec.qstreaming.home.network.MediaShelfResponse
import au.com.calretec.qstreaming.programdetails.data.model.MediaDetail
import au.com.calretec.qstreaming.programdetails.network.MediaDetailResponse
import java.math.BigDecimal
import javax.inject.Inject

open class EntertainmentMetadataMapper @Inject constructor() {

    /**
     * Set by setter injection; being lateinit, any parser logging before injection throws
     * UninitializedPropertyAccessException.
     */
    @set:Inject lateinit var logger: Logger

    open fun map(entertainmentMetadataResponse: MediaContentResponse): EntertainmentMetadata {
        with(entertainmentMetadataResponse) {
            return EntertainmentMetadata().apply {
                month = this@with.month ?: ""
                routeName = this@with.routeName ?: ""
                code = this@with.code
                message = this@with.message ?: ""
                shelves = this@with.shelves?.map { map(it) } ?: ArrayList()
            }
        }
    }

    open fun map(mediaShelfResponse: MediaShelfResponse): MediaShelf {
        return with(mediaShelfResponse) {
            MediaShelf().apply {
                position = this@with.position
                title = this@with.title ?: ""
                id = this@with.id ?: ""
                // Null results from invalid details are removed before sorting, so a shelf only
                // ever holds valid medias ordered by position.
                medias = this@with.medias?.map { map(it) }?.filterNotNull()?.sortedBy { it.position } ?: ArrayList()
                // An invalid shelf is still returned, just with an empty media list.
                if (!isValid()) {
                    medias = ArrayList()
                }
            }
        }
    }

    open fun map(mediaDetailResponse: MediaDetailResponse): MediaDetail? {

        val result = with(mediaDetailResponse) {
            MediaDetail().apply {
                mid = this@with.mid
                position = this@with.position
                title = this@with.title ?: ""
                description = this@with.description ?: ""
                poster = this@with.poster ?: ""
                posterRectangle = this@with.posterRectangle ?: ""
                contentType = this@with.contentType ?: Media.MEDIA_TYPE_DEFAULT // set it as default
                classification = this@with.classification ?: ""
                duration = parseDuration(this@with.duration)
                language = this@with.language ?: ""
                year = parseYear(this@with.year)
                genre = this@with.genre ?: ""
                rating = parseRating(this@with.rating)
                directors = this@with.directors ?: emptyList()
                movieCasts = this@with.movieCasts ?: emptyList()
                audioLanguages = this@with.audioLanguages ?: emptyList()
                subtitles = this@with.subtitles ?: emptyList()
                synopsis = this@with.synopsis ?: ""
                image = this@with.image ?: ""
                promotionUrl = this@with.promotionUrl ?: ""
                tagline = this@with.tagline ?: ""
                ifc = this@with.ifc
                episodeId = this@with.episodeId ?: ""
                // The episode response objects are modified in place, so their contentType is
                // overwritten before they are mapped recursively.
                episodes = this@with.episodes
                    ?.map { it.also { episode -> episode.contentType = Media.MEDIA_TYPE_TV_SHOW_EPISODE } } // set it properly
                    ?.map { map(it) }
                    ?.filterNotNull()
                    ?.sortedBy { it.position }
                    ?: emptyList()
                seasons = this@with.seasons
                    ?.map { it.also { season -> season.contentType = Media.MEDIA_TYPE_TV_SEASON } }  // set it properly
                    ?.map { map(it) }
                    ?.filterNotNull()
                    ?.sortedBy { it.position }
                    ?: emptyList()
            }
        }
        // Returning null lets the shelf and episode/season mappers filter this item out with
        // filterNotNull.
        return if (result.isValid()) result else null
    }

    private fun parseRating(rating: String?): String =
        if (rating == null) ""
        else try {
            // Clamps to 0–10 and rounds half up to one decimal, e.g. "12" gives "10.0", "7.25"
            // gives "7.3" and "-3" gives "0.0".
            BigDecimal(rating)
                .coerceAtMost(BigDecimal.TEN)
                .coerceAtLeast(BigDecimal.ZERO)
                .setScale(1, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: NumberFormatException) {
            // Any non-numeric rating yields an empty string rather than failing the mapping.
            logger.d(TAG, "The Rating does not have right format:$rating")
            ""
        }

    // Expecting 03:25:55
    private fun parseDuration(duration: String?): String =
            if (null == duration) ""
            else {
                // Exactly three colon-separated parts are required; "3:25" or "1:2:3:4" give an
                // empty string.
                val numbers = duration.split(":")
                if (numbers.size != 3) {
                    logger.d(TAG, "The duration format is not right:$duration")
                    ""
                } else {
                    // mapIndexed is inline, so the return inside the lambda exits parseDuration
                    // itself with an empty string on the first unparseable part.
                    numbers.map { it.toIntOrNull() }
                            .mapIndexed { index, int: Int? ->
                                if (null == int) {
                                    logger.d(TAG, "Cannot convert duration into ints:$duration")
                                    return ""
                                }
                                // Hours keep any positive value, while minutes and seconds are
                                // kept only below 60; anything else becomes 0, e.g. "3:75:-5"
                                // gives "03:00:00".
                                if (int > 0 && (0 == index || int < 60)) int else 0
                            }
                            .map {  String.format("%02d", it) }
                            .joinToString(separator = ":")
                }
            }

    private fun parseYear(year: String?): String {
        // Only a four-character, digits-only value survives, e.g. "1999" is kept and "99" or
        // "19a9" become empty.
        return if (null != year && 4 == year.length && year.isDigitsOnly()) year else ""
    }

    companion object {

        /**
         * Tag passed to every logger call made by the parsers.
         */
        private val TAG = EntertainmentMetadataMapper::class.java.simpleName
    }
}
