/*
 * Tests the news stand's rules through NewsStandRule, which serves the editions from local data,
 * clears the app's singletons and grants storage before each test. The expiry test downloads an
 * edition, rewrites the persisted download list with an older download time, and builds a fresh
 * NewsMagService so that its start-up has to judge that saved time. The entitlement test installs
 * a refusing listener on NewsActivity. The account tests read CONFIG once the activity has
 * started. The alarm test calls AlarmReceiver directly and reads the alarm Robolectric recorded,
 * and the splash test resolves the intent the splash screen started.
 */
package com.calretec

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.calretec.receiver.AlarmReceiver
import com.calretec.ui.NewsActivity
import com.dorvinor.library.CONFIG
import com.dorvinor.library.R
import com.dorvinor.library.SplashActivity
import com.dorvinor.library.model.NewsFeedObj
import com.dorvinor.library.service.NewsMagService
import com.dorvinor.library.util.FileManager
import com.lanrinex.makunatlib.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import com.lanrinex.makunatlib.Files
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The rules the news stand's jobs rest on: expiry, entitlement, the trial account, auto update. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsStandRulesTest {
    /**
     * The rule's before() runs ahead of each test and deletes the app's main folder, so no test
     * sees another test's downloads; after() restores the feed URL, the proxy properties and the
     * Rx plugins.
     */
    @get:Rule val stand = NewsStandRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun downloadedEditionIsRemovedOnceOlderThan72Hours() {
        // download() returns only once the edition is goodToRead, so the archive folder and the
        // saved download list exist before their times are rewritten.
        stand.download(stand.startNewsActivity(), "NCHRS_20261215_1")
        val archive = File(FileManager.getArchiveDir() + "NCHRS_20261215_1")

        // 71 hours lies inside the 72-hour limit, so the restarted service must keep the edition
        // readable and its unpacked folder in place.
        downloadedHoursAgo("NCHRS_20261215_1", 71)
        assertEquals(NewsFeedObj.NewsFeedState.goodToRead, restartedServiceState("NCHRS_20261215_1"))
        assertTrue(archive.isDirectory)

        // 73 hours is past the limit: the restart must put the edition back to available and
        // delete its archive folder.
        downloadedHoursAgo("NCHRS_20261215_1", 73)
        assertEquals(NewsFeedObj.NewsFeedState.available, restartedServiceState("NCHRS_20261215_1"))
        assertFalse(archive.exists())
    }

    /** Rewrites the saved download list as if the edition had been downloaded that long ago. */
    private fun downloadedHoursAgo(id: String, hours: Long) {
        // The cast expects the saved file to hold a map keyed by edition id; the !! below fails
        // the test if the edition was never saved.
        @Suppress("UNCHECKED_CAST")
        val saved = Files.readObjectFromFile(app, "download_info.ser") as MutableMap<String, NewsFeedObj>
        // For 73 hours the subtraction is 73 × 3,600,000 = 262,800,000 ms before now.
        val time = System.currentTimeMillis() - Duration.ofHours(hours).toMillis()
        // The time goes back as text in this pattern, and Locale.US keeps the digits ASCII
        // whatever the JVM's default locale is.
        saved[id]!!.downloadedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))
        Files.createObjectFile(app, saved, "download_info.ser")
    }

    /** The state the edition has after the service starts again from its saved download list. */
    private fun restartedServiceState(id: String): NewsFeedObj.NewsFeedState {
        // This is a separate service instance, so its create() reads the rewritten list; the
        // rule's own service is not touched.
        val controller = Robolectric.buildService(NewsMagService::class.java).create()
        try {
            return controller.get().getNewsOrMagazine(id).newsFeedState
        } finally {
            // Destroying in finally stops the service even when the lookup throws, so it cannot
            // linger into the next call.
            controller.destroy()
        }
    }

    @Test
    fun downloadIsRefusedWhenTheHostDoesNotAllowIt() {
        // A listener that always answers false makes the host refuse every download; the finally
        // clears this static so later tests in the same JVM have no listener.
        NewsActivity.onAllowingDownloadListener = com.calretec.delegate.Delegate.OnAllowingDownloadListener { false }
        try {
            val activity = stand.startNewsActivity()
            val download = activity.findViewById<View>(R.id.download)!!
            stand.waitFor("newsstand issue") { download.isShown }
            // The two-second idle lets a tap land even though the download view ignores taps
            // within a second of the last.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            download.performClick()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)

            // A refusal must show a dialog, log NO ENTITLEMENT under the NewsStand tag, and leave
            // the edition available with no archive folder.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertTrue(ShadowLog.getLogsForTag("NewsStand").any { it.msg.contains("(NO ENTITLEMENT)") })
            assertEquals(NewsFeedObj.NewsFeedState.available, stand.service!!.getNewsOrMagazine("NCHRS_20261215_1").newsFeedState)
            assertFalse(File(FileManager.getArchiveDir() + "NCHRS_20261215_1").exists())
        } finally {
            NewsActivity.onAllowingDownloadListener = null
        }
    }

    @Test
    fun withoutAnAccountTheNewsStandUsesTheTrialUser() {
        stand.startNewsActivity()
        // With no stored email, starting the activity must fill both EMAIL_ADDR and TRIAL_EMAIL
        // with the same trial value.
        assertEquals("trial-user@example", CONFIG.EMAIL_ADDR)
        assertEquals("trial-user@example", CONFIG.TRIAL_EMAIL)
    }

    @Test
    fun aStoredAccountIsUsedForTheFeed() {
        // The email is stored before the activity starts, so the feed setup has to read it from
        // Preferences.
        Preferences(app).putString("email", "reader@example.com")
        stand.startNewsActivity()
        assertEquals("reader@example.com", CONFIG.EMAIL_ADDR)
    }

    @Test
    fun autoUpdateAlarmAsksForAnUpdateAndComesBackInTwoHours() {
        // onReceive is called directly with an explicit intent; no broadcast is delivered to the
        // receiver.
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "ALARM_FROM_AUTO_UPDATE" })
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        // The gap to the trigger time is rounded to whole minutes: 7,199,950 ms is 119.999 minutes
        // and rounds to 120, so the milliseconds spent since scheduling cannot fail the check.
        assertEquals(120L, Math.round((alarm.triggerAtTime - System.currentTimeMillis()) / 60_000.0))
    }

    @Test
    fun splashStartsTheNewsStand() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.main)!!.performClick()
        val intent = shadowOf(splash).nextStartedActivity
        // resolveActivity looks up the activity the intent leads to, so the check holds whether
        // the splash names NewsActivity directly or reaches it through a manifest filter.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(NewsActivity::class.java.name, target)
    }
}
