package aero.panasonic.inflight.services.extvmetadata

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/** ExtvMetadataV1 through the bound IfeDataService, over the IFE stand-in's live-TV system. */
@RunWith(RobolectricTestRunner::class)
class ExtvMetadataTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>
    /**
     * Set by the init callback. It stays null when init fails.
     */
    private var service: ExtvMetadataV1? = null
    /**
     * Set only by onInitServiceFailed.
     */
    private var failed: InFlight.Error? = null

    @Before
    fun bind() {
        data = IfeDataServiceBinding.bind(app)
    }

    @After
    fun destroy() {
        data.destroy()
        IfeServerStandIn.restart()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun init() {
        ExtvMetadataV1.initService(app, object : IInFlightCallback {
            override fun onInitServiceComplete(s: Any?, n: String?) { service = s as ExtvMetadataV1 }
            override fun onInitServiceFailed(n: String?, e: InFlight.Error?) { failed = e }
        }, null)
        // Waits for either outcome, so the failure test sees the error instead of timing out while
        // it waits for the service.
        waitFor { service != null || failed != null }
    }

    /** The commissioned live-TV system starts the service; it lists the stations and tells a station's status. */
    @Test
    fun commissionedSystemListsStationsAndTheirStatus() {
        init()
        var stations: List<ExtvMetadataV1.StationInfo>? = null
        service!!.getAvailableStations(object : ExtvMetadataV1.AvailableStationInfoListener {
            override fun onAvailableStationInfoReceived(list: List<ExtvMetadataV1.StationInfo>) { stations = list }
            override fun onExtvMetadataError(error: ExtvMetadataV1.Error) {}
        })
        var status: Bundle? = null
        // Both requests are in flight together, and the wait below needs both answers.
        service!!.getStationStatus(14, object : ExtvMetadataV1.StationStatusListener {
            override fun onStationStatusReceived(info: Bundle) { status = info }
            override fun onExtvMetadataError(error: ExtvMetadataV1.Error) {}
        })
        waitFor { stations != null && status != null }
        // The call signs are checked in the order the server lists them. The second station, at
        // index 1, must be an audio station.
        assertEquals(listOf("HN24", "OWR", "CKT"), stations!!.map { it.callSign })
        assertEquals(ExtvMetadataV1.StationType.AUDIO, stations!![1].stationType)
        assertEquals("off_air", status!!.getString("status"))
    }

    /** A stations request without a listener gets its error logged, and the next request is still answered. */
    @Test
    fun requestWithoutListenerLeavesTheNextOneAnswered() {
        init()
        // The request with no listener goes first. This shows that its undeliverable result
        // neither blocks the answer to the second request nor takes it.
        service!!.getAvailableStations(null)
        var stations: List<ExtvMetadataV1.StationInfo>? = null
        service!!.getAvailableStations(object : ExtvMetadataV1.AvailableStationInfoListener {
            override fun onAvailableStationInfoReceived(list: List<ExtvMetadataV1.StationInfo>) { stations = list }
            override fun onExtvMetadataError(error: ExtvMetadataV1.Error) {}
        })
        waitFor { stations != null }
        // 3 is the same station count that the listing test above sees.
        assertEquals(3, stations?.size)
    }

    /**
     * A station's poster and synopsis images come from the IFE server in the sizes asked; a poster
     * had once is answered from the image cache, with the server gone.
     */
    @Test
    fun stationImagesArriveAndThePosterIsKept() {
        init()
        val posters = mutableListOf<Bitmap>()
        var synopsis: Bitmap? = null
        var error: ExtvMetadataV1.Error? = null
        // One listener is used for both poster requests, so the second poster lands in the same
        // list for the identity check.
        val posterListener = object : ExtvMetadataV1.PosterImageListener {
            override fun onPosterImageReceived(bitmap: Bitmap) { posters.add(bitmap) }
            override fun onExtvMetadataError(e: ExtvMetadataV1.Error) { error = e }
        }
        service!!.getStationPosterImage(12, ImageDimension().apply { width = 160; height = 90 }, posterListener)
        service!!.getStationSynopsisImage(12, ImageDimension().apply { width = 320; height = 180 }, object : ExtvMetadataV1.SynopsisImageListener {
            override fun onSynopsisImageReceived(bitmap: Bitmap) { synopsis = bitmap }
            override fun onExtvMetadataError(e: ExtvMetadataV1.Error) { error = e }
        })
        // Waits until both images are in, or until either request reports an error.
        waitFor { error != null || (posters.size == 1 && synopsis != null) }
        assertNull(error)
        assertEquals(listOf(160, 90, 320, 180), listOf(posters[0].width, posters[0].height, synopsis!!.width, synopsis!!.height))

        // With the server stopped, a second poster can only come from the image cache. assertSame
        // checks that it is the same Bitmap object, not just an equal one.
        IfeServerStandIn.stop()
        service!!.getStationPosterImage(12, ImageDimension().apply { width = 160; height = 90 }, posterListener)
        waitFor { error != null || posters.size == 2 }
        assertNull(error)
        assertSame(posters[0], posters[1])
    }

    /** Each station's poster is its own (two stations' differ); a station with no poster gets the error. */
    @Test
    fun eachStationGetsItsOwnPoster() {
        init()
        val posters = mutableMapOf<Int, Bitmap>()
        val errors = mutableMapOf<Int, ExtvMetadataV1.Error>()
        // All three requests are sent before any waiting. Each listener captures its own station
        // number, so the answers may arrive in any order.
        for (station in listOf(12, 14, 16)) {
            service!!.getStationPosterImage(station, ImageDimension().apply { width = 160; height = 90 }, object : ExtvMetadataV1.PosterImageListener {
                override fun onPosterImageReceived(bitmap: Bitmap) { posters[station] = bitmap }
                override fun onExtvMetadataError(e: ExtvMetadataV1.Error) { errors[station] = e }
            })
        }
        // Every request must end in either a poster or an error, and 3 is the number of stations
        // asked for.
        waitFor { posters.size + errors.size == 3 }
        assertEquals(setOf(12, 16), posters.keys)
        // Comparing one pixel shows that the two stations' posters have different content.
        assertNotEquals(posters[12]!!.getPixel(0, 0), posters[16]!!.getPixel(0, 0))
        // Station 14 has no poster, and that case is reported as ERROR_SERVICE_NOT_FOUND.
        assertEquals(ExtvMetadataV1.Error.ERROR_SERVICE_NOT_FOUND, errors[14])
    }

    /** Without the IFE server the commissioning status cannot be had: the service is unavailable. */
    @Test
    fun withoutTheServerTheServiceIsUnavailable() {
        // The server is stopped before init, so the commissioning status cannot be fetched and
        // init must end in the failure callback.
        IfeServerStandIn.stop()
        init()
        assertEquals(InFlight.Error.ERROR_SERVICE_UNAVAILABLE, failed)
        assertNull(service)
    }
}
