/*
 * On each run, passes the ad player's position to the activity for quartile tracking. It shows the
 * skip button only once the current ad's SkipOffset, in seconds, has passed while an ad is
 * playing, and it does not repost itself.
 */
package com.welroria.blueboxife.contenthandler

import media.Player
import android.view.View
import com.welroria.blueboxife.databinding.BbActivityVideoBinding
import com.welroria.blueboxife.util.getLongValue

internal class BBVideoAdvertTimingRunnable(private val activity: BBVideoActivity) : Runnable {

    override fun run() {
        val binding: BbActivityVideoBinding = activity.activityVideoBinding
        val player: Player = binding.contentVideo.exoplayerView.player!!
        val position = player.currentPosition
        val advertSkipTime =
            (activity.arrayOfAds[activity.currentAdvertIndex] as Map<*, *>)["SkipOffset"]
        // An offset of -1 becomes -1000, which the check below treats as not skippable; an offset
        // of 5 shows the button from position 5000 ms.
        val advertSkipOffset = getLongValue(advertSkipTime) * 1000
        activity.trackQuartileCompletion(position)
        val skipBtn = binding.contentVideo.btnSkipAdvert
        if (position >= advertSkipOffset && activity.isAdvertPlaying && advertSkipOffset != -1000L
        ) {
            skipBtn.visibility = View.VISIBLE
        } else {
            skipBtn.visibility = View.INVISIBLE
        }
    }

}
