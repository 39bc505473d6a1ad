/*
 * Keeps the last reported playback state, the current media URI and the queued URIs, and passes
 * changes to two listener sets. onStateChanged carries the URI stored at that moment, so calling
 * updateMedia before updateState delivers the new state with the new URI. Times and durations are
 * not stored; they are only passed on to the time listeners.
 */
package aero.panasonic.companion.model.audio

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The state of audio played on the phone (audio on demand), as the SDK's media player reports it
 * through [aero.panasonic.companion.view.music.AudioPlaybackStateManagerBridgeReceiver].
 */
@Singleton
class AudioPlaybackStateManager @Inject constructor() {

    enum class State { Playing, Paused, Stopped, PlaylistEnd }

    interface OnStateUpdatedListener {
        fun onStateChanged(state: State?, mediaUri: String?)
        fun onMediaChanged(mediaUri: String?)
    }

    interface TimeUpdateListener {
        fun onTimeUpdate(currentTime: Int)
        fun onDurationChange(duration: Int)
    }

    /**
     * Both sets keep insertion order, so listeners are called in the order they registered, and
     * registering one twice keeps a single entry.
     */
    private val listeners = LinkedHashSet<OnStateUpdatedListener>()
    private val timeListeners = LinkedHashSet<TimeUpdateListener>()

    private var state: State = State.Stopped
    private var mediaUri: String? = null
    private var mediaList: List<String> = emptyList()

    fun getState(): State = state

    fun currentMediaUri(): String? = mediaUri

    fun isPlaying(): Boolean = state == State.Playing

    /** Whether the queue being played is exactly [mediaUris]. */
    fun isCurrentMediaList(mediaUris: List<String>?): Boolean = mediaUris != null && mediaUris == mediaList

    fun registerListener(listener: OnStateUpdatedListener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: OnStateUpdatedListener) {
        listeners.remove(listener)
    }

    fun registerTimeListener(listener: TimeUpdateListener) {
        timeListeners.add(listener)
    }

    fun unregisterTimeListener(listener: TimeUpdateListener) {
        timeListeners.remove(listener)
    }

    fun updateState(newState: State) {
        state = newState
        // Iterates over a copy so a listener can unregister inside its callback. Listeners hear
        // every call, even when the state is unchanged.
        ArrayList(listeners).forEach { it.onStateChanged(newState, mediaUri) }
    }

    fun updateMedia(uri: String?) {
        // An unchanged URI, including null followed by null, sends nothing.
        if (uri != mediaUri) {
            mediaUri = uri
            ArrayList(listeners).forEach { it.onMediaChanged(uri) }
        }
    }

    fun updateMediaList(uris: List<String>) {
        // Copied so that later changes to the caller's list don't alter the comparison in
        // isCurrentMediaList.
        mediaList = ArrayList(uris)
    }

    fun updateTime(currentTime: Int) {
        ArrayList(timeListeners).forEach { it.onTimeUpdate(currentTime) }
    }

    fun updateDuration(duration: Int) {
        ArrayList(timeListeners).forEach { it.onDurationChange(duration) }
    }
}
