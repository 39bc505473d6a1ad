/*
 * Screen that shows a pay-per-view payment form for one media item, named by the media URI in its
 * intent. On creation it injects its dependencies and installs the chrome, announcement and
 * connectivity delegates. It then attaches itself to PaymentFormPresenter and starts it. The
 * presenter calls back through PaymentFormView to initialise the PayPerViewV1 service inside the
 * paymentFormFrame container, to report purchase errors, or to close the screen. The presenter is
 * detached in onDestroyInternal.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.payperview.PayPerViewV1
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import javax.inject.Inject
import org.slf4j.LoggerFactory

class PaymentFormActivity : BaseActivity(), PaymentFormView {

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var inFlight: InFlight
    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject
    lateinit var presenter: PaymentFormPresenter

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        val component = ContainerManager.getInstance().component
        // Injection must happen before the factories and presenter below are used, because they
        // are lateinit fields that are filled here.
        component.inject(this)

        val chromeDelegate = chromeDelegateFactory.create(this).apply {
            contentLayoutId = R.layout.pacm_activity_payment_form
            enableBackNavigationArrow = true
            toolbarDelegate = navToolbarDelegateFactory.create(this)
        }

        val announcementDelegate = announcementDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)

        setDelegates(
            chromeDelegate as ActivityDelegate,
            announcementDelegate as ActivityDelegate,
            connectivityDelegate as ActivityDelegate
        )

        val mediaUri = intent.getStringExtra(EXTRA_MEDIA_URI)
        presenter.attach(this)
        // The intent must carry EXTRA_MEDIA_URI, as newIntent sets it; if the extra is missing,
        // the !! throws and creation fails. The view is attached first so that the presenter can
        // call back into it.
        presenter.present(mediaUri!!)
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()

        presenter.detach()
    }

    override fun close() {
        finish()
    }

    override fun initPPVService(listener: (PayPerViewV1) -> Unit, errorListener: () -> Unit) {
        // The service is initialised into the paymentFormFrame container. The callback routes a
        // PayPerViewV1 result to listener and any other outcome to errorListener.
        val container: FrameLayout = findViewById<FrameLayout>(R.id.paymentFormFrame)!!
        val callback = object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                // A completed initialisation still counts as a failure when the returned service
                // is not a PayPerViewV1, for example when it is null.
                when (service) {
                    is PayPerViewV1 -> listener(service)
                    else -> {
                        LOG.error("Error initializing PPV")
                        errorListener()
                    }
                }
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                LOG.error("Error initializing PPV={}", error?.name)
                errorListener()
            }
        }
        PayPerViewV1.initService(this, container, callback, inFlight)
    }

    override fun showPurchaseError(errorDescription: String) {
        Toast.makeText(this, R.string.pacm_error_purchasing_item, Toast.LENGTH_SHORT).show()
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(PaymentFormActivity::class.java)

        private const val EXTRA_MEDIA_URI = "extra:media_uri"

        /**
         * Builds the intent that onCreateInternal expects, storing mediaUri under EXTRA_MEDIA_URI.
         */
        fun newIntent(context: Context, mediaUri: String) =
            Intent(context, PaymentFormActivity::class.java).apply {
                putExtra(EXTRA_MEDIA_URI, mediaUri)
            }
    }
}
