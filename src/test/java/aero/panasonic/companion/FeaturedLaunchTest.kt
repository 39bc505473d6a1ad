package aero.panasonic.companion

import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.search.SearchActivity
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturedLaunchTest {

    /** The host's Panasonic entry opens the companion's featured home, which builds the module graph and shows its title; its search icon opens the search screen. */
    @Test
    fun panasonicEntryOpensTheFeaturedHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As ActivityLauncher.launchPanasonicActivity builds it (core keeps that class out until this screen is in).
        val intent = FeaturedActivity.createIntent(app, FeaturedScreenIntentDefinition.Builder().title("Featured").showMenu(true).build())

        val activity = Robolectric.buildActivity(FeaturedActivity::class.java, intent).setup().get()
        Screens.settle()
        assertTrue(Screens.texts(activity).toString(), "Featured" in Screens.texts(activity))

        // The toolbar's search icon opens the search screen.
        activity.findViewById<View>(R.id.search_icon)!!.performClick()
        Screens.settle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search?.component?.className)
        val screen = CompanionScreens.start(search!!)
        val hint = app.getString(R.string.pacm_search_hint_entertainment)
        assertTrue(!screen.isFinishing && CompanionScreens.find(screen.window.decorView, android.widget.TextView::class.java) { it.hint?.toString() == hint } != null)
    }
}
