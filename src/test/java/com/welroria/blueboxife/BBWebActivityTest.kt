/*
 * Drives the portal activity under Robolectric. Each test builds BlueboxLauncherActivity, takes
 * the BBWebActivity it switched to, and then calls that portal's WebView client, its "Bluebox"
 * JavaScript interface or its download listener directly, as the WebView or the page would. The
 * test then checks through Robolectric shadows what the portal loads, shows or starts. The
 * BlueboxStandIn rule supplies the servers and Wi-Fi state and resets BBOptions before each test.
 * Its waitFor runs the main looper while worker threads and server answers arrive in real time,
 * and Screens.settle is run before a dialog's texts are read.
 */
package com.welroria.blueboxife

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.modules.bluebox.BlueboxLauncherActivity
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBPdfViewerActivity
import com.welroria.blueboxife.util.BBWebViewClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Job: the portal (BBWebActivity) opened from the runway flow's BlueboxLauncherActivity. */
@RunWith(RobolectricTestRunner::class)
class BBWebActivityTest {
    @get:Rule val standIn = BlueboxStandIn()

    /**
     * Captured when the test instance is built, before any test switches language, so
     * restoreLocale has the starting locale to put back.
     */
    private val locale = Locale.getDefault()
    /**
     * A getter, not a stored value: the rule resets BBOptions before each test and connecting can
     * set the full URL again, so each use reads the current one.
     */
    private val base get() = BBOptions.blueboxFullURL

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * Starts the launcher with no intent data, then takes the screen Screens.current reports for
     * it. The cast throws ClassCastException if the launcher went anywhere but the portal.
     */
    private fun openPortal(): BBWebActivity {
        val launcher = Robolectric.buildActivity(BlueboxLauncherActivity::class.java).setup().get()
        val web = Screens.current(launcher) as BBWebActivity
        // The launcher hands off and closes rather than staying under the portal.
        assertTrue(launcher.isFinishing)
        return web
    }

    /**
     * Both are read back from the live activity on each use. The client is the one the portal
     * installed, taken from the WebView's shadow.
     */
    private val BBWebActivity.webView: WebView get() = v(R.id.mainWebview)
    private val BBWebActivity.client: BBWebViewClient get() = shadowOf(webView).webViewClient as BBWebViewClient

    /**
     * The !! makes a missing view id fail at the lookup itself rather than at a later use.
     */
    private fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Gathers the visible, non-empty texts of the latest dialog by walking its decor view depth
     * first. A test can then look for a message without knowing the dialog's layout. It asserts
     * first that a dialog was shown at all.
     */
    private fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Buttons are TextViews too, so their labels are gathered along with the messages.
            if (v is android.widget.TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return out
    }

    @Test
    fun portalLoadsWithItsJavascriptInterfaceAndPlaylogSettings() {
        val web = openPortal()

        // The portal opens its start URL with app=true appended.
        assertEquals("$base?app=true", shadowOf(web.webView).lastLoadedUrl)
        // waitFor runs the looper until the loading blocker is GONE or its 10 s default runs out.
        assertTrue(standIn.waitFor { web.v<View>(R.id.loadingBlocker).visibility == View.GONE })
        // Loading asked the rule's bluebox server for the playlog settings, and its answer set the
        // two options checked next.
        assertTrue("GET /api/info?filter=playlog" in standIn.bluebox.requests)
        assertEquals("Y", BBOptions.showErrorPlaylogRecords)
        assertEquals(30, BBOptions.latePlaylogRecordFilter)

        // Calling exitApp directly plays the page's part; it must lead to the dialog carrying
        // bb_leave_app.
        val js = shadowOf(web.webView).getJavascriptInterface("Bluebox") as BBWebActivity.JsObject
        js.exitApp()
        Screens.settle()
        assertTrue(web.getString(R.string.bb_leave_app) in dialogTexts())
    }

    @Test
    fun backOnTheHomePageThatBackReturnedToLeavesThePortal() {
        val web = openPortal()
        val js = shadowOf(web.webView).getJavascriptInterface("Bluebox") as BBWebActivity.JsObject
        // Home is the protocol plus host, with no path or app parameter.
        val home = BBOptions.blueboxProtocol + BBOptions.blueboxURL
        shadowOf(web.webView).pushEntryToHistory("$base?app=true")
        shadowOf(web.webView).pushEntryToHistory("$base/en/movies?app=true")

        // From the movies page, appBack loads home itself rather than stepping back through
        // history.
        js.appBack()
        assertEquals(home, shadowOf(web.webView).lastLoadedUrl)
        // the WebView adds the home page to its history and reports it loaded
        shadowOf(web.webView).pushEntryToHistory(home)
        // Reporting home as finished matters: per the test's name, once home has been reached by
        // back, the next appBack asks to leave instead of loading again.
        web.client.onPageFinished(web.webView, home)

        js.appBack()
        Screens.settle()
        assertTrue(web.getString(R.string.bb_leave_app) in dialogTexts())
    }

