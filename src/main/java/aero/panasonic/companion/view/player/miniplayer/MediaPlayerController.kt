/*
 * Defines the contract between mini player UI code and a playback backend. Commands flow in
 * through the methods, and PlaybackStateChangeListener callbacks carry state, media, time, volume
 * and duration back out.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.model.media.Media

interface MediaPlayerController {

    fun play()
    fun pause()
    fun stop()
    fun previousTrack()
    fun nextTrack()
    fun jumpForward()
    fun jumpBackward()
    fun setVolume(volume: Int)
    fun increaseVolume()
    fun decreaseVolume()
    fun seekTo(seekToPosition: Int)

    fun registerListener(listener: PlaybackStateChangeListener)
    fun unregisterListener(listener: PlaybackStateChangeListener)


    enum class PlaybackState {
        PLAYING, PAUSED, STOPPED

    }

    /**
     * Attached through registerListener; it receives callbacks until it is passed to
     * unregisterListener.
     */
    interface PlaybackStateChangeListener {
        fun onPlaybackStateChange(playbackState: PlaybackState)
        fun onMediaChange(mediaUri: String)
        fun onElapsedTimeChanged(elapsedTime: Int)
        fun onVolumeChanged(volume: Int)
        fun onDurationChange(duration: Int)
    }

    interface ExtvStateChangeListener {
        fun onTVMediaChanged(media: Media)
    }
}
