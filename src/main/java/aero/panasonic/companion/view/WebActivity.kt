/*
 * Hosts a WebView that loads a URL passed in the launching intent; intent extras decide whether
 * JavaScript is on and whether the toolbar shows a back arrow. createIntent resolves a
 * WebScreenIntentDefinition into those extras. onCreateInternal injects the fields, installs the
 * chrome, announcement and connectivity delegates, then configures the WebView and loads the page.
 * onBackPressed steps back through the page history before it leaves the screen.
 */
package aero.panasonic.companion.view

import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import javax.inject.Inject

/**
 * Shows a web page (a link of the app info screen, an advert's destination) inside the module.
 */
class WebActivity : BaseActivity() {

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var stringResolver: StringResolver
    @Inject lateinit var zoneNameProvider: ZoneNameProvider

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection runs after super.onCreateInternal, so these factory fields are not yet set
        // while the superclass code runs.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_web
                    // Inside apply, this refers to the chrome delegate, so the toolbar factory is
                    // given the delegate and not the activity.
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    // The arrow shows unless the intent marks the screen as top level. A missing
                    // extra counts as false, so the arrow shows in that case.
                    enableBackNavigationArrow = !intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
                },
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        // The view is looked up after the delegate received the layout id. If no view with this id
        // is found, !! throws NullPointerException.
        webView = findViewById<WebView>(R.id.webView)!!
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = intent.getBooleanExtra(EXTRA_JAVASCRIPT, false)
        // With no URL extra, nothing is loaded and the page stays blank. createIntent puts null
        // here when urlSource is null.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // isInitialized guards the lateinit field, which would throw if back were pressed before
        // onCreateInternal assigned it.
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        private const val EXTRA_URL = "extra:url"
        private const val EXTRA_JAVASCRIPT = "extra:javascript"
        private const val EXTRA_TOP_LEVEL = "extra:top_level"

        @JvmStatic
        fun createIntent(context: Context, definition: WebScreenIntentDefinition): Intent {
            // The function is static and so has no injected resolver; it builds its own resolver
            // from the caller's resources, and the title and URL are resolved when the intent is
            // made.
            val resolver = StringResolver(context.resources)
            return Intent(context, WebActivity::class.java)
                    .putExtra(EXTRA_URL, definition.urlSource?.let { resolver.resolve(it) })
                    .putExtra(BaseActivity.EXTRA_TITLE, definition.titleSource?.let { resolver.resolve(it) })
                    .putExtra(EXTRA_JAVASCRIPT, definition.enableJavascript)
                    .putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel)
                    .putExtra(BaseActivity.EXTRA_ANALYTICS_NAME, definition.analyticsName)
        }
    }
}
