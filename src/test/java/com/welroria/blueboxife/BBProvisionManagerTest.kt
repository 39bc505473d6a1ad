/*
 * Checks how the provisioning state, kept in BBOptions.deviceProvisioned, reaches the portal.
 * Setting up the home launcher activity sets off provisioning, and the test polls the state
 * through the BlueboxStandIn rule. It then opens the runway launcher and searches its screen's
 * latest dialog for the not-provisioned texts. The shadows chosen with @Config decide what
 * MediaDrm does in each test.
 */
package com.welroria.blueboxife

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import au.com.calretec.qstreaming.Screens
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBProvisionManager
import com.welroria.blueboxife.util.BBProvisionManager.Companion.ProvisioningState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import au.com.calretec.qstreaming.bluebox.BlueboxLauncherActivity as HomeBlueboxLauncherActivity
import au.com.calretec.qstreaming.modules.bluebox.BlueboxLauncherActivity as RunwayBlueboxLauncherActivity
import java.util.UUID

/** Job: Widevine provisioning, and the portal's dialog when the device stays unprovisioned. */
@RunWith(RobolectricTestRunner::class)
class BBProvisionManagerTest {
    @get:Rule val standIn = BlueboxStandIn()

    /**
     * Walks the latest dialog's view tree depth first and collects the text of every visible,
     * non-empty TextView. With no dialog, the list is empty.
     */
    private fun dialogTexts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { walk(it) }
        return out
    }

    @Test
    @Config(shadows = [ShadowUnprovisionedWidevine::class])
    fun refusedProvisioningShowsTheNotProvisionedDialogInThePortal() {
        // The shadow returns this URL as the provisioning request target, so the POST below must
        // go to the bluebox server.
        ShadowUnprovisionedWidevine.provisioningUrl = "${BBOptions.blueboxFullURL}/provision?device=seat"
        // The home flow's connection check provisions first.
        Robolectric.buildActivity(HomeBlueboxLauncherActivity::class.java).setup()
        assertTrue(standIn.waitFor { BBOptions.deviceProvisioned == ProvisioningState.NOT_PROVISIONED })
        // The request line must start with the provisioning path and query, followed by
        // signedRequest=robolectric-device.
        assertTrue(standIn.bluebox.requests.any { it.startsWith("POST /provision?device=seat&signedRequest=robolectric-device") })

        // The dialog may appear only after setup, so its title is polled. The message is checked
        // once the title is there.
        val web = Screens.current(Robolectric.buildActivity(RunwayBlueboxLauncherActivity::class.java).setup().get())
        val title = web.getString(R.string.bb_alert_title_device_not_provisioned)
        assertTrue(standIn.waitFor { title in dialogTexts() })
        assertTrue(web.getString(R.string.bb_alert_message_device_not_provisioned) in dialogTexts())
    }

    @Test
    @Config(shadows = [ShadowNoWidevine::class])
    fun deviceWithoutWidevineIsNotProvisioned() {
        // ShadowNoWidevine makes every MediaDrm construction throw. The state is read right after
        // setup with no waiting, so the state must already be set when setup returns.
        Robolectric.buildActivity(HomeBlueboxLauncherActivity::class.java).setup()
        assertEquals(ProvisioningState.NOT_PROVISIONED, BBOptions.deviceProvisioned)
    }

    @Test
    fun unexpectedDrmFailureLeavesTheStateUnknownAndThePortalQuiet() {
        // Robolectric's MediaDrm has no CDM behind it: opening a session fails unexpectedly.
        BBProvisionManager(standIn.context).attemptProvision()
        assertEquals(ProvisioningState.UNKNOWN, BBOptions.deviceProvisioned)

        val web = Screens.current(Robolectric.buildActivity(RunwayBlueboxLauncherActivity::class.java).setup().get())
        // The condition is never true, so this just waits out the full 2500 timeout. That gives
        // any late dialog time to appear before checking that none did.
        standIn.waitFor(2500) { false }
        assertTrue(web.getString(R.string.bb_alert_title_device_not_provisioned) !in dialogTexts())
    }
}

/** Test stand-in for a device without a Widevine CDM: creating its MediaDrm fails. */
@Implements(MediaDrm::class)
class ShadowNoWidevine {
    /**
     * Replaces the MediaDrm(UUID) constructor so every creation throws UnsupportedSchemeException.
     */
    @Implementation
    protected fun __constructor__(uuid: UUID): Unit = throw UnsupportedSchemeException("Widevine is not supported on this device")
}
