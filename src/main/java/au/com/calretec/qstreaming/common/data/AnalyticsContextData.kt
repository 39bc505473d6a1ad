package au.com.calretec.qstreaming.common.data

import au.com.calretec.qstreaming.common.analytics.BaseAnalyticsContextData
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import javax.inject.Inject

/**
 * Builder for contextData. Contains method for generating the contextData pairs for a given state.
 */
class AnalyticsContextData @Inject constructor(
        private val analyticsContextDataProvider: AnalyticsContextDataProvider,
        private val networkConnectivityUtil: NetworkConnectivityUtil
) : BaseAnalyticsContextData() {

    /**
     * Add the necessary extra context data to this entertainment microPage/state.
     *
     * @param carouselType The carousel type to track
     */
    fun addEntCarouselType(carouselType: String): AnalyticsContextData {
        // Each add method appends the provider's pairs to this builder and returns this, so calls
        // can be chained.
        add(analyticsContextDataProvider.getEntCarouselTypeContextData(carouselType))
        return this
    }

    /**
     * Add the necessary extra context data to this entertainment microPage/state.
     *
     * @param interactionType The interaction type to track
     */
    fun addEntInteractionType(interactionType: String): AnalyticsContextData {
        add(analyticsContextDataProvider.getEntInteractionTypeContextData(interactionType))
        return this
    }

    /**
     * Add the necessary extra context data to this entertainment microPage/state.
     *
     * @param location The location in the app
     * @param type The media type
     * @param title The media title
     * @param genre The media genre
     */
    fun addEntMediaName(location: String?, type: String?, title: String?, genre: String?, tags: List<String>? = null): AnalyticsContextData {
        // Any field may be null, and tags defaults to null. All of them are handed to the provider
        // unchanged.
        add(analyticsContextDataProvider.getEntMediaNameContextData(location, type, title, genre, tags))
        return this
    }

    /**
     * Add the necessary extra context data to this entertainment microPage/state.
     */
    fun addIFEType(): AnalyticsContextData {
        // The four flags are passed by position: Valnovia, Panasonic, Bluebox, then connected. Their
        // order must match the provider's parameters. Each check runs when this method is called.
        add(analyticsContextDataProvider.getIFETypeContextData(
                networkConnectivityUtil.isValnoviaWifi(),
                networkConnectivityUtil.isPanasonicWifi(),
                networkConnectivityUtil.isBlueboxWifi(),
                networkConnectivityUtil.isConnected()
        ))
        return this
    }

    fun addAddTripOpenQMAClickOut(): AnalyticsContextData {
        // The click-out methods pass no state from this object; the provider alone decides which
        // pairs are added.
        add(analyticsContextDataProvider.getAddTripOpenQMAClickOut())
        return this
    }

    fun addUpdateQMACancelClickOut(): AnalyticsContextData {
        add(analyticsContextDataProvider.getUpdateQMACancelClickOut())
        return this
    }

    fun addUpdateQMAProceedClickOut(): AnalyticsContextData {
        add(analyticsContextDataProvider.getUpdateQMAProceedClickOut())
        return this
    }

    fun addDownloadQMAProceedClickOut(): AnalyticsContextData {
        add(analyticsContextDataProvider.getDownloadQMAProceedClickOut())
        return this
    }

    fun addSelectNetworkOnboardClickOut() : AnalyticsContextData {
        add(analyticsContextDataProvider.getSelectNetworkOnboardClickOut())
        return this
    }

    fun addOpenWiFiPortalClickOut() : AnalyticsContextData {
        add(analyticsContextDataProvider.getOpenWiFiPortalClickOut())
        return this
    }

    fun addNetworkConnectivity(): AnalyticsContextData {
        // Only the connected flag is passed here, not which Wi-Fi network is in use.
        add(analyticsContextDataProvider.getNetworkConnectivity(
            networkConnectivityUtil.isConnected()
        ))
        return this
    }
}