    @Test
    fun httpAuthDialogAnswersWithTypedOrConfiguredCredentials() {
        val web = openPortal()
        val dialog = web.v<View>(R.id.authDialog)
        val answers = mutableListOf<String>()
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { answers += "$username:$password" }
            override fun cancel() { answers += "cancel" }
        }

        // First request with nothing typed: confirm answers with the configured credentials,
        // recorded as bluebox:bluebox.
        web.client.onReceivedHttpAuthRequest(web.webView, handler, "127.0.0.1", "Bluebox")
        assertEquals(View.VISIBLE, dialog.visibility)
        web.v<View>(R.id.authConfirmButton).performClick()
        assertEquals(View.GONE, dialog.visibility)

        // Second request: the typed user and password are used instead.
        web.client.onReceivedHttpAuthRequest(web.webView, handler, "127.0.0.1", "Bluebox")
        web.v<android.widget.EditText>(R.id.authUserInput).setText("crew")
        web.v<android.widget.EditText>(R.id.authPasswordInput).setText("secret")
        web.v<View>(R.id.authConfirmButton).performClick()

        // With two history entries, cancelling also steps the WebView back once, which
        // goBackInvocations counts.
        shadowOf(web.webView).pushEntryToHistory("$base/en/")
        shadowOf(web.webView).pushEntryToHistory("$base/en/secure")
        web.client.onReceivedHttpAuthRequest(web.webView, handler, "127.0.0.1", "Bluebox")
        web.v<View>(R.id.authCancelButton).performClick()

