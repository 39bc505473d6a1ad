/*
 * Context extensions that report whether a Bluetooth headset or a wired output device is
 * connected, and that open this app's system details settings screen.
 */
package au.com.calretec.qstreaming.base.common.utils

import androidx.core.content.ContextCompat

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

fun Context.checkBluetoothHeadsetConnected(): Boolean {
    val hasPermission = ContextCompat.checkSelfPermission(
        this,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_CONNECT
        } else {
            Manifest.permission.BLUETOOTH
        }
    )

    if (hasPermission == PackageManager.PERMISSION_GRANTED) {
        val manager = this.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A null adapter, meaning no Bluetooth hardware, makes this comparison false. Only the
        // HEADSET profile is checked.
        return manager.adapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    }

    return false
}

fun Context.checkWiredHeadsetConnected(): Boolean {
    val am = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    var isWiredHeadsetConnected = false
    devices.forEach { device ->
        if (isWiredHeadsetConnected) return@forEach
        isWiredHeadsetConnected =
            device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.type == AudioDeviceInfo.TYPE_USB_HEADSET || device.type == AudioDeviceInfo.TYPE_LINE_ANALOG
    }
    return isWiredHeadsetConnected
}

fun Context.openAppSettings() {
    Intent(
        ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.packageName, null)
    ).apply {
        // Needed because the receiver may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        ContextCompat.startActivity(this, it, null)
    }
}
