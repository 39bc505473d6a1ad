/*
 * Base for factories that turn catalog JSON nodes into shopping models. Subclasses implement
 * create and pass their "image" object to getImages. That object's keys are language codes, each
 * holding an array of entries with width, height and url.
 */
package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.model.media.Image
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.ShoppingModel
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import java.util.Locale

abstract class AbstractShoppingFactory(private val mContext: Context) {

    protected abstract fun create(node: JsonNode): ShoppingModel

    /**
     * Builds one Image per array element, in array order, with dimen set to [width, height].
     */
    protected fun getImages(node: JsonNode): List<Image> {
        val images = ArrayList<Image>()
        // Localized images when present and non-empty, otherwise the default ones
        val lang: JsonNode
        if (node.has(NodeUtils.getLanguageCode(mContext))) {
            val locale = Locale.getDefault()
            if (node.get(locale.isO3Language).size() > 0) {
                lang = node.get(NodeUtils.getLanguageCode(mContext))
            } else {
                lang = node.get(LANG_DEFAULT)
            }
        } else {
            lang = node.get(LANG_DEFAULT)
        }
        for (i in 0 until lang.size()) {
            val imageNode = lang.get(i)
            val image = Image()
            // A width or height that is not a plain integer makes Integer.valueOf throw
            // NumberFormatException, and that aborts the whole create call.
            val width = Integer.valueOf(NodeUtils.nodeToString(imageNode.get("width")) ?: "")
            val height = Integer.valueOf(NodeUtils.nodeToString(imageNode.get("height")) ?: "")
            val url = NodeUtils.nodeToString(imageNode.get("url"))
            image.dimen = intArrayOf(width, height)
            image.url = url
            images.add(image)
        }
        return images
    }

    companion object {

        private const val LANG_DEFAULT = "default"
    }
}
