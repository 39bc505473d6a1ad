package aero.panasonic.companion.view.player

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The audio-on-demand player of a screen: the SDK's [MediaPlayerV1] started once for the activity
 * and reused for every request while the screen's [view] lives.
 */
class AodMediaPlayerProvider(
        private val activity: Activity,
        private val view: View,
        private val inFlight: InFlight) : MediaPlayerProvider {

    private var mediaPlayer: MediaPlayerV1? = null

    override fun provideMediaPlayer(callback: MediaPlayerProvider.OnMediaPlayerInitializedCallback) {
        mediaPlayer?.let {
            callback.onMediaPlayerInitialized(it)
            return
        }
        MediaPlayerV1.initService(activity, PLAYER_ID, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                val player = service as? MediaPlayerV1
                if (player == null) {
                    callback.onError(IllegalStateException("No media player from $serviceName"))
                    return
                }
                try {
                    // An audio player with no controls of its own (the screen's mini player has
                    // them); as an AOD player the SDK's background service and notification
                    // commands reach it.
                    player.initialize(MediaPlayerType.AOD, Rect(), View(activity), view as ViewGroup)
                } catch (e: Exception) {
                    callback.onError(e)
                    return
                }
                mediaPlayer = player
                callback.onMediaPlayerInitialized(player)
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                callback.onError(IllegalStateException("Media player unavailable: ${error?.name}"))
            }
        }, inFlight)
    }

    companion object {
        /**
         * The fragment tag of the module's audio player; one player serves every screen. The mini
         * player's LocalMediaPlayerController addresses its commands to this tag.
         */
        const val PLAYER_ID = "inlinePlayer"
    }
}
