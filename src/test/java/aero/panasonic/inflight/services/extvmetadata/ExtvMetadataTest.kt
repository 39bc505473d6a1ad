package aero.panasonic.inflight.services.extvmetadata

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback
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
import org.junit.Assert.assertNull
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
 * ExtvMetadataV1 starts only once IfeDataService (played by a recording binder) reports the live-TV
 * system commissioned; then it lists the stations.
 */
@RunWith(RobolectricTestRunner::class)
class ExtvMetadataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sent = LinkedBlockingQueue<Pair<String, ExtvMetadataRequestParcelable>>()
    @Volatile private var callback: IExtvMetadataCallback? = null
    private var service: Any? = null
    private var failed: InFlight.Error? = null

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
                "registerExtvMetadata" -> { callback = args[0] as IExtvMetadataCallback; null }
                "sendExtvMetadataRequest" -> { val id = "extv-${++n}"; sent.put(id to args[0] as ExtvMetadataRequestParcelable); id }
                else -> null
            }
        } as IDataApi
        val name = ComponentName(context.packageName, "aero.panasonic.inflight.services.service.IfeDataService")
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindServiceForIntent(
            Intent("aero.panasonic.inflight.local.service").setComponent(name), name, binder)
    }

    private fun answer(type: RequestType, json: String) {
        var request: Pair<String, ExtvMetadataRequestParcelable>? = null
        val end = System.currentTimeMillis() + 10_000
        while (request == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            request = sent.poll(20, TimeUnit.MILLISECONDS)
        }
        assertNotNull("no request reached the data service", request)
        assertEquals(type, request!!.second.requestType)
        Thread.sleep(200) // the controller files the request under its id right after sending it
        callback!!.onExtvMetadataSuccess(request.first, Bundle().apply { putString("data_response", json) })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun init() = ExtvMetadataV1.initService(context, object : IInFlightCallback {
        override fun onInitServiceComplete(s: Any?, n: String?) { service = s }
        override fun onInitServiceFailed(n: String?, e: InFlight.Error?) { failed = e }
    }, null)

    @Test
    fun commissionedSystemStartsAndListsStations() {
        init()
        answer(RequestType.REQUEST_EXTV_METADATA_COMMISSIONING_STATUS, """{"status":"SUCCESSFUL"}""")
        waitFor { service != null }
        var stations: List<ExtvMetadataV1.StationInfo>? = null
        (service as ExtvMetadataV1).getAvailableStations(object : ExtvMetadataV1.AvailableStationInfoListener {
            override fun onAvailableStationInfoReceived(list: List<ExtvMetadataV1.StationInfo>) { stations = list }
            override fun onExtvMetadataError(error: ExtvMetadataV1.Error) {}
        })
        answer(RequestType.REQUEST_EXTV_METADATA_AVAILABLE_STATIONS,
            """{"stations":[{"station_id":12,"call_sign":"NEWS","media_uri":"udp://239.0.0.12:5000","station_type":"Video"}]}""")
        waitFor { stations != null }
        assertEquals(12, stations!!.single().stationId)
        assertEquals("NEWS", stations!!.single().callSign)
    }

    @Test
    fun uncommissionedSystemIsRefused() {
        init()
        answer(RequestType.REQUEST_EXTV_METADATA_COMMISSIONING_STATUS, """{"status":"REVOKED"}""")
        waitFor { failed != null }
        assertEquals(InFlight.Error.ERROR_SERVICE_UNAVAILABLE, failed)
        assertNull(service)
    }
}
