/*
 * Exercises BBHandlerLauncher and BBOptions against the bluebox server held by the BlueboxStandIn
 * rule. launch turns a link into the true or false answer that launchActivity gives its callback,
 * and tests then read the server's request log. The remaining tests call the parsing helpers
 * directly: VAST XML into a map, tracking offsets into seconds, and playlist JSON into advert
 * schedules.
 */
package com.welroria.blueboxife

import com.welroria.blueboxife.contenthandler.BBHandlerLauncher
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.getTrackingInSeconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.xmlpull.v1.XmlPullParserException
import java.io.File

/** Rules the bb:// playback rests on: playlist requests and their fall-back, VAST parsing, options. */
@RunWith(RobolectricTestRunner::class)
class BBHandlerLauncherTest {
    @get:Rule val standIn = BlueboxStandIn()

    /**
     * answer stays null until launchActivity's callback fires, and waitFor polls for that. If the
     * callback never fires within waitFor's time, null is returned and the assertEquals against
     * false fails.
     */
    private fun launch(link: String): Boolean? {
        var answer: Boolean? = null
        BBHandlerLauncher().launchActivity(standIn.context, link) { answer = it }
        standIn.waitFor { answer != null }
        return answer
    }

    @Test
    fun refusedCredentialsRetryTheIndexPhpEndpointOnceThenGiveUp() {
        BBOptions.blueboxPassword = "wrong"

        // With refused credentials, the playlist is asked for first under the referrer path /en/,
        // then once under /index.php. After that launch answers false, so exactly two playlist
        // requests are logged.
        assertEquals(false, launch("bb://play?id=1001&culture=en&platform=android&referrer=/en/"))

        val playlistRequests = standIn.bluebox.requests.filter { "resource=playlist" in it }
        assertEquals(2, playlistRequests.size)
        assertTrue(playlistRequests[0].startsWith("GET /en/?"))
        assertTrue(playlistRequests[1].startsWith("GET /index.php?"))
    }

    @Test
    fun unknownItemOrOtherLinksAnswerFalse() {
        assertEquals(false, launch("bb://play?id=9999&culture=en&platform=android&referrer=/en/"))
        // An unknown id answers false and shows the connection toast.
        assertEquals("No connection. Cannot load video", ShadowToast.getTextOfLatestToast())
        assertEquals(false, launch("https://example.invalid/page"))
    }

    @Test
    fun vastDocumentGivesAdvertUrlSkipOffsetAndTrackingUrls() {
        val xml = File("stubs/data/bluebox/vast/welcome.xml").readText()

        // The schedule, local-storage flag and policy passed in are not read from the XML. They
        // are stored in the map under Schedule, EnableLocalStorage and AdvertsPolicy.
        val ad = BBHandlerLauncher().parseRequiredXmlVastValues(xml, "start", true, "serveRandom", standIn.context)

        assertEquals("welcome-aboard", ad["Title"])
        assertEquals(5L, ad["SkipOffset"])
        assertEquals(3L, ad["ProgressTracking"])
        assertEquals("./welcome.wav", ad["URL"])
        assertEquals("./welcome.html", ad["ClickThroughURL"])
        assertEquals(7, (ad["TrackingQuartiles"] as List<*>).size)
        assertEquals(listOf("start", true, "serveRandom"), listOf(ad["Schedule"], ad["EnableLocalStorage"], ad["AdvertsPolicy"]))
        try {
            // A document without VAST content must raise XmlPullParserException. Any other outcome
            // fails the test through the AssertionError.
            BBHandlerLauncher().parseRequiredXmlVastValues("<html/>", "start", false, "", standIn.context)
            throw AssertionError("a document that is no VAST must be refused")
        } catch (expected: XmlPullParserException) {
        }
    }

    @Test
    fun trackingOffsetsConvertToSeconds() {
        // "01:02:03.500" gives 1·3600 + 2·60 + 3 = 3723, and the fraction is dropped. A percentage
        // gives 0, "-1" stays -1, and a bare number is read as seconds.
        assertEquals(3723L, getTrackingInSeconds("01:02:03.500"))
        assertEquals(0L, getTrackingInSeconds("25%"))
        assertEquals(-1L, getTrackingInSeconds("-1"))
        assertEquals(12L, getTrackingInSeconds("12"))
    }

    @Test
    fun playlistAdvertsListIsReadWithItsPolicy() {
        // advertsPolicy is given once for the playlist but is copied onto every AdXmlURLSchedule.
        // The callback receives the adverts in playlist order.
        val json = """{"files":[],"Adverts":[{"xmlurl":"a.xml","schedule":"start"},{"xmlurl":"b.xml","schedule":"0"}],"advertsPolicy":"serveNextInSequence"}"""
        var schedules = emptyList<Any>()
        BBHandlerLauncher().getAdXmlUrlsFromPlaylist(json) { schedules = it }
        assertEquals(listOf("a.xml" to "serveNextInSequence", "b.xml" to "serveNextInSequence"),
            schedules.map { (it as com.welroria.blueboxife.contenthandler.AdXmlURLSchedule).let { s -> s.xmlurl to s.advertsPolicy } })
    }

    @Test
    fun fallbackSwitchesBothTheServerAndThePauseAddress() {
        // Turning the fallback on points both the full URL and the pause URL at the same fallback
        // address. Turning it off restores both.
        BBOptions.toggleFallbackUrl(standIn.context, true)
        assertEquals("http://127.0.0.1:47206", BBOptions.blueboxFullURL)
        assertEquals("http://127.0.0.1:47206", BBOptions.blueboxPauseURL)

        BBOptions.toggleFallbackUrl(standIn.context, false)
        assertEquals("http://127.0.0.1:47204", BBOptions.blueboxFullURL)
        assertEquals("http://127.0.0.1:47204", BBOptions.blueboxPauseURL)
    }
}
