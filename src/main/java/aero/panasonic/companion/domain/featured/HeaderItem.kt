package aero.panasonic.companion.domain.featured

/**
 * A sealed class used to encapsulate [BannerAdHeaderItem] and [MediaHeaderItem] objects,
 * allowing them to be used in the list of items returned from [GetFeaturedHeaderItems].
 */
sealed class HeaderItem
