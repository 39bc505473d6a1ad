/*
 * Requests an advertisement for the configured zone and shows it in the attached view, setting the
 * image and, for URL ads, where a tap should lead. Call attachView before present, because the
 * view supplies the ad's requested width and height.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.view.config.Module
import aero.panasonic.inflight.services.advertising.DestinationType

import android.text.TextUtils

class FeaturedAdvertisingModulePresenter2(
    private val zoneName: String,
    private val advertisingManager: AdvertisingManager) :
    Module.Presenter<FeaturedAdvertisingModulePresenter2.AdvertisingView> {

    private var view: AdvertisingView? = null

    override fun attachView(v: AdvertisingView) {
        this.view = v
    }

    override fun present() {
        // With no view attached nothing is requested, since there is no size to ask for and
        // nowhere to show the result.
        val view = this.view ?: return

        advertisingManager.requestAdvertisement(
                zoneName,
                view.adWidth,
                view.adHeight,
                {
                    // The callbacks use the view captured above, so a result that arrives after
                    // detachView still reaches that view.
                    view.setImageUrl(it.imageUrl)

                    // Only URL-type ads with a non-empty destination set a link; other ads leave
                    // the view's destination untouched.
                    if (it.destinationType == DestinationType.Url && !TextUtils.isEmpty(it.destination)) {
                        view.setDestinationUrl(it.destination!!)
                    }
                },
                {

                }
        )
    }

    override fun detachView() {
        this.view = null
    }

    override fun toString(): String {
        return "FeaturedAdvertisingModulePresenter2{}"
    }

    interface AdvertisingView {
        val adWidth: Int
        val adHeight: Int
        fun setImageUrl(imageUrl: String)
        fun setDestinationUrl(destinationUrl: String)
    }
}
