package aero.panasonic.companion

import aero.panasonic.companion.userdata.PersistentEntityManager
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.KidsZoneActivity
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.widget.CustomViewPager
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.home.InfinitePagerAdapter
import aero.panasonic.inflight.services.service.IfeDataService
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.calretec.qstreaming.ActivityLauncher
import au.com.calretec.qstreaming.Screens
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController

/** The featured home and the kids zone, their modules filled with the IFE server stand-in's data. */
@RunWith(RobolectricTestRunner::class)
class FeaturedHomeTest {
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

    /** Scrolls the screen's module list to its end, as the passenger does, and gathers the texts shown on the way. */
    private fun modulesTexts(a: Activity): Set<String> {
        val list = CompanionScreens.find(a.window.decorView, RecyclerView::class.java)!!
        CompanionScreens.waitFor { list.childCount > 0 }
        val texts = LinkedHashSet<String>()
        var steps = 0
        do {
            if (steps > 0) list.scrollBy(0, list.height / 3)
            repeat(5) { Screens.settle(); Thread.sleep(20) }
            texts += Screens.texts(a)
        } while (list.canScrollVertically(1) && ++steps < 50)
        return texts
    }

    private fun home(): Activity {
        ActivityLauncher(app).launchPanasonicActivity()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FeaturedActivity::class.java.name, intent.component!!.className)
        return CompanionScreens.start(intent)
    }

    /**
     * The host's Panasonic entry opens the featured home: the featured row (the IFE's "featured"
     * category), the passenger's last playback to continue, and the current flight.
     */
    @Test
    fun homeShowsItsModulesFilledFromTheIfe() {
        // an earlier start of the app played Harbour Lights to 40 %
        PersistentEntityManager(ObjectMapper(), app).add(PersistentEntityManager.newEntity("playback-latest",
                mapOf("mediaUri" to "media://movie/harbour-lights", "percentage" to "0.4")))

        val texts = modulesTexts(home())

        assertTrue(texts.toString(), texts.containsAll(listOf("Ocean Voyage", "Harbour Tales: The Pilot", "Night Trains", "The Sleepers")))
        assertTrue(texts.toString(), "Harbour Lights" in texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("QF1", "SYD", "SIN", "Sydney to Singapore")))
    }

    /** The home's header is its pager's height, so the next modules show below it on the first screen. */
    @Test
    fun headerLeavesTheFirstScreenToTheNextModules() {
        val home = home()
        val list = CompanionScreens.find(home.window.decorView, RecyclerView::class.java)!!
        CompanionScreens.waitFor { Screens.settle(); list.childCount > 1 }
        val header = list.getChildAt(0)
        assertEquals(CompanionScreens.find(header, CustomViewPager::class.java)!!.height, header.height)
        assertTrue(list.getChildAt(1).top < list.height)
    }

    /** The home's header pages through the IFE's featured media; a tap on a page opens that media's detail. */
    @Test
    fun headerOpensItsFeaturedMedia() {
        val home = home()
        val featured = listOf("Ocean Voyage", "Harbour Tales: The Pilot", "Night Trains")
        fun pager() = CompanionScreens.find(home.window.decorView, CustomViewPager::class.java)
        fun shownPage(): View? = pager()?.let { pager -> CompanionScreens.find(pager, View::class.java) {
            it.parent === pager && it.left == pager.scrollX && it.findViewById<TextView>(R.id.title)?.text?.toString() in featured } }
        CompanionScreens.waitFor { (pager()?.adapter as? InfinitePagerAdapter)?.realCount == featured.size && shownPage() != null }
        val page = shownPage()!!
        val title = page.findViewById<TextView>(R.id.title)!!.text.toString()

        page.performClick()
        val detail = CompanionScreens.next(home)
        assertTrue(detail is MediaDetailActivity)
        CompanionScreens.waitFor { title in Screens.texts(detail) }
    }

    /** On the start's phone screen the header page of an album (Night Trains) holds its image: its wide synopsis image, its poster being square. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun headerPageOfAnAlbumHoldsItsImage() {
        val home = home()
        CompanionScreens.waitFor { (CompanionScreens.find(home.window.decorView, CustomViewPager::class.java)?.adapter as? InfinitePagerAdapter)?.realCount == 3 }
        val pager = CompanionScreens.find(home.window.decorView, CustomViewPager::class.java)!!
        pager.setCurrentItem(pager.currentItem + 1, false) // one swipe: the page and both neighbours of three are laid out
        CompanionScreens.waitFor { CompanionScreens.find(pager, RemoteImageView::class.java) {
            (it.parent as View).findViewById<TextView>(R.id.title)!!.text == "Night Trains" && it.drawable != null } != null }
    }

    /** The drawer's kids zone entry opens the kids zone: its header offers the kids' movies, and the kids' titles follow; the header opens the kids' movies. */
    @Test
    fun kidsZoneFromTheDrawer() {
        val home = home()
        CompanionScreens.find(home.window.decorView, DrawerLayout::class.java)!!.openDrawer(GravityCompat.START, false)
        Screens.settle()
        CompanionScreens.click(home, "Kids zone")
        val kids = CompanionScreens.next(home)
        assertTrue(kids is KidsZoneActivity)

        val texts = modulesTexts(kids)
        assertTrue(texts.toString(), texts.containsAll(listOf("Movies", "Paper Boats")))

        CompanionScreens.find(kids.window.decorView, RecyclerView::class.java)!!.scrollToPosition(0)
        Screens.settle()
        CompanionScreens.click(kids, "Movies")
        val movies = shadowOf(kids).nextStartedActivity
        assertEquals(MediaActivity::class.java.name, movies.component!!.className)
        val screen = CompanionScreens.start(movies)
        CompanionScreens.waitFor { "Paper Boats" in Screens.texts(screen) }
    }
}
