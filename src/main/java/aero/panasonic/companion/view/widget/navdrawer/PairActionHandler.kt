/*
 * Declares the user-facing prompts a pairing presenter can trigger, from Wi-Fi connection through
 * pairing and unpairing.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface PairActionHandler {

    fun launchConnectToWifiPrompt()

    fun launchPairingPrompt()

    fun launchUnpairPrompt(seatNumber: String, callback: PedPairingModule.UnpairCallback)

    fun showUnpairedDialog()

}
