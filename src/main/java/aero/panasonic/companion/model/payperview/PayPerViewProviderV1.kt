/*
 * Checks and pays for pay-per-view media through a PayPerViewV1 instance handed in by
 * initializeService. Until one is set, the safe calls skip each request and no listener fires.
 * requestPurchaseRequired asks the service for purchase info and reports whether a purchase is
 * needed. startPaymentTransaction applies the configured theme and finds the bundle matching the
 * media uri. It then starts and completes the payment in nested callbacks, reporting the outcome
 * to completeListener or errorListener.
 */
package aero.panasonic.companion.model.payperview

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.inflight.services.payperview.PayPerViewV1
import aero.panasonic.inflight.services.payperview.PurchasableBundle
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.Executor
import javax.inject.Inject

class PayPerViewProviderV1 @Inject constructor(private val backgroundExecutor: Executor,
                                               private val uiExecutor: UiExecutor,
                                               private val appConfiguration: AppConfiguration) :
        PayPerViewProvider {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(PayPerViewProviderV1::class.java)
    }

    /**
     * Held service; its presence alone is what isInitialized reports.
     */
    private var payPerViewV1: PayPerViewV1? = null

    override fun initializeService(payPerViewV1: PayPerViewV1) {
        this.payPerViewV1 = payPerViewV1
    }

    /**
     * The listener's first argument is true when the service answered. On error it is false, and
     * the second argument is then always false too.
     */
    override fun requestPurchaseRequired(mediaUri: String, listener: (isInitialized: Boolean, isPurchaseRequired: Boolean) -> Unit) {
        LOG.debug("requesting purchase info for media uri:{}", mediaUri)

        payPerViewV1?.requestPurchaseInfo(mediaUri, object : PayPerViewV1.PurchaseInfoListener {
            override fun itemPurchaseInfo(isPurchaseRequired: Boolean, purchasableBundles: MutableList<PurchasableBundle>?) {
                LOG.debug("purchase required = {}", isPurchaseRequired)
                // A successful result passes through the background executor and is then handed to
                // uiExecutor before the listener runs.
                backgroundExecutor.execute {
                    uiExecutor.execute { listener.invoke(true, isPurchaseRequired) }
                }
            }

            override fun onPayPerViewError(error: PayPerViewV1.Error?) {
                LOG.error("Error requesting purchase info={}",error?.name)
                // The error path invokes the listener directly on whichever thread the service
                // calls back on, not through the executors.
                listener.invoke(false, false)
            }
        })
    }

    override fun startPaymentTransaction(mediaUri: String, completeListener: () -> Unit, errorListener: (errorMessage: String) -> Unit) {
        // A theme is set only when the configuration provides one; otherwise no theme call is made
        // here.
        val themeId = appConfiguration.ppvThemeId()
        if (themeId != null) {
            payPerViewV1?.setThemeId(themeId)
        }

        // Purchase info is fetched again to obtain the bundles, and the media uri is compared
        // against each bundle id.
        payPerViewV1?.requestPurchaseInfo(mediaUri, object : PayPerViewV1.PurchaseInfoListener {
            override fun itemPurchaseInfo(isPurchaseRequired: Boolean, bundles: MutableList<PurchasableBundle>?) {
                if (bundles != null) {
                    for (bundle in bundles) {
                        // Every bundle whose id equals the media uri starts a transaction. When
                        // bundles is null or none match, neither listener is called.
                        if (bundle.bundleId == mediaUri) {
                            LOG.debug("starting payment transaction")
                            payPerViewV1?.startPaymentTransaction(bundle, object : PayPerViewV1.StartPaymentTransactionListener {

                                override fun onPayPerViewError(error: PayPerViewV1.Error?) {
                                    LOG.error("error starting payment transaction={}",error?.name)
                                    val errorMessage = error?.name
                                    // A null error is reported as "unknown error"; the same
                                    // fallback is used at each error step.
                                    errorListener.invoke(if (errorMessage != null) errorMessage else "unknown error")
                                }

                                override fun onPaymentTransactionStarted(bundle: PurchasableBundle?) {
                                    LOG.debug("payment transaction started/credentials submitted")
                                    // Completion is requested only from the start callback, so the
                                    // payment runs start then complete. completeListener fires
                                    // only from the completion callback.
                                    payPerViewV1?.completePaymentTransaction(object : PayPerViewV1.CompletePaymentTransactionListener {
                                        override fun onPaymentCompleted(bundle: PurchasableBundle?) {
                                            LOG.debug("payment transaction completed")
                                            completeListener()
                                        }

                                        override fun onPayPerViewError(error: PayPerViewV1.Error?) {
                                            LOG.error("error completing payment transaction={}",error?.name)
                                            val errorMessage = error?.name
                                            errorListener.invoke(if (errorMessage != null) errorMessage else "unknown error")
                                        }
                                    })
                                }
                            })
                        }
                    }
                }
            }

            override fun onPayPerViewError(error: PayPerViewV1.Error?) {
                LOG.error("error requesting payment info={}",error?.name)
                val errorMessage = error?.name
                errorListener.invoke(if (errorMessage != null) errorMessage else "unknown error")
            }
        })
    }

    override fun isInitialized(): Boolean {
        return payPerViewV1 != null
    }
}
