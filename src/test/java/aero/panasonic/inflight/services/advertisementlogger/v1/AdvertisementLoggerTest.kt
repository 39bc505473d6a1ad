package aero.panasonic.inflight.services.advertisementlogger.v1

import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdvertisementLoggerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The SDK's ad logger facade logs an impression: it binds the data service, gets the ad logger
     * service from it (requestService INTERNAL), and the impression is posted as a form to the ad
     * logger's path (its setting) on the IFE server.
     */
    @Test
    fun impressionLoggedThroughTheDataService() {
        val service = IfeDataServiceBinding.bind(app)
        try {
            val logged = IfeServerStandIn.adLog().size
            AdvertisementLogger.getInstance(app).logImpression(AdvertisementItem("AD7", "home/top", "movie", "Up", "en"))
            ShadowLooper.idleMainLooper()

            val end = System.currentTimeMillis() + 30_000
            while (IfeServerStandIn.adLog().size == logged && System.currentTimeMillis() < end) Thread.sleep(50)
            assertEquals(listOf("=AD7&zone_path=home/top&type=movie&language_id=en&event_type=0"), IfeServerStandIn.adLog().drop(logged))
        } finally {
            service.destroy()
        }
    }
}
