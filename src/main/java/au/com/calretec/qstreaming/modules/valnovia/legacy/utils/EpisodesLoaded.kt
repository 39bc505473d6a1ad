/*
 * Action that passes the loaded series VideoGroup to its base under "episodes_loaded".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.VideoGroup

data class EpisodesLoaded(val series: VideoGroup) : Action<VideoGroup>("episodes_loaded", series)
