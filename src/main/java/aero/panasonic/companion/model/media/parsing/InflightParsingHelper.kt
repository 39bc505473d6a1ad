/*
 * Shared by the media factories to turn JSON sub-nodes into lists of media URIs and into image
 * sets. getImages merges two kinds of image source into a large-image map and a thumbnail map,
 * keyed by size. It then hands both maps to the injected ImageMetaProvider, which builds the final
 * Image list for the requested ImageType. Injection provides a single instance.
 */
package aero.panasonic.companion.model.media.parsing

import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.ImageMetaProvider
import aero.panasonic.companion.model.media.ImageType
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToNonNullString
import aero.panasonic.companion.model.media.parsing.NodeUtils.nodeToString

import com.fasterxml.jackson.databind.JsonNode

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InflightParsingHelper @Inject constructor(private val imageMetaProvider: ImageMetaProvider) {

    /**
     * Returns an empty list for null or non-array input. Otherwise each array element is converted
     * with nodeToNonNullString, so the list has one entry per element, in array order.
     */
    fun getMediaUris(node: JsonNode?): List<String> {
        val mediaUris: MutableList<String> = arrayListOf()

        if (node != null && node.isArray) {
            for (i in 0 until node.size()) {
                mediaUris.add(nodeToNonNullString(node[i]))
            }
        }

        return mediaUris
    }

    /**
     * The maps start from the "poster_url" object (large) and the "synopsis_url" object (thumb).
     * Entries from "images" then add keys or overwrite existing ones. For example, a field "1_300"
     * with a "src" sets urlThumb["size_300"], and "2_600" sets urlLarge["size_600"]. Fields with
     * other prefixes, and entries without "src", are ignored.
     */
    fun getImages(imageType: ImageType, node: JsonNode): List<Image> {
        val urlLarge: MutableMap<String, String> = getImageBundle(node["poster_url"])
        val urlThumb: MutableMap<String, String> = getImageBundle(node["synopsis_url"])

        val imagesNode = node["images"]
        if (imagesNode != null) {
            val fieldNames = imagesNode.fieldNames()
            while (fieldNames.hasNext()) {
                val field = fieldNames.next()

                if (field.startsWith("1_")) {
                    val url = nodeToString(imagesNode[field], "src")

                    url?.let {
                        // The text left after the replace must parse as an integer. Otherwise
                        // toInt throws NumberFormatException, for example on "1_large", and the
                        // whole getImages call fails.
                        val size = field.replace("1_", "").toInt()
                        urlThumb["size_$size"] = it
                    }

                } else if (field.startsWith("2_")) {
                    val url = nodeToString(imagesNode[field], "src")

                    url?.let {
                        val size = field.replace("2_", "").toInt()
                        urlLarge["size_$size"] = it
                    }
                }

            }
        }

        return imageMetaProvider.getImages(imageType, urlLarge, urlThumb)
    }

    /**
     * Copies each field of an object node whose value converts to a non-null string. A null node
     * gives an empty mutable map, which getImages then fills from "images".
     */
    private fun getImageBundle(node: JsonNode?): MutableMap<String, String> {
        val bundle = hashMapOf<String, String>()

        if (node != null) {
            val fieldNames = node.fieldNames()
            while (fieldNames.hasNext()) {
                val field = fieldNames.next()
                val value = nodeToString(node[field])

                if (value != null) {
                    bundle[field] = value
                }
            }
        }

        return bundle
    }
}
