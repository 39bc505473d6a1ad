/*
 * Hands the Throwable to the redux Action base with the tag "videos_failed_to_load".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

data class VideosFailedToLoad(val throwable: Throwable) : Action<Throwable>("videos_failed_to_load", throwable)
