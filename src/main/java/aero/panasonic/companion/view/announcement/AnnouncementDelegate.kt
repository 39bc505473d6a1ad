/*
 * Shows a blocking dialog while a PA system event is active, and shows seatback pairing prompts
 * for the host activity. onResume does several things: it registers localReceiver for system
 * events on the local bus, starts the SystemV1 service and subscribes to PA, pings the network,
 * and registers the connectivity receiver. onPause undoes each of these. localReceiver turns PA
 * state changes into calls to onAnnouncementStarted and onAnnouncementEnded, and
 * announcementDialog keeps at most one dialog at a time. onCreate must run before onResume or
 * onPause, because both use the lateinit localBroadcastManager.
 */
package aero.panasonic.companion.view.announcement

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.CurrentFlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.SplashActivity
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.InFlightIntentActions
import aero.panasonic.inflight.services.InFlightIntentExtras
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.services.systemevents.SystemV1
import aero.panasonic.inflight.services.systemevents.SystemV1Events
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AnnouncementDelegate(
    private val activity: Activity,
    private val appConfiguration: AppConfiguration,
    private val inFlight: InFlight,
    private val pairingManager: PairingManager,
    private val currentFlightInfoProvider: CurrentFlightInfoProvider,
    private val userDataStore: UserDataStore,
    private val networkDao: NetworkDao,
    private val connectivityReceiver: NetworkConnectivityReceiver
) : ActivityDelegate, PairingManager.PairStatusChangeListener {

    /**
     * Non-null only while the PA dialog is showing, so repeated start events create one dialog and
     * end events without a dialog do nothing.
     */
    private var announcementDialog: Dialog? = null
    private lateinit var localBroadcastManager: LocalBroadcastManager
    /**
     * Set asynchronously when initService completes. It is cleared in onPause after unsubscribing,
     * and stays null if init fails.
     */
    private var systemV1: SystemV1? = null
    /**
     * The same list goes to subscribe and unSubscribe, so exactly what was added is removed.
     */
    private val events: List<SystemV1Events> = listOf(SystemV1Events.PA)
    /**
     * Built without a looper argument, so it runs on the looper of the constructing thread; it
     * only times the unpair dialog dismissal.
     */
    private val unpairHandler = Handler()
    /**
     * Pairing state after the last status change, starting from the state at construction; it lets
     * onPairStatusChanged react only to a paired-to-unpaired transition.
     */
    private var wasPaired = pairingManager.isPaired
    /**
     * Starts true and is updated only in the else branch of the ping callback; while false,
     * localReceiver drops PA events.
     */
    private var networkStatus = true
    private val disposable: CompositeDisposable = CompositeDisposable()

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(AnnouncementDelegate::class.java)
        // messageHandler acts only on this what code, and onPause removes any pending message with
        // it.
        const val CONNECTION_RESET_WHAT: Int = 14
    }

    /**
     * BroadcastReceiver for System V1 events on the local bus
     */
    private val localReceiver = object : BroadcastReceiver() {
        // A PA event with STATE 1 shows the dialog and STATE 0 dismisses it; other states are
        // ignored.
        override fun onReceive(context: Context, intent: Intent) {
            val eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.keyName)
            if (eventName != null) {
                if (networkStatus && eventName == SystemV1Events.getSystemV1EventName(SystemV1Events.PA)) {
                    // Bundle.getInt returns 0 for a missing key, so an EVENT_DATA bundle without
                    // STATE is treated as an end.
                    when (intent.getBundleExtra(InFlightIntentExtras.EVENT_DATA.keyName)!!.getInt(InFlightIntentExtras.STATE.keyName)) {
                        0 -> onAnnouncementEnded()
                        1 -> onAnnouncementStarted()
                    }
                }
            }
        }
    }

    override fun onPostCreate() {
        // Do nothing
    }

    override fun onCreate() {
        localBroadcastManager = LocalBroadcastManager.getInstance(activity)
        // Unregistered only in onDestroy, so pairing changes still arrive while the activity is
        // paused.
        pairingManager.registerStatusChangeListener(this)
    }

    override fun onStart() {
        // Do nothing
    }

    override fun onStop() {
        // Do nothing
    }

    override fun onDestroy() {
        pairingManager.unregisterStatusChangeListener(this)
    }

    /**
     * Each unregister is wrapped because unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    override fun onPause() {
        try {
            localBroadcastManager.unregisterReceiver(localReceiver)
        } catch (e: IllegalArgumentException) {
            LOG.warn("Failed to unregister", e)
        }
        try {
            activity.unregisterReceiver(connectivityReceiver)
        } catch (e: IllegalArgumentException) {
            LOG.warn("Failed to unregister", e)
        }
        // A local copy lets the var property be smart-cast to non-null.
        val systemV1 = this.systemV1
        if (systemV1 != null) {
            systemV1.unSubscribe(this.events)
            this.systemV1 = null
        }
        // Drops any queued reset, so SplashActivity.reset cannot fire after the activity has
        // paused.
        messageHandler.removeMessages(CONNECTION_RESET_WHAT)
        disposable.clear()
    }

    override fun onResume() {
        try {
            localBroadcastManager.registerReceiver(
                localReceiver,
                IntentFilter(InFlightIntentActions.ACTION_SYSTEM_EVENT.intentAction)
            )
            // Removes any registration left from an earlier onResume. When nothing is registered
            // this throws and is only logged. The local
            // receiver above is already registered by then.
            activity.unregisterReceiver(connectivityReceiver)
        } catch (e: IllegalArgumentException) {
            LOG.warn("Failed to register", e)
        }
        // The callback subscribes to PA events. Failure is ignored, which leaves systemV1 null so
        // that onPause skips unsubscribing.
        SystemV1.initService(activity, "localSystem", object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String) {
                if (service != null) {
                    // as? yields null for a service of another type, so nothing is subscribed in
                    // that case.
                    systemV1 = service as? SystemV1
                    systemV1?.subscribe(events)
                }
            }

            override fun onInitServiceFailed(serviceName: String, error: InFlight.Error) {
            }

        }, inFlight)

        // Example: connected=false dismisses any PA dialog and sets networkStatus to false, so
        // later PA events are ignored. Connected while paired sets it back to true. Connected and
        // unpaired tries the pairing prompt and leaves networkStatus unchanged.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                if (connected && !pairingManager.isPaired) {
                    // Popup about seatback pairing
                    showPairDialog()
                } else {
                    onAnnouncementEnded()
                    networkStatus = connected
                }
            }
        })

        // Follows the unregister inside the try block, so each resume leaves one registration.
        activity.registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Acts only in a FeaturedActivity, only before the initial prompt is recorded, and never in
     * LOCAL_ONLY mode. The flag is stored as soon as the flight number is requested, without
     * waiting for the result.
     */
    private fun showPairDialog() {
        if (activity is FeaturedActivity) {
            if (!userDataStore.hasShownInitialPairPrompt()) {
                if (appConfiguration.playbackMode != AppConfiguration.PlaybackMode.LOCAL_ONLY) {
                    currentFlightInfoProvider.getFlightNumber({
                        showSeatbackPairingRequiredDialog(it)
                    }, {})
                    userDataStore.setShownInitialPairPrompt(true)
                }
            }
        }
    }

    /**
     * flightNumber fills the title's format argument. Pair opens SeatbackPairActivity; Cancel only
     * dismisses the dialog.
     */
    private fun showSeatbackPairingRequiredDialog(flightNumber: String) {
        val builder = AlertDialog.Builder(activity)
        val title = activity.getString(R.string.pacm_welcome_to_flight, flightNumber)
        val content = activity.getString(R.string.pacm_use_your_device)
        builder.setTitle(title)
            .setMessage(content)
            .setPositiveButton(R.string.pacm_pair) { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(Intent(activity, SeatbackPairActivity::class.java))
            }
            .setNegativeButton(R.string.pacm_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The dialog is not cancelable, so only onAnnouncementEnded removes it. The field is set only
     * after show succeeds, so a failed show leaves it null and the next start event tries again.
     */
    fun onAnnouncementStarted() {
        if (announcementDialog == null && !activity.isFinishing) {
            try {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.pacm_dialog_pa)
                dialog.setCancelable(false)
                dialog.show()
                announcementDialog = dialog
            } catch (e: Exception) {
                LOG.warn("Error showing dialog", e)
            }

        }
    }

    /**
     * The field is cleared even if dismiss throws, so the next start builds a new dialog. When the
     * activity is finishing, nothing is dismissed or cleared.
     */
    fun onAnnouncementEnded() {
        if (this.announcementDialog != null && !activity.isFinishing) {
            try {
                this.announcementDialog?.dismiss()
            } catch (e: Exception) {
                LOG.warn("Error dismissing dialog", e)
            }
            this.announcementDialog = null
        }
    }

    /**
     * Runs on the main looper and calls SplashActivity.reset only for CONNECTION_RESET_WHAT, only
     * when the app is not configured as modules and the activity is not finishing.
     */
    private val messageHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            if (msg.what == CONNECTION_RESET_WHAT && !appConfiguration.isConfiguredAsModules && !activity.isFinishing) {
                SplashActivity.reset(activity)
            }
        }

    }

    /**
     * Example: wasPaired is true and NOT_PAIRED arrives outside LOCAL_ONLY mode, so the cancelable
     * dialog shows and closes after 3000 ms if still open. wasPaired then becomes false, so a
     * second NOT_PAIRED shows nothing.
     */
    override fun onPairStatusChanged(status: SeatPairingV1.PairStatus) {
        if (status == SeatPairingV1.PairStatus.NOT_PAIRED && wasPaired && appConfiguration.playbackMode != AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            if (!activity.isFinishing) {
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.pacm_unpair_dialog)
                dialog.setCancelable(true)
                dialog.show()

                unpairHandler.postDelayed({
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }, 3000)
            }
        }
        // Read from pairingManager, not derived from status.
        wasPaired = pairingManager.isPaired
    }

    /**
     * This and the following input and menu hooks all return false without handling anything.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return false
    }
}
