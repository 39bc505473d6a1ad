package aero.panasonic.inflight.services.extv

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback
import aero.panasonic.inflight.services.utils.RequestType
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The program guide sends its requests to IfeDataService (IDataApi.sendEPGRequest) and reads the answers.
 * The data service is played here by a binder that records the requests; the test answers them.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramGuideTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sent = LinkedBlockingQueue<Pair<String, EPGRequestParcelable>>()
    @Volatile private var callback: IEPGCallback? = null

    @Before
    fun bindDataService() {
        lateinit var api: IDataApi
        val binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface = api
        }
        var n = 0
        api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IDataApi::class.java)) { _, m, args ->
            when (m.name) {
                "asBinder" -> binder
                "registerEPG" -> { callback = args[0] as IEPGCallback; null }
                "sendEPGRequest" -> { val id = "epg-${++n}"; sent.put(id to args[0] as EPGRequestParcelable); id }
                else -> null
            }
        } as IDataApi
        val name = ComponentName("aero.panasonic.inflight.app.seatback", "aero.panasonic.inflight.services.service.IfeDataService")
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindServiceForIntent(
            Intent().setComponent(name), name, binder)
    }

    private fun guide(): ProgramGuideV1 {
        var service: Any? = null
        ProgramGuideV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(s: Any?, n: String?) { service = s }
            override fun onInitServiceFailed(n: String?, e: InFlight.Error?) {}
        }, null)
        return service as ProgramGuideV1
    }

    private fun answer(json: String): EPGRequestParcelable {
        var request: Pair<String, EPGRequestParcelable>? = null
        val end = System.currentTimeMillis() + 10_000
        while (request == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            request = sent.poll(20, TimeUnit.MILLISECONDS)
        }
        assertNotNull("no request reached the data service", request)
        Thread.sleep(200) // the controller files the request under its id right after sending it
        callback!!.onEPGRequestSuccess(request!!.first, Bundle().apply { putString("data_response", json) })
        return request.second
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** getProgramsPlayingOnDate asks for that day's window and hands back each channel with its programs. */
    @Test
    fun programsOfADayArriveByChannel() {
        var received: List<ChannelPrograms>? = null
        val day = java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC")).apply { clear(); set(2026, 11, 15, 13, 0) }.time
        guide().getProgramsPlayingOnDate(day, object : ProgramGuideV1.ProgramListener {
            override fun onProgramsReceived(programs: List<ChannelPrograms>) { received = programs }
            override fun onError(error: ProgramGuideV1.Error) {}
        })
        val request = answer("""{"data":{"status":{"code":200},"channels":[{"id":"7","title":"News 24","uri":"udp://239.0.0.7:5000",
            "images":[{"type":"logo","width":64,"height":64,"url":"http://127.0.0.1/logo7.png"}],
            "programs":[{"title":"Headlines","description":"The news","start_time":"2026-12-15T13:00:00Z","duration":30}]}]}}""")
        assertEquals(RequestType.REQUEST_EPG_GET_PROGRAMS, request.requestType)
        val midnight = java.util.Calendar.getInstance().apply { time = day; set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0) }.time
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        assertEquals(iso.format(midnight), request.epgFilterParcelable.startTime)
        assertEquals(iso.format(java.util.Date(midnight.time + 86_399_000)), request.epgFilterParcelable.endTime)
        waitFor { received != null }
        val channel = received!!.single()
        assertEquals("News 24", channel.channel.name)
        assertEquals("http://127.0.0.1/logo7.png", channel.channel.logoUrl)
        assertEquals("Headlines", channel.programs.single().title)
        assertEquals(day, channel.programs.single().startTime)
        assertEquals(30, channel.programs.single().duration)
    }

    /** An answer carrying an error code reaches the listener as the matching guide error. */
    @Test
    fun serverErrorReachesTheListener() {
        var error: ProgramGuideV1.Error? = null
        guide().searchProgramsByText("news", object : ProgramGuideV1.SearchListener {
            override fun onSearchResultsReceived(programs: List<Program>) {}
            override fun onError(e: ProgramGuideV1.Error) { error = e }
        })
        val request = answer("""{"error":{"code":404}}""")
        assertEquals("news", request.epgFilterParcelable.freeTextToSearch)
        waitFor { error != null }
        assertEquals(ProgramGuideV1.Error.ERROR_PROGRAMS_NOT_FOUND, error)
    }
}
