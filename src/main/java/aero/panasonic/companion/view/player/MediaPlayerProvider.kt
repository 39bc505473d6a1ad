package aero.panasonic.companion.view.player

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

/** Hands out the SDK's media player once it is ready. */
interface MediaPlayerProvider {

    interface OnMediaPlayerInitializedCallback {
        fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1)
        fun onError(e: Exception)
    }

    fun provideMediaPlayer(callback: OnMediaPlayerInitializedCallback)
}
