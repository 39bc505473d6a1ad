package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import events.AnalyticsEvent

/**
 * Equality delegates to throwable; the "webvideo_failed_to_load" key never varies per instance.
 */
data class WebVideoFailedToLoad(val throwable: Throwable) : AnalyticsEvent("webvideo_failed_to_load", throwable)
