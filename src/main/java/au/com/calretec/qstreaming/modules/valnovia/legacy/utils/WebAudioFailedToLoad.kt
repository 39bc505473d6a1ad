/*
 * Hands the Throwable to the redux Action base with the tag "webaudio_failed_to_load".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

data class WebAudioFailedToLoad(val throwable: Throwable) : Action<Throwable>("webaudio_failed_to_load", throwable)
