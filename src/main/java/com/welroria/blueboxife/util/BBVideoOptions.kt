package com.welroria.blueboxife.util

import tracks.SelectionPolicy
import tracks.TrackPicker
import bandwidth.BandwidthGauge
import bandwidth.SharedBandwidthGauge
import android.content.Context

class BBVideoOptions(context: Context) {

    var bandwidthMeter: BandwidthGauge? = SharedBandwidthGauge.getInstance(context)
    internal var trackSelector: TrackPicker = TrackPicker(context, SelectionPolicy.Factory())
    var extendedRendererMode: Int = 0

    /**
     * Turns on every renderer of targetTrackType, or turns off the first one when language is
     * "Off". Does nothing until tracks have been mapped.
     */
    private fun overrideTrack(language: String, targetTrackType: Int) {
        val mappedTrackInfo = trackSelector.mappedTracks()
        mappedTrackInfo?.let {
            val rendererCount = it.rendererCount()
            for (i in 0 until rendererCount) {
                if (it.rendererType(i) == targetTrackType) {
                    if (language == "Off") {
                        trackSelector.applyParameters(
                            trackSelector.parametersBuilder().setRendererOff(i, true)
                        )
                        // Stops at the first match, so later renderers of the same type keep their
                        // setting.
                        return
                    }
                    trackSelector.applyParameters(
                        trackSelector.parametersBuilder().setRendererOff(i, false)
                    )
                }
            }
        }
    }

    fun updateAudioLanguage(language: String) {
        // The preferred language is set before the renderer is switched on or off.
        trackSelector.applyParameters(
            trackSelector.parametersBuilder().setAudioLanguage(language)
        )
        // 1 is the audio track type
        overrideTrack(language, 1)
    }

}
