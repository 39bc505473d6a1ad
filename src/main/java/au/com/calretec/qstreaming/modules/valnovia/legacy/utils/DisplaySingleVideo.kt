package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem

/**
 * Requests display of one video, carrying its VideoItem.
 */
data class DisplaySingleVideo(val video: VideoItem) : ViewState<VideoItem>("display_single_video", video)
