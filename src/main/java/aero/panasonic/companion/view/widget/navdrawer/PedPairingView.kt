/*
 * Shows the pairing footer for each pair state. Each show method reads an action string and a
 * status string from resources, substitutes its argument into the status where there is one, and
 * passes both to a shared updater along with an indicator state. The three child views are looked
 * up in onFinishInflate, so no show method may be called before inflation has finished.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

class PedPairingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), PairUiStateView {

    /**
     * All three lateinit fields are set in onFinishInflate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectionInd: ConnectionIndicatorView

    private lateinit var connectionAction: TextView

    private lateinit var connectionStatus: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()

        // With !!, a layout that lacks one of these ids fails here at inflation, not at the first
        // state update.
        connectionInd = findViewById<ConnectionIndicatorView>(R.id.connection_ind)!!
        connectionAction = findViewById<TextView>(R.id.connection_action)!!
        connectionStatus = findViewById<TextView>(R.id.connection_status)!!
    }

    /**
     * All three children are written in one place, so after any call the indicator, action and
     * status come from the same state.
     */
    private fun updateConnectionDisplay(con: ConnectionIndicatorView.ConnectionState,
                                        action: String, status: String) {
        connectionInd.updateState(con)
        connectionAction.text = action
        connectionStatus.text = status
    }

    override fun showWifiYesPairedNoSSID(ssid: String) {
        val action: String = resources.getString(R.string.pacm_conn_status_state2_action)
        // String.format fills the template's format specifier with the ssid, so the status text
        // names the network.
        val status: String = String.format(resources.getString(R.string.pacm_conn_status_state2_status), ssid)
        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_2_YES_WIFI_NO_SEAT_BACK,
                action, status)
    }

    /**
     * Uses the same state-2 action text and indicator as the SSID case; only the status template
     * differs, and the flight number fills it.
     */
    override fun showWifiYesPairedNoFlightNumber(flightNumber: String) {
        val action: String = resources.getString(R.string.pacm_conn_status_state2_action)
        val status: String = String.format(resources.getString(R.string.pacm_conn_status_state2_status_active_flight), flightNumber)
        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_2_YES_WIFI_NO_SEAT_BACK,
                action, status)
    }

    override fun showWifiYesPairedYes(seatNumber: String) {
        val action: String = resources.getString(R.string.pacm_conn_status_state3_action)
        val status: String = String.format(resources.getString(R.string.pacm_conn_status_state3_status), seatNumber)
        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_3_YES_WIFI_YES_SEAT_BACK,
                action, status)
    }

    override fun showWifiNo() {
        val action: String = resources.getString(R.string.pacm_conn_status_state1_action)
        // The state-1 status is used as it stands, since it has no argument to substitute.
        val status: String = resources.getString(R.string.pacm_conn_status_state1_status)
        updateConnectionDisplay(ConnectionIndicatorView.ConnectionState.STATE_1_NO_WIFI_NO_SEAT_BACK,
                action, status)
    }

}
