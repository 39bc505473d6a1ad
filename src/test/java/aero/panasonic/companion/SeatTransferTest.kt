package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.pairOnTheScreen
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.MediaScreens.fromDrawer
import aero.panasonic.companion.MediaScreens.open
import aero.panasonic.companion.MediaScreens.waitForTexts
import aero.panasonic.companion.model.system.ParentalControlsManager
import aero.panasonic.companion.userdata.SharedPreferenceUserDataStore
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.standin.SeatStandIn
import au.com.calretec.qstreaming.Screens
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

/** What the paired phone hands on to its seat: the favourites made on the phone, and on pairing the passenger's profile and parental rating. */
@RunWith(RobolectricTestRunner::class)
class SeatTransferTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() {
        SeatStandIn.reset()
        ife = MediaScreens.startModule()
    }

    @After
    fun tearDown() { ife.destroy(); SeatStandIn.reset() }


    /** Paired, a title made a favourite on its detail goes to the seat's favourites too, and leaves them when unfavourited. */
    @Test
    fun favouritesGoToThePairedSeat() {
        pairOnTheScreen("9A")
        val seat = SeatStandIn.seat("9A")
        val detail = open(fromDrawer("Movies"), "Harbour Lights")
        waitForTexts(detail, "Add to favorites")
        click(detail, "Add to favorites")
        waitFor { Screens.settle(); seat.favorites == listOf("media://movie/harbour-lights") }
        waitForTexts(detail, "Remove from favorites")
        click(detail, "Remove from favorites")
        waitFor { Screens.settle(); seat.favorites.isEmpty() }
    }

    /** On a detail opened before pairing, a favourite made after pairing goes to the seat, and leaves it when unfavourited. */
    @Test
    fun favouritesOnADetailOpenedBeforePairingGoToTheSeat() {
        val detail = open(fromDrawer("Movies"), "Harbour Lights")
        waitForTexts(detail, "Add to favorites")
        pairOnTheScreen("9D")
        val seat = SeatStandIn.seat("9D")
        click(detail, "Add to favorites")
        waitFor { Screens.settle(); seat.favorites == listOf("media://movie/harbour-lights") }
        waitForTexts(detail, "Remove from favorites")
        click(detail, "Remove from favorites")
        waitFor { Screens.settle(); seat.favorites.isEmpty() }
    }

    /** Pairing syncs the favourites both ways: the seat gets the one made on the phone before, the phone the one the seat held. */
    @Test
    fun pairingSyncsFavourites() {
        val detail = open(fromDrawer("Movies"), "Harbour Lights")
        waitForTexts(detail, "Add to favorites")
        click(detail, "Add to favorites")
        waitForTexts(detail, "Remove from favorites")
        val seat = SeatStandIn.seat("9C")
        seat.favorites.add("media://movie/paper-kites")
        pairOnTheScreen("9C")
        waitFor { Screens.settle(); seat.favorites.toSet() == setOf("media://movie/paper-kites", "media://movie/harbour-lights") }
        waitForTexts(fromDrawer("Favorites"), "Harbour Lights", "Paper Kites")
    }

    /** Pairing hands the seat the passenger's name and, with parental controls on, their rating. */
    @Test
    fun pairingSendsProfileAndParentalRating() {
        SharedPreferenceUserDataStore(app).apply { setFirstName("Ada"); setLastName("Lovelace") }
        ParentalControlsManager(app).apply { passcode = "1234"; code = 3 }
        pairOnTheScreen("9B")
        val seat = SeatStandIn.seat("9B")
        waitFor { seat.properties.containsKey("user_profile") && seat.properties.containsKey("user_preferences") }
        val profile = seat.properties["user_profile"] as JSONObject
        org.junit.Assert.assertEquals("Ada Lovelace", profile.optString("first_name") + " " + profile.optString("last_name"))
        org.junit.Assert.assertEquals("3", (seat.properties["user_preferences"] as JSONObject).optString("preferred_parental_control_rating"))
    }
}
