/*
 * Reports whether a Bluetooth headset is currently connected.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.events

sealed class BluetoothEvent {
    data class HeadsetStatus(val hasBluetoothHeadset: Boolean) : BluetoothEvent()
}
