package aero.panasonic.companion

import aero.panasonic.ModuleInitializer
import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.pairOnTheScreen
import aero.panasonic.companion.CompanionScreens.waitFor
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.standin.SeatStandIn
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED
import au.com.calretec.qstreaming.QEntertainmentApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** A title watched on the paired seat resumes there where it was left; a title watched to the end starts again from the beginning. */
@RunWith(RobolectricTestRunner::class)
class SeatBookmarkTest {
    private lateinit var dataService: ServiceController<IfeDataService>

    @Before
    fun phoneOnTheAircraft() {
        SeatStandIn.reset()
        dataService = IfeDataServiceBinding.bind(app)
        CompanionScreens.phone(IfeDataServiceBinding.binder)
        ModuleInitializer.getInstance().init(app, QEntertainmentApp.companionConfiguration())
        waitFor { ContainerManager.getInstance().component.connectivityHelper.currentStatus == IFEConnectivityHelper.Status.IFE_CONNECTED }
    }

    @After
    fun destroyTheDataService() { dataService.destroy(); SeatStandIn.reset() }

    /** The seat reports to the phone through the IFE server's events, which the phone polls every few seconds: lets the time pass. */
    private fun waitForTheSeat(what: () -> Boolean) = waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); what() }


    /** Plays the title on the seat up to [position] (seconds), then pauses it there, as the seat controls do; the phone then keeps a bookmark or not. */
    private fun watchUpTo(manager: PairingManager, seat: SeatStandIn.Seat, movie: Movie, position: Int, bookmarked: Boolean) {
        manager.updateElapsedTime(position)
        waitFor { seat.position == position }
        // the phone has the seat's player and queue at that position, and has taken its bookmark since
        waitForTheSeat { manager.pairing.seatRemoteMediaQueue.currentQueueItem?.elapsedTime == position.toFloat() }
        val seen = manager.seatInfo.timeLastUpdated
        waitForTheSeat { manager.seatInfo.timeLastUpdated.after(seen) && manager.isCurrentlyPlaying(movie) }
        manager.pause()
        waitForTheSeat { File(app.filesDir, "bookmark_" + movie.mediaUri).exists() == bookmarked && manager.seatInfo.mediaPlaybackState == STATE_PAUSED }
    }

    @Test
    fun titleResumesOnTheSeatWhereItWasLeft() {
        val manager = pairOnTheScreen("9C")
        val seat = SeatStandIn.seat("9C")
        val movie = Movie(title = "Paper Kites", mediaUri = "media://movie/paper-kites") // 1:38:00
        manager.launchMedia(movie)
        waitForTheSeat { seat.mediaUri == movie.mediaUri && manager.isCurrentlyPlaying(movie) }
        assertEquals(0, seat.position)

        watchUpTo(manager, seat, movie, 1200, bookmarked = true)
        manager.launchMedia(movie)
        waitFor { seat.playerState == "playing" }
        assertEquals("the seat resumes at the bookmark", 1200, seat.position)

        // 5700 s of 5880 s is past 95%: the title counts as watched and starts from the beginning
        watchUpTo(manager, seat, movie, 5700, bookmarked = false)
        manager.launchMedia(movie)
        waitFor { seat.playerState == "playing" }
        assertEquals(0, seat.position)
    }
}
