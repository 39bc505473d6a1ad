package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.valnovia.android.entertainment.OnboardStandIn
import com.valnovia.android.entertainment.event.Destination
import com.valnovia.android.entertainment.event.Event
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.event.RealTimeListener
import com.valnovia.android.entertainment.onboard.client.entity.Info
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 1: the legacy Valnovia module the ModuleRouter uses, against the onboard-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValnoviaTestApp::class)
class ValnoviaModuleTest {

    private val app = ApplicationProvider.getApplicationContext<ValnoviaTestApp>()

    @Before
    fun pointTheEnvironmentAtTheStandIn() = ValnoviaEnvironment.use(app, OnboardStandIn.url)

    @org.junit.After
    fun land() = app.landed()

    @Test
    fun theServersApiVersionMakesValnoviaAvailable_andLaunchOpensThePortal() {
        val module = app.valnoviaModule
        assertTrue(runBlocking { module.blockDetermineIFE() })

        module.launch()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ValnoviaWebViewActivity::class.java.name, started.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
    }

    @Test
    fun theServersRealTimeConnectionSwitchesAvailability() {
        // A client that has not connected yet, as at the app's start: the shared client's websocket,
        // once an earlier test opened it, stays open (the SDK reconnects whenever it closes, even after
        // a "ground" answer), so no CONNECTED would follow the answer below.
        val module = ValnoviaModule(app, app, OnboardStandIn.client(), kotlinx.coroutines.Dispatchers.IO)
        // Registered after the module, so it sees the availability the module set for each change.
        val seen = java.util.concurrent.LinkedBlockingQueue<Pair<RealTimeConnection, Boolean>>()
        val after = object : RealTimeListener {
            override fun onConnectionChanged(connection: RealTimeConnection) { seen += connection to module.isIFEConnected() }
            override fun onEvent(destination: Destination, event: Event) = Unit
            override fun onError(error: Throwable) = Unit
        }
        // What initialise() registers (without its internet probe, which would leave the loopback).
        module.vseClient.addRealTimeListener(module)
        module.vseClient.addRealTimeListener(after)
        try {
            // An answer from an onboard server opens the STOMP connection; a dropped socket closes it.
            OnboardStandIn.await<Info> { module.vseClient.getInfo(it) }
            assertEquals(RealTimeConnection.CONNECTED to true, next(seen, RealTimeConnection.CONNECTED))
            OnboardStandIn.server.dropConnections()
            assertEquals(RealTimeConnection.DISCONNECTED to false, next(seen, RealTimeConnection.DISCONNECTED))
        } finally {
            module.vseClient.removeRealTimeListener(after)
            module.tearDown()
        }

        module.onConnectionChanged(RealTimeConnection.CONNECTED)
        module.wifiDisconnected()
        assertFalse(module.isIFEConnected())
    }

    private fun next(seen: java.util.concurrent.BlockingQueue<Pair<RealTimeConnection, Boolean>>, connection: RealTimeConnection): Pair<RealTimeConnection, Boolean>? {
        while (true) {
            val change = seen.poll(30, java.util.concurrent.TimeUnit.SECONDS) ?: return null
            if (change.first == connection) return change
        }
    }
}
