/*
 * Action that passes a loaded audio Playback to its base under "audio_playback_loaded".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.Playback

data class AudioPlaybackLoaded(val playback: Playback) : Action<Playback>("audio_playback_loaded", playback)
