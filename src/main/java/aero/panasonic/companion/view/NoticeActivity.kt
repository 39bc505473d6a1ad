/*
 * Screen that shows an HTML string in a WebView, with the module's chrome and announcement
 * delegates around it. newIntent turns the title and HTML sources into plain strings and puts them
 * in extras. onCreateInternal reads the extras back, builds the delegates, then loads the HTML.
 * BaseActivity applies the title extra; this class applies the HTML and the optional advertising
 * zone.
 */
package aero.panasonic.companion.view

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.stringresolver.StringSource
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import javax.inject.Inject

/**
 * Shows a notice (terms, privacy policy, legal text) given as HTML.
 */
class NoticeActivity : BaseActivity() {

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var stringResolver: StringResolver

    /**
     * Injection must come before setDelegates, because reading a lateinit factory before it is set
     * throws UninitializedPropertyAccessException. The inject call in CustomLayoutInflatorActivity
     * is picked for that class's static type, so it does not fill these properties.
     */
    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_web
                    // Inside apply, this is the object that chromeDelegateFactory.create returned,
                    // so navToolbarDelegateFactory.create receives that object, not the activity.
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    enableBackNavigationArrow = true
                    // The zone is set only when the launching intent carried a zone name. A null
                    // zoneName given to newIntent leaves it unset.
                    intent.getStringExtra(EXTRA_ZONE_NAME)?.let { setAdvertisingZoneName(it) }
                },
                announcementDelegateFactory.create(this))
        val html = intent.getStringExtra(EXTRA_HTML) ?: ""
        // The lookup comes after setDelegates because the delegates' onCreate runs inside that
        // call. If the layout has no view with id webView, !! throws. A missing HTML extra loads
        // an empty page.
        findViewById<WebView>(R.id.webView)!!.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        private const val EXTRA_HTML = "extra:html"
        private const val EXTRA_ZONE_NAME = "extra:zone_name"

        @JvmStatic
        fun newIntent(context: Context, titleSource: StringSource, htmlSource: StringSource, zoneName: String?): Intent {
            // A new resolver over the caller's resources turns the sources into finished strings
            // now, so the screen receives only plain text.
            val resolver = StringResolver(context.resources)
            return Intent(context, NoticeActivity::class.java)
                    .putExtra(BaseActivity.EXTRA_TITLE, resolver.resolve(titleSource))
                    .putExtra(EXTRA_HTML, resolver.resolve(htmlSource))
                    .putExtra(EXTRA_ZONE_NAME, zoneName)
        }
    }
}
