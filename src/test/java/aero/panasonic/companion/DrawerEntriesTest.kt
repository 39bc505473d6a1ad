/*
 * Opens FeaturedActivity with its menu shown and walks the drawer's labels in a fixed order. For
 * each label it checks that clicking it starts the listed activity class and that the started
 * screen is not finishing. ModuleUnderTest.start runs before every test, and its service
 * controller is destroyed after. One home screen serves every entry.
 */
package aero.panasonic.companion

import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.inflight.services.service.IfeDataService
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

/** The drawer's entries, on the aircraft's network. */
@RunWith(RobolectricTestRunner::class)
class DrawerEntriesTest {
    private val app = CompanionScreens.app
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() {
        ife = ModuleUnderTest.start(app)
    }

    @After
    fun tearDown() {
        ife.destroy()
    }

    /** Every entry of the configured menu opens its screen, which starts and stays open. */
    @Test
    fun everyEntryOpensItsScreen() {
        val home = CompanionScreens.start(FeaturedActivity.createIntent(app, FeaturedScreenIntentDefinition.Builder().title("Featured").showMenu(true).build()))
        // linkedMapOf keeps insertion order, so the entries are clicked as listed. Movies, TV and
        // Music expect the same class, so only the class is checked, not which category opened.
        val expected = linkedMapOf(
                "Home" to "aero.panasonic.companion.view.FeaturedActivity",
                "Movies" to "aero.panasonic.companion.view.entertainment.MediaActivity",
                "TV" to "aero.panasonic.companion.view.entertainment.MediaActivity",
                "Music" to "aero.panasonic.companion.view.entertainment.MediaActivity",
                "Live tv" to "aero.panasonic.companion.view.entertainment.livetv.EpgActivity",
                "Kids zone" to "aero.panasonic.companion.view.KidsZoneActivity",
                "Music playlist" to "aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity",
                "Favorites" to "aero.panasonic.companion.view.favorites.v2.FavoritesActivity",
                "Settings" to "aero.panasonic.companion.view.appinfo.AppInfoActivity")
        val drawer = CompanionScreens.find(home.window.decorView, DrawerLayout::class.java)!!
        for ((entry, screen) in expected) {
            // The drawer is reopened on every pass, without animation, so each click starts from
            // an open drawer whatever the previous click did.
            drawer.openDrawer(GravityCompat.START, false)
            Screens.settle()
            CompanionScreens.click(home, entry)
            // next() takes the next intent that home started and starts it; it fails when no
            // intent was recorded.
            val opened = CompanionScreens.next(home)
            // The entry label is used as the failure message.
            assertEquals(entry, screen, opened.javaClass.name)
            assertFalse(entry, opened.isFinishing)
        }
    }
}
