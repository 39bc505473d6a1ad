package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import events.AnalyticsEvent
import com.valnovia.android.entertainment.onboard.client.entity.Video

/**
 * An empty list still reports as loaded; equality compares list contents element by element.
 */
data class VideosLoaded(val items: List<Video>) : AnalyticsEvent("videos_loaded", items)
