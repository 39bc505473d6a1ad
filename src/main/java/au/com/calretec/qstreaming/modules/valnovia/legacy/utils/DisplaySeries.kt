package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup

/**
 * Requests the series view, carrying the whole VideoGroup as its value.
 */
data class DisplaySeries(val series: VideoGroup) : ViewState<VideoGroup>("display_series", series)
