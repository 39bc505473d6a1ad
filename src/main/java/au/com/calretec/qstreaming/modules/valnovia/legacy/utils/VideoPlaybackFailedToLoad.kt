package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Failure state for video playback, carrying the throwable as its value.
 */
data class VideoPlaybackFailedToLoad(val throwable: Throwable) : ViewState<Throwable>("video_playback_failed_to_load", throwable)
