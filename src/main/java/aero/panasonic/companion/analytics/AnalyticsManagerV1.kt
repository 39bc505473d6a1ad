/*
 * Sends app name, version and screen transitions to the in-flight AnalyticsV1 service, which it
 * obtains lazily. The screen entry points turn their input into a name through ScreenNameManager
 * and all pass it to screenChange(String?), which reports each transition as a pair of the screen
 * left and the screen entered. Any call that finds no cached service starts
 * AnalyticsV1.initService. The completion callback caches the service and replays only that call's
 * own action. Nothing is queued, so each call made while initialization is pending starts another
 * initService.
 */
package aero.panasonic.companion.analytics

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.analytics.AnalyticsV1

import android.content.Context

import javax.inject.Inject

import org.slf4j.LoggerFactory

/**
 * Manages analytics tracing through AnalyticsV1
 *
 */
class AnalyticsManagerV1 @Inject constructor(
        private val context: Context,
        private val inFlight: InFlight,
        private val screenNameManager: ScreenNameManager): AnalyticsManager {

    /**
     * Name last passed on as entered; it starts empty, so the first transition reported has an
     * empty previous screen.
     */
    private var currentScreen = ""
    /**
     * Cached service, null until an initService callback delivers an AnalyticsV1; the methods that
     * talk to the service check it first.
     */
    private var analyticsV1 : AnalyticsV1? = null

    override fun screenChange(destination: AnalyticsVisitable) {
        screenChange(screenNameManager.getScreenName(destination))
    }

    override fun mediaScreenChange(identifier: String, subCategory: String?) {
        screenChange(screenNameManager.getScreenNameForCategory(identifier, subCategory))
    }

    override fun browserScreenChange(url: String) {
        screenChange(screenNameManager.getScreenNameForUrl(url))
    }

    override fun setAppName(appName: String) {
        LOG.debug("set app name={}", appName)
        analyticsV1?.let {
            it.setAppName(appName)
        } ?: run {
            // If initialization fails, only an error is logged; the name is not kept, so it is
            // never applied later.
            AnalyticsV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, err: String?) {
                    // A completion carrying anything other than an AnalyticsV1 is ignored silently
                    // and leaves analyticsV1 null, so the next call tries again.
                    if (service is AnalyticsV1) {
                        analyticsV1 = service
                        analyticsV1?.setAppName(appName)
                    }
                }

                override fun onInitServiceFailed(err: String?, errno: InFlight.Error?) {
                    LOG.error("Error initializing AnalyticsV1=" + errno?.name)
                }
            }, inFlight)
        }
    }

    override fun setAppVersion(appVersion: String) {
        LOG.debug("set app version={}", appVersion)
        analyticsV1?.let {
            it.setAppVersion(appVersion)
        } ?: run {
            AnalyticsV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, err: String?) {
                    if (service is AnalyticsV1) {
                        analyticsV1 = service
                        analyticsV1?.setAppVersion(appVersion)
                    }
                }

                override fun onInitServiceFailed(err: String?, errno: InFlight.Error?) {
                    LOG.error("Error initializing AnalyticsV1=" + errno?.name)
                }
            }, inFlight)
        }
    }

    override fun onScreenEvent(eventType: AnalyticsManager.EventType) {
        // Start and stop events produce no report; every other event becomes a screen name and
        // passes the same duplicate check as any screen change.
        when (eventType) {
            AnalyticsManager.EventType.APPLICATION_START,
            AnalyticsManager.EventType.APPLICATION_STOP -> {
            }
            else -> {
                val screenName = screenNameManager.getScreenNameForEvent(eventType)
                screenChange(screenName)
            }
        }
    }

    override fun screenChange(screenName: String?) {
        // Example: with current A, a call with A sends nothing, a call with B sends
        // screenChange(A, B), and null is always dropped.
        if (screenName != null && screenName != currentScreen) {
            LOG.debug("Screen change. current={}, destination={}", currentScreen, screenName)
            analyticsV1?.let {
                it.screenChange(currentScreen, screenName)
            } ?: run {
                // currentScreen is updated before the service is ready, so keep the screen being left
                val previousScreen = currentScreen
                AnalyticsV1.initService(context, object : IInFlightCallback {
                    override fun onInitServiceComplete(service: Any?, err: String?) {
                        if (service is AnalyticsV1) {
                            analyticsV1 = service
                            analyticsV1?.screenChange(previousScreen, screenName)
                        }
                    }

                    override fun onInitServiceFailed(err: String?, errno: InFlight.Error?) {
                        LOG.error("Error initializing AnalyticsV1=" + errno?.name)
                    }
                }, inFlight)
            }
            // Set before the service exists, so the next transition starts from this screen even
            // if the pending initialization fails.
            currentScreen = screenName
        }
    }

    //region Private functions

    private fun requestAnalyticsV1(listener: (AnalyticsV1) -> Unit) {
        // Runs listener on the cached service, or on the new one once initService succeeds.
        analyticsV1?.let {
            listener(it)
        } ?: run {
            AnalyticsV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, err: String?) {
                    if (service is AnalyticsV1) {
                        analyticsV1 = service
                        analyticsV1?.let(listener)
                    }
                }

                override fun onInitServiceFailed(err: String?, errno: InFlight.Error?) {
                    LOG.error("Error initializing AnalyticsV1=" + errno?.name)
                }
            }, inFlight)
        }
    }

    //endregion

    companion object {
        @JvmStatic
        private val LOG = LoggerFactory.getLogger(AnalyticsManagerV1::class.java)
    }
}
