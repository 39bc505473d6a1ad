/*
 * Holds one shopping catalog's id, title, description and images. Equality and hashing use only
 * id, title and description, so two catalogs that differ only in their images compare equal and
 * hash alike.
 */
package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.Image

data class Catalog(override var id: String, override var title: String, override var description: String, override var images: List<Image>): ShoppingModel {
    override fun toString(): String {
        return "Catalog(id=$id, title=$title, description=$description, images=$images)"
    }

    override fun equals(other: Any?): Boolean {
        if (other is Catalog) {
            return other.title == this.title && other.id == this.id && other.description == this.description
        }
        return false
    }

    /**
     * Combines the same three fields that equals compares, folding each in with a multiplier of
     * 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }
}
