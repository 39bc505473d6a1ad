/*
 * Hosts a WebView front end and links it to device services, a background info API request and
 * playlog setup. onCreate inflates the layout and starts the info API call and, outside UAT, the
 * BBPlaylogManager setup on IO coroutines. Each of these sets a flag and calls
 * checkLoadingLongProcesses, which removes the loading blocker once both are done. It then either
 * hands an intent URL to BBHandlerLauncher and finishes, or loads the home page. Back presses and
 * the Bluebox JavaScript bridge both end in exitOnBackPressed or exitSDK, while a headphone check
 * pauses the page's player through injected JavaScript. Each resume starts provisioning polling
 * and reapplies the locale chosen by the web view client.
 */
package com.welroria.blueboxife

import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog

import com.beust.klaxon.JsonReader
import com.welroria.blueboxife.contenthandler.BBHandlerLauncher
import com.welroria.blueboxife.databinding.BbActivityWebBinding
import com.welroria.blueboxife.util.BBAudioPlugReceiver
import com.welroria.blueboxife.util.BBChromeClient
import com.welroria.blueboxife.util.BBConnectionManager
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBProvisionManager
import com.welroria.blueboxife.util.BBWebViewClient
import com.welroria.blueboxife.util.playlog.BBPlaylogManager
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result

import java.io.StringReader
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.logging.Logger

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("PrivatePropertyName")
internal class BBWebActivity : BBBaseActivity() {
    /**
     * Assigned in setupWebview. onResume and onConfigurationChanged read its desiredLocale, so
     * setupWebview must run in onCreate before either of them.
     */
    private lateinit var webviewClient: BBWebViewClient

    /**
     * Created in onCreate before setupWebview, because BBWebViewClient takes it in its
     * constructor. Its isNavigable value decides how back behaves.
     */
    private lateinit var connectionManager: BBConnectionManager

    private lateinit var activityWebBinding: BbActivityWebBinding

    private lateinit var audioManager: AudioManager
    /**
     * Set only when the headphone check is enabled. onDestroy unregisters it and clears it to
     * null.
     */
    private var audioPlugReceiver: BBAudioPlugReceiver? = null

    /**
     * Main-looper handler that repeats showHeadphoneDialog. Every removeCallbacks call uses this
     * same instance so the repeating posts can be stopped.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var isFirstRun = true // Cleared once the initial loading has finished
    /**
     * Timer created by handleProvisioningError on each resume and cancelled in onPause, so polling
     * only runs while the activity is in the foreground.
     */
    private var provisioningCheck: Timer? = null

    private var headphonesPlugged = false
    private var isAudioPlayerPaused = false

    /**
     * Pending WebView HTTP auth challenge, stored by showAuthDialog. The dialog buttons later
     * complete it or cancel it.
     */
    private var authHandler: HttpAuthHandler? = null

    private var playlogManager: BBPlaylogManager? = null

    /**
     * Set from an IO thread by either outcome of the info API request. Read by
     * checkLoadingLongProcesses.
     */
    internal var isApiCallComplete = false
    /**
     * Set after the BBPlaylogManager is constructed. It stays false in UAT mode, where
     * checkLoadingLongProcesses skips it.
     */
    internal var isPlaylogSetup = false

    private var returningHome = false // Set while back reloads the home page, until it has loaded

    /**
     * Runs after each finished page load. It fills BBOptions.deviceAddress from the
     * wowuserdeviceid cookie only while no address is stored, then asks the page to show
     * continue-watching text if the URL is saved.
     */
    private val pageListener = object : BBChromeClient.OnPageListener {
        override fun onPageFinished(url: String) {
            if (BBOptions.deviceAddress.isNullOrEmpty()) {
                BBOptions.deviceAddress = getCookie(url, "wowuserdeviceid")
            }

            setContinueWatchingText(url)

            // The home page that back reloaded drops the history before it, so the next back exits.
            if (returningHome) {
                returningHome = false
                activityWebBinding.contentWeb.mainWebview.clearHistory()
            }
        }
    }

