/*
 * Translates player event broadcasts into calls on AudioPlaybackStateManager. The event name,
 * matched without regard to case, picks a state update or a media update. Time and duration extras
 * are then forwarded on their own, whatever the event was.
 */
package aero.panasonic.companion.view.music

import aero.panasonic.companion.model.audio.AudioPlaybackStateManager
import aero.panasonic.inflight.services.InFlightIntentExtras
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Passes the SDK media player's events (sent on the local broadcast
 * InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT) to the [AudioPlaybackStateManager].
 */
class AudioPlaybackStateManagerBridgeReceiver(private val stateManager: AudioPlaybackStateManager) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // With no event name the whole intent is ignored, time and duration extras included.
        val event = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.keyName) ?: return
        // The data extra is read for every event but used only for media changes, where it may be
        // null and is passed on as is.
        val data = intent.getStringExtra(InFlightIntentExtras.EVENT_DATA.keyName)
        // Lowercasing lets several spellings match, e.g. "onPause" becomes "onpause" and maps to
        // Paused; unknown names change no state, and the extras below are still forwarded.
        when (event.lowercase()) {
            "play", "played", "playing", "onplay" -> stateManager.updateState(AudioPlaybackStateManager.State.Playing)
            "pause", "paused", "onpause" -> stateManager.updateState(AudioPlaybackStateManager.State.Paused)
            "stop", "stopped", "onstop" -> stateManager.updateState(AudioPlaybackStateManager.State.Stopped)
            "playlistend", "playlist_end", "onplaylistend" -> stateManager.updateState(AudioPlaybackStateManager.State.PlaylistEnd)
            "mediachanged", "media_changed", "onmediachanged" -> stateManager.updateMedia(data)
        }
        // The hasExtra check keeps a missing time from being reported as 0; the 0 default only
        // applies when the key exists but holds no int.
        if (intent.hasExtra(InFlightIntentExtras.CURRENT_TIME.keyName)) {
            stateManager.updateTime(intent.getIntExtra(InFlightIntentExtras.CURRENT_TIME.keyName, 0))
        }
        // Duration follows the same rule as time, so one broadcast can update state, time and
        // duration together.
        if (intent.hasExtra(InFlightIntentExtras.DURATION.keyName)) {
            stateManager.updateDuration(intent.getIntExtra(InFlightIntentExtras.DURATION.keyName, 0))
        }
    }
}
