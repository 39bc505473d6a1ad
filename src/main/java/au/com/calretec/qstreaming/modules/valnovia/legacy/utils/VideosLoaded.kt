/*
 * Hands the loaded Video list to the redux Action base with the tag "videos_loaded".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.Video

data class VideosLoaded(val items: List<Video>) : Action<List<Video>>("videos_loaded", items)
