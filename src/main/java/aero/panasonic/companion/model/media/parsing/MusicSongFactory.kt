/*
 * Builds MusicSong objects from "track" nodes that have both their own media URI and a parent
 * media URI. create reads fields such as the artist and parent URI directly, derives four values
 * from the "duration" string, and passes everything by position to MusicSong, with the description
 * and two later places set to null. parseDuration is overridden: colon-separated durations are
 * reprinted as hours, minutes and seconds through a Joda-Time formatter, with one leading zero
 * removed.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

import org.joda.time.format.PeriodFormatterBuilder

class MusicSongFactory(
        private val context: Context,
        inflightParsingHelper: InflightParsingHelper
) : AbstractMediaFactory(context, inflightParsingHelper) {
    override fun isSupported(node: JsonNode): Boolean {
        // Both URIs must be present, so a track with no parent media URI is rejected, as is any
        // other content type.
        return when (getContentType(node)) {
            "track" -> getMediaUri(node) != null && getParentMediaUri(node) != null
            else -> false
        }
    }

    /**
     * The return type is narrowed to MusicSong, so callers of this factory get the concrete type
     * without a cast.
     */
    override fun create(node: JsonNode): MusicSong {
        val mediaUri = nodeToString(node["media_uri"])
        val title = nodeToLocalizedNonNullString(node["title"], context)
        val genre = nodeToLocalizedString(node["genre"], context)
        val peopleScore = nodeToLocalizedDouble(node["peoplescore"], context)
        val criticScore = nodeToLocalizedDouble(node["critic_score"], context)
        val mediaBadge = nodeToString(node, "attributes.media_badge.0")
        val songDuration = parseSongDuration(nodeToString(node["duration"]))
        val songDurationLong = parseSongDurationLong(nodeToString(node["duration"]))
        val parentMediaUri = nodeToString(node, "parent_media_uri")
        // The artist is read directly from the "artist" field as localized text, not through
        // getArtist as in the album factories.
        val artist = nodeToLocalizedString(node["artist"], context)
        val rating = nodeToInt(node["rating"])
        val ratingDescription = nodeToString(node["rating_description"])
        // Song-specific helpers give the song text, long and millisecond forms of the duration,
        // alongside the shared seconds parser.
        val durationMillis = parseDurationMillis(nodeToString(node["duration"]))
        val durationInSeconds = parseDurationInSeconds(nodeToString(node["duration"]))
        val contentType = getContentType(node)
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")
        val bundles = nodeToStringList(node["bundles"])
        val images = getImages(MusicSong::class.java, node)
        val price = getPrice(node)

        // The order must match the MusicSong constructor. The third argument, the description, is
        // always null for songs, and the nulls in the fourteenth and twentieth places are also
        // fixed rather than read from the node.
        return MusicSong(
                images,
                title,
                null,
                mediaUri,
                genre,
                peopleScore,
                criticScore,
                price,
                mediaBadge,
                rating,
                ratingDescription,
                contentType,
                contentSubType,
                null,
                bundles,
                artist,
                parentMediaUri,
                songDuration,
                songDurationLong,
                null,
                durationMillis,
                durationInSeconds
        )
    }

    /**
     * Only strings that contain a colon are reformatted; any other string is returned unchanged.
     */
    override fun parseDuration(duration: String): String {
        if (duration.contains(":")) {
            val durationPeriod = getDurationPeriod(duration)
            // The printZeroAlways and minimumPrintedDigits(2) calls come after appendHours, so
            // minutes and seconds always print with at least two digits, while hours keep the
            // builder's defaults.
            var formatter = PeriodFormatterBuilder()
                    .appendHours()
                    .appendSeparator(":")
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendMinutes()
                    .appendSeparator(":")
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendSeconds()
                    .toFormatter()

            var text = formatter.print(durationPeriod)

            // Exactly one leading character is removed, and only when it is "0". For example, a
            // printed "03:25" becomes "3:25".
            if (text.startsWith("0")) {
                text = text.substring(1)
            }

            return text
        }

        return duration
    }
}
