package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.MediaScreens.waitForTexts
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.companion.view.search.SearchFilter
import aero.panasonic.inflight.services.service.IfeDataService
import android.app.Activity
import android.widget.EditText
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

/** Searching the IFE's media by text, limited to the configured search categories and the screen's filters. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() { ife = MediaScreens.startModule() }

    @After
    fun tearDown() { ife.destroy() }

    private fun type(search: Activity, query: String) {
        find(search.window.decorView, EditText::class.java)!!.setText(query)
        Screens.settle()
    }

    /** The search (as the home's search icon opens it) lists the movies and albums whose titles match the query; a result opens its detail. */
    @Test
    fun searchListsMatchingTitles() {
        val search = start(SearchActivity.newIntent(app, app.getString(R.string.pacm_search_hint_entertainment)))
        type(search, "night")
        waitForTexts(search, "City Lights at Night", "Night Trains")

        val album = MediaScreens.open(search, "Night Trains")
        assertEquals(MediaDetailActivity::class.java, album.javaClass)
        waitForTexts(album, "Platform Nine")
    }

    /** A pay-per-view bundle is of no configured search category: searching for it finds nothing, and says what was searched for. */
    @Test
    fun bundleIsNotFound() {
        val search = start(SearchActivity.newIntent(app, "Search"))
        type(search, "silent")
        waitForTexts(search, "No results for \"silent\"")
    }

    /** A screen's filter keeps only its kind: the TV filter lists the series, not the movie of a like name nor the series' episode. */
    @Test
    fun filterKeepsItsKind() {
        val search = start(SearchActivity.newIntent(app, "Search", SearchFilter.TV_SERIES))
        type(search, "harbour")
        waitForTexts(search, "Harbour Tales")
        assertFalse(Screens.texts(search).toString(), "Harbour Lights" in Screens.texts(search) || "Harbour Tales: The Pilot" in Screens.texts(search))
    }
}
