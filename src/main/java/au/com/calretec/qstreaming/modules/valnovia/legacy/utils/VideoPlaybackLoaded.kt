package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import events.AnalyticsEvent
import com.valnovia.android.entertainment.onboard.client.entity.Playback

/**
 * Equality and hashCode use only playback; every instance sends the same fixed key.
 */
data class VideoPlaybackLoaded(val playback: Playback) : AnalyticsEvent("video_playback_loaded", playback)
