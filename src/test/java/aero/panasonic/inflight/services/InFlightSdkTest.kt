package aero.panasonic.inflight.services

import aero.panasonic.inflight.services.news.NewsV1
import aero.panasonic.inflight.services.service.IfeFileProvider
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import com.android.volley.Cache
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1
import aero.panasonic.inflight.services.utils.DeviceInfo
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InFlightSdkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class InitResult : IInFlightCallback {
        var service: Any? = null
        var name: String? = null
        var error: InFlight.Error? = null
        override fun onInitServiceComplete(service: Any?, serviceName: String?) { this.service = service; name = serviceName }
        override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) { this.error = error }
    }

    /** A facade built with the SDK's own version initialises; another version is refused. */
    @Test
    fun facadeOfThisSdkVersionInitialisesAndOtherVersionsAreRefused() {
        val ok = InitResult()
        NewsV1.initService(context, ok, null)
        assertTrue(ok.service is NewsV1)
        assertEquals(InFlightServices.LIVE_TEXT_NEWS.serviceName, ok.name)
        assertNull(ok.error)

        val refused = InitResult()
        assertEquals(false, InFlight().checkCompatibility(context, "NewsV1", "03.02.00.7", refused))
        assertEquals(InFlight.Error.ERROR_SDK_VERSION_INCOMPATIBLE, refused.error)
    }

    /** ServiceDiscoveryV1.getServerStatus asks the IFE server (the loopback stand-in) whether it runs. */
    @Test
    fun serverStatusFollowsTheIfeServer() {
        IfeServerStandIn.start()
        assertEquals(true, serverStatus())
        IfeServerStandIn.stop()
        try {
            assertEquals(false, serverStatus())
        } finally {
            IfeServerStandIn.restart()
        }
    }

    private fun serverStatus(): Boolean? {
        var answer: Boolean? = null
        ServiceDiscoveryV1.getServerStatus { available -> answer = available }
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return answer
    }

    /** A service the IFE server lists without a known state still prints. */
    @Test
    fun serviceWithoutAKnownStatePrints() {
        val info = ServiceDiscoveryV1.ServiceInfo(JSONObject("""{"name":"surveys","state":"paused"}"""))
        assertEquals("ServiceInfo{serviceName=surveys , serviceState=null}", info.toString())
    }

    /** The local favourites list keeps its items in the app's private file across instances. */
    @Test
    fun favouritesSurviveInTheAppsFile() {
        val list = FavoritesListV1(context)
        list.clear()
        list.add(FavoriteItem("media://movie/42"))
        list.add(FavoriteItem("media://movie/42"))
        list.saveToDisk(context)

        val again = FavoritesListV1(context)
        assertEquals(listOf("media://movie/42"), again.items.map { it.mediaUri })
    }

    /** A favourite keeps its elapsed playback time in the app's file across instances. */
    @Test
    fun favouritesElapsedTimeSurvivesInTheAppsFile() {
        val list = FavoritesListV1(context)
        list.clear()
        list.add(FavoriteItem("media://movie/42").apply { setElapsedTime(1500) })
        list.saveToDisk(context)

        assertEquals(1500f, FavoritesListV1(context).items.single().elapsedTime)
    }

    /** The CPU kind is read from the device's CPU info, also where it lacks the architecture or the features line (x86). */
    @Test
    fun cpuKindIsReadFromAnyCpuInfo() {
        val kinds = listOf(DeviceInfo.INFLIGHT_CPU_ARMV5, DeviceInfo.INFLIGHT_CPU_ARMV6, DeviceInfo.INFLIGHT_CPU_ARMV7, DeviceInfo.INFLIGHT_CPU_X86)
        assertTrue(DeviceInfo.getCPUInfo() in kinds)
    }

    /** IfeFileProvider (the manifest's provider) stores a server answer and hands it back by its content URI. */
    @Test
    fun fileProviderServesStoredAnswersByUri() {
        // the declared provider, as the app's resolver reaches it
        context.contentResolver.acquireContentProviderClient("aero.panasonic.inflight.service.provider")!!.close()
        val provider = IfeFileProvider.getInstance()
        provider.initialize()
        val entry = Cache.Entry()
        entry.data = "[{\"icao\":\"YSSY\"}]".toByteArray()
        entry.responseHeaders = emptyMap()
        provider.put("GET http://127.0.0.1/inflight/airportinfo/v1/airportinfobyicaos", entry)

        val uri = IfeFileProvider.parseKey("GET http://127.0.0.1/inflight/airportinfo/v1/airportinfobyicaos").toString()
        assertEquals("[{\"icao\":\"YSSY\"}]", IfeFileProvider.getResponseString(context.contentResolver, uri))
        assertEquals("plain", IfeFileProvider.getResponseString(context.contentResolver, "plain"))
    }
}
