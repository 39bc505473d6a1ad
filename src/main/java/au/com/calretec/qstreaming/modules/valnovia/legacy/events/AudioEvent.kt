/*
 * Audio output changes: a volume change, or a wired headset being plugged or unplugged.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.events

sealed class AudioEvent {
    data object VolumeChanged : AudioEvent()
    data class WiredHeadsetConnectionChange(val hasWiredHeadset: Boolean) : AudioEvent()
}
