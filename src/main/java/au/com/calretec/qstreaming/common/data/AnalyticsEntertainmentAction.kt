/*
 * A fluent builder for an entertainment analytics action. Each add method forwards to the
 * contextData it inherits and returns this, so calls can be chained before the action is sent. The
 * methods only add entries and do not check which entries are already there.
 */
package au.com.calretec.qstreaming.common.data

import au.com.calretec.qstreaming.common.analytics.BreadCrumbs

class AnalyticsEntertainmentAction (actionName: String,
                                    analyticsDataLayer: AnalyticsDataLayer,
                                    breadCrumbs: BreadCrumbs?=null
): AnalyticsAction(actionName, analyticsDataLayer, breadCrumbs) {

    /**
     * Here tags defaults to null, where the provider defaults to an empty list. Both end up as NA
     * in the media name.
     */
    fun addEntMediaName(location: String?, type: String?, title: String?, genre: String?, tags: List<String>? = null): AnalyticsEntertainmentAction {
        contextData.addEntMediaName(location, type, title, genre, tags)
        return this
    }

    fun addEntCarouselType(carouselType: String): AnalyticsEntertainmentAction {
        contextData.addEntCarouselType(carouselType)
        return this
    }

    fun addEntInteractionType(interactionType: String): AnalyticsEntertainmentAction {
        contextData.addEntInteractionType(interactionType)
        return this
    }

    /**
     * No flags are passed here, unlike the provider's getIFETypeContextData, so the connectivity
     * and IFE flags must be supplied by the contextData.
     */
    fun addIFEType(): AnalyticsEntertainmentAction {
        contextData.addIFEType()
        return this
    }

    fun addAddTripOpenQMAClickOut(): AnalyticsEntertainmentAction {
        contextData.addAddTripOpenQMAClickOut()
        return this
    }

    fun addUpdateQMACancelClickOut(): AnalyticsEntertainmentAction {
        contextData.addUpdateQMACancelClickOut()
        return this
    }

    fun addUpdateQMAProceedClickOut(): AnalyticsEntertainmentAction {
        contextData.addUpdateQMAProceedClickOut()
        return this
    }

    fun addDownloadQMAProceedClickOut(): AnalyticsEntertainmentAction {
        contextData.addDownloadQMAProceedClickOut()
        return this
    }

    fun addSelectNetworkOnboardClickOut(): AnalyticsEntertainmentAction {
        contextData.addSelectNetworkOnboardClickOut()
        return this
    }

    fun addOpenWiFiPortalClickOut(): AnalyticsEntertainmentAction {
        contextData.addOpenWiFiPortalClickOut()
        return this
    }

    /**
     * Like addIFEType, this takes no connected flag, so the contextData must work out connectivity
     * on its own.
     */
    fun addNetworkConnectivity(): AnalyticsEntertainmentAction {
        contextData.addNetworkConnectivity()
        return this
    }
}
