/*
 * Combines flight info, wifi connectivity and pair status into one of three view states, and turns
 * connectivity clicks into the matching prompt on the action handler. attach stores the view and
 * handler and registers the pair-status listener. present subscribes to the combined flight and
 * network stream. detachView undoes all of this and clears subscriptions. The last connectivity
 * and flight number are cached so pair-status changes, errors and refreshView can redraw without a
 * new stream emission.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PedPairingPresenter @Inject constructor(val pairingManager: PairingManager,
                                              private val flightInfoProvider: FlightInfoProvider,
                                              private val networkDao: NetworkDao)
    : PairingModulePresenter<PedPairActionHandler> {

    /**
     * Set by attach and nulled by detachView; all calls use ?. so prompts are dropped while
     * detached.
     */
    var pairActionHandler: PedPairActionHandler? = null
    private var uiStateView: PairUiStateView? = null
    private var connected: Boolean = false
    private var flightNumber: String? = null
    private val disposable = CompositeDisposable()

    /**
     * Ignores the status argument and re-reads isPaired, redrawing with the cached connectivity
     * and flight number.
     */
    private val pairStatusChangeListener = object : PairingManager.PairStatusChangeListener {
        override fun onPairStatusChanged(status: SeatPairingV1.PairStatus?) {
            updateConnectionState(connected, pairingManager.isPaired(), flightNumber)
        }
    }

    override fun attach(uiStateView: PairUiStateView, pairActionHandler: PedPairActionHandler) {
        this.uiStateView = uiStateView
        this.pairActionHandler = pairActionHandler
        pairingManager.registerStatusChangeListener(pairStatusChangeListener)
    }

    override fun present() {
        // combineLatest emits only after both sources have emitted once, then on each emission of
        // either; work is subscribed on io and results handled on the main thread.
        disposable.addAll(Observables
                .combineLatest(flightInfoProvider.flightInfo(), networkDao.connected())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = this::handleError,
                        onNext = this::handleFlightInfo
                ))
    }

    private fun handleFlightInfo(result: Pair<FlightInfo, Boolean>) {
        val flightInfo = result.first
        val connected = result.second

        // Only FlightInfo.Current with every nested field present yields a number; any other
        // variant gives null.
        val flightNumber = when (flightInfo) {
            is FlightInfo.Current -> flightInfo.currentFlightInfo?.flight?.flightNumber
            else -> null
        }

        // Redraws only on a change, e.g. a repeated (same flight, true) pair is skipped; pair
        // changes arrive through the listener instead.
        if (this.flightNumber != flightNumber || this.connected != connected) {
            this.flightNumber = flightNumber
            updateConnectionState(connected, pairingManager.isPaired(), this.flightNumber)
        }
    }

    /**
     * An Rx error ends the stream, so after this redraw only the listener and refreshView update
     * the view.
     */
    private fun handleError(t: Throwable) {
        LOG.error("Error getting flight status", t)
        updateConnectionState(connected, pairingManager.isPaired(), flightNumber)
    }

    override fun detachView() {
        uiStateView = null
        pairActionHandler = null
        pairingManager.unregisterStatusChangeListener(pairStatusChangeListener)
        disposable.clear()
    }

    private fun updateConnectionState(connected: Boolean,
                                      paired: Boolean,
                                      flightNumber: String?) {
        // Caching connectivity here lets the listener, handleError and refreshView reuse it; the
        // caller caches the flight number.
        this.connected = connected
        LOG.debug("updating connection state. connected: $connected, paired: $paired, flightNumber: $flightNumber")

        // No wifi takes priority over pairing: connected=false with paired=true still shows
        // showWifiNo.
        if (!connected) {
            uiStateView?.showWifiNo()
        } else {
            if (paired) {
                // A null seat number is shown as an empty string.
                uiStateView?.showWifiYesPairedYes(pairingManager.getSeatNumber() ?: "")
            } else {
                uiStateView?.showWifiYesPairedNoFlightNumber(flightNumber ?: "")
            }
        }
    }

    override fun refreshView() {
        updateConnectionState(connected, pairingManager.isPaired(), flightNumber)
    }

    override fun onConnectivityClicked() {
        // The prompt is chosen from the state PairStateManager reports, not from the cached fields
        // used for drawing.
        pairingManager.getState(object : PairStateManager.StateReceivedListener {
            override fun onStateReceived(state: PairStateManager.State?) {
                when (state) {
                    PairStateManager.State.WIFI_NO -> {
                        pairActionHandler?.launchConnectToWifiPrompt()
                    }
                    PairStateManager.State.WIFI_YES_PAIRED_NO -> {
                        pairActionHandler?.launchPairingPrompt()
                    }
                    PairStateManager.State.WIFI_YES_PAIRED_YES -> {
                        pairActionHandler?.launchUnpairPrompt(pairingManager.getSeatNumber(),
                                object : PedPairingModule.UnpairCallback {
                                    override fun onUnpair() {
                                        // Unpairing happens only through the positive button of
                                        // the confirmation dialog.
                                        pairingManager.unpair()
                                    }
                                })
                    }
                    // A null state opens no prompt.
                    null -> {}
                }
            }
        })
    }

    companion object {
        /**
         * All presenter logging goes to the logger named "pairing_module".
         */
        private val LOG: Logger = LoggerFactory.getLogger("pairing_module")
    }
}
