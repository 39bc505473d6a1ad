/*
 * Turns catalogue JSON nodes for movies, base movies, movie listings and trailers into Movie
 * objects. isSupported filters by content type and requires a media URI. create reads about thirty
 * fields, including several representations of one duration string, subtitles, sound tracks and
 * the ISO local-playback flag, and passes them by position to the Movie constructor. Trailers take
 * this same path, so any field added here applies to them as well.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import aero.panasonic.companion.model.media.parsing.NodeUtils.useIsoForLocalPlayback

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

class MovieFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) :
    AbstractMediaFactory(context, inflightParsingHelper) {
    /**
     * All four accepted types share one rule: a node is supported only if getMediaUri finds a URI.
     * Any other type, including null, returns false.
     */
    override fun isSupported(node: JsonNode): Boolean {
        return when (getContentType(node)) {
            "movie",
            "base_movie",
            "movies_listing",
            "trailer" -> getMediaUri(node) != null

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
        // The advisory text, badge and subtype use the path form of nodeToString for values nested
        // under "attributes".
        val advisoryText = nodeToString(node, "attributes.advisory_text.0")
        val description = nodeToLocalizedString(node["description"], context)
        // The same "duration" string is parsed six times by different base-class helpers. They
        // give text, long, minutes, seconds, song and playlist forms, which Movie keeps side by
        // side. Changing the source field means changing all six lines.
        val duration = parseDuration(nodeToString(node["duration"]))
        val durationLong = parseDurationLong(nodeToString(node["duration"]))
        val durationInMinutes = parseDurationInMinutes(nodeToString(node["duration"]))
        val durationInSeconds = parseDurationInSeconds(nodeToString(node["duration"]))
        val songDuration = parseSongDuration(nodeToString(node["duration"]))
        val playlistDuration = parsePlaylistDuration(nodeToString(node["duration"]))
        val cast = nodeToLocalizedString(node["cast"], context)
        val director = nodeToLocalizedString(node["director"], context)
        // The trailer URI is read as a localized string, the same way as the text fields around
        // it.
        val trailerMediaUri = nodeToLocalizedString(node["trailer_media_uri"], context)
        val rating = nodeToInt(node["rating"])
        val ratingDescription = nodeToString(node["rating_description"])
        val review = nodeToLocalizedString(node["review"], context)
        val contentType = getContentType(node)
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")
        val bundles = nodeToStringList(node["bundles"])
        // Subtitles receive only the "subtitles" sub-node, while sound tracks, images and the ISO
        // flag receive the whole node.
        val subtitles = getSubtitles(node["subtitles"])
        val soundTracks = getSoundTracks(node)
        val images = getImages(Movie::class.java, node)
        val price = getPrice(node)
        val useIsoForLocalPlayback = useIsoForLocalPlayback(node)

        // The positional arguments must follow the Movie constructor order exactly. Many
        // neighbours share a type, such as cast, director and the trailer URI, so a swap still
        // compiles but stores values in the wrong fields. The null and emptyList() entries are
        // fixed and are not read from the node.
        return Movie(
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
            subtitles,
            soundTracks,
            cast,
            director,
            trailerMediaUri,
            year,
            review,
            duration,
            durationLong,
            songDuration,
            advisoryText,
            playlistDuration,
            durationInMinutes,
            durationInSeconds,
            emptyList(),
            useIsoForLocalPlayback
        )
    }
}
