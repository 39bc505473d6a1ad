/*
 * Holds the ExoPlayer track selector and bandwidth meter for a player and lets callers change the
 * audio language. updateAudioLanguage first sets the preferred audio language, then enables or
 * disables audio renderers through overrideTrack. Both steps read and rewrite the selector's
 * parameters, building on the current ones so each change keeps the others. overrideTrack depends
 * on currentMappedTrackInfo, which is null until tracks have been mapped; in that case only the
 * language preference changes.
 */
package com.welroria.blueboxife.util

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import android.content.Context

class BBVideoOptions(context: Context) {

    var bandwidthMeter: BandwidthMeter? = DefaultBandwidthMeter.getSingletonInstance(context)
    internal var trackSelector: DefaultTrackSelector = DefaultTrackSelector(context, AdaptiveTrackSelection.Factory())
    var extendedRendererMode: Int = 0

    /**
     * Walks renderers in index order. "Off" disables the first renderer of the target type and
     * returns, leaving later ones as they were. Any other value re-enables every renderer of that
     * type.
     */
    private fun overrideTrack(language: String, targetTrackType: Int) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        mappedTrackInfo?.let {
            val rendererCount = it.rendererCount
            for (i in 0 until rendererCount) {
                if (it.getRendererType(i) == targetTrackType) {
                    if (language == "Off") {
                        trackSelector.setParameters(
                            trackSelector.buildUponParameters().setRendererDisabled(i, true)
                        )
                        return
                    }
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters().setRendererDisabled(i, false)
                    )
                }
            }
        }
    }

    fun updateAudioLanguage(language: String) {
        // With "Off" the preferred audio language is also set to the literal "Off" before the
        // renderer is disabled.
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setPreferredAudioLanguage(language)
        )
        // 1 is the audio track type
        overrideTrack(language, 1)
    }

}
