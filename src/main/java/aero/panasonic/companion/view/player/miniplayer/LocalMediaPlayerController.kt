/*
 * Connects the mini player's playback commands to a background audio service and passes that
 * service's state back to UI listeners. Commands such as play, pause, next and seek become
 * explicit broadcasts to NotificationReceiver, and each one carries a fixed service instance id
 * and an event name. In the other direction, the controller subscribes to
 * AudioPlaybackStateManager and VolumeControlHandler while at least one listener is registered. It
 * caches the latest duration and elapsed time and sends each update on to every listener.
 * Registering a listener replays the current volume, media, state and times, so the new listener
 * starts in step.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.model.audio.AudioPlaybackStateManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.seatback.VolumeControlHandler
import aero.panasonic.inflight.services.InFlightIntentExtras
import aero.panasonic.inflight.services.mediaplayer.BackgroundAodIntentExtras
import aero.panasonic.inflight.services.mediaplayer.NotificationReceiver

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import org.slf4j.LoggerFactory

class LocalMediaPlayerController @Inject constructor(
        private val context: Context,
        private val audioPlaybackStateManager: AudioPlaybackStateManager,
        private val volumeControlHandler: VolumeControlHandler,
        private val networkDao: NetworkDao
) : MediaPlayerController, AudioPlaybackStateManager.OnStateUpdatedListener, AudioPlaybackStateManager.TimeUpdateListener,
        VolumeControlHandler.VolumeChangeListener {
    /**
     * Last duration from onDurationChange, kept only so registerListener can replay it.
     */
    private var currentDuration = 0
    /**
     * Last position from onTimeUpdate. previousTrack and both jump methods compute from it, so it
     * stays 0 until the first time update arrives.
     */
    private var currentElapsedTime = 0
    /**
     * Keeps registration order and allows duplicates: a listener added twice receives every event
     * twice, and each unregister removes one occurrence.
     */
    private val listeners = ArrayList<MediaPlayerController.PlaybackStateChangeListener>()

    override fun play() {
        sendBroadcast(EVENT_PLAY)
    }

    override fun pause() {
        sendBroadcast(EVENT_PAUSE)
    }

    override fun stop() {
        // check if playing then do stuff
        if (audioPlaybackStateManager.isPlaying()) {
            sendBroadcast(EVENT_STOP)
        }
    }

    override fun previousTrack() {
        // With elapsed 5 against the threshold 3, the track is sought back to 0. With elapsed 3 or
        // less, the playlist's previous track is requested.
        if (currentElapsedTime > SECONDS_TO_REQUEST_PREVIOUS_TRACK) {
            // ask Aod to seek
            sendSeekChange(0)
        } else {
            sendBroadcast(EVENT_PREVIOUS)
        }
    }

    override fun nextTrack() {
        sendBroadcast(EVENT_NEXT)
    }

    override fun jumpForward() {
        // Adds 30 to the cached elapsed time, in the units onTimeUpdate reports; elapsed 100
        // becomes a seek to 130.
        seekTo(currentElapsedTime + 30)
    }

    override fun jumpBackward() {
        // Clamped at the start: elapsed 20 gives -10, which is sent as 0, while elapsed 45 gives
        // 15.
        val position = currentElapsedTime - 30
        seekTo(if (position < 0) 0 else position)
    }

    override fun setVolume(volume: Int) {
        volumeControlHandler.setVolume(volume)
    }

    override fun increaseVolume() {
    }

    override fun decreaseVolume() {
    }

    override fun seekTo(seekToPosition: Int) {
        sendSeekChange(seekToPosition)
    }

    @Synchronized
    override fun registerListener(listener: MediaPlayerController.PlaybackStateChangeListener) {
        // Only the first listener subscribes the controller to both sources, matching
        // unregisterListener, which drops the subscriptions when the last listener leaves.
        if (listeners.size == 0) {
            audioPlaybackStateManager.registerTimeListener(this)
            audioPlaybackStateManager.registerListener(this)
            volumeControlHandler.registerListener(this)
        }
        listeners.add(listener)
        // send a bunch of changes
        LOG.debug("registering listener. current media={}",
                if (audioPlaybackStateManager.currentMediaUri() != null)
                    audioPlaybackStateManager.currentMediaUri()
                else
                    "")
        // The notify methods loop over all listeners, so listeners already registered also receive
        // these replayed values.
        onVolumeChanged(volumeControlHandler.volume)
        if (audioPlaybackStateManager.currentMediaUri() != null) {
            LOG.debug("registering listener. current media={}", audioPlaybackStateManager.currentMediaUri())
            onMediaChanged(audioPlaybackStateManager.currentMediaUri())
            // A replayed Playing state goes through the network ping, so listeners hear PLAYING
            // only after the ping answers connected.
            onStateChanged(audioPlaybackStateManager.getState(), audioPlaybackStateManager.currentMediaUri())
            onDurationChange(currentDuration)
            onTimeUpdate(currentElapsedTime)
        } else {
            // With no current media, every listener is told STOPPED, and no media, duration or
            // time is replayed.
            onStateChanged(AudioPlaybackStateManager.State.Stopped, null)
        }

    }

    override fun unregisterListener(listener: MediaPlayerController.PlaybackStateChangeListener) {
        listeners.remove(listener)
        if (listeners.size == 0) {
            audioPlaybackStateManager.unregisterListener(this)
            audioPlaybackStateManager.unregisterTimeListener(this)
            volumeControlHandler.unregisterListener()
        }
    }

    private fun notifyPlay() {
        for (listener in listeners)
            listener.onPlaybackStateChange(MediaPlayerController.PlaybackState.PLAYING)
    }

    private fun notifyPause() {
        for (listener in listeners)
            listener.onPlaybackStateChange(MediaPlayerController.PlaybackState.PAUSED)
    }

    private fun notifyStop() {
        for (listener in listeners)
            listener.onPlaybackStateChange(MediaPlayerController.PlaybackState.STOPPED)
    }

    private fun notifyMediaChange(mediaUri: String?) {
        if (mediaUri != null) {
            for (listener in listeners)
                listener.onMediaChange(mediaUri)
        }
    }

    /**
     * Uses the same intent as the other commands and adds the target position under the seek range
     * key.
     */
    private fun sendSeekChange(seekTo: Int) = context.sendBroadcast(getIntent(EVENT_SEEK).apply {
        putExtra(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName(), seekTo)
    })

    private fun sendBroadcast(actionName: String) {
        LOG.debug("sent broadcast={}", actionName)
        context.sendBroadcast(getIntent(actionName))
    }

    private fun getIntent(actionName: String): Intent {
        // Explicit intent addressed to NotificationReceiver; the instance id and event name extras
        // identify the request.
        val serviceIntent = Intent(context, NotificationReceiver::class.java)
        serviceIntent.putExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName(), MEDIA_TAG)
        serviceIntent.putExtra(InFlightIntentExtras.EVENT_NAME.getKeyName(), actionName)
        return serviceIntent
    }

    /**
     * notifyMediaChange drops null URIs, so listeners only ever receive non-null ones.
     */
    override fun onMediaChanged(mediaUri: String?) = notifyMediaChange(mediaUri)

    override fun onStateChanged(state: AudioPlaybackStateManager.State?, mediaUri: String?) {
        when (state) {
            AudioPlaybackStateManager.State.Playing -> {
                // PLAYING is reported asynchronously, and only if the ping says connected; if it
                // reports disconnected, listeners keep their previous state.
                networkDao.ping(object : NetworkDao.PingListener {
                    override fun onConnectionReceived(isConnected: Boolean) {
                        if (isConnected) notifyPlay()
                    }
                })
            }
            AudioPlaybackStateManager.State.Paused -> notifyPause()
            // Both Stopped and PlaylistEnd map to STOPPED; any other state, including null, is
            // ignored.
            AudioPlaybackStateManager.State.Stopped, AudioPlaybackStateManager.State.PlaylistEnd -> {
                notifyStop()
            }
            else -> {
            }
        }
    }

    override fun onTimeUpdate(currentTime: Int) {
        // The position is cached before listeners are notified, so seek and skip commands issued
        // from their callbacks already use the new position.
        currentElapsedTime = currentTime
        for (listener: MediaPlayerController.PlaybackStateChangeListener in listeners) {
            listener.onElapsedTimeChanged(currentTime)
        }
    }

    override fun onDurationChange(duration: Int) {
        currentDuration = duration
        notifyDurationChange(duration)
    }

    private fun notifyDurationChange(duration: Int) {
        for (listener in listeners) {
            listener.onDurationChange(duration)
        }
    }

    override fun onVolumeChanged(volume: Int) {
        for (listener in listeners) {
            listener.onVolumeChanged(volume)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(LocalMediaPlayerController::class.java)
        const val SECONDS_TO_REQUEST_PREVIOUS_TRACK = 3
        private const val ACTION_AOD_NOTIFICATION = "aero.panasonic.companion.AUDIO_NOTIFICATION"
        private var MEDIA_TAG = "inlinePlayer" // default media tag
        /**
         * Event names are the enum constants' names, which getIntent sends in the event name
         * extra.
         */
        private val EVENT_PLAY = BackgroundAodIntentExtras.REQUEST_PLAY.name
        private val EVENT_PAUSE = BackgroundAodIntentExtras.REQUEST_PAUSE.name
        private val EVENT_SEEK = BackgroundAodIntentExtras.REQUEST_SEEK.name
        private val EVENT_NEXT = BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_NEXT.name
        private val EVENT_PREVIOUS = BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_PREVIOUS.name
        private val EVENT_STOP = BackgroundAodIntentExtras.REQUEST_STOP.name
    }
}
