/*
 * Checks that the host launcher's entry opens the featured home and that its toolbar search icon
 * leads on to the search screen. The IFE data service is started before each test and destroyed
 * after it. Robolectric only records the activities the code asks to start, so each step pops the
 * recorded intent from a shadow, asserts its target class and then starts it explicitly through
 * CompanionScreens.start.
 */
package aero.panasonic.companion

import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.inflight.services.service.IfeDataService
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.ActivityLauncher
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class FeaturedLaunchTest {
    /**
     * The same application context drives the launcher, the service start and the hint's string
     * lookup.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() {
        // The controller is kept so tearDown can destroy this test's service before the next test
        // starts its own.
        ife = ModuleUnderTest.start(app)
    }

    @After
    fun tearDown() {
        ife.destroy()
    }

    /** The host's Panasonic entry opens the companion's featured home (its IFE services bound), which shows its title; its search icon opens the search screen. */
    @Test
    fun panasonicEntryOpensTheFeaturedHome() {
        ActivityLauncher(app).launchPanasonicActivity()
        // The launcher only records its intent here; no screen exists until CompanionScreens.start
        // runs it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FeaturedActivity::class.java.name, intent.component!!.className)
        val activity = CompanionScreens.start(intent)
        assertTrue(Screens.texts(activity).toString(), "Featured" in Screens.texts(activity))

        // The toolbar's search icon opens the search screen.
        activity.findViewById<View>(R.id.search_icon)!!.performClick()
        // Settling lets the click's pending work run, so the intent it records is there before it
        // is read.
        Screens.settle()
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search?.component?.className)
        // The null-safe chain in the assertion above turns a missing intent into an assertion
        // failure; by this line the intent is known to be present.
        val screen = CompanionScreens.start(search!!)
        val hint = app.getString(R.string.pacm_search_hint_entertainment)
        // The screen must not have finished itself on start, and at least one TextView must carry
        // the entertainment search hint.
        assertTrue(!screen.isFinishing && CompanionScreens.find(screen.window.decorView, android.widget.TextView::class.java) { it.hint?.toString() == hint } != null)
    }
}
