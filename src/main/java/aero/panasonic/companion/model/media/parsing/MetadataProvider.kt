package aero.panasonic.companion.model.media.parsing

import com.fasterxml.jackson.databind.JsonNode

/**
 * The IFE's metadata as JSON trees. Calls block until the service answers (so they are made off
 * the main thread) and return null when it cannot be reached.
 */
interface MetadataProvider {
    /** Every category, or those under [rootCategory] when it is given. */
    fun getCategories(rootCategory: String?): JsonNode?
    fun getCategoryMedia(categoryId: String): JsonNode?
    fun getChildMedia(aggregateMediaUri: String): JsonNode?
    fun getMediaMetadata(mediaUri: String): JsonNode?
    fun getMediaMetadataList(mediaUris: List<String>): JsonNode?
}
