/*
 * Action that passes an audio playback load error to its base as payload.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

data class AudioPlaybackFailedToLoad(val throwable: Throwable) : Action<Throwable>("audio_playback_failed_to_load", throwable)
