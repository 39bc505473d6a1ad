/*
 * Builds a CatalogCategory from a category JSON node. The id and parent id are read as plain
 * strings, the title and description through the locale-aware helper, and the images through the
 * shared base-class logic.
 */
package aero.panasonic.companion.model.shopping.parsing

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.shopping.CatalogCategory
import android.content.Context
import com.fasterxml.jackson.databind.JsonNode

class CatalogCategoryFactory(private val mContext: Context) : AbstractShoppingFactory(mContext) {

    public override fun create(node: JsonNode): CatalogCategory {
        val id = NodeUtils.nodeToNonNullString(node.get("id"))
        val title = NodeUtils.nodeToLocalizedNonNullString(node.get("title"), mContext)
        val description = NodeUtils.nodeToLocalizedNonNullString(node.get("description"), mContext)
        val images = super.getImages(node.get("image"))
        // Only the parent's id string is stored; the parent category itself is not looked up here.
        val parentCatId = NodeUtils.nodeToNonNullString(node.get("parent_category_id"))
        return CatalogCategory(id, title, description, images, parentCatId)
    }
}
