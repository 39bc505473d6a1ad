/*
 * Drives an advertising view. It first pings the network: if connected, it requests an ad sized by
 * the view and pushes the image and destination; otherwise, or when the request fails, it shows
 * the fallback image. The view reference lives between attachView and detachView, and callbacks
 * check it or capture it as described below.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.config.Module.Presenter

import android.text.TextUtils

/**
 * Presenter for a featured module displaying an advertisement.
 */
class FeaturedAdvertisingModulePresenter1(
        private val zoneName: String,
        internal val defaultImageId: Int,
        private val advertisingManager: AdvertisingManager,
        private val networkDao: NetworkDao
) : Presenter<FeaturedAdvertisingModulePresenter1.AdvertisingView> {

    /**
     * The view to control
     */
    private var view: AdvertisingView? = null

    /**
     * The reference is kept until detachView clears it.
     */
    override fun attachView(v: AdvertisingView) {
        this.view = v
    }

    override fun present() {
        // The ping answers through a callback, possibly after the view has changed.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (connected) {
                    showConnected()
                } else {
                    // If the view was detached before the ping answered, nothing is shown.
                    view?.setDefaultImage(defaultImageId)
                }
            }
        })
    }

    /**
     * The attached view is captured in the lambda parameter, so the ad callbacks update that same
     * view even if detachView runs before they fire. With no view attached, no request is made.
     */
    private fun showConnected(): Unit? = view?.let { view ->
        advertisingManager.requestAdvertisement(
                zoneName,
                view.adWidth,
                view.adHeight,
                { banner ->
                    view.setImageUrl(banner.imageUrl)

                    // TextUtils.isEmpty treats null and empty strings alike, so such banners get
                    // no click handler.
                    if (!TextUtils.isEmpty(banner.destination)) {
                        view.setDestinationUrl(banner.destination)
                    }
                },
                {
                    // A failed request falls back to the image given at construction.
                    view.setDefaultImage(defaultImageId)
                }
        )
    }

    override fun detachView() {
        this.view = null
    }

    override fun toString(): String {
        return "FeaturedAdvertisingModulePresenter1{}"
    }

    /**
     * Implemented by the module's FrameLayout view. adWidth and adHeight set the size requested
     * from the advertising manager.
     */
    interface AdvertisingView {

        val adWidth: Int

        val adHeight: Int

        fun setDefaultImage(imageId: Int)

        fun setDestinationUrl(destinationUrl: String)

        fun setImageUrl(imageUrl: String)
    }
}
