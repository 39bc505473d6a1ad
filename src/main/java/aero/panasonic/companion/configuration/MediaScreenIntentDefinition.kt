/*
 * Describes a media screen that a navigation-menu item can open: which category to show, its
 * titles, and which parts of the UI to enable. It is built only through the nested Builder, whose
 * chained setters fill mutable fields that the private constructor copies into read-only fields.
 * The init block then checks the required values, so a failing combination throws at build()
 * rather than when the screen is used. Live TV screens need only a title; all other screens need
 * both a category identifier and a title.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

class MediaScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {

    companion object {
        /**
         * The Builder's default for emptyImageRes; comparing against it tells whether a caller
         * ever set an empty-state image.
         */
        const val NO_EMPTY_IMAGE = Int.MIN_VALUE
    }

    /**
     * Each field is read from the builder once, at construction, so later changes to the same
     * Builder do not reach this instance.
     */
    @JvmField val categoryIdentifier: CategoryIdentifier? = builder.categoryIdentifier
    @JvmField val parentId: String? = builder.parentId
    @JvmField val title: String? = builder.title
    @JvmField val parentTitle: String? = builder.parentTitle
    @JvmField val isTopLevel: Boolean = builder.isTopLevel
    @JvmField val supportsSearch: Boolean = builder.supportsSearch
    @JvmField val showFeaturedSlot: Boolean = builder.showFeaturedSlot
    @JvmField val showSimplifiedKidsDisplay: Boolean = builder.showSimplifiedKidsDisplay
    @JvmField val showCategoriesDropdown: Boolean = builder.showCategoriesDropdown
    @JvmField val showAudioPlaylist: Boolean = builder.showAudioPlaylist
    @JvmField val showVideoPlaylist: Boolean = builder.showVideoPlaylist
    @JvmField val isLiveTv: Boolean = builder.isLiveTV
    @JvmField val zoneName: String? = builder.zoneName
    @JvmField val analyticsName: String? = builder.analyticsName
    @JvmField val emptyImageRes: Int = builder.emptyImageRes

    /**
     * Runs after every field above has been copied, because initializers run in declaration order.
     * For example, Builder().isLiveTV(true).title("News").build() succeeds with no category, while
     * Builder().title("News").build() throws IllegalArgumentException.
     */
    init {
        if(isLiveTv){
            require(title != null) { "title is required!" }
        } else {
            require(categoryIdentifier != null && title != null) {
                "category identifier and title are required!"
            }
        }
    }

    /**
     * Mutable holder whose setters return the same Builder for chaining; its public vars can also
     * be assigned directly. Defaults enable search and the featured slot and leave every other
     * flag off.
     */
    class Builder {
        var categoryIdentifier: CategoryIdentifier? = null
        var parentId: String? = null
        var title: String? = null
        var parentTitle: String? = null
        var isTopLevel: Boolean = false
        var supportsSearch: Boolean = true
        var showFeaturedSlot: Boolean = true
        var showSimplifiedKidsDisplay: Boolean = false
        var showCategoriesDropdown: Boolean = false
        var showAudioPlaylist: Boolean = false
        var showVideoPlaylist: Boolean = false
        var isLiveTV: Boolean = false
        var zoneName: String? = null
        var analyticsName: String? = null
        var emptyImageRes: Int = NO_EMPTY_IMAGE

        /**
         * Each call creates a new instance from the current values, so one Builder can produce
         * several definitions; it throws when the required values are missing.
         */
        fun build(): MediaScreenIntentDefinition {
            return MediaScreenIntentDefinition(this)
        }

        fun categoryIdentifier(categoryIdentifier: CategoryIdentifier): Builder {
            this.categoryIdentifier = categoryIdentifier
            return this
        }
        /**
         * Shortcut that wraps a plain string in a RootCategoryIdentifier; it overwrites any
         * identifier set earlier, so the last call wins.
         */
        fun rootCategory(rootCategory: String): Builder {
            this.categoryIdentifier = CategoryIdentifier.RootCategoryIdentifier(rootCategory)
            return this
        }
        /**
         * Accepts null here, but build() rejects a null title in every case.
         */
        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun isTopLevel(isTopLevel: Boolean): Builder {
            this.isTopLevel = isTopLevel
            return this
        }

        fun supportsSearch(supportsSearch: Boolean): Builder {
            this.supportsSearch = supportsSearch
            return this
        }

        fun showFeaturedSlot(featuredSlotVisible: Boolean): Builder {
            this.showFeaturedSlot = featuredSlotVisible
            return this
        }

        fun showSimplifiedKidsDisplay(showSimplifiedKidsDisplay: Boolean): Builder {
            this.showSimplifiedKidsDisplay = showSimplifiedKidsDisplay
            return this
        }

        fun showCategoriesDropdown(showCategoriesDropdown: Boolean): Builder {
            this.showCategoriesDropdown = showCategoriesDropdown
            return this
        }

        fun showAudioPlaylist(showAudioPlaylist: Boolean): Builder {
            this.showAudioPlaylist = showAudioPlaylist
            return this
        }

        fun showVideoPlaylist(showVideoPlaylist: Boolean): Builder {
            this.showVideoPlaylist = showVideoPlaylist
            return this
        }

        fun isLiveTV(isLiveTV: Boolean): Builder {
            this.isLiveTV = isLiveTV
            return this
        }

        fun parentId(parentId: String?): Builder {
            this.parentId = parentId
            return this
        }

        fun parentTitle(parentTitle: String?): Builder {
            this.parentTitle = parentTitle
            return this
        }

        fun zoneName(zoneName: String?): Builder {
            this.zoneName = zoneName
            return this
        }

        fun analyticsName(analyticsName: String?): Builder {
            this.analyticsName = analyticsName
            return this
        }

        /**
         * Stores the emptyIconRes argument in emptyImageRes; leaving it unset keeps
         * NO_EMPTY_IMAGE.
         */
        fun emptyImageRes(emptyIconRes: Int): Builder {
            this.emptyImageRes = emptyIconRes
            return this
        }

    }
}
