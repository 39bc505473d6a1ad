/*
 * Runs each metadata query against the service object that MetadataTypeManager currently exposes
 * and turns the SDK's answer into a Jackson tree. Every public method is a one-line lambda passed
 * to request. request supplies the service, serializes and reparses the result, and maps any
 * failure to null.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.userdata.seatclass.SeatClassManager
import aero.panasonic.inflight.services.metadata.MetadataV1
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import org.slf4j.LoggerFactory
import javax.inject.Inject

/**
 * [MetadataProvider] over the SDK's metadata service ([MetadataV1], on the aircraft or on the
 * ground, as [MetadataTypeManager] picks). Localised fields come in every language ("all").
 */
class MetadataProviderV1 @Inject constructor(
        private val mapper: ObjectMapper,
        private val seatClassManager: SeatClassManager,
        private val metadataTypeManager: MetadataTypeManager,
        private val appConfiguration: AppConfiguration) : MetadataProvider {

    /**
     * The service is looked up on every call, so a change in MetadataTypeManager takes effect on
     * the next request. A missing service, a null answer or any exception (which is logged) all
     * give null, and the answer's toString() is reparsed with the injected mapper.
     */
    private fun <T> request(call: (MetadataV1) -> T?): JsonNode? {
        return try {
            val metadata = metadataTypeManager.metadata ?: return null
            call(metadata)?.let { mapper.readTree(it.toString()) }
        } catch (e: Exception) {
            LOG.error("Metadata request failed", e)
            null
        }
    }

    override fun getCategories(rootCategory: String?): JsonNode? = request {
        // A null or empty root asks for every category.
        if (rootCategory.isNullOrEmpty()) it.getCategories(LANGUAGE) else it.getCategoriesWithRootCategory(LANGUAGE, rootCategory)
    }

    override fun getCategoryMedia(categoryId: String): JsonNode? = request { it.getCategoryMediaByCategoryId(LANGUAGE, categoryId) }

    /**
     * The child and media lookups take the URI before the language, the reverse of the order in
     * the category calls.
     */
    override fun getChildMedia(aggregateMediaUri: String): JsonNode? = request { it.getChildMediaByAggregateMediaUri(aggregateMediaUri, LANGUAGE) }

    override fun getMediaMetadata(mediaUri: String): JsonNode? = request { it.getMediaMetadataByMediaUri(mediaUri, LANGUAGE) }

    override fun getMediaMetadataList(mediaUris: List<String>): JsonNode? = request { it.getMediaMetadataByMediaUris(mediaUris, LANGUAGE) }

    companion object {
        private const val LANGUAGE = "all"
        private val LOG = LoggerFactory.getLogger(MetadataProviderV1::class.java)
    }
}
