package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.configuration.MapScreenIntentDefinition
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.maps.MapsActivity
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Banner advertising: each screen asks the IFE for the banner of its zone; a click opens the advert's page in the browser or in the module. */
@RunWith(RobolectricTestRunner::class)
class BannerAdTest {

    private var ife: org.robolectric.android.controller.ServiceController<aero.panasonic.inflight.services.service.IfeDataService>? = null

    /** Stops the IFE; the next test's app builds the module again with its own configuration. */
    @After
    fun stopTheIfe() {
        ife?.destroy()
        CompanionScreens.freshModule()
    }

    private fun map(zonePath: String? = null) =
        MapsActivity.createIntent(app, MapScreenIntentDefinition.Builder().title("Flight map").zonePath(zonePath).isTopLevel(true).build())

    private fun banner(a: Activity) = a.findViewById<View>(R.id.bannerAd)!!

    /** Waits until the screen's map and banner requests have been answered. */
    private fun settled(a: Activity) {
        val image = a.findViewById<ImageView>(R.id.maps_image)!!
        waitFor { Screens.settle(); image.drawable is BitmapDrawable }
        repeat(10) { Screens.settle(); Thread.sleep(20) }
    }

    /** The map screen shows the banner of the "maps" zone; a click opens its page in the browser. */
    @Test
    fun mapsZoneBannerOpensTheBrowser() {
        ife = ModuleUnderTest.start(app)
        val map = start(map())
        waitFor { Screens.settle(); banner(map).visibility == View.VISIBLE }
        banner(map).performClick()
        val opened = shadowOf(map).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://127.0.0.1:9/offers/duty-free", opened.dataString)
    }

    /**
     * A zone path given to the screen wins over the screen's own zone; a zone the IFE has no banner for shows none;
     * a banner leading nowhere opens nothing; a closed banner stays closed when the screen comes back.
     */
    @Test
    fun zoneRules() {
        ife = ModuleUnderTest.start(app)
        val home = start(map("home"))
        waitFor { Screens.settle(); banner(home).visibility == View.VISIBLE }
        banner(home).performClick()
        assertEquals("http://127.0.0.1:9/offers/lounge", shadowOf(home).nextStartedActivity.dataString)

        val favorites = start(map("favorites"))
        settled(favorites)
        assertEquals(View.GONE, banner(favorites).visibility)

        val news = start(map("news"))
        waitFor { Screens.settle(); banner(news).visibility == View.VISIBLE }
        banner(news).performClick()
        assertNull(shadowOf(news).nextStartedActivity)

        val controller = Robolectric.buildActivity(MapsActivity::class.java, map()).setup()
        val maps = controller.get()
        waitFor { Screens.settle(); banner(maps).visibility == View.VISIBLE }
        maps.findViewById<View>(R.id.bannerCloseBtn)!!.performClick()
        assertEquals(View.GONE, banner(maps).visibility)
        controller.pause().stop().start().resume()
        settled(maps)
        assertEquals(View.GONE, banner(maps).visibility)
    }

    /** An airline that loads adverts in the module: the click opens the page in the module's web screen. */
    @Test
    fun advertPageInTheModuleWhenConfigured() {
        CompanionScreens.freshModule()
        ModuleInitializer.getInstance().init(app, ModuleConfiguration.Builder().loadAdsInWebview(true).build())
        ife = ModuleUnderTest.start(app)
        val map = start(map())
        waitFor { Screens.settle(); banner(map).visibility == View.VISIBLE }
        banner(map).performClick()
        val page = CompanionScreens.next(map)
        assertEquals(WebActivity::class.java, page.javaClass)
        val web = page.findViewById<WebView>(R.id.webView)!!
        assertEquals("http://127.0.0.1:9/offers/duty-free", shadowOf(web).lastLoadedUrl)
        assertEquals(true, web.settings.javaScriptEnabled)
    }
}
