/*
 * Hands the Throwable to the redux Action base with the tag "webvideo_failed_to_load".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

data class WebVideoFailedToLoad(val throwable: Throwable) : Action<Throwable>("webvideo_failed_to_load", throwable)
