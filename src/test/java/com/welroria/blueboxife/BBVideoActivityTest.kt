package com.welroria.blueboxife

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.modules.bluebox.BlueboxLauncherActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.welroria.blueboxife.contenthandler.BBVideoActivity
import com.welroria.blueboxife.util.BBExitActivity
import com.welroria.blueboxife.util.BBOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Job: a bb:// item of the portal plays its playlist, adverts first, with PA pause and play log. */
@RunWith(RobolectricTestRunner::class)
class BBVideoActivityTest {
    @get:Rule val standIn = BlueboxStandIn(withPaServer = true)

    private fun headphones(plugged: Boolean) {
        // A sticky broadcast lets a receiver registered later still get the last headset state.
        // State 1 means plugged and 0 means unplugged.
        @Suppress("DEPRECATION")
        standIn.context.sendStickyBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", if (plugged) 1 else 0))
    }

    private fun openItem(link: String): Intent {
        val launcher = Robolectric.buildActivity(BlueboxLauncherActivity::class.java).setup().get()
        val web = Screens.current(launcher) as BBWebActivity
        val webView = web.findViewById<WebView>(R.id.mainWebview)!!
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        var started: Intent? = null
        assertTrue(standIn.waitFor {
            started = shadowOf(web).nextStartedActivity
            // Started intents without a component are skipped, so the first explicit activity
            // intent is returned.
            while (started != null && started!!.component == null) started = shadowOf(web).nextStartedActivity
            started != null
        })
        return started!!
    }

    private val videos = mutableListOf<ActivityController<BBVideoActivity>>()

    /** Each player screen is destroyed after the test: its PA listener holds port 43333. */
    @After
    fun destroyVideos() = videos.forEach { it.pause().stop().destroy() }

    private fun play(intent: Intent): BBVideoActivity =
        Robolectric.buildActivity(BBVideoActivity::class.java, intent).setup().also { videos += it }.get()

    /**
     * Drains every intent the activity has started so far. A second call only sees intents started
     * after the first.
     */
    private fun started(activity: BBVideoActivity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /**
     * Throws if the player view or its player is missing, which fails the test at the point of
     * use.
     */
    private val BBVideoActivity.player get() = findViewById<StyledPlayerView>(R.id.exoplayerView)!!.player!!
    private val BBVideoActivity.headphoneDialog get() = findViewById<View>(R.id.contentVideo)!!.findViewById<View>(R.id.headphoneDialog)!!

    @Test
    fun bbLinkPlaysThePlaylistAdvertFirstThenTheItem() {
        headphones(false) // held behind the headphone dialog until plugged in
        val intent = openItem("bb://play?id=1001&culture=fr&platform=android&referrer=/fr/")
        assertEquals(BBVideoActivity::class.java.name, intent.component!!.className)

        val video = play(intent)
        Screens.settle()

        assertEquals("Voyage en mer", video.findViewById<TextView>(R.id.txtVideoTitle)!!.text.toString())
        // The first media item is the playlist's advert, served from the bluebox media path, not
        // the item itself.
        assertEquals("${BBOptions.blueboxFullURL}/media/welcome.wav", video.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The advert's loaded and start tracking URLs are hit while the headphone dialog still
        // holds playback.
        assertTrue(standIn.bluebox.requests.containsAll(listOf("GET /media/track/welcome/loaded", "GET /media/track/welcome/start")))

        headphones(true)
        assertTrue(standIn.waitFor { video.isFinishing })
        val requests = standIn.bluebox.requests
        // The advert's complete tracking is requested before the item's media, which proves the
        // advert played first.
        assertTrue(requests.indexOf("GET /media/track/welcome/complete") < requests.indexOf("GET /media/ocean-voyage.wav"))
        assertTrue(standIn.waitFor { standIn.bluebox.playlogs.any { "Item Reached End" in it } })
        // Every play log names the item file and a navpath built from the referrer /fr/.
        assertTrue(standIn.bluebox.playlogs.all { "<file>ocean-voyage.wav</file>" in it && "<navpath>/fr/movies/ocean-voyage</navpath>" in it })
    }

    @Test
    fun paAnnouncementPausesThePlayerBehindTheBlockerUntilItEnds() {
        headphones(false)
        val video = play(
            openItem("bb://play?id=1002&culture=en&platform=android&referrer=/en/"))
        val blocker = video.findViewById<View>(R.id.paPauseBlocker)!!
        // The announcement is only sent once the player has registered with the PA server, or it
        // would reach no listener.
        assertTrue(standIn.waitFor { standIn.pa!!.registrations.isNotEmpty() })

        standIn.pa!!.announce(true)
        assertTrue(standIn.waitFor { blocker.visibility == View.VISIBLE })
        // While the announcement lasts, the blocker covers the player and playWhenReady is false.
        assertFalse(video.player.playWhenReady)

        standIn.pa!!.announce(false)
        assertTrue(standIn.waitFor { blocker.visibility == View.GONE })
        // Ending the announcement hides the blocker, and the pause is recorded in the play log as
        // PA_PAUSE.
        assertTrue(standIn.waitFor { standIn.bluebox.playlogs.any { "PA_PAUSE" in it } })
    }

    @Test
    fun headphoneDialogHoldsPlaybackUntilHeadphonesArePlugged() {
        headphones(false)
        val video = play(
            openItem("bb://play?id=1002&culture=en&platform=android&referrer=/en/"))
        Screens.settle()

        // With headphones unplugged, the dialog is shown, the player stays paused, and the screen
        // stays open.
        assertEquals(View.VISIBLE, video.headphoneDialog.visibility)
        assertFalse(video.player.playWhenReady)
        assertFalse(video.isFinishing)

        headphones(true)
        assertTrue(standIn.waitFor { video.headphoneDialog.visibility == View.GONE })
        assertTrue(standIn.waitFor { video.isFinishing }) // played to its end
    }

    @Test
    fun backLeavesThePlayerOrTheWholeAppWhenOpenedFromALink() {
        headphones(false)
        val intent = openItem("bb://play?id=1002&culture=en&platform=android&referrer=/en/")
        val inApp = play(intent)
        inApp.findViewById<View>(R.id.btnVideoBack)!!.performClick()
        assertTrue(inApp.isFinishing)
        // Opened from inside the app, back finishes the player without starting BBExitActivity and
        // logs "User Ended".
        assertEquals(null, started(inApp).firstOrNull { it.component?.className == BBExitActivity::class.java.name })
        assertTrue(standIn.waitFor { standIn.bluebox.playlogs.any { "User Ended" in it } })

        // BBOptions is global, so setting launchedExternally makes the next player treat back as
        // leaving the whole app.
        BBOptions.launchedExternally = true
        val fromLink = play(intent)
        fromLink.findViewById<View>(R.id.btnVideoBack)!!.performClick()
        val exit = started(fromLink).first { it.component?.className == BBExitActivity::class.java.name }
        assertEquals(BBExitActivity::class.java.name, exit.component!!.className)
        // The exit intent must clear the task, so no screen of the app is left behind it.
        assertTrue(exit.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun inSequencePolicyPlaysTheItemsNextAdvertEachTime() {
        headphones(false)
        val link = "bb://play?id=1003&culture=en&platform=android&referrer=/en/"
        // Opens and plays the same item three times, noting each time which advert the player
        // loads first.
        val adverts = (1..3).map {
            val video = play(openItem(link))
            Screens.settle()
            video.player.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment
        }
        // Each play moves to the item's next advert, and the third wraps back to the first.
        assertEquals(listOf("welcome.wav", "duty-free.wav", "welcome.wav"), adverts)
    }
}
