/*
 * Browses the media screens with data from the module that MediaScreens.startModule brings up
 * before each test; its service controller is destroyed after. Activities are built directly with
 * Robolectric.buildActivity. The local waitFor polls with Screens.settle until a condition holds,
 * and clickText finds a shown text and clicks its nearest clickable ancestor. One test goes from
 * the movies category to a detail synopsis. The other opens the kids category and checks that it
 * hides the overflow and that the detail intent is marked as the kids type.
 */
package aero.panasonic.companion

import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.widget.RemoteImageView
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.inflight.services.service.IfeDataService
import org.robolectric.android.controller.ServiceController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Browsing the entertainment categories and a media item's detail, with the data of the IFE server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EntertainmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() {
        ife = MediaScreens.startModule()
    }

    @After
    fun tearDown() {
        ife.destroy()
    }

    /** Waits (main looper and the module's background threads) until [what] holds. */
    private fun waitFor(activity: Activity, what: () -> Boolean) {
        // Polls every 20 ms for up to 60 seconds, then checks once more, so a late success still
        // passes; on failure the assertion message lists the screen's texts.
        val end = System.currentTimeMillis() + 60_000
        while (!what() && System.currentTimeMillis() < end) { Screens.settle(); Thread.sleep(20) }
        assertTrue(Screens.texts(activity).toString(), what())
    }

    private fun clickText(activity: Activity, text: String) {
        fun find(v: View): View? {
            // Only an exact match on a shown view counts, searched depth first, so hidden copies
            // of a title are passed over.
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var row: View = find(activity.window.decorView)!!
        // Climbs to the nearest ancestor with a click listener; if there is none, it ends at the
        // root and clicks that.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
    }

    /** The movies category lists its titles with their images; a title opens its detail with the synopsis. */
    @Test
    fun browseCategoryThenOpenDetail() {
        val intent = MediaActivity.createIntent(app, MediaScreenIntentDefinition.Builder().categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier("movies")).title("Movies").isTopLevel(true).build())
        val movies = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        waitFor(movies) { "Harbour Lights" in Screens.texts(movies) }
        assertTrue("Paper Kites" in Screens.texts(movies))
        // Titles alone don't show that images arrived, so this waits for a RemoteImageView with id
        // image to get a drawable.
        waitFor(movies) { CompanionScreens.find(movies.window.decorView, RemoteImageView::class.java) { it.id == R.id.image && it.drawable != null } != null }

        clickText(movies, "Harbour Lights")
        // The shadow only records the intent; the detail screen is built from it below.
        val started = shadowOf(movies).nextStartedActivity!!
        assertEquals(MediaDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(MediaDetailActivity::class.java, started).setup().get()
        // startsWith is used because only the opening words of the synopsis are checked.
        waitFor(detail) { Screens.texts(detail).any { it.startsWith("A lighthouse keeper's daughter") } }
    }

    /**
     * The kids zone's category (the simplified display its header opens): the titles with their
     * synopsis and no overflow menu, and a title opens its detail in the kids' layout.
     */
    @Test
    fun kidsCategoryOpensKidsDetail() {
        val intent = MediaActivity.createIntent(app, MediaScreenIntentDefinition.Builder().categoryIdentifier(CategoryIdentifier.UriCategoryIdentifier("kids_movies"))
                .title("Movies").showSimplifiedKidsDisplay(true).showFeaturedSlot(false).supportsSearch(false).build())
        val kids = Robolectric.buildActivity(MediaActivity::class.java, intent).setup().get()
        waitFor(kids) { "Paper Boats" in Screens.texts(kids) }
        // Passes when the overflow view is missing or not shown.
        assertTrue(kids.findViewById<View>(R.id.overflow)?.isShown != true)

        clickText(kids, "Paper Boats")
        val started = shadowOf(kids).nextStartedActivity!!
        assertEquals(MediaDetailActivity::class.java.name, started.component!!.className)
        // The kids layout is checked only through the extra "extra:type" being "KIDS_ZONE"; the
        // detail screen itself is not started.
        assertEquals("KIDS_ZONE", started.getStringExtra("extra:type"))
    }
}
