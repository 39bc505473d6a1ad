/*
 * Action that passes a single VideoItem to its base under "display_single_video".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem

data class DisplaySingleVideo(val video: VideoItem) : Action<VideoItem>("display_single_video", video)
