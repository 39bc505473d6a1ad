/*
 * Hands the loaded Playback to the redux Action base with the tag "video_playback_loaded".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.Playback

data class VideoPlaybackLoaded(val playback: Playback) : Action<Playback>("video_playback_loaded", playback)
