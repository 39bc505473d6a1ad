/*
 * Builds MediaBundle objects for catalogue JSON nodes whose content type is "bundle". It reads the
 * title, child count, description, images, content type and a price. Unlike the other factories,
 * it accepts a nullable node and guards each lookup with ?.get. A null node therefore reaches the
 * NodeUtils converters as null values.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToInt
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

/**
 * A MediaBundle factory
 */
class MediaBundleFactory(
    private val context: Context,
    inflightParsingHelper: InflightParsingHelper
) :
    AbstractMediaFactory(context, inflightParsingHelper) {
    /**
     * Only the content type decides; no media URI check is made.
     */
    override fun isSupported(node: JsonNode?): Boolean {
        return getContentType(node) == "bundle"
    }

    override fun create(node: JsonNode?): Media {
        val mediaUri = nodeToString(node?.get("media_uri"))
        val title = nodeToLocalizedNonNullString(node?.get("title"), context)
        val childMediaCount = nodeToInt(node?.get("child_media_count"))
        // The price comes from the nested "price"."all" value through nodeToDouble, not through
        // the getPrice used by the other factories. If either level is missing, null is passed on.
        val price = nodeToDouble(
            node
                ?.get("price")
                ?.get("all")
        )
        val description = nodeToLocalizedString(node?.get("description"), context)
        val contentType = nodeToString(node?.get("content_type"))
        // The possibly null node is passed to getImages unchanged.
        val images = getImages(MediaBundle::class.java, node)

        return MediaBundle(
            childCount = childMediaCount,
            images = images,
            title = title,
            summary = description,
            mediaUri = mediaUri,
            contentType = contentType,
            price = price
        )
    }
}
