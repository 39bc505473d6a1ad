/*
 * Immutable snapshot of web-media loading. It holds the load phase, any fetched audio or video
 * entity, the current playback, and flags for whether an entity is loaded or playback should
 * start.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

import com.valnovia.android.entertainment.onboard.client.entity.Audio
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import com.valnovia.android.entertainment.onboard.client.entity.Video

data class WebMediaState(
    val lceState: LceState = LceState.INITIAL,
    val audio: Audio? = null,
    val video: Video? = null,
    val playback: Playback = Playback.PLACEHOLDER,
    val audioLoaded: Boolean = false,
    val videoLoaded: Boolean = false,
    val shouldStartAudioPlayback: Boolean = false,
    val shouldStartVideoPlayback: Boolean = false
)
