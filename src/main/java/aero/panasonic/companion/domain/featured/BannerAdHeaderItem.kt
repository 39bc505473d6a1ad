package aero.panasonic.companion.domain.featured

import aero.panasonic.companion.model.advertising.Banner

/**
 * A data class used to wrap a banner advertisement and be displayed in the screen's list of media
 * items.
 */
data class BannerAdHeaderItem(val banner: Banner) : HeaderItem()
