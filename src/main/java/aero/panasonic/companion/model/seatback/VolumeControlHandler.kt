/*
 * Converts between a 0 to 100 percentage and the music stream's device volume steps through
 * AudioManager, and after each set tells the one registered listener the percentage read back.
 */
package aero.panasonic.companion.model.seatback

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The media volume of the phone as a 0..100 value, for the players' volume slider.
 */
@Singleton
class VolumeControlHandler @Inject constructor(
        private val audioManager: AudioManager,
        private val context: Context,
        private val handler: Handler) {

    interface VolumeChangeListener {
        fun onVolumeChanged(volume: Int)
    }

    private var listener: VolumeChangeListener? = null

    val volume: Int
        get() {
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Integer division truncates. With 15 steps and the stream at step 7, 700 / 15 gives
            // 46. A max of 0 or less returns 0 instead of dividing by zero.
            return if (max <= 0) 0 else audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max
        }

    fun setVolume(volume: Int) {
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The input is clamped first, then scaled down with truncation, so 50 on a 15-step stream
        // sets step 7. Flags 0 shows no system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume.coerceIn(0, 100) * max / 100, 0)
        // The listener gets the value read back from AudioManager, not the requested one, so it
        // sees the rounding (50 in, 46 out in the example above).
        listener?.onVolumeChanged(this.volume)
    }

    fun registerListener(listener: VolumeChangeListener) {
        this.listener = listener
    }

    fun unregisterListener() {
        listener = null
    }
}
