/*
 * Connects the seatback pairing footer to pair state. The module inflates a SeatbackPairingView
 * and builds a SeatbackPairActionHandler. Its presenter turns each state it reads from
 * PairingManager into a view update or a click action. attach must come before present, because
 * attach stores the view and the handler and registers for status changes; detachView clears both
 * and unregisters. Each status change runs the same mapping from state to view that present and
 * refreshView use.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import android.content.Context
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SeatbackPairingModule @Inject constructor(override val presenter: SeatbackPairingModulePresenter) :
    PairingModule<SeatbackPairingModule.SeatbackPairingModulePresenter, SeatbackPairingView, SeatbackPairActionHandler> {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(SeatbackPairingModule::class.java)
    }

    /**
     * The view is inflated with no parent, so the layout params set on the root are not applied;
     * the cast throws if the layout root is not a SeatbackPairingView.
     */
    override fun createView(context: Context): SeatbackPairingView =
            LayoutInflater.from(context).inflate(R.layout.pacm_menu_pairing_footer_seatback, null) as SeatbackPairingView

    override fun createPairActionHandler(activity: AppCompatActivity): SeatbackPairActionHandler = SeatbackPairActionHandler(activity)

    class SeatbackPairingModulePresenter @Inject constructor(private val pairingManager: PairingManager,
                                                                   private val pairStateManager: PairStateManager,
                                                                   private val wifiManager: WifiManager,
                                                                   private val broadcaster : MediaPlayerControlIntentBroadcaster) : PairingModulePresenter<SeatbackPairActionHandler>, PairingManager.PairStatusChangeListener {

        // Both fields are null from detachView until the next attach; the callbacks use ?., so a
        // state that arrives after detach changes nothing.
        private var pairActionHandler: SeatbackPairActionHandler? = null

        private var uiStateView: PairUiStateView? = null

        override fun attach(uiStateView: PairUiStateView, pairActionHandler: SeatbackPairActionHandler) {
            this.uiStateView = uiStateView
            this.pairActionHandler = pairActionHandler

            pairingManager.registerStatusChangeListener(this)
        }

        override fun present() {
            // Sends a request for the pair status, then draws the view from the state
            // PairingManager reports now.
            broadcaster.requestPairStateStatus()
            updateConnectionState()
        }

        override fun detachView() {
            uiStateView = null
            pairActionHandler = null

            pairingManager.unregisterStatusChangeListener(this)
        }

        override fun refreshView() {
            updateConnectionState()
        }

        // A tap starts pairing when on Wi-Fi but unpaired, unpairs when paired, and only logs when
        // off Wi-Fi; a null state is ignored.
        override fun onConnectivityClicked() {
            pairingManager.getState(object : PairStateManager.StateReceivedListener {
                override fun onStateReceived(state: PairStateManager.State?) {
                    when (state) {
                        PairStateManager.State.WIFI_YES_PAIRED_NO -> pairActionHandler?.launchPairingPrompt()
                        PairStateManager.State.WIFI_YES_PAIRED_YES -> pairActionHandler?.unpair()
                        PairStateManager.State.WIFI_NO -> LOG.error("Not connected to the plane's wifi")
                        null -> {}
                    }
                }
            })
        }

        private fun updateConnectionState() {
            pairingManager.getState(object : PairStateManager.StateReceivedListener {
                override fun onStateReceived(state: PairStateManager.State?) {
                    when (state) {
                        PairStateManager.State.WIFI_YES_PAIRED_NO -> uiStateView?.let {
                            // On Android, WifiInfo.getSSID returns a UTF-8 network name wrapped in
                            // double quotes, so the text shown may include the quotes.
                            val SSID = wifiManager.connectionInfo.ssid
                            it.showWifiYesPairedNoSSID(SSID)
                        }
                        PairStateManager.State.WIFI_YES_PAIRED_YES -> uiStateView?.let { it.showWifiYesPairedYes(pairingManager.seatNumber) }
                        else -> uiStateView?.showWifiNo()
                    }
                }
            })
        }

        // The status passed in is not read; the state is fetched again, so the view follows the
        // manager's current state rather than the event.
        override fun onPairStatusChanged(status: SeatPairingV1.PairStatus) {
            updateConnectionState()
        }
    }
}
