/*
 * Turns metadata-service JSON into Media and category objects. A media lookup goes
 * metadataProvider → mediaNodes(), which flattens the response shape → parse(), which picks the
 * first media factory that accepts each node. List lookups then pass through parseList(), which
 * drops media that FilterManager hides. Category lookups read getCategories() and build a
 * GenericCategory or ShowcaseCategory from the matching node. No results are kept between calls.
 */
package aero.panasonic.companion.model.media.dao

import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.ImageHelper
import aero.panasonic.companion.model.media.ImageType
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.ShowcaseCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.filter.FilterManager
import aero.panasonic.companion.model.media.parsing.AbstractMediaFactory
import aero.panasonic.companion.model.media.parsing.AudiobookFactory
import aero.panasonic.companion.model.media.parsing.GameFactory
import aero.panasonic.companion.model.media.parsing.InflightParsingHelper
import aero.panasonic.companion.model.media.parsing.MediaBundleFactory
import aero.panasonic.companion.model.media.parsing.MetadataProvider
import aero.panasonic.companion.model.media.parsing.MovieFactory
import aero.panasonic.companion.model.media.parsing.MusicAlbumFactory
import aero.panasonic.companion.model.media.parsing.MusicSongFactory
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.media.parsing.TVEpisodeFactory
import aero.panasonic.companion.model.media.parsing.TVSeasonFactory
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import javax.inject.Inject

/**
 * The media catalogue from the IFE metadata: categories ("id", localised "title", "parent_id",
 * "subcategory_ids", "media_uris", images) and media parsed by the media factories. Media hidden
 * by parental controls are left out of lists.
 */