    companion object {
        /**
         * Because this runs inside the companion object, this::class refers to the companion, so
         * the logger is named after BBWebActivity's Companion class.
         */
        val LOG: Logger = Logger.getLogger(this::class.java.name)
    }

    internal fun checkLoadingLongProcesses() {
        // The blocker stays up until the info API call is done and either playlog setup has
        // finished or UAT mode skips it. For example, in UAT, API completion alone hides it.
        // Clearing isFirstRun lets later resumes hide the blocker directly.
        if (isApiCallComplete && (isPlaylogSetup || BBOptions.isUat)) {
            setLoading(false)
            isFirstRun = false
        }
    }

    private fun createHeadPhoneDialog() {
        try {
            // getBoolean throws if the resource is missing, so the catch leaves the text visible
            // and only logs a warning.
            if (!resources.getBoolean(R.bool.bb_show_headphone_text)) {
                activityWebBinding.contentWeb.headphoneDialog.txtConnectHeadphones.visibility = View.GONE
            }
        } catch (ex: Exception) {
            LOG.warning("Could not change visibility on txtConnectHeadphones")
        }

        // Cancel on the headphone dialog behaves like a back press, not just a dismissal.
        activityWebBinding.contentWeb.headphoneDialog.btnCancel.setOnClickListener { exitOnBackPressed() }
    }

    private fun exitOnBackPressed() {
        // Back is ignored entirely while the web view client reports a language change.
        if (webviewClient.languageChanged) {
            return
        }

        // With history present and a connection, back returns to the home page instead of the
        // previous page; once home has loaded its history is cleared, so back there exits.
        if (activityWebBinding.contentWeb.mainWebview.canGoBack()) {
            // When there is no connection, history is kept and the code falls through to the toast
            // below. With a connection and history, the home page is reloaded, and pageListener
            // clears history when it finishes.
            if (connectionManager.isNavigable) {
                returningHome = true
                activityWebBinding.contentWeb.mainWebview.loadUrl(BBOptions.blueboxProtocol + BBOptions.blueboxURL)
                return
            }
        }

        // Reached with no history or no connection. Without a connection only a toast appears;
        // with one the SDK exits, possibly after a confirmation dialog.
        if (!connectionManager.isNavigable) {
            Toast.makeText(this, this.getString(R.string.bb_toast_connection_error), Toast.LENGTH_SHORT).show()
        } else {
            exitSDK()
        }
    }

    /**
     * Splits the cookie string for a site on ";" into a list, one entry per cookie. Entries after
     * the first keep their leading space. No cookies gives an empty list.
     */
    private fun getCookieArray(siteName: String): ArrayList<String> {
        val CookieValue: Array<String>
        val CookieList = ArrayList<String>()
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(siteName)
        if (cookies != null) {
            CookieValue = cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            CookieList.addAll(CookieValue)
        }
        return CookieList
    }

