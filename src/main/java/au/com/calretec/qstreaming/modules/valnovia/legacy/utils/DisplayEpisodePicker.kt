/*
 * Action that passes the series VideoGroup to its base under "display_episode_picker".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup

data class DisplayEpisodePicker(val series: VideoGroup) : Action<VideoGroup>("display_episode_picker", series)
