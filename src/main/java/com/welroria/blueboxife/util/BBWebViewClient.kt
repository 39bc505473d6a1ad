package com.welroria.blueboxife.util

import android.content.Context
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.welroria.blueboxife.BBWebActivity
import com.welroria.blueboxife.R
import com.welroria.blueboxife.contenthandler.BBHandlerLauncher
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale
import java.util.logging.Logger

class BBWebViewClient(
    private val connectionManager: BBConnectionManager,
    var loadingCallback: (Boolean) -> Unit) : WebViewClient() {
    var context: Context? = null
    private var isLoading = false
    /**
     * Set by changeLocale; while true, locale path segments are not checked, and onPageFinished
     * clears it.
     */
    var languageChanged = false
    private var pageListener: BBChromeClient.OnPageListener? = null
    /**
     * Lets a PDF URL be handled only once per navigation, since customUrlOverriding resets it to
     * false.
     */
    private var pdfIsLoaded = false
    private var refreshErrorShowing = false
    /**
     * Sent with every loadUrl call; after each load it holds the loaded URL as Referer, so the
     * next navigation carries the previous one.
     */
    private val extraHeaders = HashMap<String, String>()
    /**
     * URL of the last PDF that finished downloading, compared so a repeat request can reopen the
     * cached magazine.pdf.
     */
    private var lastKnownPdf = ""
    /**
     * Starts as null, because context is still null when this initializer runs; changeLocale
     * assigns it.
     */
    var desiredLocale = context?.resources?.configuration?.locales?.get(0)

    /**
     * Passes a null url, so the URL is taken from the request.
     */
    private fun customUrlOverriding(view: WebView?, request: WebResourceRequest?): Boolean {
        return customUrlOverriding(view, null, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return customUrlOverriding(view, request)
    }

    private fun customUrlOverriding(
        view: WebView?,
        url: String?,
        request: WebResourceRequest? = null
    ): Boolean {
        pdfIsLoaded = false
        // Returning true cancels the navigation, so nothing loads while offline.
        if(!connectionManager.isNavigable) {
            Toast.makeText(context, context?.getString(R.string.bb_toast_connection_error).toString(), Toast.LENGTH_SHORT).show()
            return true
        }
        val urlToOpen: String = if (url.isNullOrBlank()) {
            if (request == null || request.url.toString().isBlank()) {
                LOG.warning("URL Override is invalid, no url or request sent")
                return true
            }
            request.url.toString()
        } else {
            url
        }
        if (("${view?.url}#" == urlToOpen || //Prevent navigation to active url
                    "${view?.url?.subSequence(0, view.url!!.lastIndex - 8)}#" == urlToOpen) //Also skip the current url without its last nine characters
        ) {
            return true
        }
        var url = urlToOpen
        if(!url.contains("app=true") && !url.contains("changeLang=")) {
            url += if(url.contains("?")) {
                "&app=true"
            } else {
                "?app=true"
            }
        } else if(url.contains("&app=true")) {
            url = url.replace("&app=true", "")
            url += "&app=true"
        }
        if(url.indexOf("bb://") == 0) {
            if (!isLoading) {
                context?.let {
                    isLoading = true
                    loadingCallback(true)
                    GlobalScope.launch(Dispatchers.IO) {
                        BBHandlerLauncher().launchActivity(it, url) {
                            isLoading = false
                            loadingCallback(isLoading)
                        }
                    }
                }
            }
            return true
        }
        if(url.indexOf("changeLang=") > -1) {
            val chLangIdx = url.indexOf("changeLang=")
            // Takes the two characters after "changeLang=", which is 11 characters long, so
            // "...?changeLang=fr&x=1" gives "fr".
            val newLocale = url.substring(chLangIdx + 11, chLangIdx + 13)
            changeLocale(newLocale)
            // URLs with changeLang= skipped the flag step above, so the flag is added here.
            if (!(url.indexOf("app=true") > -1)) {
                url += "&app=true"
            }
        }
        else {
            if (!languageChanged && url.length >= BBOptions.blueboxFullURL.length + 4) {
                val checkingUrl = url.substring(BBOptions.blueboxFullURL.length, BBOptions.blueboxFullURL.length + 4) //Looks for a two-letter locale segment such as /en/ right after the base URL
                if (checkingUrl.indexOf('/') == 0 && checkingUrl.lastIndexOf('/') == 3) {
                    val newLocale = checkingUrl.substring(1, 3)
                    checkLocale(newLocale)
                }
            }
        }
        view?.loadUrl(url, extraHeaders)
        extraHeaders["Referer"] = url
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return customUrlOverriding(view, url)
    }

    /**
     * Applies the locale to the app's resources and to the JVM default locale; for Arabic with the
     * numerals option set, only the default locale uses Locale("ar-JO"), while the configuration
     * keeps the plain locale.
     */
    private fun changeLocale(newLocale: String) {
        val locale = Locale(newLocale)
        desiredLocale = locale
        val res = context?.resources
        val dm = res?.displayMetrics
        val conf = res?.configuration
        conf?.setLocale(locale)
        val trueLocale = if(desiredLocale.toString() == "ar" && BBOptions.isArabicForceWesternNumerals) {
            Locale("ar-JO")
        } else {
            desiredLocale!!
        }
        Locale.setDefault(trueLocale)
        res?.updateConfiguration(conf, dm)
        languageChanged = true
    }

    /**
     * Compares languages only, so the resources are reconfigured only when the language really
     * differs.
     */
    private fun checkLocale(newLocale: String) {
        val locale = Locale(newLocale)
        val currentLocale = context?.resources?.configuration?.locale
        if(locale.language != currentLocale?.language) {
            changeLocale(newLocale)
        }
    }

    /**
     * Preference keys are URLs without the app flag, and each value is a saved playback position
     * in milliseconds.
     */
    private fun checkURL(url: String, view: WebView?) {
        val sharedPref = context?.getSharedPreferences(context?.getString(R.string.continue_watching),
            Context.MODE_PRIVATE)
        val urlCW = sharedPref?.all?.keys
        val compareUrl = removeAppSuffix(url)
        val compareCurrentUrl = removeAppSuffix(view?.url)
        if (sharedPref != null && urlCW != null) {
            for (urlCheck in urlCW) {
                if (urlCheck == compareUrl || urlCheck == compareCurrentUrl) {
                    // Reads the position saved for the page URL first, then for the resource URL.
                    val currentPosMili = sharedPref.getLong(removeAppSuffix(view?.url), 0)
                    val currentPos = if(currentPosMili == 0L) {
                        sharedPref.getLong(compareUrl, 0)
                    } else {
                        currentPosMili
                    } //Falls back to the position saved for the loaded URL
                    if (currentPos > 0 && view != null) {
                            // Calls a JavaScript function in the page to show the
                            // continue-watching text.
                            view.loadUrl("javascript:setContinueWatchingText()")
                        }
                    break //We found a match, stop searching
                }
            }
        } // Checks if we need to hit a continue watching or watched function
        // A URL counts as a PDF when it contains ".pdf" but not ".html"; the WebView is stopped
        // and sent back, so the PDF opens outside it.
        if (url.lowercase(Locale.getDefault()).contains(".pdf") && !url.lowercase(Locale.getDefault()).contains(".html") && !pdfIsLoaded) {
            pdfIsLoaded = true
                view?.stopLoading()
                view?.goBack()
            // The cached file is reused only when the same URL was the last one fully downloaded.
            if (lastKnownPdf == url && File(context?.filesDir, "magazine.pdf").exists()) {
                val bbContext = context
                if (bbContext != null) {
                    isLoading = true
                    loadingCallback(true)
                    GlobalScope.launch(Dispatchers.IO) {
                        BBHandlerLauncher().launchPDF(bbContext)
                        Handler(Looper.getMainLooper()).post {
                            isLoading = false
                            loadingCallback(isLoading)
                        }
                    }
                }
            } else {
                isLoading = true
                loadingCallback(true)
                if (File(context?.filesDir, "magazine.pdf").exists()) {
                    File(context?.filesDir, "magazine.pdf").delete()
                }
                // The file is rewritten at the same path, so only one PDF is cached at a time.
                Fuel.download(url)
                        .destination { _, _ -> File(context?.filesDir, "magazine.pdf") }
                        .progress { readBytes, totalBytes ->
                            val progress = readBytes.toFloat() / totalBytes
                            // lastKnownPdf is set only once all bytes have been read, so an
                            // interrupted download is not reused.
                            if (progress >= 1f) {
                                lastKnownPdf = url
                                isLoading = false
                                loadingCallback(isLoading)
                            }
                        }
                        .response { _, res, _ ->
                            if (res.statusCode == 200) {
                                val bbContext = context
                                if (bbContext != null) {
                                    isLoading = true
                                    loadingCallback(isLoading)
                                    GlobalScope.launch(Dispatchers.IO) {
                                        BBHandlerLauncher().launchPDF(bbContext)
                                        Handler(Looper.getMainLooper()).post {
                                            isLoading = false
                                            loadingCallback(isLoading)
                                        }
                                    }
                                }
                            } else {
                                LOG.info("PDF Status Code not 200: ${res.statusCode}")
                                isLoading = false
                                loadingCallback(isLoading)
                            }
                        }
            }
        } else if(stringContainsAny(url, arrayOf(".mpd", ".mp3"))) {
            LOG.info(url)
            if(!isLoading) {
                context?.let {
                    isLoading = true
                    loadingCallback(true)
                    GlobalScope.launch(Dispatchers.IO) {
                        BBHandlerLauncher().launchActivity(it, url) {
                            isLoading = false
                            loadingCallback(isLoading)
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, "h/p?x=1&app=true" gives "h/p?x=1" and "h/p?app=true" gives "h/p"; a null input
     * gives the string "null".
     */
    private fun removeAppSuffix(url: String?): String {
        return when {
            url != null && url.endsWith("&app=true") -> url.removeSuffix("&app=true")
            url != null && url.endsWith("?app=true") -> url.removeSuffix("?app=true")
            else -> url.toString()
        }
    }

    private fun showRefreshError(view: WebView?) {
        // The flag allows only one dialog at a time, and both the button and dismissal clear it.
        if (!refreshErrorShowing && context != null) {
            refreshErrorShowing = true
            Handler(Looper.getMainLooper()).post {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(context!!.getString(R.string.bb_error_loading_view))
                // Reloads the WebView's current URL, if it has one.
                builder.setPositiveButton("Refresh") { _, _ ->
                    view?.url?.also {
                        view.loadUrl(it)
                    }
                    refreshErrorShowing = false
                }
                builder.setOnDismissListener {
                    refreshErrorShowing = false
                }
                builder.show()
            }
        }
    }

    /**
     * Every resource load, not only the page itself, passes through checkURL, so PDF and media
     * URLs are detected from links within pages too.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        url?.also {
            checkURL(it, view)
            super.onLoadResource(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        pageListener?.onPageFinished(url.toString())

        val cookieManager = CookieManager.getInstance()
        // Writes cookies to storage after each page load.
        cookieManager.flush()
        if (languageChanged) {
            languageChanged = false
            // After a language switch through changeLang=, the history is cleared, so going back
            // cannot return to pages in the old language.
            if (url?.contains("changeLang=")!!) {
                if (view != null) {
                    view.clearHistory()
                }
            }
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        LOG.severe("$error")
    }

    /**
     * Requires context to be a BBWebActivity, otherwise the cast throws.
     */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        (context as BBWebActivity).showAuthDialog(handler)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        LOG.warning(error.primaryError.toString())
        // The toast appears only for errors on the app's own site and not for WebSocket URLs.
        if (!error.url.contains("wss://") && error.url.contains(BBOptions.blueboxFullURL)) {
            context?.let {
                Toast.makeText(it, it.getString(R.string.bb_toast_connection_error), Toast.LENGTH_SHORT).show()
            }
        }
        // The default WebViewClient handling cancels the load.
        super.onReceivedSslError(view, handler, error)
    }

    @Deprecated("Deprecated in Java")
    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    /**
     * The listener is told each finished page URL in onPageFinished.
     */
    fun setOnPageListener(listener: BBChromeClient.OnPageListener) {
        pageListener = listener
    }

    companion object {
        /**
         * Inside the companion, this::class is the companion object, so the logger name ends in
         * "$Companion".
         */
        val LOG: Logger = Logger.getLogger(this::class.java.name)
    }

}
