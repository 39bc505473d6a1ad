/*
 * Guide screen callbacks: loading, empty, error and update states, channel rows, grid start and
 * longest run time, and a flight-end marker.
 */
package aero.panasonic.companion.view.entertainment.livetv

import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import java.util.Date
import org.joda.time.LocalTime

interface EPGView {
    fun setTimes(earliest: Date, longestChannel: Int)
    fun setEPGChannels(channels: List<LiveTVChannel>)
    fun showError()
    fun showEmpty()
    fun showLoading()
    fun showDataUpdate()
    fun setFlightEndLine(earliest: LocalTime, minutesLeft: Int)
}
