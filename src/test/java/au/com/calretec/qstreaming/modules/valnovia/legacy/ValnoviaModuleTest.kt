package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.QEntertainmentApp
import com.valnovia.android.entertainment.OnboardStandIn
import com.valnovia.android.entertainment.event.Destination
import com.valnovia.android.entertainment.event.Event
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.event.RealTimeListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the legacy Valnovia module of QEntertainmentApp's graph (the one ModuleRouter uses), against the onboard-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ValnoviaModuleTest {

    /**
     * Typed as QEntertainmentApp because ValnoviaEnvironment.module reads the generated graph from
     * it.
     */
    private val app = ApplicationProvider.getApplicationContext<QEntertainmentApp>()

    @Before
    fun pointTheEnvironmentAtTheStandIn() = ValnoviaEnvironment.use(app, OnboardStandIn.url)

    @Test
    fun theServersApiVersionMakesValnoviaAvailable_andLaunchOpensThePortal() {
        val module = ValnoviaEnvironment.module(app)
        assertTrue(runBlocking { module.blockDetermineIFE() })

        module.launch()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ValnoviaWebViewActivity::class.java.name, started.component?.className)
        // The flags are compared exactly, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
    }

    @Test
    fun theServersRealTimeConnectionSwitchesAvailability() {
        // The app's client has not connected yet: the module's first check (api/info) gets an
        // onboard answer, which opens the STOMP connection.
        val opened = java.util.concurrent.CountDownLatch(1)
        // Registered before onboard() starts the module's checks, so the first CONNECTED cannot be
        // missed while onboard() is still waiting.
        ValnoviaEnvironment.module(app).vseClient.addRealTimeListener(listener { if (it == RealTimeConnection.CONNECTED) opened.countDown() })
        val module = ValnoviaEnvironment.onboard(app)
        assertTrue(opened.await(30, java.util.concurrent.TimeUnit.SECONDS))
        // Registered after the module, so it sees the availability the module set for each change.
        val seen = java.util.concurrent.LinkedBlockingQueue<Pair<RealTimeConnection, Boolean>>()
        // Each change is paired with the availability read inside the callback, after the module's
        // own listener has run.
        val after = listener { seen += it to module.isIFEConnected() }
        module.vseClient.addRealTimeListener(after)
        try {
            // A dropped socket closes the connection; the client opens it again at once.
            OnboardStandIn.server.dropConnections()
            // next() skips changes of other states; on a timeout it returns null and this equality
            // fails.
            assertEquals(RealTimeConnection.DISCONNECTED to false, next(seen, RealTimeConnection.DISCONNECTED))
            assertEquals(RealTimeConnection.CONNECTED to true, next(seen, RealTimeConnection.CONNECTED))
        } finally {
            // Runs even when an assertion fails, so the listener and the connection do not outlive
            // this test.
            module.vseClient.removeRealTimeListener(after)
            module.tearDown()
        }

        // After tearDown the real-time connection is gone, so only wifiDisconnected can clear
        // availability here.
        module.wifiDisconnected()
        assertFalse(module.isIFEConnected())
    }

    private fun listener(changed: (RealTimeConnection) -> Unit) = object : RealTimeListener {
        override fun onConnectionChanged(connection: RealTimeConnection) = changed(connection)
        override fun onEvent(destination: Destination, event: Event) = Unit
        override fun onError(error: Throwable) = Unit
    }

    /**
     * Polls until a change of the wanted state arrives and discards the others. Each poll waits up
     * to 30 s, so a stream of unwanted changes can make the total wait longer; it returns null
     * only when a poll gets nothing.
     */
    private fun next(seen: java.util.concurrent.BlockingQueue<Pair<RealTimeConnection, Boolean>>, connection: RealTimeConnection): Pair<RealTimeConnection, Boolean>? {
        while (true) {
            val change = seen.poll(30, java.util.concurrent.TimeUnit.SECONDS) ?: return null
            if (change.first == connection) return change
        }
    }
}
