/*
 * Checks the environment settings the app ships and keeps. A content query must return the bundled
 * environment JSON in the first column of the first row, containing every property key the app
 * reads, and the provider's MIME type must mention defaultEnvironment. EnvironmentsHelper must
 * keep added environments in the order they were added and replace an edited entry in place.
 */
package au.com.calretec.qstreaming

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.base.common.config.EnvironmentsHelper
import au.com.calretec.qstreaming.base.common.data.model.config.Environment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest's DefaultEnvironmentContentProvider serves the bundled environment (assets/configuration.json). */
@RunWith(RobolectricTestRunner::class)
class EnvironmentProviderTest {

    @Test
    fun providerServesTheBundledEnvironmentWithEveryKeyTheAppReads() {
        val app: Context = ApplicationProvider.getApplicationContext()
        val uri = Uri.parse("content://au.com.calretec.qstreaming.common.config.contentprovider/settings")
        // Null projection and no selection; the !! fails the test if no provider answers the
        // authority.
        val cursor = app.contentResolver.query(uri, null, null, null, null)!!
        assertTrue(cursor.moveToFirst())
        // Column 0 holds the whole environment as JSON text.
        val env = JsonParser.parseString(cursor.getString(0)).asJsonObject
        cursor.close()
        val keys = env.getAsJsonArray("properties").map { it.asJsonObject.get("key").asString }
        val read = listOf("BaseUrl", "ApiAuthToken", "ValnoviaWifiBrowseUrl", "SSLEnabled", "LogEnabled", "CrashReportingEnabled",
                "HockeyAppId", "MockVisitorId", "NetworkTimeoutMillis", "AnalyticsAppid", "AnalyticsRsids", "AnalyticsServer",
                "AnalyticsRemotePoi", "AnalyticsRemoteMessage", "AnalyticsAudienceManagerServer", "AnalyticsPrivacy", "AnalyticsSSL",
                "DigitalPublications", "Override Wifi SSID", "Override Valnovia Wifi", "Override Panasonic Wifi", "Override Bluebox Wifi")
        // List minus set leaves the keys the app reads that the bundle lacks, so a failure names
        // exactly the missing keys; extra keys in the bundle are allowed.
        assertEquals(emptyList<String>(), read - keys.toSet())
        assertTrue(app.contentResolver.getType(uri)!!.contains("defaultEnvironment"))
    }

    @Test
    fun eachAddedEnvironmentStaysInTheSavedList() {
        val helper = EnvironmentsHelper(ApplicationProvider.getApplicationContext())
        helper.addEnvironmentToPreferences(Environment(name = "Staging"))
        helper.addEnvironmentToPreferences(Environment(name = "Test"))
        // The saved list already starts with "Local", and additions are appended after it in call
        // order.
        assertEquals(listOf("Local", "Staging", "Test"), helper.getEnvironmentList().environments.map { it.name })
    }

    @Test
    fun anEditedEnvironmentReplacesItsEntry() {
        val helper = EnvironmentsHelper(ApplicationProvider.getApplicationContext())
        val edited = helper.getEnvironmentList().environments[0].copy(production = true)
        helper.updateEnvironmentInPreferences(edited)
        // The list equals just the edited entry, so the update replaced the single existing
        // "Local" entry instead of appending a copy.
        assertEquals(listOf(edited), helper.getEnvironmentList().environments)
    }
}
