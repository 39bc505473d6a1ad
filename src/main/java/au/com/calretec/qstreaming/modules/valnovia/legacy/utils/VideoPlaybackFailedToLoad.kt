/*
 * Action that passes a video playback load error to its base as payload.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

data class VideoPlaybackFailedToLoad(val throwable: Throwable) : Action<Throwable>("video_playback_failed_to_load", throwable)
