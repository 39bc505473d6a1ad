/*
 * Builds a Catalog from a catalog JSON node. It reads the id as a plain string, the title and
 * description in the current locale, and the images through the shared getImages logic.
 */
package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.Catalog
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

class CatalogFactory(private val mContext: Context) : AbstractShoppingFactory(mContext) {

    public override fun create(node: JsonNode): Catalog {
        val id = NodeUtils.nodeToNonNullString(node.get("id"))
        val title = NodeUtils.nodeToLocalizedNonNullString(node.get("title"), mContext)
        val description = NodeUtils.nodeToLocalizedNonNullString(node.get("description"), mContext)
        val images = super.getImages(node.get("image"))
        return Catalog(id, title, description, images)
    }
}
