/*
 * Lists the connectivity and pairing states that a pairing view can be told to show.
 */
package aero.panasonic.companion.view.widget.navdrawer

interface PairUiStateView {

    fun showWifiNo()

    fun showWifiYesPairedNoSSID(ssid : String)

    fun showWifiYesPairedNoFlightNumber(flightNumber : String)

    fun showWifiYesPairedYes(seatNumber : String)

}
