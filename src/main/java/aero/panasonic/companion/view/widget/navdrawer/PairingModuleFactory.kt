/*
 * Creates the pairing module that suits the device type, using AppConfiguration.isSeatback to
 * choose between a SeatbackPairingModule and a PedPairingModule. Each module gets a presenter
 * built from the injected managers.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.seatback.messages.outgoing.MediaPlayerControlIntentBroadcaster

import android.net.wifi.WifiManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PairingModuleFactory @Inject constructor(
        private val appConfiguration: AppConfiguration,
        private val pairingManager: PairingManager,
        private val pairStateManager: PairStateManager,
        private val wifiManager: WifiManager,
        private val mediaPlayerControlIntentBroadcaster: MediaPlayerControlIntentBroadcaster,
        private val flightInfoProvider: FlightInfoProvider,
        private val networkDao: NetworkDao) {

    /**
     * Each call builds a new module and presenter, so the factory is a singleton but the modules
     * it returns are not shared. pairingManager goes to both presenters. The seatback presenter
     * also takes the Wi-Fi manager and the media player broadcaster, while the Ped presenter takes
     * flightInfoProvider and networkDao. Because the return type uses star projections, callers
     * can use attachAndPresent but cannot call presenter.attach with a typed handler.
     */
    fun create() : PairingModule<*, *, *> {
       return if(appConfiguration.isSeatback) {
            SeatbackPairingModule(SeatbackPairingModule.SeatbackPairingModulePresenter(pairingManager, pairStateManager, wifiManager, mediaPlayerControlIntentBroadcaster))
        } else {
            PedPairingModule(PedPairingPresenter(pairingManager, flightInfoProvider, networkDao))
        }
    }
}
