/*
 * Turns system Bluetooth broadcasts into a true/false headset status and posts it as
 * BluetoothEvent.HeadsetStatus on the Otto bus. Adapter-off, ACL-disconnect and connection-lost
 * broadcasts post false directly. Adapter-on, ACL-connect and connection-established broadcasts
 * ask checkBluetoothHeadsetConnected for the answer instead of posting true.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import au.com.calretec.qstreaming.base.common.utils.checkBluetoothHeadsetConnected
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.BluetoothEvent
import dagger.hilt.android.AndroidEntryPoint
import com.squareup.otto.Bus
import javax.inject.Inject

@AndroidEntryPoint
class BluetoothStatusReceiver : Hilt_BluetoothStatusReceiver() {

    @Inject lateinit var bus: Bus

    private fun postToBus(hasBluetoothHeadset: Boolean) {
        bus.post(BluetoothEvent.HeadsetStatus(hasBluetoothHeadset = hasBluetoothHeadset))
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base class injects the fields inside onReceive, so bus is only set once this
        // call returns.
        super.onReceive(context, intent)
        bus.register(this)
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // The -1 default matches no branch, so a missing state extra or STATE_TURNING_ON
                // posts nothing.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    BluetoothAdapter.STATE_OFF,
                    BluetoothAdapter.STATE_TURNING_OFF -> postToBus(false)

                    BluetoothAdapter.STATE_ON -> postToBus(context.checkBluetoothHeadsetConnected())
                }
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> postToBus(false)

            BluetoothDevice.ACTION_ACL_CONNECTED -> postToBus(context.checkBluetoothHeadsetConnected())
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                // As above, a missing extra or STATE_CONNECTING falls through every branch and
                // posts nothing.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)) {
                    BluetoothAdapter.STATE_DISCONNECTED,
                    BluetoothAdapter.STATE_DISCONNECTING -> postToBus(false)

                    BluetoothAdapter.STATE_CONNECTED -> postToBus(context.checkBluetoothHeadsetConnected())
                }
            }
        }
    }
}
