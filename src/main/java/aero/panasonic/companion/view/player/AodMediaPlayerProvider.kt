package aero.panasonic.companion.view.player

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.app.Activity
import android.view.View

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
                mediaPlayer = player
                callback.onMediaPlayerInitialized(player)
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                callback.onError(IllegalStateException("Media player unavailable: ${error?.name}"))
            }
        }, inFlight)
    }

    companion object {
        /** The fragment tag of the module's audio player; one player serves every screen. */
        const val PLAYER_ID = "pacm_aod_player"
    }
}
