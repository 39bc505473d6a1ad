package aero.panasonic.inflight.services.advertisementlogger.v1

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdvertisementLoggerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun forgetPath() {
        System.clearProperty("inflight.adlogger.path")
    }

    /**
     * The SDK's ad logger facade logs an impression: it binds the data service, gets the ad logger
     * service from it (requestService INTERNAL), and the impression is posted as a form to the ad
     * logger's path (its setting) on the IFE server.
     */
    @Test
    fun impressionLoggedThroughTheDataService() {
        val service = IfeDataServiceBinding.bind(app)
        try {
            LoopbackIfeServer().use { server ->
                System.setProperty("inflight.adlogger.path", "/adlog/impression")
                server.answer("/adlog/impression", """{"status":"logged"}""")

                AdvertisementLogger.getInstance(app).logImpression(AdvertisementItem("AD7", "home/top", "movie", "Up", "en"))
                ShadowLooper.idleMainLooper()

                val sent = server.next("/adlog/impression")
                assertEquals("POST", sent.method)
                assertEquals("application/x-www-form-urlencoded", sent.headers["content-type"]!!.split(",")[0])
                assertEquals("=AD7&zone_path=home/top&type=movie&language_id=en&event_type=0", sent.body)
            }
        } finally {
            service.destroy()
        }
    }
}
