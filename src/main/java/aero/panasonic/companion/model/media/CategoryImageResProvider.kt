package aero.panasonic.companion.model.media

/**
 * Handles getting category images.
 */
interface CategoryImageResProvider {

    /**
     * Get the image for a category.
     *
     * @param category the category we are getting the image for.
     * @return the resource id of the image.
     */
    fun getCategoryImageRes(category: GenericCategory): Int
}
