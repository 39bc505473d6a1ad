/*
 * Turns one series or season node into a TVSeason with the inherited readers and NodeUtils; a
 * single duration string drives four derived duration fields.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList
import aero.panasonic.companion.model.media.parsing.NodeUtils.useIsoForLocalPlayback
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

/** Parses TV series and seasons ("tv_series" / "tv_season" / "season" content), whose episodes are their children. */
class TVSeasonFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) :
        AbstractMediaFactory(context, inflightParsingHelper) {

    /**
     * Requires both a matching content type and a "media_uri"; a node typed "episode" is not taken
     * here.
     */
    override fun isSupported(node: JsonNode): Boolean = when (getContentType(node)) {
        "tv_series", "tv_season", "season" -> getMediaUri(node) != null
        else -> false
    }

    /**
     * Follows the episode mapping but adds seasonNumber, kept as raw text, and leaves out the
     * parent URI and the playlist duration. ratingCode is 0 when "rating" is absent or unparsable.
     */
    override fun create(node: JsonNode): Media {
        // Shared by all four duration fields, so a missing or unreadable value makes them "0m", "0
        // min", "0:00" and 0 seconds.
        val duration = nodeToString(node["duration"])
        // The price comes from getPrice's currency handling, and contentSubtype reads the
        // attribute only, without lowercasing. The title falls back to an empty string, while
        // summary, genre and year may be null.
        return TVSeason(
                images = getImages(TVSeason::class.java, node),
                title = nodeToLocalizedNonNullString(node["title"], context),
                summary = nodeToLocalizedString(node["description"], context),
                mediaUri = nodeToString(node["media_uri"]),
                genre = nodeToLocalizedString(node["genre"], context),
                peopleScore = nodeToLocalizedDouble(node["peoplescore"], context),
                criticScore = nodeToLocalizedDouble(node["critic_score"], context),
                price = getPrice(node),
                badge = nodeToString(node, "attributes.media_badge.0"),
                ratingCode = nodeToInt(node["rating"]),
                ratingDescription = nodeToString(node["rating_description"]),
                contentType = getContentType(node),
                contentSubtype = nodeToString(node, "attributes.contentsubtype.0"),
                bundleIds = nodeToStringList(node["bundles"]),
                year = nodeToLocalizedString(node["year"], context),
                seasonNumber = nodeToString(node["season_number"]),
                duration = parseDuration(duration),
                longDuration = parseDurationLong(duration),
                shortDuration = parseSongDuration(duration),
                durationInSeconds = parseDurationInSeconds(duration),
                subtitles = getSubtitles(node["subtitles"]),
                soundtracks = getSoundTracks(node),
                useIsoForLocalPlayback = useIsoForLocalPlayback(node))
    }
}
