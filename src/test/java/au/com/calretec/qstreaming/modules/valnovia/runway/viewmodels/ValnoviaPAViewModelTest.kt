package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.modules.valnovia.runway.RunwayStandIn
import au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Passenger announcements (native Valnovia): STOMP messages on /topic/messages drive paValue of the
 * view model the app's graph gives ValnoviaActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ValnoviaPAViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<QEntertainmentApp>()

    /**
     * Waits for the subscription, which the client makes on the stand-in's own time: meanwhile the
     * main looper's clock (which runs the client's 15 s connection timeout) moves on only slowly.
     */
    private fun subscribed(): Boolean {
        repeat(200) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (RunwayStandIn.server.takeStompEvent(50, TimeUnit.MILLISECONDS) == "SUBSCRIBE /topic/messages") return true
        }
        return false
    }

    /** Publishes until the view model shows [value]. */
    private fun announce(viewModel: ValnoviaPAViewModel, value: Boolean): Boolean {
        repeat(100) {
            RunwayStandIn.server.publish("/topic/messages", """{"name":"pa","value":$value}""")
            Thread.sleep(100)
            Screens.settle()
            if (viewModel.paValue.value == value) return true
        }
        return false
    }

    @Test
    fun announcementsStartAndEndWithTheServersMessages() {
        ValnoviaEnvironment.use(app, RunwayStandIn.url)
        while (RunwayStandIn.server.takeStompEvent(0, TimeUnit.MILLISECONDS) != null) Unit // earlier tests' sessions
        // Created only: its nav host, which subscribes the view model when it is composed, stays out.
        val activity = Robolectric.buildActivity(ValnoviaActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[ValnoviaPAViewModel::class.java]

        viewModel.subscribeToPa()
        assertTrue(subscribed())
        assertTrue(announce(viewModel, true))
        assertTrue(announce(viewModel, false))
    }
}
