package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.valnovia.android.entertainment.OnboardStandIn
import com.valnovia.android.entertainment.event.RealTimeConnection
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
    fun realTimeConnectionEventsSwitchAvailability() {
        val module = app.valnoviaModule
        module.onConnectionChanged(RealTimeConnection.CONNECTED)
        assertTrue(module.isIFEConnected())
        // Intermediate states keep the last value.
        module.onConnectionChanged(RealTimeConnection.DISCONNECTING)
        assertTrue(module.isIFEConnected())
        module.onConnectionChanged(RealTimeConnection.DISCONNECTED)
        assertFalse(module.isIFEConnected())

        module.onConnectionChanged(RealTimeConnection.CONNECTED)
        module.wifiDisconnected()
        assertFalse(module.isIFEConnected())
    }
}
