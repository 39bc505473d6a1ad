/*
 * These tests check that ImageFetcher, initialised against a bound IfeDataService, fetches an
 * image for an ImageInfo from the IFE server. Setup binds the data service, starts ImageFetcher
 * and waits for either init callback. Teardown destroys the service and restarts IfeServerStandIn,
 * so the next test starts with fresh server state. The local waitFor only polls, so the assertions
 * after each wait are what fail a test that timed out.
 */
package aero.panasonic.inflight.services.image.v2

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper

/** ImageFetcher (image v2) gets an image from the IFE server through IfeDataService. */
@RunWith(RobolectricTestRunner::class)
class ImageFetcherTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: ServiceController<IfeDataService>
    /**
     * Both fields are nullable because only one of the two init callbacks sets one of them.
     */
    private var fetcher: ImageFetcher? = null
    private var initError: InFlight.Error? = null

    @Before
    fun initImageFetcher() {
        service = IfeDataServiceBinding.bind(app)
        ImageFetcher.initService(app, object : IInFlightCallback {
            override fun onInitServiceComplete(instance: Any?, name: String?) { fetcher = instance as ImageFetcher }
            override fun onInitServiceFailed(name: String?, error: InFlight.Error?) { initError = error }
        }, InFlight())
        waitFor { fetcher != null || initError != null }
        // A null error here, together with the wait, leaves fetcher set, so the later fetcher!!
        // holds.
        assertNull(initError)
    }

    @After
    fun destroyTheDataService() {
        service.destroy()
        IfeServerStandIn.restart()
    }

    @Test
    fun imageOfAnImageInfoComesFromTheIfeServer() {
        var image: Bitmap? = null
        var asked: RequestImage? = null
        var error: ImageFetcher.Error? = null
        val info = ImageInfo("http://ife.example/images/poster.png", "100", "150", 0)
        fetcher!!.getImageByImageInfo(info, object : ImageFetcher.onImageReceivedListener {
            override fun onImageReceived(bitmap: Bitmap, request: RequestImage) { image = bitmap; asked = request }
            override fun onImageError(e: ImageFetcher.Error?) { error = e }
        }).executeAsync()
        waitFor { image != null || error != null }
        assertNull(error)
        assertNotNull(image)
        // The request passed back with the bitmap carries the URI that was asked for.
        assertEquals("http://ife.example/images/poster.png", asked!!.mediaUri)
    }

    /**
     * On timeout this simply returns: with both image and error still null, assertNull(error)
     * passes and assertNotNull(image) fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
