/*
 * Models a catalog category that can point up to its parent, both by parentCategoryId and by a
 * parentCategory reference, and down to its children through subCategories. Equality and hashing
 * use id, title, description and parentCategoryId, and leave out images and both object links.
 */
package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.model.media.Image

data class CatalogCategory(override var id: String,
                           override var title: String = "",
                           override var description: String = "",
                           override var images: List<Image> = listOf(),
                           var parentCategoryId: String = "",
                           var subCategories: List<CatalogCategory> = listOf(),
                           var parentCategory: CatalogCategory? = null): ShoppingModel {
    override fun toString(): String {
        // Prints only the parent's id. If the parent were printed whole, its subCategories would
        // be printed too, and if they include this category, printing would recurse without end.
        return "CatalogCategory(id=$id, title=$title, description=$description, images=$images, parentCategoryId=$parentCategoryId, subCategories=$subCategories, parentCategory=${parentCategory?.id})"
    }

    override fun equals(other: Any?): Boolean {
        if (other is CatalogCategory) {
            return other.title == this.title && other.id == this.id && other.description == this.description && other.parentCategoryId == this.parentCategoryId
        }

        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + parentCategoryId.hashCode()
        // Only the fields compared in equals contribute here.
        return result
    }
}
