/*
 * Turns pairing actions into Android intents that name only an action: pairing starts a passcode
 * activity, and unpairing sends a broadcast to whatever receivers listen for that action.
 */
package aero.panasonic.companion.view.widget.navdrawer

import android.app.Activity
import android.content.Intent

class SeatbackPairActionHandler(private val activity: Activity) : PairActionHandler {

    companion object {
        private const val ACTIVITY_ACTION_REQUEST_PASSCODE = "aero.panasonic.android.seat.action.START_PASSCODE_REQUEST_ACTIVITY"
        private const val BROADCAST_ACTION_SEND_UNPAIR_REQUEST = "aero.panasonic.android.seat.inflight.pairing.action.UNPAIR"
    }

    /**
     * The implicit intent is resolved by its action alone; startActivity throws
     * ActivityNotFoundException if no activity handles it.
     */
    override fun launchPairingPrompt() {
        val sendIntent = Intent()
        sendIntent.action = ACTIVITY_ACTION_REQUEST_PASSCODE
        activity.startActivity(sendIntent)
    }

    override fun launchUnpairPrompt(seatNumber: String,
                                    callback: PedPairingModule.UnpairCallback) { }

    override fun showUnpairedDialog() { }

    override fun launchConnectToWifiPrompt() { }

    /**
     * unpair is not part of PairActionHandler; the presenter calls it directly when a tap comes in
     * while paired.
     */
    fun unpair() {
        val sendIntent = Intent()
        sendIntent.action = BROADCAST_ACTION_SEND_UNPAIR_REQUEST
        activity.sendBroadcast(sendIntent)
    }
}
