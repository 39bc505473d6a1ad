/*
 * Hands the loaded Video to the redux Action base with the tag "webvideo_loaded".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.Video

data class WebVideoLoaded(val video: Video) : Action<Video>("webvideo_loaded", video)
