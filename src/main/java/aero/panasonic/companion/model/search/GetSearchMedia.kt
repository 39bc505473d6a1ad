/*
 * Turns a search query into a list of media by reading the response's data array one item at a
 * time. Each item goes to the first matching factory that is not a song factory. An item is
 * dropped if it is a child episode, is caught by the FilterManager, or is a trailer. Errors are
 * logged and still passed on to subscribers.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.filter.FilterManager
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory
import aero.panasonic.companion.model.media.parsing.MusicSongFactory
import aero.panasonic.companion.model.media.parsing.TVEpisodeFactory
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.Observable
import org.json.JSONObject
import org.slf4j.LoggerFactory
import javax.inject.Inject

class GetSearchMedia @Inject constructor(
    private val getSearchMetadata: GetSearchMetadata,
    private val filterManager: FilterManager,
    private val mediaFactories: List<AbstractMediaFactory>,
    private val mapper: ObjectMapper
) {

    operator fun invoke(query: String): Observable<List<Media>> {
        return getSearchMetadata(query)
            .map { items -> toMediaList(items) }
            .doOnError { LOG.error("Error requesting search media for query $query", it) }
    }

    /**
     * A missing data array gives an empty list, and maxItems defaults to no limit because invoke
     * never passes one.
     */
    private fun toMediaList(searchResponse: JSONObject, maxItems: Int = Int.MAX_VALUE): List<Media> {
        return (searchResponse.optJSONArray("data")
            ?.let { array ->
                (0 until array.length()).map { index ->
                    array.getJSONObject(index)
                }.mapNotNull { response ->
                    mapper.readTree(response.toString())
                        .let { nodeToMedia(it) }
                }
            } ?: listOf()).take(maxItems)
    }

    // Only the first supporting factory is tried; episodes that belong to a parent series are skipped
    private fun nodeToMedia(node: JsonNode): Media? {
        // Song factories are skipped even when they support the node, so search results never
        // contain songs.
        return mediaFactories.firstOrNull {
            it !is MusicSongFactory && it.isSupported(node)
        }
            ?.let { factory ->
                val media = if(factory is TVEpisodeFactory) {
                    val episode = factory.create(node) as TVEpisode
                    if (episode.parentMediaUri == null) {
                        episode
                    } else {
                        null
                    }
                } else {
                    factory.create(node)
                }
                // A null from the factory or from the episode check, a filter match, or a trailer
                // content type all give null here, and mapNotNull in toMediaList then drops that
                // item.
                if (media != null && !filterManager.shouldFilter(media) && media.contentType != "trailer" ) {
                    media
                } else {
                    null
                }
            }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(GetSearchMedia::class.java)
    }
}
