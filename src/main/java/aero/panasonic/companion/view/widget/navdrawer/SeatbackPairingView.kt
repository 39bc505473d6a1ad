/*
 * Seatback version of the pairing footer view. After inflation it finds the indicator, action and
 * status children, and for each reported pair state it sets all three together. It uses
 * seatback-specific action strings, and when paired it shows a fixed status string.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

class SeatbackPairingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RelativeLayout(context, attrs), PairUiStateView {

    /**
     * These lateinit fields are set in onFinishInflate, so no show method may run until inflation
     * is complete.
     */
    private lateinit var connectionInd: ConnectionIndicatorView

    private lateinit var connectionAction: TextView

    private lateinit var connectionStatus: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()

        connectionInd = findViewById<ConnectionIndicatorView>(R.id.connection_ind)!!
        connectionAction = findViewById<TextView>(R.id.connection_action)!!
        connectionStatus = findViewById<TextView>(R.id.connection_status)!!
    }

    private fun updateConnectionDisplay(con: ConnectionIndicatorView.ConnectionState,
                                        action: String, status: String) {
        connectionInd.updateState(con)
        connectionAction.text = action
        connectionStatus.text = status
    }

    override fun showWifiYesPairedNoSSID(ssid: String) {
        val action: String = resources.getString(R.string.pacm_conn_status_state2_action_seatback)
        // Uses the shared state-2 status template, filled with the SSID; only the action text is
        // seatback-specific.
        val status: String = String.format(resources.getString(R.string.pacm_conn_status_state2_status), ssid)
        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_2_YES_WIFI_NO_SEAT_BACK,
                action, status)
    }

    override fun showWifiYesPairedNoFlightNumber(flightNumber: String) {

    }

    override fun showWifiYesPairedYes(seatNumber: String) {
        val action: String = resources.getString(R.string.pacm_conn_status_state3_action_seatback)
        val status: String = resources.getString(R.string.pacm_conn_status_state3_status_seatback)
        // Indicator state 3 goes with the presenter's WIFI_YES_PAIRED_YES branch, the only branch
        // that calls this method.
        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_3_YES_WIFI_YES_SEAT_BACK,
                action, status)
    }

    override fun showWifiNo() {

    }

}
