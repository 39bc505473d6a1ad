/*
 * Fetches live text news categories for the device language and delivers them to every caller
 * waiting at the time. Requests are batched in the shared callbacks list: the first caller starts
 * the work, and later callers only join the list. The work starts with initializing the NewsV1
 * service, or goes straight to the provider lookup if the service is already set. It then runs
 * getProvider and then getCategoryByProviderId. Every terminal branch answers all queued callbacks
 * and clears the list, so the next request starts a fresh fetch.
 */
package aero.panasonic.companion.model.news.parsing

import aero.panasonic.companion.R
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.news.CategoryV1
import aero.panasonic.inflight.services.news.NewsV1
import aero.panasonic.inflight.services.news.ProviderV1
import android.content.Context
import org.slf4j.LoggerFactory
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsProvider @Inject constructor(
        private val context: Context,
        private val inFlight: InFlight
        ) {

    /**
     * Set once the service initializes with a non-null instance; while it stays null, each new
     * batch calls initialize again.
     */
    var newsV1: NewsV1? = null
    /**
     * Callers waiting on the current fetch; a non-empty list means a fetch is in progress.
     */
    var callbacks = ArrayList<NewsCategoryCallback>()

    /**
     * Each queued callback gets exactly one of onSuccess or onError. onError receives an error
     * enum name, the service name or a localized message.
     */
    interface NewsCategoryCallback {
        fun onSuccess(categories: List<CategoryV1>)
        fun onError(error: String)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NewsProvider::class.java)
        private var LANG_CODE_ENGLISH = "en"
    }

    /**
     * Categories are requested only once the service returns a non-null instance. Init failure or
     * a null instance answers the waiting callbacks with an error.
     */
    private fun initialize() {
        NewsV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String) {
                if (service != null) {
                    // Kept so later batches skip initialization and request categories directly.
                    newsV1 = service as NewsV1
                    requestCategoriesInternal()
                } else {
                    for (cb in callbacks) {
                        // A null instance reports the service name as the error text.
                        cb.onError(serviceName)
                    }
                    callbacks.clear()
                }
            }

            override fun onInitServiceFailed(serviceName: String, error: InFlight.Error) {
                for (cb in callbacks) {
                    cb.onError(error.name)
                }
                callbacks.clear()
                LOG.error("Error initializing NewsV1={}", error.name)
            }
        }, inFlight)
    }

    fun requestCategories(categoryCallback: NewsCategoryCallback) {
        // Checked before adding: if callers were already queued, a fetch is running and will
        // answer this callback too, so no second request is started.
        val isNotifyMode = callbacks.isNotEmpty()
        callbacks.add(categoryCallback)
        if (!isNotifyMode) {
            if (newsV1 == null) {
                initialize()
            } else {
                requestCategoriesInternal()
            }
        }
    }

    private fun requestCategoriesInternal() {
        newsV1?.getProvider(object : NewsV1.ProviderRequestListener {
            override fun onLiveTextNewsError(error: NewsV1.Error) {
                for (cb in callbacks) {
                    cb.onError(error.name)
                }
                callbacks.clear()
                LOG.error("Error getting pacm_news provider={}", error.name)
            }

            override fun onProviderReceived(list: MutableList<ProviderV1>) {
                // find provider for locale
                val currentLocale = Locale.getDefault()
                val locale = currentLocale.language.substring(0,2) // only the first two letters of the language code are compared
                var localeProvider: ProviderV1? = null
                var defaultProvider: ProviderV1? = null

                // English is remembered as a fallback while scanning, and the first provider
                // matching the locale ends the scan. With providers [fr, en, de], a de locale
                // selects de, and a ja locale falls back to en. A list with neither en nor a match
                // yields the no-provider error. The English check is case-sensitive, but the
                // locale check is not.
                for (provider in list) {
                    if (provider.lang == LANG_CODE_ENGLISH) {
                        defaultProvider = provider
                    }
                    if (provider.lang.equals(locale, true)) {
                        localeProvider = provider
                        break
                    }
                }

                val selectedProvider: ProviderV1? = if (localeProvider == null) { defaultProvider } else { localeProvider }
                if (selectedProvider != null) {
                    newsV1!!.getCategoryByProviderId(selectedProvider!!.id, object : NewsV1.CategoriesRequestListener {
                        override fun onLiveTextNewsError(error: NewsV1.Error) {
                            for (cb in callbacks) {
                                cb.onError(error.name)
                            }
                            callbacks.clear()
                            LOG.error("Error getting pacm_news provider={}", error.name)
                        }

                        // The same category list is passed to every queued callback.
                        override fun onCategoriesReceived(list: MutableList<CategoryV1>) {
                            for (cb in callbacks) {
                                cb.onSuccess(list)
                            }
                            callbacks.clear()
                        }
                    })
                } else {
                    for (cb in callbacks) {
                        // With neither a locale nor an English provider, each caller gets the
                        // localized no-provider message.
                        cb.onError(context.getString(R.string.pacm_no_provider_for_current_language))
                    }
                    callbacks.clear()
                    LOG.error("Error getting pacm_news provider={}", "No provider for current language")
                }
            }
        })
    }
}
