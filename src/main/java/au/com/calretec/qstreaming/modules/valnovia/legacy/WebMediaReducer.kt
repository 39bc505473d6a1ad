/*
 * Computes the next WebMediaState for each web-media action. Loading an audio or video entity and
 * loading its playback are treated as separate steps. Every branch builds its result with copy, so
 * fields an action does not name carry over from the previous state. Actions outside the twelve
 * handled types yield null.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

import redux.Action
import redux.Reducer

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.AudioPlaybackFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.AudioPlaybackLoaded
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingAudioPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingWebAudio
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingVideoPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingWebVideo
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.VideoPlaybackFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.VideoPlaybackLoaded
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebAudioFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebAudioLoaded
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebVideoFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebVideoLoaded

/**
 * Keeps no state of its own; all data lives in the WebMediaState passed to reduce.
 */
class WebMediaReducer : Reducer<WebMediaState>() {

    /**
     * Starts at INITIAL with no audio or video, Playback.PLACEHOLDER and every flag false.
     */
    override fun getInitialState() = WebMediaState()

    override fun reduce(
        state: WebMediaState,
        action: Action<*>,
    ): WebMediaState? {

        // Loading actions change only lceState, so the earlier entity, playback and flags stay in
        // place while loading. A loaded entity sets its own loaded flag and clears both start
        // flags. A loaded playback clears both loaded flags and raises exactly one start flag.
        // Example: WebAudioLoaded gives audioLoaded true, then AudioPlaybackLoaded gives
        // audioLoaded false and shouldStartAudioPlayback true, and a later WebVideoLoaded sets
        // that start flag back to false. A web audio failure leaves videoLoaded as it was, a web
        // video failure leaves audioLoaded, and playback failures clear both.
        return when (action) {
            // WEB AUDIO
            is LoadingWebAudio -> state.copy(lceState = LceState.LOADING)
            is WebAudioLoaded -> state.copy(
                lceState = LceState.CONTENT,
                audio = action.audio,
                audioLoaded = true,
                shouldStartAudioPlayback = false,
                shouldStartVideoPlayback = false
            )
            is WebAudioFailedToLoad -> state.copy(
                lceState = LceState.ERROR,
                audioLoaded = false,
                shouldStartAudioPlayback = false,
                shouldStartVideoPlayback = false
            )

            // WEB VIDEO
            is LoadingWebVideo -> state.copy(lceState = LceState.LOADING)
            is WebVideoLoaded -> state.copy(
                lceState = LceState.CONTENT,
                video = action.video,
                videoLoaded = true,
                shouldStartAudioPlayback = false,
                shouldStartVideoPlayback = false
            )
            is WebVideoFailedToLoad -> state.copy(
                lceState = LceState.ERROR,
                videoLoaded = false,
                shouldStartAudioPlayback = false,
                shouldStartVideoPlayback = false
            )

            // AUDIO PLAYBACK
            is LoadingAudioPlayback -> state.copy(lceState = LceState.LOADING)
            is AudioPlaybackLoaded -> state.copy(
                lceState = LceState.CONTENT,
                playback = action.playback,
                audioLoaded = false,
                videoLoaded = false,
                shouldStartAudioPlayback = true, // play audio
                shouldStartVideoPlayback = false
            )
            is AudioPlaybackFailedToLoad -> state.copy(
                lceState = LceState.ERROR,
                audioLoaded = false,
                videoLoaded = false,
                shouldStartAudioPlayback = false,
                shouldStartVideoPlayback = false
            )

            // VIDEO PLAYBACK
            is LoadingVideoPlayback -> state.copy(lceState = LceState.LOADING)
            is VideoPlaybackLoaded -> state.copy(
                lceState = LceState.CONTENT,
                playback = action.playback,
                audioLoaded = false,
                videoLoaded = false,
                shouldStartAudioPlayback = false,
                shouldStartVideoPlayback = true
            )
            is VideoPlaybackFailedToLoad -> state.copy(
                lceState = LceState.ERROR,
                videoLoaded = false,
                audioLoaded = false,
                shouldStartAudioPlayback = false,
                shouldStartVideoPlayback = false
            )

            else -> null
        }
    }
}
