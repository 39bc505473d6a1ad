package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup

/**
 * Episodes are loaded; carries the series VideoGroup that holds them.
 */
data class EpisodesLoaded(val series: VideoGroup) : ViewState<VideoGroup>("episodes_loaded", series)
