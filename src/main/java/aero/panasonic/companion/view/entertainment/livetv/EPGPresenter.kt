/*
 * Fills an attached view with live TV channels and sizes the guide's time grid from the earliest
 * programme start, rounded down to the half hour, and the longest channel run time. Once that
 * start is known, it fetches flight info on an IO thread and, on the main thread, may mark when
 * the flight ends. detach drops the view, the update listener and pending flight subscriptions.
 */
package aero.panasonic.companion.view.entertainment.livetv

import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.media.livetv.ProgramGuideProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import org.joda.time.LocalTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class EPGPresenter @Inject constructor(
    private val programGuideProvider: ProgramGuideProvider,
    private val flightInfoProvider: FlightInfoProvider
) :
    ProgramGuideProvider.ProgramUpdateListener {

    private var view: EPGView? = null
    /**
     * Gathers the flight-info subscriptions made per guide load, so detach can cancel them.
     */
    private val disposable = CompositeDisposable()
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(EPGPresenter::class.java)
    }


    fun present() {
        view?.showLoading()
        programGuideProvider.getPrograms(object : ProgramGuideProvider.ProgramRequestListener {
            override fun onProgramsReceived(channels: List<LiveTVChannel>) {
                // An empty list skips setTimes, so no flight info is requested.
                if (channels.isNotEmpty()) {
                    view?.setEPGChannels(channels)
                    setTimes(channels)
                } else {
                    view?.showEmpty()
                }
            }

            override fun onError() {
                view?.showError()
            }
        })
    }

    /**
     * Earliest is the smallest offsetStartTime over every programme; longest is the biggest
     * per-channel sum of offsetDuration.
     */
    private fun setTimes(channels: List<LiveTVChannel>) {
        var earliest: Date? = null
        var longest = 0

        for (channel in channels) {
            LOG.debug("Channel uri={}, title={}", channel.mediaUri, channel.title)
            var sum = 0
            for (program in channel.programs) {
                LOG.debug("AirTime={}, title={}, duration=" + program.offsetDuration, program.offsetStartTime, program.title)
                if (earliest != null) {
                    if (program.offsetStartTime.time < earliest!!.time) {
                        earliest = program.offsetStartTime
                    }
                } else {
                    earliest = program.offsetStartTime
                }
                sum += program.offsetDuration
            }
            if (sum > longest) {
                longest = sum
            }
        }
        //Round down to the half hour
        var duration: Long = 1000 * 60 * 30
        // If no channel has programmes, earliest stays null and neither setTimes nor the flight
        // request happens.
        earliest?.let { start ->
            val rounded = Date(duration * (start.time / duration))
            earliest = rounded
            view?.setTimes(rounded, longest)

            disposable.add(
                flightInfoProvider.flightInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = ::handleError,
                        onNext = {
                            handleFlightInfo(it, earliest)
                        }
                    )

            )
        }
    }


    private fun handleFlightInfo(flightInfo: FlightInfo, earliest: Date?) {
        if (flightInfo is FlightInfo.Current) {
            flightInfo.currentFlightInfo.timeToDestinationInMinutes.let {
                // Needs time left above zero and a current time plus that time that does not wrap
                // past midnight; at 23:30 with 60 minutes left the sum is 00:30, so no line is
                // drawn.
                if (it > 0 && LocalTime.now()
                        .isBefore(LocalTime.now().plusMinutes(it))
                ) {
                    view?.setFlightEndLine(LocalTime.fromDateFields(earliest), it)
                }
            }
        }
    }


    private fun handleError(throwable: Throwable) {
        LOG.error("Error receiving flight info", throwable)
    }

    fun attach(view: EPGView) {
        this.view = view
        programGuideProvider.addListener(this)
    }

    fun detach() {
        view = null
        programGuideProvider.removeListener(this)
        // clear cancels pending subscriptions but leaves the container usable after a new attach.
        disposable.clear()
    }


    override fun onDataUpdate() {
        view?.showDataUpdate()
    }
}
