package com.welroria.blueboxife

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import au.com.calretec.qstreaming.bluebox.BlueboxLauncherActivity
import bluebox.stub.BlueboxServer
import com.welroria.blueboxife.contenthandler.BBVideoActivity
import com.welroria.blueboxife.util.BBOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job: probe the aircraft network for the Bluebox (else OSP) server and connect. */
@RunWith(RobolectricTestRunner::class)
class BlueboxConnectTest {
    @get:Rule val standIn = BlueboxStandIn()

    private val ospUrl get() = "http://" + standIn.context.getString(R.string.bluebox_osp_url)

    @Test
    fun bbLinkOnHomeRouteConnectsThroughOspAndPlaysTheItem() {
        val intent = Intent(standIn.context, BlueboxLauncherActivity::class.java)
            .setData(Uri.parse("bb://play?id=1001&culture=en&platform=android&referrer=/en/"))
        val activity = Robolectric.buildActivity(BlueboxLauncherActivity::class.java, intent).setup().get()

        var started: Intent? = null
        // Assigning inside the lambda keeps the intent found on the poll that succeeded.
        assertTrue(standIn.waitFor { started = shadowOf(activity).nextStartedActivity; started != null })

        // 127.0.0.1 is no 192.168.* Bluebox address, so the OSP server was asked and answered.
        assertTrue("GET /generate_204.html" in standIn.osp.requests)
        assertEquals(ospUrl, BBOptions.blueboxFullURL)
        assertEquals(BBVideoActivity::class.java.name, started!!.component!!.className)
        assertEquals("Ocean Voyage", started!!.getStringExtra("VideoTitle"))
        assertEquals("$ospUrl/media/ocean-voyage.wav", started!!.getStringExtra("VideoURL"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeRouteWithoutLinkGivesUpOffTheBlueboxAddress() {
        val activity = Robolectric.buildActivity(BlueboxLauncherActivity::class.java).setup().get()

        assertTrue(standIn.waitFor { activity.isFinishing })
        // Runs the looper 300 ms more on a condition that never holds, giving any late probe time
        // to start an activity or reach a server.
        standIn.waitFor(300) { false }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(standIn.bluebox.requests.isEmpty() && standIn.osp.requests.isEmpty())
    }

    @Test
    fun buttonWithoutWifiSaysSoAndDims() {
        standIn.wifi(false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = Button(activity)
        // Hooks the launcher to the button's click.
        BlueboxLauncher(activity, button)

        button.performClick()
        standIn.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(activity.getString(R.string.bb_toast_no_wifi), ShadowToast.getTextOfLatestToast())
        // A failed launch dims the button to 0.3 alpha.
        assertEquals(0.3f, button.alpha)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun standaloneLauncherRetriesEverySecondUntilTheOspServerAnswers() {
        // Another server sits at the OSP address: its Server header is not BlueboxOSP.
        standIn.osp.stop()
        // The same port, so the launcher's probe reaches a server whose Server header is
        // BlueboxWOW.
        val port = standIn.osp.port
        val stranger = BlueboxServer(port, "BlueboxWOW").start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        try {
            BlueboxLauncher(activity, true)

            // Two or more probes show the launcher tried again after the first verification
            // failed.
            assertTrue(standIn.waitFor { stranger.requests.count { it == "GET /generate_204.html" } >= 2 })
            assertEquals(activity.getString(R.string.bb_toast_ip_verify_fail), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            stranger.stop()
        }
        // Stored in the rule so its after() stops this server.
        standIn.osp = BlueboxServer(port, "BlueboxOSP").start()

        var started: Intent? = null
        assertTrue(standIn.waitFor { started = shadowOf(activity).nextStartedActivity; started != null })
        assertEquals(BBWebActivity::class.java.name, started!!.component!!.className)
        // The portal starts with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue(started!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
