/*
 * Tests WifiUtils and the analytics wiring directly against the application, without starting an
 * activity. Robolectric's WifiManager keeps the networks that connectToAppNetworks configures, and
 * the application's shadow keeps the intents it starts. MobileCore's hits list keeps tracked
 * events, so each test reads its results back from these.
 */
package au.com.calretec.qstreaming.runway

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.ife.WifiUtils
import au.com.calretec.qstreaming.base.analytics.AnalyticsDataFramework
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.base.common.di.AnalyticsModule
import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence
import com.adobe.marketing.mobile.MobileCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActionsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun appNetworksAreAddedInOrderUntilOneIsEnabled() {
        @Suppress("DEPRECATION")
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var failed = false
        // The lambda runs only on failure. It has to stay uncalled when one of the app's networks
        // gets enabled.
        WifiUtils.connectToAppNetworks(app) { failed = true }
        @Suppress("DEPRECATION")
        val ssids = wifi.configuredNetworks.map { it.SSID }
        // The first SSID of R.array.ssid_list is enabled, so the second is never added.
        assertEquals(listOf("\"${WifiUtils.getSsidList(app)[0]}\""), ssids)
        assertFalse(failed)
    }

    @Test
    fun wifiPanelAndPickerOpenTheirSettingsScreens() {
        WifiUtils.openWifiPanel(app)
        // nextStartedActivity removes the intent it returns, so each assert checks the activity
        // started by the call just before it.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(app).nextStartedActivity.action)
        WifiUtils.openWifiPicker(app)
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun analyticsEventsGoToTheClientWithPrefixedNamesAndBreadcrumbs() {
        // hits is shared by every test in the process, so it is emptied first. Otherwise single()
        // below could see events from earlier tests.
        MobileCore.hits.clear()
        AnalyticsModule.provideAnalyticsConfig(app, EnvironmentConfig(app)).initialise()
        assertEquals(6, MobileCore.extensions.size)
        assertEquals("", MobileCore.appId)

        // trackState on this native analytics has to produce exactly one hit.
        val analytics = AnalyticsModule.provideNativeAnalytics(AnalyticsLogDataPersistence(app))
        analytics.trackState(
            AnalyticsDataFramework.AnalyticsEvent.AnalyticsScreenState(
                "how-to-connect",
                breadCrumbs = AnalyticsDataFramework.AnalyticsBreadCrumbs("How Can We Help", "How to Connect"),
            )
        )
        // single() fails on zero or several hits. The screen name arrives with the "qa:" prefix,
        // and both breadcrumb labels arrive among the contextData values, whatever their keys.
        val hit = MobileCore.hits.single()
        assertEquals("state", hit.kind)
        assertEquals("qa:how-to-connect", hit.name)
        assertTrue(hit.contextData.toString(), hit.contextData.values.containsAll(listOf("How Can We Help", "How to Connect")))
    }
}
