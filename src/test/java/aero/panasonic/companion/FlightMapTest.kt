package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.next
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.configuration.ConfigDefaults
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.stringresolver.ResourceStringSource
import aero.panasonic.companion.view.widget.ChromeViewGroup
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The flight map: a drawer entry while the IFE's broadcast map service is on, the map at the largest resolution the IFE offers. */
@RunWith(RobolectricTestRunner::class)
class FlightMapTest {

    /** A module screen with the drawer (the settings, as the drawer's Settings entry opens them). */
    /** The next test's app builds the module again with its own configuration. */
    @After
    fun freshModule() = CompanionScreens.freshModule()

    private fun settings(): Activity =
        start(AppInfoActivity.newIntent(app, ConfigDefaults.DEFAULT_APP_INFO_CONFIG, ResourceStringSource(R.string.pacm_settings)))

    private fun drawerEntries(a: Activity) = find(a.window.decorView, ChromeViewGroup::class.java)!!.let { CompanionScreens.textsOf(it) }

    /** The IFE offers 40x60, 80x120 and 20x30: the drawer's "Flight map" opens the map, drawn from the 80x120 image. */
    @Test
    fun mapFromTheDrawerAtTheLargestResolution() {
        val ife = ModuleUnderTest.start(app)
        try {
            val settings = settings()
            waitFor { Screens.settle(); "Flight map" in drawerEntries(settings) }
            click(settings, "Flight map")
            val map = next(settings)
            assertTrue(map is MapsActivity)
            assertEquals("Flight map", map.title.toString())
            val image = map.findViewById<ImageView>(R.id.maps_image)!!
            waitFor { Screens.settle(); image.drawable is BitmapDrawable }
            val bitmap = (image.drawable as BitmapDrawable).bitmap
            assertEquals(80 to 120, bitmap.width to bitmap.height)
        } finally {
            ife.destroy()
        }
    }

    /** Without the IFE's services list the map counts as off; the entry follows each change of the map service's state. */
    @Test
    fun mapEntryFollowsTheMapService() {
        CompanionScreens.phone()
        val settings = settings()
        val drawer = find(settings.window.decorView, ChromeViewGroup::class.java)!!
        assertTrue(drawerEntries(settings).contains("Settings"))
        assertFalse(drawerEntries(settings).contains("Flight map"))

        val services: ServicesProvider.OnServicesChangeListener = drawer
        services.onServicesChange(mapOf("svcPedBcastMap" to true, "svcPedVOD" to true))
        Screens.settle()
        assertTrue(drawerEntries(settings).contains("Flight map"))
        services.onServicesChange(mapOf("svcPedBcastMap" to false, "svcPedVOD" to true))
        Screens.settle()
        assertFalse(drawerEntries(settings).contains("Flight map"))
        assertTrue(drawerEntries(settings).contains("Movies"))
    }
}
