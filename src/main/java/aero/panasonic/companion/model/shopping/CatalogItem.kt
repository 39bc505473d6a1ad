/*
 * Represents one catalog item, with its sku and price held as strings. Items compare by value on
 * every field except images.
 */
package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.Image

/**
 * This CatalogItem class represents the attributes associated with a single item of a catalog.
 */
class CatalogItem(override var id: String,
                  override var title: String,
                  override var description: String,
                  override var images: List<Image>,
                  var sku: String,
                  var price: String): ShoppingModel {

    override fun equals(other: Any?): Boolean {
        if (other is CatalogItem) {
            return other.title == this.title && other.id == this.id && other.description == this.description && other.sku == this.sku && other.price == this.price
        }

        return false
    }

    override fun hashCode(): Int {
        // Hashes a list of the five fields that equals compares, so equal items always get equal
        // hashes. The list order differs from the order in equals, which does not affect
        // consistency.
        return listOf(title, id, description, sku, price).hashCode()
    }

}
