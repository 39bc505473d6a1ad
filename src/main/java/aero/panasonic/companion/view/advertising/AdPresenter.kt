package aero.panasonic.companion.view.advertising

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.network.NetworkDao
import org.slf4j.LoggerFactory

/**
 * Presenter implementation drives the display of the banner advertisement.  This
 * will contain classes and methods associated with the decision making and state
 * changes related to a given Advertisement.
 */
class AdPresenter(
    private val advertisingManager: AdvertisingManager,
    private val bannerRequestWidth: Int,
    private val bannerRequestHeight: Int,
    private val networkDao: NetworkDao
) {

    /**
     * This interface defines what can be done to the [aero.panasonic.companion.view.advertising.BannerAdView].
     */
    interface AdPresenterView {
        fun hideBanner()
        fun displayBanner(banner: Banner)

    }

    private var view: AdPresenterView? = null
    private var isExplicitlyHidden: Boolean = false


    /**
     * Method to obtain a reference to the view that implements [AdPresenterView].
     */
    fun attach(adPresenterView: AdPresenterView) {
        view = adPresenterView
    }

    /**
     * Sets the view to null for garbage collection.
     */
    fun detach() {
        view = null
    }

    /**
     * Once a reference to a the [AdPresenterView] has been obtained,
     * this method will drive showing or hiding the banner via the [AdvertisingManager].
     */
    fun present(zoneName: String) {
        // The zone name and hidden flag are read inside the ping callback, so their values when
        // the ping answers decide the outcome.
        networkDao.ping { connected ->
            if (zoneName.length > 0) {
                // If the ad is explicitly hidden, or there is no ping, hide it and exit.
                if (!isExplicitlyHidden && connected) {
                    advertisingManager.requestAdvertisement(
                        zoneName,
                        bannerRequestWidth,
                        bannerRequestHeight,
                        {
                            // The view may have been detached before the request answers; the ?.
                            // call then drops the banner.
                            view?.displayBanner(it)
                        },
                        {
                            view?.hideBanner()
                        })
                } else {
                    // Covers both an explicit hide and a failed ping, so a stale banner is
                    // removed.
                    view?.hideBanner()
                }
            } else {
                LOG.info("Present not called due to empty or null zoneName.")
            }
        }
    }

    /**
     * This method guarantees an on screen ad will not show up.
     */
    fun explicitlyHideAd() {
        // Nothing in this class resets the flag, so every later present() only hides the banner.
        isExplicitlyHidden = true
        view?.hideBanner()
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger(AdPresenter::class.java)
    }
}
