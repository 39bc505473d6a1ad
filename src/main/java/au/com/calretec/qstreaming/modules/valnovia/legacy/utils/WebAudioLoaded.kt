package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import events.AnalyticsEvent
import com.valnovia.android.entertainment.onboard.client.entity.Audio

/**
 * Equality and hashCode use only audio; every instance sends the same fixed key.
 */
data class WebAudioLoaded(val audio: Audio) : AnalyticsEvent("webaudio_loaded", audio)
