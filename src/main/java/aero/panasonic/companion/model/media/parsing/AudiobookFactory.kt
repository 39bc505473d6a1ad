/*
 * Turns a catalogue JSON node into an Audiobook. isSupported accepts a node only when its content
 * type is "album" and its content subtype is "audiobooks". create then reads each field from the
 * node and passes them by position to the Audiobook constructor. MusicAlbumFactory rejects that
 * same subtype, so this factory is the one that claims an audiobook album, not the music album
 * factory.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

class AudiobookFactory(
        private val context: Context,
        inflightParsingHelper: InflightParsingHelper
) : AbstractMediaFactory(context, inflightParsingHelper) {
    /**
     * Both values must match exactly; a missing type or subtype gives false. Unlike the album,
     * movie and song factories, no media URI is required here.
     */
    override fun isSupported(node: JsonNode): Boolean {
        val contentType = getContentType(node)
        val contentSubType = getContentSubType(node)

        // The comparisons are exact and case-sensitive, so "Audiobooks" or "audiobook" is
        // rejected, as is an "album" with any other subtype.
        return contentSubType != null
                && contentSubType == "audiobooks"
                && (contentType != null && contentType == "album")
    }

    override fun create(node: JsonNode): Media {
        val mediaUri = nodeToString(node["media_uri"])
        val title = nodeToLocalizedNonNullString(node["title"], context)
        val genre = nodeToLocalizedString(node["genre"], context)
        val year = nodeToLocalizedString(node["year"], context)
        val peopleScore = nodeToLocalizedDouble(node["peoplescore"], context)
        val criticScore = nodeToLocalizedDouble(node["critic_score"], context)
        // Values nested under attributes are read with the dotted path form of nodeToString. The
        // subtype below uses the same path form, while isSupported uses getContentSubType.
        val mediaBadge = nodeToString(node, "attributes.media_badge.0")
        // The one raw "duration" string is passed to four base-class parse helpers, each giving a
        // different representation that Audiobook stores side by side. Changing the source field
        // means changing all four lines.
        val durationText = parseDuration(nodeToString(node["duration"]))
        val durationLong = parseDurationLong(nodeToString(node["duration"]))
        val durationInSeconds = parseDurationInSeconds(nodeToString(node["duration"]))
        val songDuration = parseSongDuration(nodeToString(node["duration"]))
        val contentType = getContentType(node)
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")
        val artist = getArtist(node)
        val description = nodeToLocalizedString(node["description"], context)
        val rating = nodeToInt(node["rating"])
        val ratingDescription = nodeToString(node["rating_description"])
        val bundles = nodeToStringList(node["bundles"])
        val images = getImages(Audiobook::class.java, node)
        val price = getPrice(node)

        // Arguments are positional, so their order must match the Audiobook constructor exactly.
        // Neighbours of the same type, such as the two scores or genre and year, would still
        // compile if swapped, but the values would land in the wrong fields. The null in the
        // fourteenth place is fixed and is not read from the node.
        return Audiobook(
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
