/*
 * Describes a featured module made from a media category and a display style, chosen from two enum
 * values.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.media.CategoryIdentifier

class MediaCategoriesModuleSource(
    val id: CategoryIdentifier,
    val mediaItemModuleStyle: MediaItemModuleStyle
): FeaturedModuleSource {

    /**
     * Wraps the plain id string in a RootCategoryIdentifier and delegates, so objects from either
     * constructor hold the same field types.
     */
    @Deprecated("Use RootCategoryIdentifier instead")
    constructor(
        rootCategoryId: RootCategoryId,
        mediaItemModuleStyle: MediaItemModuleStyle
    ) : this(
        CategoryIdentifier.RootCategoryIdentifier(rootCategoryId.id),
        mediaItemModuleStyle
    )

    enum class MediaItemModuleStyle {
        STYLE_1,
        STYLE_KIDS_1
    }

    @Deprecated("Use RootCategoryIdentifier instead")
    data class RootCategoryId(val id: String)
}
