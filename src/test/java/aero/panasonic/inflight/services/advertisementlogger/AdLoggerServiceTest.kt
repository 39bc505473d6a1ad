package aero.panasonic.inflight.services.advertisementlogger

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoggerServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun forgetPath() {
        System.clearProperty("inflight.adlogger.path")
    }

    /** An ad impression is posted as a form to the ad logger's path (its setting) on the IFE server. */
    @Test
    fun impressionIsPostedAsAForm() {
        LoopbackIfeServer().use { server ->
            System.setProperty("inflight.adlogger.path", "/adlog/impression")
            server.answer("/adlog/impression", """{"status":"logged"}""")
            var ready = false
            val service = IAdLoggerService.Stub.asInterface(AdLoggerService.getInstance(context))
            service.registerAdLoggerCallback(1, object : IAdLoggerCallback.Stub() {
                override fun onAdLoggerReady() { ready = true }
                override fun onAdLoggerRequestSuccess(requestId: String, bundle: Bundle) {}
                override fun onAdLoggerRequestError(requestId: String, errorId: Int) {}
            })
            assertTrue(ready)

            val impression = AdLoggerRequestParcelable(null).apply {
                adId = "AD42"; zonePath = "home/top"; destinationType = "movie"; language = "en"; eventType = 1
            }
            assertTrue(service.sendAdLoggerRequest(1, impression).startsWith("LOG_AD_IMPRESSION"))

            val sent = server.next()
            assertEquals("POST", sent.method)
            assertEquals("application/x-www-form-urlencoded", sent.headers["content-type"]!!.split(",")[0])
            assertEquals("=AD42&zone_path=home/top&type=movie&language_id=en&event_type=1", sent.body)
        }
    }
}
