package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup

/**
 * Requests the episode picker for the given series VideoGroup.
 */
data class DisplayEpisodePicker(val series: VideoGroup) : ViewState<VideoGroup>("display_episode_picker", series)