class MediaDaoImpl @Inject constructor(
        private val metadataProvider: MetadataProvider,
        private val filterManager: FilterManager,
        private val imageHelper: ImageHelper,
        private val context: Context,
        private val inflightParsingHelper: InflightParsingHelper) : MediaDao {

    /**
     * Order matters: parse() uses the first factory whose isSupported() accepts a node, so where
     * two factories overlap the earlier one wins.
     */
    private val factories: List<AbstractMediaFactory> = listOf(
            MovieFactory(context, inflightParsingHelper),
            TVEpisodeFactory(context, inflightParsingHelper),
            TVSeasonFactory(context, inflightParsingHelper),
            AudiobookFactory(context, inflightParsingHelper),
            MusicAlbumFactory(context, inflightParsingHelper),
            MusicSongFactory(context, inflightParsingHelper),
            GameFactory(context, inflightParsingHelper),
            MediaBundleFactory(context, inflightParsingHelper))

    private fun parse(node: JsonNode?): Media? {
        // Non-object elements of a flattened response never reach a factory and are skipped.
        if (node == null || !node.isObject) return null
        return factories.firstOrNull { it.isSupported(node) }?.create(node)
    }

    /** The media nodes of a response: an array, an object holding one array, or an object of media by URI. */
    private fun mediaNodes(node: JsonNode?): List<JsonNode> = when {
        node == null -> emptyList()
        node.isArray -> node.toList()
        // A lone media object is caught here, before the else branch would treat each of its
        // fields as an item. Otherwise each field value is taken and arrays are opened one level:
        // {"a":[m1,m2],"b":m3} gives m1, m2, m3.
        node.has("media_uri") -> listOf(node)
        else -> node.elements().asSequence().flatMap { if (it.isArray) it.toList().asSequence() else sequenceOf(it) }.toList()
    }

    /**
     * Filtering runs after parsing and before categoryId is set on the surviving items. A null
     * categoryId leaves each item's own value as it was.
     */
    private fun parseList(node: JsonNode?, categoryId: String?): List<Media> =
            mediaNodes(node).mapNotNull { parse(it) }
                    .filter { !filterManager.shouldFilter(it) }
                    .onEach { if (categoryId != null) it.categoryId = categoryId }

    /**
     * Returns the first node that parses, or null. Unlike the list methods, it does not consult
     * FilterManager.
     */
    override fun getMediaDetail(mediaUri: String): Media? = mediaNodes(metadataProvider.getMediaMetadata(mediaUri)).firstNotNullOfOrNull { parse(it) }

    override fun getMediaDetailList(mediaUris: List<String>): List<Media> {
        // An empty request returns without calling the metadata service.
        if (mediaUris.isEmpty()) return emptyList()
        val byUri = parseList(metadataProvider.getMediaMetadataList(mediaUris), null).associateBy { it.mediaUri }
        // Output follows the requested order. URIs that were not returned, did not parse or were
        // filtered drop out, and a URI asked for twice yields its media twice: [a, b, a] → [A, B,
        // A].
        return mediaUris.mapNotNull { byUri[it] }
    }

    /**
     * Returns a mutable list so getCategoryFromCategoryId can assign it to GenericCategory.media
     * without copying.
     */
    override fun getMediaForCategoryId(categoryId: String): MutableList<Media> =
            parseList(metadataProvider.getCategoryMedia(categoryId), categoryId).toMutableList()

    override fun getChildMedia(mediaUri: String): List<Media> = parseList(metadataProvider.getChildMedia(mediaUri), null)

    /**
     * Only TVEpisode and MusicSong carry a parent URI. Any other type, a null URI or a failed
     * lookup returns the media itself, so the result is never null.
     */
    override fun getParentMedia(media: Media): Media {
        val parentUri = when (media) {
            is TVEpisode -> media.parentMediaUri
            is MusicSong -> media.parentMediaUri
            else -> null
        } ?: return media
        return getMediaDetail(parentUri) ?: media
    }

    private fun categories(rootCategory: String?): List<JsonNode> = metadataProvider.getCategories(rootCategory)?.toList() ?: emptyList()

    /**
     * Makes one category-media request per category. distinctBy keeps the first copy of each URI,
     * so a title found in several categories keeps the earliest category's id.
     */
    override fun getMediaFromRootCategory(rootCategory: String): List<Media> =
            categories(rootCategory).flatMap { getMediaForCategoryId(NodeUtils.nodeToNonNullString(it["id"])) }
                    .distinctBy { it.mediaUri }

    private fun rootNode(rootCategory: String): JsonNode? {
        val nodes = categories(rootCategory)
        // Tries the node whose id equals rootCategory, then the first node with an empty
        // parent_id, then the first node of all. The result is null only when there are no
        // categories.
        return nodes.firstOrNull { NodeUtils.nodeToNonNullString(it["id"]) == rootCategory }
                ?: nodes.firstOrNull { NodeUtils.nodeToNonNullString(it["parent_id"]).isEmpty() }
                ?: nodes.firstOrNull()
    }

    private fun toGenericCategory(node: JsonNode, media: List<Media>): GenericCategory = GenericCategory().apply {
        id = NodeUtils.nodeToString(node["id"])
        title = NodeUtils.nodeToLocalizedNonNullString(node["title"], context)
        images = inflightParsingHelper.getImages(ImageType.CATEGORY, node)
        this.media = media.toMutableList()
    }

    /**
     * A missing attributes object passes null to every reader. Each flag is false unless its text
     * is "true" in any case, and zone_indexes drops entries that are not integers: ["1","x","3"] →
     * [1, 3].
     */
    private fun toShowcase(node: JsonNode): ShowcaseCategory {
        val attributes = node["attributes"]
        return ShowcaseCategory(
                NodeUtils.nodeToNonNullString(node["id"]),
                NodeUtils.nodeToLocalizedString(node["title"], context),
                NodeUtils.nodeToNonNullString(node["parent_id"]),
                NodeUtils.nodeToStringList(node["media_uris"]),
                NodeUtils.nodeToStringList(node["subcategory_ids"]),
                NodeUtils.nodeToStringList(attributes?.get("zone_names")),
                NodeUtils.nodeToStringList(attributes?.get("zone_indexes")).mapNotNull { it.toIntOrNull() },
                NodeUtils.nodeToString(attributes?.get("hide_ground_mode"))?.toBoolean() ?: false,
                NodeUtils.nodeToString(attributes?.get("hide_air_mode"))?.toBoolean() ?: false,
                NodeUtils.nodeToString(attributes?.get("root_type")))
    }

    override fun getRootCategory(rootCategory: String): GenericCategory? =
            rootNode(rootCategory)?.let { toGenericCategory(it, getMediaFromRootCategory(rootCategory)) }

    override fun getShowcaseCategory(rootCategory: String): ShowcaseCategory? = rootNode(rootCategory)?.let { toShowcase(it) }

    override fun getShowcaseCategoryFromUri(uri: String): ShowcaseCategory? =
            categories(null).firstOrNull { NodeUtils.nodeToNonNullString(it["id"]) == uri }?.let { toShowcase(it) }

    override fun getCategoryFromCategoryId(uri: String): GenericCategory? {
        val node = categories(null).firstOrNull { NodeUtils.nodeToNonNullString(it["id"]) == uri }
        // Media are fetched even when no node matches. The fallback category then has only id and
        // media, with an empty title, so this method never returns null.
        val media = getMediaForCategoryId(uri)
        return node?.let { toGenericCategory(it, media) } ?: GenericCategory().apply {
            id = uri
            this.media = media
        }
    }
}
