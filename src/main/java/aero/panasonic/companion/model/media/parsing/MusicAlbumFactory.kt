/*
 * Builds MusicAlbum objects from "album" and "music_listing" nodes that have a media URI. It
 * mirrors AudiobookFactory in reverse: any node with subtype "audiobooks" is rejected first, which
 * leaves audiobook albums to that factory. create reads the same fields as the audiobook factory,
 * in the same order, and passes them by position to MusicAlbum. If either factory's subtype rule
 * changes, the other must change with it, or an album could be claimed by both factories or by
 * neither.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

class MusicAlbumFactory(
        private val context: Context,
        inflightParsingHelper: InflightParsingHelper
) : AbstractMediaFactory(context, inflightParsingHelper) {
    override fun isSupported(node: JsonNode): Boolean {
        val contentType = getContentType(node)
        val contentSubType = getContentSubType(node)

        // This runs before the content type switch, so an "album" with subtype "audiobooks"
        // returns false even when it has a media URI.
        if (contentSubType != null && contentSubType == "audiobooks") {
            return false
        }

        // Both accepted types need a media URI, and any other type gives false.
        return when (contentType) {
            "album" ->
                getMediaUri(node) != null
            "music_listing" ->
                getMediaUri(node) != null
            else -> false
        }
    }

    override fun create(node: JsonNode): Media {
        val mediaUri = nodeToString(node["media_uri"])
        val title = nodeToLocalizedNonNullString(node["title"], context)
        val genre = nodeToLocalizedString(node["genre"], context)
        val year = nodeToLocalizedString(node["year"], context)
        val peopleScore = nodeToLocalizedDouble(node["peoplescore"], context)
        val criticScore = nodeToLocalizedDouble(node["critic_score"], context)
        val mediaBadge = nodeToString(node, "attributes.media_badge.0")
        // Four representations are derived from the one "duration" string by base-class helpers,
        // in the same way as for audiobooks.
        val durationText = parseDuration(nodeToString(node["duration"]))
        val durationLong = parseDurationLong(nodeToString(node["duration"]))
        val durationInSeconds = parseDurationInSeconds(nodeToString(node["duration"]))
        val songDuration = parseSongDuration(nodeToString(node["duration"]))
        val contentType = getContentType(node)
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")
        // The artist comes from the base-class getArtist, not from a direct field read as in the
        // song factory.
        val artist = getArtist(node)
        val description = nodeToLocalizedString(node["description"], context)
        val rating = nodeToInt(node["rating"])
        val ratingDescription = nodeToString(node["rating_description"])
        val bundles = nodeToStringList(node["bundles"])
        val images = getImages(MusicAlbum::class.java, node)
        val price = getPrice(node)

        // The order must match the MusicAlbum constructor, and it mirrors the Audiobook argument
        // list item for item. The null in the fourteenth place is fixed. Swapping neighbours of
        // the same type, such as the two scores, would still compile but store wrong values.
        return MusicAlbum(
                images,
                title,
                description,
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
                year,
                durationText,
                durationLong,
                songDuration,
                durationInSeconds
        )
    }
}
