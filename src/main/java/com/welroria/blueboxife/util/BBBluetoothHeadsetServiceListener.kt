package com.welroria.blueboxife.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile

/**
 * Answers BBAudioPlugReceiver's request for the Bluetooth headset profile: records whether a
 * headset is connected, lets the receiver report the change, then closes the profile proxy.
 */
class BBBluetoothHeadsetServiceListener(private val receiver: BBAudioPlugReceiver) : BluetoothProfile.ServiceListener {

    @SuppressLint("MissingPermission")
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        if (profile == BluetoothProfile.HEADSET) {
            val headset = proxy as BluetoothHeadset
            receiver.isBTConnected = try {
                headset.connectedDevices.isNotEmpty()
            } catch (e: SecurityException) {
                false
            }
            receiver.shouldChange()
            receiver.closeBTAdapter(headset)
        }
    }

    // The receiver closes the proxy as soon as it has read the headset state, so a disconnect is
    // expected and says nothing about the headset; Bluetooth broadcasts report real changes.
    override fun onServiceDisconnected(profile: Int) {
    }
}