    private fun handleProvisioningError() {
        // An already provisioned device needs no polling, so no Timer is created.
        if (BBOptions.deviceProvisioned == BBProvisionManager.Companion.ProvisioningState.PROVISIONED) {
            println("Device already provisioned")
            return
        }

        provisioningCheck = Timer()
        // Polls every 2000 ms starting at once, switching to the UI thread for each check. Polling
        // stops after showing the error for NOT_PROVISIONED, continues while AWAITING_PROVISION,
        // and stops for any other state.
        provisioningCheck!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    /*
                     * Checks if the device had provisioned when the activty was resumed.
                     */
                    val deviceProvisioned = BBOptions.deviceProvisioned
                    if (deviceProvisioned == BBProvisionManager.Companion.ProvisioningState.NOT_PROVISIONED) {
                        provisioningCheck?.cancel()
                        BBProvisionManager.showProvisionError(this@BBWebActivity)
                    } else if (deviceProvisioned == BBProvisionManager.Companion.ProvisioningState.AWAITING_PROVISION) {
                        println("AWAITING PROVISION")
                    } else {
                        println("Provisioning state is " + deviceProvisioned)
                        provisioningCheck?.cancel()
                    }
                }
            }
        }, 0, 2000)
    }

    /**
     * Hide Auth dialog. Cancel authentication when device is back is true
     */
    private fun hideAuthDialog(cancelBack: Boolean) {
        // Cancelling also sends the WebView back from the page that asked for credentials. After a
        // confirmed login, only the dialog is hidden.
        if (cancelBack) {
            authHandler?.cancel()
            authHandler = null
            activityWebBinding.contentWeb.mainWebview.goBack()
        }

        activityWebBinding.contentWeb.authDialog.authDialog?.visibility = View.GONE
    }

    private fun pauseNewAudioPlayer() {
        // Runs script on the current page; it assumes the page defines a global player object.
        activityWebBinding.contentWeb.mainWebview.loadUrl("javascript:player.getMediaElement().pause()")
    }

    private fun playNewAudioPlayer() {
        activityWebBinding.contentWeb.mainWebview.loadUrl("javascript:player.getMediaElement().play()")
    }

    private fun setContinueWatchingText(url: String) {
        // Keys of the continue-watching preferences are page URLs without the ?app=true marker. A
        // loaded URL ending in ?app=true therefore has that text removed before it is compared.
        val preferences = baseContext.getSharedPreferences(this.getString(R.string.continue_watching), Context.MODE_PRIVATE)
        val urlRemoveApp = url.replace("?app=true", "")
        if (preferences != null) {
            val entries = preferences.all
            if (entries != null) {
                val entrySet = entries.keys
                if (entrySet != null && !entrySet.isEmpty()) {
                    for (item in entrySet) {
                        // One exact key match is enough: the page's setContinueWatchingText
                        // function is called once and the loop stops.
                        if (item == urlRemoveApp) {
                            activityWebBinding.contentWeb.mainWebview.loadUrl("javascript:setContinueWatchingText();")
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Can be called from IO and download threads because the visibility change is posted with
     * runOnUiThread.
     */
    internal fun setLoading(onOff: Boolean) {
        // set loading blocker
        runOnUiThread {
            activityWebBinding.contentWeb.loadingBlocker.visibility =
                if (onOff)
                    View.VISIBLE
                else View.GONE
        }
    }

    private fun setLocale(lang: Locale?) {
        if (lang != null) {
            val localeToSwitchTo: Locale? = lang
            val resources = this.resources
            val metrics = resources.displayMetrics
            val configuration: Configuration? = resources.configuration
            configuration?.setLocale(localeToSwitchTo)

            // For Arabic with western numerals forced, the process default becomes
            // Locale("ar-JO"). The resource configuration still uses the requested locale.
            if (lang.toString() == "ar" && BBOptions.isArabicForceWesternNumerals) {
                Locale.setDefault(Locale("ar-JO"))
            } else {
                Locale.setDefault(localeToSwitchTo)
            }

            // Pushes the changed configuration into the activity's resources so later string and
            // layout lookups use the new locale.
            resources.updateConfiguration(configuration, metrics)
        }
    }

    private fun setupAudioPlugReceiver() {
        // Android 12 (S) and later need BLUETOOTH_CONNECT and earlier versions BLUETOOTH. The
        // result is passed to the receiver.
        val hasBluetoothPermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && bbCheckPermissions(BBPermissions.BLUETOOTH_CONNECT)) ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && bbCheckPermissions(BBPermissions.BLUETOOTH))

        audioManager = (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // The receiver reports the plugged state as a Boolean. The dialog is then re-evaluated
        // against the page player's paused state.
        audioPlugReceiver = BBAudioPlugReceiver(this, hasBluetoothPermission) {
            headphonesPlugged = it

            toggleHeadphonePopupInAudio()
        }

        // Wired headset plug events plus Bluetooth adapter and connection state changes all reach
        // the same receiver.
        val filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)

        registerReceiver(audioPlugReceiver, filter)
    }

    private fun setupAuthDialog() {
        activityWebBinding.contentWeb.authDialog.authConfirmButton.setOnClickListener {
            var userName = activityWebBinding.contentWeb.authDialog.authUserInput.text.toString()
            var password = activityWebBinding.contentWeb.authDialog.authPasswordInput.text.toString()

            // Empty inputs fall back to the configured credentials, so confirming a blank form
            // logs in with BBOptions values.
            if (userName == "") {
                userName = BBOptions.blueboxUsername
            }
            if (password == "") {
                password = BBOptions.blueboxPassword
            }

            // Does nothing if no challenge is pending. The handler reference is kept; only
            // cancelling clears it.
            authHandler?.proceed(userName, password)
            hideAuthDialog(false)
        }

        activityWebBinding.contentWeb.authDialog.authCancelButton.setOnClickListener {
            hideAuthDialog(true)
        }
    }

    private fun setupHeadphoneCheck() {
        // Only listen for headphones when the headphone check option is enabled
        if (BBOptions.headphoneCheck) {
            setupAudioPlugReceiver()
        } else {
            turnOffHeadPhoneDialog()
        }
    }

    private fun setupOnBackPressed() {
        // Android 13 (TIRAMISU) and later use the platform back callback, older versions the
        // AndroidX dispatcher. Both call exitOnBackPressed, so the system default back action
        // never runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                exitOnBackPressed()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitOnBackPressed()
                }
            })
        }
    }

    private fun setupViewBinding() {
        activityWebBinding = BbActivityWebBinding.inflate(
                layoutInflater
        )
        setContentView(activityWebBinding.root)
    }

    private fun setupWebview(passedUrl: String?) {
        /*
         * Challenge handlers
         */
        val chromeClient = BBChromeClient(
                activityWebBinding.contentWeb.fullscreenView
        )
        // The chrome client updates this progress bar and uses fullscreenView for fullscreen
        // content.
        chromeClient.progressBar = activityWebBinding.contentWeb.progressBar

        // The lambda lets the web view client show or hide the loading blocker during page loads.
        webviewClient = BBWebViewClient(
                connectionManager
        ) { setLoading(it) }

        /*
         * Cookies initiation
         */
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are accepted for this WebView too, so embedded content keeps its
        // sessions.
        CookieManager.getInstance().setAcceptThirdPartyCookies(activityWebBinding.contentWeb.mainWebview, true)
        webviewClient.context = this

        // Every load goes to the network, and earlier cached files are removed as well.
        activityWebBinding.contentWeb.mainWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        activityWebBinding.contentWeb.mainWebview.clearCache(true)

        activityWebBinding.contentWeb.mainWebview.webChromeClient = chromeClient
        activityWebBinding.contentWeb.mainWebview.webViewClient = webviewClient
        activityWebBinding.contentWeb.mainWebview.settings.apply {
            javaScriptEnabled = true
            // Lets the injected play() and pause() calls start media without a user tap.
            mediaPlaybackRequiresUserGesture = false
            domStorageEnabled = true

            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        // Transparent background behind the web content
        activityWebBinding.contentWeb.mainWebview.setBackgroundColor(Color.TRANSPARENT)

        // javascript interface callbacks
        activityWebBinding.contentWeb.mainWebview.addJavascriptInterface(JsObject(), "Bluebox")
        // The activity's onTouchEvent also sees touches. Returning false lets the WebView handle
        // them as usual.
        activityWebBinding.contentWeb.mainWebview.setOnTouchListener { _, event ->
            this.onTouchEvent(event)

            return@setOnTouchListener false
        }

        // Handle download files and allowing the use on the default Download Manager
        activityWebBinding.contentWeb.mainWebview.setDownloadListener { downloadUrl, _, contentDisposition, mimeType, _ ->

            setLoading(true)
            // Without storage permission the download is dropped and only the blocker is removed.
            if (bbCheckPermissions(BBPermissions.WRITE_EXTERNAL_STORAGE)) {
                // Take the quoted file name from the Content-Disposition header
                val regex = "(?<=filename=\")([A-Za-z0-9.]*)(?=\")".toRegex()
                // The lookbehind and lookahead keep only the text between the quotes:
                // filename="report.pdf" gives report.pdf. A name with other characters, such as a
                // space, fails the match and the name is guessed from the URL and headers.
                val fileName = regex.find(contentDisposition)?.value
                        ?: URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType)
                val request = DownloadManager.Request(Uri.parse(downloadUrl))
                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                request.run {
                    setTitle(fileName)
                    setMimeType(mimeType)
                    // Each site cookie becomes its own Cookie header, trimmed of the space left by
                    // splitting, so the download request carries the WebView session.
                    getCookieArray(BBOptions.blueboxFullURL).forEach {
                        this.addRequestHeader("Cookie", it.trim())
                    }
                    allowScanningByMediaScanner()
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                }
                // The returned ID is used for the status query and for remove below.
                val downloadID = downloadManager.enqueue(request)// enqueue puts the download request in the queue.

                var showDownloadMsg = false

                // Runs on a plain thread because it sleeps between status checks.
                thread {
                    try {
                        val q = DownloadManager.Query()
                        q.setFilterById(downloadID)
                        // The status bits are ORed together, so the query matches the download in
                        // every one of these states.
                        q.setFilterByStatus(
                                DownloadManager.STATUS_FAILED or
                                        DownloadManager.STATUS_PAUSED or
                                        DownloadManager.STATUS_PENDING or
                                        DownloadManager.STATUS_RUNNING or
                                        DownloadManager.STATUS_SUCCESSFUL
                        )

                        var attempt = 0

                        // Polls at most six times, one second apart. If the download stays pending
                        // for all six checks (about six seconds), showDownloadMsg remains false
                        // and the fallback below runs.
                        while (attempt < 6) {
                            attempt++

                            val cursor = downloadManager.query(q)
                            if (cursor.moveToFirst()) {
                                var status = -1
                                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != -1) {
                                    status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                                }

                                // A running download already counts as started: the toast appears
                                // without waiting for completion.
                                if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_SUCCESSFUL) {
                                    // Download running or successful
                                    showDownloadMsg = true
                                    this.runOnUiThread {
                                        Toast.makeText(this, this.getString(R.string.bb_toast_file_download), Toast.LENGTH_LONG).show()
                                    }
                                    // setLoading posts to the UI thread itself, so it can be
                                    // called from here directly.
                                    this.setLoading(false)
                                    break
                                } else if (status == DownloadManager.STATUS_FAILED) {
                                    // Download failed
                                    this.setLoading(false)
                                    // A failed download leaves showDownloadMsg false, so it is
                                    // also removed and the URL is opened.
                                    break
                                }
                            }

                            Thread.sleep(1000)
                        }
                        // Reached after a failure or six polls without a start. The queued
                        // download is removed and the URL is handed to any app that can view it.
                        if (!showDownloadMsg) {
                            // Download did not start: remove it and open the URL instead
                            this.setLoading(false)
                            downloadManager.remove(downloadID)

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                        // Download failed

                        this.setLoading(false)
                        downloadManager.remove(downloadID)

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                        // runCatching ignores the error if no app can handle the view intent.
                        runCatching { startActivity(intent) }
                    }
                }
            } else {
                this.setLoading(false)
            }
        }

        // Remote debugging of WebView contents is turned off for the whole app process.
        WebView.setWebContentsDebuggingEnabled(false)

        if (passedUrl != null) {
            setLoading(true)

            // The intent URL goes to BBHandlerLauncher instead of the WebView. Its callback
            // finishes this activity on the main thread whatever the Boolean result.
            GlobalScope.launch(Dispatchers.IO) {
                BBHandlerLauncher()
                        .launchActivity(this@BBWebActivity, passedUrl) { result: Boolean ->
                            launch(Dispatchers.Main) {
                                finish()
                            }
                        }
            }
        } else {
            // The home page loads with ?app=true appended. setContinueWatchingText removes that
            // suffix again before its lookup.
            activityWebBinding.contentWeb.mainWebview.loadUrl(BBOptions.blueboxFullURL + "?app=true")
        }

        // The listener is attached after the first load has started; it only depends on that load
        // finishing.
        webviewClient.setOnPageListener(pageListener)
    }

    /**
     * Turn off headphones modal dialog popup and then continue playing by force
     */
    private fun turnOffHeadPhoneDialog() {
        // Stops the repeating show runnable first, so it cannot show the dialog again right after
        // it is hidden.
        mHandler.removeCallbacks(showHeadphoneDialog)
        runOnUiThread {
            activityWebBinding.contentWeb.headphoneDialog.headphoneDialog.visibility = View.GONE
            // Playback restarts 5000 ms after the dialog is hidden, whether or not the page player
            // was playing.
            Handler().postDelayed({ playNewAudioPlayer() }, 5000)
        }
    }

    /**
     * Turn on headphone modal dialog to ask for them to be plugged in
     */
    private fun turnOnHeadPhoneDialog() {
        // Runs the runnable at once; it then posts itself every 3000 ms until
        // turnOffHeadPhoneDialog or onDestroy removes it.
        showHeadphoneDialog.run()
    }

    /**
     * This method is call after the value of the hidden field called as 'isSlayerPaused' changed
     * Make sure that has been set, when get the current state of the audio player
     */
    fun audioPlayerPaused(callback: (Boolean) -> Unit) {
        // evaluateJavascript returns the result as JSON, so the field's value comes back as a
        // quoted string. The callback runs later, not before this method returns.
        activityWebBinding.contentWeb.mainWebview.evaluateJavascript("javascript:document.getElementById(" +
                "'isSlayerPaused').value") { value ->
            Log.d("LogName", value) // to check the response from webview
            // Only the quoted "0" counts as playing. A quoted "1", any other value, or null when
            // the element is missing all count as paused.
            val isPaused = value == "\"1\""||value != "\"0\""
            callback(isPaused)
        }
    }

    /**
     * Exit the SDK and go back to the previous activity
     */
    fun exitSDK() {
        // Posted to the UI thread because JsObject.exitApp calls this from the WebView's
        // JavaScript thread.
        this.runOnUiThread {
            if (BBOptions.isExitConfirmation) {
                val alert = AlertDialog.Builder(this@BBWebActivity)
                alert.setTitle(this@BBWebActivity.getString(R.string.bb_leave_app))

                alert.setPositiveButton(android.R.string.yes) { dialog, _ ->
                    dialog.dismiss()
                    this@BBWebActivity.finish()
                }

                alert.setNegativeButton(android.R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }

                alert.show()
            } else {
                finish()
            }
        }

    }

    /**
     * Finish the current activity resetting the locale back to the system locale
     */
    override fun finish() {
        // Before finishing, the system's first configured locale is restored in place of the
        // locale this activity applied.
        setLocale(Resources.getSystem().configuration.locales[0])

        super.finish()
    }

    /**
     * getCookie method goes through and returns cookie values independently
     */
    fun getCookie(siteName: String, CookieName: String): String? {
        // Scans each cookie of the site for the given name and returns the text after the first
        // "=". For example, " wowuserdeviceid=abc" gives abc. The match is by substring, the last
        // matching cookie wins, a cookie with no value gives "", and no match gives null.
        var CookieValue: String? = null

        val cookieManager = CookieManager.getInstance()
        cookieManager.getCookie(siteName)?.let {
            val cookies = it.split(";".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
            for (cookie in cookies) {
                if (cookie.contains(CookieName)) {
                    val nameAndValue =  cookie.split("=".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                    CookieValue = nameAndValue.getOrElse(1) { "" }
                }
            }
        }

        return CookieValue
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A configuration change would bring back the system locale, so the web view client's
        // desired locale is applied again before super handles it.
        setLocale(webviewClient.desiredLocale)

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back handling is registered first so every back press goes through exitOnBackPressed.
        setupOnBackPressed()

        if (!BBOptions.isInit) {
            BBOptions.initOptions(this)
        }

        // The binding must be inflated before any of the activityWebBinding view accesses below.
        setupViewBinding()

        activityWebBinding.contentWeb.headphoneDialog.headphoneDialog.visibility = View.GONE
        createHeadPhoneDialog()
        setupHeadphoneCheck()

        // Must be created before setupWebview, which passes it to BBWebViewClient.
        connectionManager = BBConnectionManager(this)

        activityWebBinding.contentWeb.refreshLayout.isEnabled = false
        setLoading(true)

        // Requests the info API with basic auth on an IO coroutine while the rest of onCreate
        // continues. The blocker set just above stays until checkLoadingLongProcesses removes it.
        GlobalScope.launch(Dispatchers.IO) {
            Fuel.get("${BBOptions.blueboxFullURL}${getString(R.string.bb_main_api)}${getString(R.string.bb_api_info)}${getString(R.string.bb_api_info_playlog_filter) }")
                    .authentication()
                    .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
                    .responseJson { _, _, result ->
                        when (result){
                            is Result.Failure -> {
                                val ex = result.error
                                Log.e("qdp error", ex.toString())

                                // A failed request still marks the API call complete, so the
                                // loader is not held forever and the playlog options keep their
                                // earlier values.
                                isApiCallComplete = true

                                checkLoadingLongProcesses()
                            }
                            is Result.Success -> {
                                val data = result.value
                                Log.d("qdp success", data.content)

                                try {
                                    // Streams the JSON: top-level keys set playlog record filters,
                                    // and the nested sandbox_playlog object sets the demo playlog
                                    // flag and count. A use_sandbox_playlog of "Y" turns demo mode
                                    // on.
                                    JsonReader(StringReader(data.content)).use { reader ->
                                        reader.beginObject {
                                            while (reader.hasNext()) {
                                                when (reader.nextName()) {
                                                    "show_incomplete" -> BBOptions.showIncompletedPlaylogRecords = reader.nextString()
                                                    "show_errors" -> BBOptions.showErrorPlaylogRecords = reader.nextString()
                                                    "prior_minutes" -> BBOptions.latePlaylogRecordFilter = reader.nextInt()
                                                    "sandbox_playlog" -> reader.beginObject {
                                                        while (reader.hasNext()) {
                                                            when (reader.nextName()) {
                                                                "use_sandbox_playlog" -> BBOptions.isDemoPlaylog = reader.nextString() == "Y"
                                                                "number_of_items" -> BBOptions.demoPlaylogCount = reader.nextInt()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()

                                    isApiCallComplete = true

                                    checkLoadingLongProcesses()
                                }
                                // Both a parse failure and a successful parse end by marking the
                                // API call complete and checking the loader.
                                isApiCallComplete = true

                                checkLoadingLongProcesses()
                            }
                        }
                    }

            // In UAT no playlog manager is created; checkLoadingLongProcesses then ignores
            // isPlaylogSetup.
            if (!BBOptions.isUat) {
                GlobalScope.launch(Dispatchers.IO) {
                    playlogManager = BBPlaylogManager(this@BBWebActivity)

                    isPlaylogSetup = true

                    checkLoadingLongProcesses()
                }
            }
        }

        // Intent data, when present, is passed to setupWebview for BBHandlerLauncher instead of
        // loading the home page.
        val url = intent.data
        if (url != null) {
            val urlWebView = url.toString()
            setupWebview(urlWebView)
        } else {
            setupWebview(null)
        }

        setupAuthDialog()

        // Window background color shows behind the transparent WebView background set in
        // setupWebview.
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.bbWebviewBackgroundColor)))
    }

    override fun onDestroy() {
        // Stops the repeating headphone runnable so it stops re-posting itself and touching the
        // views.
        mHandler.removeCallbacks(showHeadphoneDialog)

        // The receiver is only registered when headphoneCheck is on. Errors from unregistering are
        // ignored.
        if (BBOptions.headphoneCheck) {
            try {
                unregisterReceiver(audioPlugReceiver)
            } catch (ignored: Exception) { }
            audioPlugReceiver = null
        }

        super.onDestroy()
    }

    override fun onPause() {
        // Stops provisioning polling while the activity is in the background; onResume starts it
        // again.
        provisioningCheck?.cancel()

        super.onPause()
    }

    override fun onResume() {
        handleProvisioningError()

        // On the first resume the blocker stays until the startup work finishes; on later resumes
        // it is hidden at once.
        if (!isFirstRun) {
            setLoading(false)
        }

        setLocale(webviewClient.desiredLocale)

        // The flag is cleared before the dialog is shown, so the error appears only once per
        // setting.
        if (BBOptions.displayProvisionContentError) {
            BBOptions.displayProvisionContentError = false

            val alert = AlertDialog.Builder(this)
            alert.setTitle(getString(R.string.bb_alert_title_media_error))
            alert.setMessage(getString(R.string.bb_alert_message_content_fail_provision))

            alert.setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }

            alert.show()
        }

        super.onResume()
    }

    fun showAuthDialog(handler: HttpAuthHandler) {
        // The handler is kept until the dialog's confirm or cancel button completes it.
        authHandler = handler
        activityWebBinding.contentWeb.authDialog.authDialog?.visibility = View.VISIBLE
    }

    /**
     * Shows the headphone dialog while the audio player is playing without headphones, hides it otherwise
     */
    fun toggleHeadphonePopupInAudio() {
        // The check is asynchronous: the dialog hides when the player is paused or headphones are
        // plugged in, and shows otherwise.
        audioPlayerPaused { isPaused ->
            isAudioPlayerPaused = isPaused
            if (isAudioPlayerPaused || headphonesPlugged) {
                turnOffHeadPhoneDialog()
            } else {
                turnOnHeadPhoneDialog()
            }
        }
    }

    /**
     * Each run shows the dialog and pauses the page player, then posts itself again after 3000 ms.
     */
    private val showHeadphoneDialog: Runnable = object : Runnable {
        override fun run() {
            try {
                runOnUiThread {
                    activityWebBinding.contentWeb.headphoneDialog.headphoneDialog.visibility = View.VISIBLE
                    // pause the audio player when headphone pop-up shows
                    pauseNewAudioPlayer()
                }
            } finally {
                // Always reschedule the next check, even if posting the update throws
                mHandler.postDelayed(this, 3000)
            }
        }
    }

    /**
     * This class for js interface with web
     */
    inner class JsObject {

        /**
         * to exit SDK
         */
        @JavascriptInterface
        fun exitApp() {
            // exitSDK switches to the UI thread itself, so this can call it straight from the
            // JavaScript thread.
            exitSDK()
        }

        @JavascriptInterface
        fun appBack() {
            // exitOnBackPressed uses the WebView, so it is posted to the UI thread from the
            // JavaScript thread.
            runOnUiThread {
                exitOnBackPressed()
            }
        }

    }

}
