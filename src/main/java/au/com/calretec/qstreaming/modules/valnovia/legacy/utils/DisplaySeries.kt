/*
 * Action that passes the series VideoGroup to its base under "display_series".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup

data class DisplaySeries(val series: VideoGroup) : Action<VideoGroup>("display_series", series)
