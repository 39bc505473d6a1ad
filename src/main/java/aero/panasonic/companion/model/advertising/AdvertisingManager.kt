/*
 * Fetches ad banners for a zone from the in-flight advertising service and hands them to
 * callbacks. requestAdvertisement wraps one banner request in an Observable. requestAdvertisingV1
 * runs that request against a cached AdvertisingV1, or first creates one with initService and
 * stores it for later calls. A received banner goes to the listener. An init failure, a null
 * banner, a service error or no banner within five seconds goes to the error callback.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.advertising.AdvertisingAttributes
import aero.panasonic.inflight.services.advertising.AdvertisingV1
import aero.panasonic.inflight.services.advertising.Banner as InflightBanner

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.slf4j.LoggerFactory

@Singleton
class AdvertisingManager @Inject constructor(
    private val context: Context,
    private val inFlight: InFlight,
    private val languageProvider: AdvertisingLanguageProvider
) {
    companion object {
        private val LOG = LoggerFactory.getLogger(AdvertisingManager::class.java)
    }

    /**
     * Set only after a successful initService and null until then, so the first request also pays
     * for initialisation.
     */
    private var advertisingV1: AdvertisingV1? = null

    /**
     * The width, height and provider language code go into AdvertisingAttributes, and
     * errorListener defaults to doing nothing.
     */
    fun requestAdvertisement(
        zone: String,
        width: Int,
        height: Int,
        listener: (Banner) -> Unit,
        errorListener: () -> Unit = {}
    ) {
        Observable.create<Banner> { emitter ->
            requestAdvertisingV1({ advertisingV1 ->
                val attributes = AdvertisingAttributes(
                    width,
                    height,
                    languageProvider.languageCode
                )
                advertisingV1.requestBannerByZonePath(
                    zone,
                    attributes,
                    object : AdvertisingV1.OnBannerReceiveListener {
                        override fun onBannerReceived(banner: InflightBanner?) {
                            if (banner != null) {
                                emitter.onNext(Banner(banner, zone))
                                emitter.onComplete()
                            } else {
                                // tryOnError is used instead of onError, so an error arriving
                                // after the timeout or after disposal is dropped rather than
                                // passed to RxJava's global error handler.
                                emitter.tryOnError(IllegalStateException())
                            }
                        }

                        override fun onError(e: AdvertisingV1.Error?) {
                            LOG.error("Error requesting advertisement=${e?.name}")
                            emitter.tryOnError(IllegalStateException(e?.name))
                        }
                    })
            }, { errorListener() })
        }
            .defaultSchedulers()
            .timeout(5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                errorListener()
            }, onNext = { banner ->
                listener(banner)
            })
    }

    private fun requestAdvertisingV1(
        listener: (advertisingV1: AdvertisingV1) -> Unit,
        errorListener: () -> Unit
    ) {
        val advertisingV1 = this.advertisingV1
        // invoke returns Unit, never null, so with a cached service the request runs on it, and
        // initService is called only when nothing is cached.
        if (advertisingV1 == null || listener.invoke(advertisingV1) == null) {
            AdvertisingV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, serviceString: String?) {
                    // The callback hands back an untyped service, and anything that is not an
                    // AdvertisingV1 counts as a failure.
                    if (service != null && service is AdvertisingV1) {
                        this@AdvertisingManager.advertisingV1 = service
                        listener(service)
                    } else {
                        errorListener()
                    }
                }

                override fun onInitServiceFailed(serviceString: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing AdvertisingV1=${error?.name}")
                    errorListener()
                }

            }, inFlight)
        }
    }
}
