/*
 * Tests the navigation drawer on a FeaturedActivity built with its menu shown: the drawer lists
 * the configured entries, Favorites starts the favourites screen, and Exit finishes the featured
 * screen. Unlike the other screen tests, it does not start the module through ModuleUnderTest.
 * Instead it sets up the two service bindings itself: the seat-pairing IfeDataService is made
 * unbindable, and IfeAodService is handed its local binder. The private find does the view
 * lookups, and Robolectric's record of started activities stands in for real navigation.
 */
package aero.panasonic.companion

import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.view.FeaturedActivity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavDrawerTest {

    /**
     * Depth-first, pre-order search: returns v itself if it is a cls that passes pred, else the
     * first match among its children in index order, else null. For example, a TextView inside a
     * LinearLayout inside the decor view is reached after the decor view and the layout have been
     * checked.
     */
    private fun <T : View> find(v: View, cls: Class<T>, pred: (T) -> Boolean = { true }): T? {
        if (cls.isInstance(v) && pred(cls.cast(v)!!)) return cls.cast(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), cls, pred)?.let { return it }
        return null
    }

    /** The drawer lists the configured menu, and an entry opens its screen. */
    @Test
    fun drawerEntryOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // a phone: neither the seatback app's IfeDataService nor a local one answers the seat pairing binding
        listOf("aero.panasonic.inflight.app.seatback", app.packageName).forEach {
            // Under Robolectric, binding to a component declared unbindable fails, so both the
            // seatback package's and the app's own IfeDataService refuse the pairing binding.
            shadowOf(app).declareComponentUnbindable(android.content.ComponentName(it, "aero.panasonic.inflight.services.service.IfeDataService"))
        }
        // the app binds IfeAodService in its own process: hand Robolectric the service's local binder
        val aod = android.content.Intent(aero.panasonic.inflight.services.ifeaodservice.IfeAodService.AOD_SERVICE_ACTION).setPackage(app.packageName)
        // Any bind to the IfeAodService component now connects to the binder of a freshly created
        // service in this process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, aero.panasonic.inflight.services.ifeaodservice.IfeAodService::class.java),
            Robolectric.buildService(aero.panasonic.inflight.services.ifeaodservice.IfeAodService::class.java, aod).create().get().onBind(aod))
        val intent = FeaturedActivity.createIntent(app, FeaturedScreenIntentDefinition.Builder().title("Featured").showMenu(true).build())
        val activity = Robolectric.buildActivity(FeaturedActivity::class.java, intent).setup().get()
        // The !! makes the test fail at once if the featured screen has no DrawerLayout.
        val drawer = find(activity.window.decorView, DrawerLayout::class.java)!!
        drawer.openDrawer(GravityCompat.START, false)
        Screens.settle()
        val texts = Screens.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Favorites", "Settings")))

        val favorites = find(drawer, TextView::class.java) { it.text == "Favorites" && it.isShown }!!
        var row: View = favorites
        // The click listener of a drawer row may sit on an ancestor of its label, so climb from
        // the TextView until a view has one or its parent is no longer a View.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
        Screens.settle()
        // Robolectric records the started intent instead of launching it; the next lines check the
        // recorded class name, then build that activity from the same intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("aero.panasonic.companion.view.favorites.v2.FavoritesActivity", started?.component?.className)
        val favoritesScreen = Robolectric.buildActivity(Class.forName(started!!.component!!.className) as Class<out android.app.Activity>, started).setup().get()
        Screens.settle()
        assertTrue(Screens.texts(favoritesScreen).toString(), "Favorites" in Screens.texts(favoritesScreen))

        // The drawer's exit entry closes the module's screens.
        find(drawer, TextView::class.java) { it.text == "Exit" }!!.performClick()
        Screens.settle()
        // Exit is clicked inside the featured activity's drawer, so its isFinishing shows the
        // entry closed that screen.
        assertTrue(activity.isFinishing)
    }
}