        // The handler's calls in order: configured credentials, typed credentials, cancel.
        assertEquals(listOf("bluebox:bluebox", "crew:secret", "cancel"), answers)
        assertEquals(1, shadowOf(web.webView).goBackInvocations)
    }

    @Test
    fun changeLangLinkAndLocalePathSwitchTheLanguage() {
        val web = openPortal()

        // It returns false, yet the WebView loads a new URL: the client loads the link itself. It
        // adds &app=true because the URL already has a query.
        assertFalse(web.client.shouldOverrideUrlLoading(web.webView, "$base/?changeLang=fr"))
        assertEquals("$base/?changeLang=fr&app=true", shadowOf(web.webView).lastLoadedUrl)
        // The language switches at once, in both desiredLocale and the activity's resources,
        // before the page has finished.
        assertEquals("fr", web.client.desiredLocale!!.language)
        assertEquals("fr", web.resources.configuration.locales[0].language)
        // Finishing the changeLang page clears the WebView history.
        web.client.onPageFinished(web.webView, "$base/?changeLang=fr&app=true")
        assertTrue(shadowOf(web.webView).wasClearHistoryCalled())

        // A path whose first segment is a locale, here en, also sets the language. The URL gets
        // ?app=true because it had no query.
        web.client.shouldOverrideUrlLoading(web.webView, "$base/en/movies")
        assertEquals("$base/en/movies?app=true", shadowOf(web.webView).lastLoadedUrl)
        assertEquals("en", web.client.desiredLocale!!.language)
    }

    @Test
    fun finishedPageTakesSeatCookieAndOffersContinueWatching() {
        val web = openPortal()
        // A seat cookie with no value yet reads as empty; the next page takes the value.
        CookieManager.getInstance().setCookie(base, "wowuserdeviceid=")
        web.client.onPageFinished(web.webView, "$base/en/?app=true")
        assertEquals("", BBOptions.deviceAddress)
        CookieManager.getInstance().setCookie(base, "wowuserdeviceid=seat-12A")
        // Saves position 42000 under the page URL without its app parameter, so the finished URL
        // must be matched after dropping ?app=true.
        web.getSharedPreferences(web.getString(R.string.continue_watching), Context.MODE_PRIVATE)
            .edit().putLong("$base/en/movies/ocean-voyage", 42000L).commit()

        web.client.onPageFinished(web.webView, "$base/en/movies/ocean-voyage?app=true")

        assertEquals("seat-12A", BBOptions.deviceAddress)
        // A saved position makes the client call the page's setContinueWatchingText through a
        // javascript: URL.
        assertEquals("javascript:setContinueWatchingText();", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun downloadGoesToDownloadManagerWithPortalCookies() {
        // The write-storage permission is granted before the portal opens and the download is
        // handed over.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val web = openPortal()
        CookieManager.getInstance().setCookie(base, "session=abc")
        val downloads = web.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Invoked directly, as the WebView would for an attachment, with a content length of 100.
        shadowOf(web.webView).downloadListener.onDownloadStart("$base/media/menu.pdf", "ua",
            "attachment; filename=\"menu.pdf\"", "application/pdf", 100)

        assertEquals(1, shadowOf(downloads).requestCount)
        // The shadow assigns the request ids, so the first id from 0 to 10 that holds a request is
        // taken.
        val request = (0L..10L).firstNotNullOf { shadowOf(downloads).getRequest(it) }
        // The title comes from the filename in the Content-Disposition header.
        assertEquals("menu.pdf", shadowOf(request).title)
        assertTrue(shadowOf(request).requestHeaders.any { it.first == "Cookie" && it.second == "session=abc" })
        // After the download is marked running, waitFor polls until the bb_toast_file_download
        // toast is the latest one.
        shadowOf(request).status = DownloadManager.STATUS_RUNNING
        assertTrue(standIn.waitFor { ShadowToast.getTextOfLatestToast() == web.getString(R.string.bb_toast_file_download) })
    }

    /**
     * Sends the headset broadcast, then answers the JavaScript the portal evaluated in reply.
     * playerPaused is passed as a JSON string, which is why callers pass quoted values such as
     * "\"0\"".
     */
    private fun headsetPlug(web: BBWebActivity, plugged: Boolean, playerPaused: String) {
        web.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", if (plugged) 1 else 0))
        Screens.settle()
        // The page answers the player-state query: "0" playing, "1" paused.
        shadowOf(web.webView).lastEvaluatedJavascriptCallback.onReceiveValue(playerPaused)
        Screens.settle()
    }

    @Test
    fun playingAudioWithoutHeadphonesShowsTheHeadphoneDialog() {
        val web = openPortal()
        val dialog = web.v<View>(R.id.contentWeb).findViewById<View>(R.id.headphoneDialog)!!

        // Unplugged while playing: the headphone dialog shows and the media element is paused
        // through a javascript: URL.
        headsetPlug(web, false, "\"0\"")
        assertEquals(View.VISIBLE, dialog.visibility)
        assertEquals("javascript:player.getMediaElement().pause()", shadowOf(web.webView).lastLoadedUrl)

        // Plugging back in hides the dialog.
        headsetPlug(web, true, "\"0\"")
        assertEquals(View.GONE, dialog.visibility)
    }

    @Test
    fun connectedBluetoothHeadsetCountsAsHeadphones() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // BLUETOOTH_CONNECT is granted so the portal may read the headset's connected devices.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A headset proxy with one connected device, served for the HEADSET profile. With it, an
        // unplug while playing leaves the dialog hidden.
        val headset = Shadow.newInstanceOf(BluetoothHeadset::class.java)
        shadowOf(headset).addConnectedDevice(adapter.getRemoteDevice("00:11:22:33:44:55"))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset)
        val web = openPortal()
        val dialog = web.v<View>(R.id.contentWeb).findViewById<View>(R.id.headphoneDialog)!!

        headsetPlug(web, false, "\"0\"")

        assertEquals(View.GONE, dialog.visibility)
    }

    @Test
    fun pdfLinkIsDownloadedAndOpensInThePdfViewer() {
        val web = openPortal()

        // Loading a .pdf resource makes the portal save it as magazine.pdf in filesDir and start
        // the viewer. waitFor polls because the download takes real time.
        web.client.onLoadResource(web.webView, "$base/media/inflight-magazine.pdf")

        var started: Intent? = null
        assertTrue(standIn.waitFor { started = shadowOf(web).nextStartedActivity; started != null })
        assertEquals(BBPdfViewerActivity::class.java.name, started!!.component!!.className)
        val magazine = java.io.File(web.filesDir, "magazine.pdf")
        // Compared byte for byte with the file the server sends, read relative to the test's
        // working directory.
        assertTrue(magazine.readBytes().contentEquals(java.io.File("stubs/data/bluebox/media/inflight-magazine.pdf").readBytes()))
        val viewer = Robolectric.buildActivity(BBPdfViewerActivity::class.java, started).setup().get()
        assertFalse(viewer.isFinishing)
        // The magazine's one 300 x 200 page.
        val pdfView = viewer.findViewById<com.github.barteksc.pdfviewer.PDFView>(R.id.bbPdfView)!!
        assertTrue(standIn.waitFor { pdfView.pageCount == 1 })
        // 300 / 200 = 1.5, accepted within 0.01.
        assertEquals(1.5f, pdfView.getPageSize(0).width / pdfView.getPageSize(0).height, 0.01f)
    }
}
