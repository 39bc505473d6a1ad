/*
 * Shows a configurable featured screen. On create it injects its dependencies, installs chrome,
 * announcement, parental-indicator and connectivity delegates configured from intent extras, then
 * attaches itself to a FeaturedPresenter and asks it to present. The presenter then drives the
 * screen through loadTemplate, loadModules, refreshTemplate and the loading calls. loadTemplate
 * must come before the other two, because templateView is assigned only there. Every start asks
 * the presenter to refresh, destroy detaches it, and createIntent writes the extras that
 * onCreateInternal reads back.
 */
package aero.panasonic.companion.view

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.config.FeaturedConfiguration
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.config.TemplateView
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.featured.FeaturedPresenter
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject
import javax.inject.Named

class FeaturedActivity : BaseActivity(), FeaturedPresenter.View<Int> {

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    /**
     * Configuration related to the placement of content modules in the featured screen.
     * Qualified with [CONFIG_QUALIFIER_NAME].
     */
    @field:[Inject Named(CONFIG_QUALIFIER_NAME)]
    internal lateinit var featuredConfiguration: FeaturedConfiguration<Int>

    @Inject
    lateinit var view: FeaturedView

    @Inject
    lateinit var flightInfoProvider: FlightInfoProvider

    @Inject
    lateinit var ifeConnectivityHelper: IFEConnectivityHelper

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory

    /**
     * Container view for the featured screen. Hosts the [templateView].
     */
    private lateinit var contentContainer: ViewGroup

    /**
     * View containing a template for featured modules.
     */
    private lateinit var templateView: TemplateView

    /**
     * Lazy so that construction waits until first use, which happens after inject(this) has filled
     * featuredConfiguration and the other injected fields; reading them earlier would throw
     * UninitializedPropertyAccessException.
     */
    private val presenter: FeaturedPresenter<Int> by lazy {
        FeaturedPresenter(featuredConfiguration, networkDao, flightInfoProvider, ifeConnectivityHelper)
    }

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // Inject through Component
        ContainerManager.getInstance().component.inject(this)

        // Set up the activity delegates.
        val announcementDelegate = announcementDelegateFactory.create(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_faux_featured
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    // A missing extra reads as false, so the back arrow shows unless the intent
                    // asked for the menu.
                    enableBackNavigationArrow = !intent.getBooleanExtra(EXTRA_SHOW_MENU, false)
                    // The advertising zone is set only when the extra is present.
                    intent.getStringExtra(EXTRA_ZONE_PATH)?.let { setAdvertisingZoneName(it) }
                    if (intent.hasExtra(EXTRA_TITLE)) {
                        // Inside apply a plain this is the chrome delegate, so the activity title
                        // needs the qualified receiver.
                        this@FeaturedActivity.title = intent.getStringExtra(EXTRA_TITLE)
                    }
                },
                announcementDelegate,
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this)
        )

        // Ready the content container.
        contentContainer = findViewById<ViewGroup>(R.id.featuredContentContainer)!!

        // Invoke onCreate for view.
        view.onCreate(this)

        // Attach view and present.
        presenter.attachView(this)
        // Present runs last because it may call loadTemplate, which inflates into
        // contentContainer, assigned just above.
        presenter.present()
    }

    /**
     * The featured view's hook runs before the presenter detaches, mirroring creation, where it
     * ran before attaching.
     */
    override fun onDestroyInternal() {
        super.onDestroyInternal()

        // Invoke onDestroy for view.
        view.onDestroy(this)

        // Detach view from presenter.
        presenter.detachView()
    }

    /**
     * Runs on every start, including the first one right after onCreateInternal has already called
     * present.
     */
    override fun onStartInternal() {
        super.onStartInternal()

        // Request that presenter refresh data.
        presenter.refresh()
    }

    /**
     * Double dispatch: the visitor's overload for this activity type records the screen.
     */
    override fun accept(visitor: AnalyticsVisitor) = visitor.visit(this)

    /**
     * Inflating with attachToRoot false takes layout params from the container without adding the
     * view. If the layout's root is not a TemplateView, the cast throws ClassCastException.
     */
    override fun loadTemplate(template: Int) {
        // Retrieve a TemplateView object from the requested resource.
        templateView = LayoutInflater.from(this).inflate(template, contentContainer, false) as TemplateView

        // Clear any existing layouts and display the template
        contentContainer.run {
            // Clearing first lets a repeated call replace the previous template rather than stack
            // a second one.
            removeAllViews()
            addView(templateView.view)
        }
    }

    override fun loadModules(modules: Collection<FeaturedModule<*, *>>) {
        // The modules are copied into a new ArrayList for load. A call before loadTemplate throws
        // because templateView is still unset.
        templateView.load(ArrayList(modules))
    }

    override fun refreshTemplate() {
        // Like loadModules, this needs a prior loadTemplate.
        templateView.refresh()
    }

    override fun showLoading() {
        // The !! throws if the inflated content layout has no view with id loading.
        findViewById<View>(R.id.loading)!!.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.loading)!!.visibility = View.GONE
    }

    // Menu options
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pacm_actionbar_search, menu)

        // The !! makes a menu resource without the search item fail here instead of later.
        val searchIcon = menu.findItem(R.id.search_icon)!!
        updateSearchIcon(searchIcon)

        // Super runs after the search item is set up, and its result is ignored: returning true
        // always shows the menu.
        super.onCreateOptionsMenu(menu)
        return true
    }

    private fun updateSearchIcon(item: MenuItem) {
        item.icon = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_menu_search, R.color.pacm_top_bar_icons)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search_icon -> {
                // Opens search with the entertainment hint. Returning true marks the click as
                // handled, so super is skipped.
                startActivity(SearchActivity.newIntent(this, getString(R.string.pacm_search_hint_entertainment)))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_SHOW_MENU = "extra_show_menu"
        private const val EXTRA_ZONE_PATH = "extra_zone_path"

        /**
         * Must equal the Named qualifier on featuredConfiguration, so the configuration bound
         * under this name is injected.
         */
        const val CONFIG_QUALIFIER_NAME = "home"

        /**
         * JvmStatic exposes this as a static method to Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context, fsid: (@JvmSuppressWildcards FeaturedScreenIntentDefinition))
                = Intent(context, FeaturedActivity::class.java).also {
            it.putExtra(EXTRA_TITLE, fsid.title)
            it.putExtra(EXTRA_SHOW_MENU, fsid.showMenu)
            it.putExtra(EXTRA_ZONE_PATH, fsid.zonePath)
            // The analytics name travels under a literal key instead of one of the private
            // constants.
            it.putExtra("extra:analytics_name", fsid.analyticsName)
        }
    }

    /**
     * Interface for defining injectable dependencies which can tap into the lifecycle of this activity.
     */
    interface FeaturedView {

        /**
         * Called from onCreateInternal after the delegates and content container are ready, but
         * before the presenter attaches.
         */
        fun onCreate(activity: Activity)

        fun onDestroy(activity: Activity)

        companion object {
            /**
             * Empty implementation of the featured view.
             */
            val EMPTY: FeaturedView = object : FeaturedView {
                // No-op hooks for when nothing needs to follow this activity's lifecycle.
                override fun onCreate(activity: Activity) = Unit
                override fun onDestroy(activity: Activity) = Unit
            }
        }
    }

}
