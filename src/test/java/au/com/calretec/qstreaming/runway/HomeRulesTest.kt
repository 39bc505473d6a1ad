/*
 * Checks rules that need only a Context: the environment EnvironmentConfig reads, which monthly
 * hero clips AppReelProvider offers, and how AddWifiNetworksContract turns a Settings result into
 * success. month() fixes the month an AppReelProvider sees, so the clip names follow the test and
 * not the clock.
 */
package au.com.calretec.qstreaming.runway

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.ife.AddWifiNetworksContract
import app.ife.AppReelProvider
import app.ife.DrawableChecker
import app.ife.YearMonthProvider
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun environmentComesFromBaseJsonAndPointsAtLoopback() {
        val config = EnvironmentConfig(context)
        assertTrue(config.getEnableBluebox())
        assertFalse(config.getEnableNativeValnovia())
        assertEquals(10000, config.getNetworkTimeoutMillis())
        // The entertainment URL must use HTTPS on the loopback address, so entertainment traffic
        // in these tests stays on the machine.
        assertTrue(config.getValnoviaEntertainmentUrl().startsWith("https://127.0.0.1"))
        assertFalse(config.isProduction())
    }

    @Test
    fun heroClipsAreTheMonthsFiveNamesAndVideoNeedsItsAsset() {
        // The same checker is given to the provider and also asked directly. december_01 exists
        // but december_04 does not, so a month can ship fewer than five clips.
        val checker = DrawableChecker()
        // All five names of the month come back once any of them is shipped; missing ones are
        // skipped later by the carousel.
        val january = AppReelProvider(context, month(2026, 1), checker)
        assertEquals(listOf("january_01", "january_02", "january_03", "january_04", "january_05"), january.getAvailableClips())
        assertTrue(checker.hasDrawable(context, "december_01"))
        assertFalse(checker.hasDrawable(context, "december_04"))
        // No <month>_appreel.mp4 asset is shipped, so there is no video.
        assertEquals(null, january.getVideoUri())
    }

    @Test
    fun addNetworksResultCountsOnlySavedOrExistingNetworks() {
        val contract = AddWifiNetworksContract()
        fun result(vararg codes: Int) = Intent().putIntegerArrayListExtra(
            AddWifiNetworksContract.EXTRA_WIFI_NETWORK_RESULT_LIST, ArrayList(codes.toList()))
        // RESULT_OK counts as success when any one code is already-exists or suggestion success. A
        // list of only failures, a cancelled result or a null intent all give false.
        assertTrue(contract.parseResult(Activity.RESULT_OK, result(Settings.ADD_WIFI_RESULT_ALREADY_EXISTS)))
        assertTrue(contract.parseResult(Activity.RESULT_OK, result(Settings.ADD_WIFI_RESULT_ADD_OR_UPDATE_FAILED, WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS)))
        assertFalse(contract.parseResult(Activity.RESULT_OK, result(Settings.ADD_WIFI_RESULT_ADD_OR_UPDATE_FAILED)))
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, result(Settings.ADD_WIFI_RESULT_ALREADY_EXISTS)))
        assertFalse(contract.parseResult(Activity.RESULT_OK, null))
    }

    /**
     * Returns the same year and month on every call, so clip names depend only on the arguments.
     */
    private fun month(year: Int, month: Int) = object : YearMonthProvider {
        override fun now(): YearMonth = YearMonth.of(year, month)
    }
}
