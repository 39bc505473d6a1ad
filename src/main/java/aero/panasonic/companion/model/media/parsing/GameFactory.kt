/*
 * Builds Game objects from catalogue JSON nodes whose content type is "game" and that carry a
 * media URI. It reads the title, description, critic score, price, images, subtype and bundle ids.
 * After the first four arguments the constructor call uses named arguments, so the order of those
 * later arguments does not matter.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedDouble
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToLocalizedString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToStringList

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode

class GameFactory(private val context: Context, inflightParsingHelper: InflightParsingHelper) :
    AbstractMediaFactory(context, inflightParsingHelper) {
    /**
     * Any other content type, including a null one, returns false. So does a game node with no
     * media URI, which leaves it for another factory.
     */
    override fun isSupported(node: JsonNode): Boolean {
        return when (getContentType(node)) {
            "game" -> getMediaUri(node) != null
            else -> false
        }
    }

    override fun create(node: JsonNode): Media {
        val mediaUri = nodeToString(node["media_uri"])
        val title = nodeToLocalizedNonNullString(node["title"], context)
        val description = nodeToLocalizedString(node["description"], context)
        val criticScore = nodeToLocalizedDouble(node["critic_score"], context)
        // The content type is read directly from "content_type" here, whereas isSupported goes
        // through getContentType.
        val contentType = nodeToString(node["content_type"])
        val contentSubType = nodeToString(node, "attributes.contentsubtype.0")
        val bundles = nodeToStringList(node["bundles"])
        val images = getImages(Game::class.java, node)
        val price = getPrice(node)

        // The first four arguments are positional and must stay in this order: images, title,
        // description, media URI.
        return Game(
            images,
            title,
            description,
            mediaUri,
            criticScore = criticScore,
            price = price,
            contentType = contentType,
            contentSubtype = contentSubType,
            bundleIds = bundles
        )
    }
}
