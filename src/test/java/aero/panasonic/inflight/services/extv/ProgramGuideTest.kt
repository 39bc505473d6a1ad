package aero.panasonic.inflight.services.extv

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import java.util.TimeZone

/** The program guide through the bound IfeDataService (sendEPGRequest), over the IFE stand-in's guide. */
@RunWith(RobolectricTestRunner::class)
class ProgramGuideTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>

    @Before
    fun bind() {
        data = IfeDataServiceBinding.bind(app)
    }

    @After
    fun destroy() {
        data.destroy()
    }

    /**
     * Builds a new instance on each call. It relies on the data service that bind() has already
     * bound.
     */
    private fun guide(): ProgramGuideV1 {
        var service: Any? = null
        ProgramGuideV1.initService(app, object : IInFlightCallback {
            override fun onInitServiceComplete(s: Any?, n: String?) { service = s }
            override fun onInitServiceFailed(n: String?, e: InFlight.Error?) {}
        }, null)
        waitFor { service != null }
        return service as ProgramGuideV1
    }

    /**
     * Returns without error on timeout, so the caller's assertions report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** getProgramsPlayingOnDate: each channel with the programmes that play on that day. */
    @Test
    fun programsOfADayArriveByChannel() {
        var received: List<ChannelPrograms>? = null
        // clear() zeroes every field first, so seconds and milliseconds are not carried over from
        // the current time. The date is built in the default time zone.
        val day = Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, 15, 13, 0) }
        guide().getProgramsPlayingOnDate(day.time, object : ProgramGuideV1.ProgramListener {
            override fun onProgramsReceived(programs: List<ChannelPrograms>) { received = programs }
            override fun onError(error: ProgramGuideV1.Error) {}
        })
        waitFor { received != null }

        assertEquals(listOf("Harbour News 24", "Open Water Sport"), received!!.map { it.channel.name })
        val news = received!![0].programs
        assertEquals(listOf("Morning Bulletin", "Weather at Sea"), news.map { it.title })
        // This reuses day with the hour set to 0, which gives local midnight. Every programme must
        // then start in [midnight, midnight + 86,400,000 ms), one 24-hour day.
        val midnight = day.apply { set(Calendar.HOUR_OF_DAY, 0) }.timeInMillis
        news.forEach { assertTrue(it.startTime.time >= midnight && it.startTime.time < midnight + 86_400_000) }
        // The first start is read in UTC, so the 8 checked is the UTC hour. The 60 is compared
        // with the duration exactly as the guide reports it.
        val start = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = news[0].startTime }
        assertEquals(8 to 60, start.get(Calendar.HOUR_OF_DAY) to news[0].duration)
    }

    /** A search the guide has nothing for reaches the listener as "programs not found". */
    @Test
    fun searchWithoutMatchesIsProgramsNotFound() {
        var error: ProgramGuideV1.Error? = null
        guide().searchProgramsByText("cricket", object : ProgramGuideV1.SearchListener {
            // Any result list, even an empty one, fails the test, so only the error path may
            // answer.
            override fun onSearchResultsReceived(programs: List<Program>) { throw AssertionError("programs found: $programs") }
            override fun onError(e: ProgramGuideV1.Error) { error = e }
        })
        waitFor { error != null }
        assertEquals(ProgramGuideV1.Error.ERROR_PROGRAMS_NOT_FOUND, error)
    }
}
