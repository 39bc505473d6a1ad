package com.welroria.blueboxife.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Broadcast receiver that reports headphone plug changes and, if allowed, Bluetooth headset connection changes.
 *
 * Register/unregister this class with your application instance or implementing activity.
 *
 * @param context the context used to request the Bluetooth headset profile proxy
 * @param isBluetoothAllowed whether or not Bluetooth device is allowed. If true, this receiver registers a bluetooth connection listener
 *
 * @param onChanged the callback invoked whenever the headphone/earphone state has changed. receives true if earphones are plugged
 * or, when Bluetooth is allowed, a Bluetooth headset is connected
 */
@Suppress("DEPRECATION")
class BBAudioPlugReceiver(context: Context, isBluetoothAllowed: Boolean, var onChanged: (Boolean) -> Unit) : BroadcastReceiver() {

    private val bluetoothAdapter: BluetoothAdapter?

    var isPlugged = false
    var isBTConnected: Boolean = false
    var bluetoothPermission: Boolean = isBluetoothAllowed

    init {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothPermission && bluetoothAdapter != null) {
            bluetoothAdapter.getProfileProxy(context, BBBluetoothHeadsetServiceListener(this), BluetoothProfile.HEADSET)
        }
    }

    fun closeBTAdapter(headset: BluetoothHeadset) {
        bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, headset)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (bluetoothPermission) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state = intent.extras!![BluetoothAdapter.EXTRA_STATE]
                if (state == BluetoothAdapter.STATE_OFF) {
                    isBTConnected = false
                    shouldChange()
                }
            } else if (intent.action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) {
                bluetoothAdapter?.getProfileProxy(context, BBBluetoothHeadsetServiceListener(this), BluetoothProfile.HEADSET)
            }
        }
        if (intent.action == Intent.ACTION_HEADSET_PLUG) {
            when (intent.extras!!["state"] as Int) {
                0 -> {
                    isPlugged = false
                    shouldChange()
                }
                1 -> {
                    isPlugged = true
                    shouldChange()
                }
            }
        }
    }

    fun shouldChange() {
        if (bluetoothPermission) {
            onChanged(isPlugged || isBTConnected)
        } else {
            onChanged(isPlugged)
        }
    }
}
