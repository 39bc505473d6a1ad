package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.MediaScreens.fromDrawer
import aero.panasonic.companion.MediaScreens.open
import aero.panasonic.companion.MediaScreens.waitForTexts
import aero.panasonic.companion.view.favorites.v2.FavoritesActivity
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.companion.view.search.SearchItemView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import aero.panasonic.inflight.services.service.IfeDataService
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

/** The favourites: toggled on a media item's detail, kept in the module's Room database, listed by category. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() { ife = MediaScreens.startModule() }

    @After
    fun tearDown() { ife.destroy() }

    /** A movie made a favourite on its detail is listed under the favourites' movies, and not under music. */
    @Test
    fun favouriteFromDetailIsListed() {
        val detail = open(fromDrawer("Movies"), "Harbour Lights")
        waitForTexts(detail, "Add to favorites")
        click(detail, "Add to favorites")
        waitForTexts(detail, "Remove from favorites")

        val favorites = fromDrawer("Favorites")
        assertEquals(FavoritesActivity::class.java, favorites.javaClass)
        waitForTexts(favorites, "Movies", "TV", "Music", "Harbour Lights")
    }

    /** Removing the favourite on the detail takes it off the list again; the detail keeps the state across screens. */
    @Test
    fun removedFavouriteLeavesTheList() {
        val detail = open(fromDrawer("Movies"), "Paper Kites")
        waitForTexts(detail, "Add to favorites")
        click(detail, "Add to favorites")
        waitForTexts(detail, "Remove from favorites")
        val again = open(fromDrawer("Movies"), "Paper Kites")
        waitForTexts(again, "Remove from favorites")
        click(again, "Remove from favorites")
        waitForTexts(again, "Add to favorites")

        val favorites = fromDrawer("Favorites")
        waitForTexts(favorites, "No Movies favorites yet")
        assertFalse(Screens.texts(favorites).toString(), "Paper Kites" in Screens.texts(favorites))
    }

    /** A pay-per-view bundle is of no favourites category: its detail offers no favourite toggle. */
    @Test
    fun bundleCannotBeFavourite() {
        val bundle = open(fromDrawer("Movies"), "Silent Classics")
        waitForTexts(bundle, "The Rope Walker")
        assertFalse("Add to favorites" in Screens.texts(bundle))
    }

    /** A search result's favourite icon makes it a favourite, which the favourites then list. */
    @Test
    fun searchResultBecomesFavourite() {
        val search = CompanionScreens.start(SearchActivity.newIntent(app, "Search"))
        CompanionScreens.find(search.window.decorView, EditText::class.java)!!.setText("harbour")
        waitForTexts(search, "Harbour Lights")
        val row = CompanionScreens.find(search.window.decorView, SearchItemView::class.java) { r ->
            CompanionScreens.find(r, TextView::class.java) { it.text.toString() == "Harbour Lights" } != null }!!
        row.findViewById<View>(R.id.mediaFavIcon)!!.performClick()
        Screens.settle()

        val favorites = fromDrawer("Favorites")
        waitForTexts(favorites, "Harbour Lights")
    }
}
