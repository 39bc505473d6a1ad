/*
 * Builds the screen chrome once, in init. After that the hosting activity must forward
 * onPostCreate, onResume, onPause, onDestroy, options items and back presses. The menu combines
 * two inputs that can arrive in either order: the definitions requested at construction and the
 * enabled-services map pushed by the services provider. Both are posted to the UI thread and
 * stored, and presentMenu turns them into items only while this screen is in front. The shared
 * drawer presenter is attached to this screen's drawer view on resume and detached on pause. A
 * menu click closes the drawer and starts the target screen.
 */
package aero.panasonic.companion.view.widget

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.navigation.EntryPointProvider
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.view.imageresolver.IconSource
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegate
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerView
import aero.panasonic.companion.view.widget.navdrawer.DrawerMenuPresenter
import aero.panasonic.companion.view.widget.navdrawer.DrawerMenuView1
import aero.panasonic.companion.view.widget.navdrawer.DrawerMenuView3
import aero.panasonic.companion.view.widget.navdrawer.DrawerMenuViewModules
import aero.panasonic.companion.view.widget.navdrawer.MenuItem
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.slf4j.LoggerFactory

/**
 * The frame every module screen sits in: a drawer layout holding the toolbar, the screen's own
 * layout (inflated into the content frame), the banner slot, the mini player, and the navigation
 * drawer built from the configured or dynamic menu.
 */
class ChromeViewGroup(
        private val activity: AppCompatActivity,
        contentLayoutId: Int,
        private val navDrawerModule: NavDrawerDelegate.NavigationDrawerModule<*>,
        flightTrackerDelegateFactory: FlightTrackerDelegateFactory,
        toolbarDelegate: ToolbarDelegate?,
        private val servicesProvider: ServicesProvider,
        private val analyticsManager: AnalyticsManager,
        private val targetScreenIntentInflator: TargetScreenIntentInflator,
        private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
        private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
        private val networkDao: NetworkDao,
        private val entryPointProvider: EntryPointProvider
) : DrawerLayout(activity), ServicesProvider.OnServicesChangeListener {

    companion object {
        private val LOG = LoggerFactory.getLogger(ChromeViewGroup::class.java)
    }

    val toolbar: Toolbar
    private val contentFrame: ViewGroup
    private val contentDim: View
    private val shadow: View
    private val drawerContainer: FrameLayout
    private val flightTrackerIndicator: ImageView
    private val flightTrackerDelegate: FlightTrackerDelegate?
    private var drawerEnabled = true
    /**
     * Set on the first drawer open, so the presenter's first-time hook runs at most once for each
     * instance.
     */
    private var drawerOpenedOnce = false
    private var menuDefinitions: Set<MenuItem.Definition> = emptySet()
    /**
     * Holds the last services map seen, so onResume can rebuild the menu with changes that arrived
     * while the screen was paused.
     */
    private var services: Map<String, Boolean> = emptyMap()
    private val drawerToggle: ActionBarDrawerToggle
    private val drawerView: DrawerMenuPresenter.DrawerMenuView
    /**
     * True from onResume until onPause. presentMenu builds no items while it is false.
     */
    private var inFront = false

    @Suppress("UNCHECKED_CAST")
    private val drawerPresenter = navDrawerModule.presenter as DrawerMenuPresenter<DrawerMenuPresenter.DrawerMenuView>

    init {
        id = R.id.drawer_layout
        LayoutInflater.from(activity).inflate(R.layout.pacm_chrome, this, true)
        contentFrame = findViewById<ViewGroup>(R.id.content_frame)!!
        contentDim = findViewById<View>(R.id.content_dim)!!
        shadow = findViewById<View>(R.id.toolbar_shadow)!!
        drawerContainer = findViewById<FrameLayout>(R.id.drawer_container)!!
        flightTrackerIndicator = findViewById<ImageView>(R.id.flight_tracker_indicator)!!

        val toolbarHolder = findViewById<ViewGroup>(R.id.toolbar_holder)!!
        // A toolbar delegate may supply its own toolbar; otherwise a plain Toolbar is created.
        // Either one is inserted first among the holder's children.
        toolbar = toolbarDelegate?.createToolbar(toolbarHolder) ?: Toolbar(activity)
        toolbar.id = R.id.toolbar
        toolbarHolder.addView(toolbar, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // A value of -1 means there is no screen layout, and the content frame stays empty.
        if (contentLayoutId != -1) {
            LayoutInflater.from(activity).inflate(contentLayoutId, contentFrame, true)
        }

        // This lookup runs after the screen layout has been inflated, so it also finds a flight
        // tracker placed there. When there is none, no delegate is created and its lifecycle calls
        // are skipped.
        val flightTrackerView = findViewById<FlightTrackerView?>(R.id.flight_tracker)
        flightTrackerDelegate = flightTrackerView?.let { flightTrackerDelegateFactory.create(it) }

        @Suppress("UNCHECKED_CAST")
        drawerView = (navDrawerModule as NavDrawerDelegate.NavigationDrawerModule<DrawerMenuPresenter.DrawerMenuView>).createView(activity)
        drawerContainer.addView(drawerView as View)

        drawerToggle = object : ActionBarDrawerToggle(activity, this, toolbar, R.string.pacm_drawer_open, R.string.pacm_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                if (!drawerOpenedOnce) {
                    drawerOpenedOnce = true
                    drawerPresenter.onDrawerOpenedFirstTime()
                }
            }
        }
        addDrawerListener(drawerToggle)
        flightTrackerDelegate?.onCreate()
        // The listener is registered before the menu loads, so a services change can arrive first.
        // In that case it is stored and presented against the still-empty definitions.
        servicesProvider.addListener(this)
        loadMenu()
    }

    private fun loadMenu() {
        // The definitions are applied inside post, so they are stored on the UI thread. They are
        // then combined with the provider's current enabled services.
        menuItemDefinitionProvider.requestMenuItems({ definitions ->
            post {
                menuDefinitions = definitions
                presentMenu(servicesProvider.getEnabledServices())
            }
        }, {
            LOG.error("Error loading the navigation menu")
        })
    }

    private fun presentMenu(enabledServices: Map<String, Boolean>) {
        services = enabledServices
        if (!inFront) return
        val items = LinkedHashSet<MenuItem>()
        // A definition is kept only when every one of its display requirements is met. A
        // definition with no requirements always passes, because all() on an empty list is true.
        // The LinkedHashSet keeps the definitions' order and drops any item equal to an earlier
        // one.
        menuDefinitions.filter { def -> def.displayRequirement.all { it.isMet(enabledServices) } }.forEach { def ->
            try {
                items.add(MenuItem(def.labelSource, def.iconSource, false, def.isTopLevel,
                        targetScreenIntentInflator.inflate(def.targetScreenIntentDefinition, activity), activity))
            } catch (e: IllegalArgumentException) {
                LOG.error("No screen for menu entry", e)
            }
        }
        drawerPresenter.present(items)
    }

    override fun onServicesChange(services: Map<String, Boolean>) {
        // The change is posted so that presentMenu runs on the UI thread, whichever thread the
        // provider calls from.
        post { presentMenu(services) }
    }

    private fun onMenuItemClicked(item: MenuItem) {
        // The drawer closes even when the item is the current screen. In that case nothing else
        // happens.
        closeDrawer(GravityCompat.START)
        if (item.isCurrentActivity()) {
            return
        }
        if (entryPointProvider.needsEntryPoint()) {
            entryPointProvider.setEntryPoint(item)
        }
        // Flags are added to a copy, so the intent held by the menu item is left unchanged.
        val intent = Intent(item.intent)
        if (item.isTopLevel) {
            // CLEAR_TOP reuses an existing instance of the target and finishes the activities
            // above it, so top-level entries do not stack up.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        activity.startActivity(intent)
    }

    fun setFlightTrackerIndicatorImage(resId: Int) {
        flightTrackerIndicator.setImageResource(resId)
    }

    fun setEnableDrawer(enable: Boolean) {
        // Locked-closed mode also blocks the swipe gesture. With the indicator off,
        // onOptionsItemSelected returns false, and onPostCreate shows an up arrow instead of the
        // drawer icon.
        drawerEnabled = enable
        setDrawerLockMode(if (enable) LOCK_MODE_UNLOCKED else LOCK_MODE_LOCKED_CLOSED)
        drawerToggle.isDrawerIndicatorEnabled = enable
    }

    fun layoutContentBehindToolbar() {
        // The cast requires the content frame to sit in a RelativeLayout. Removing BELOW moves the
        // content up to the top, behind the toolbar.
        val params = contentFrame.layoutParams as android.widget.RelativeLayout.LayoutParams
        params.removeRule(android.widget.RelativeLayout.BELOW)
        contentFrame.layoutParams = params
    }

    fun setContentFrameBackgroundColor(color: Int) = contentFrame.setBackgroundColor(color)

    fun setContentDimVisibility(visibility: Int) {
        contentDim.visibility = visibility
    }

    fun setShadowVisibility(visibility: Int) {
        shadow.visibility = visibility
    }

    fun onPostCreate() {
        // syncState matches the toggle icon to the drawer's restored open or closed state.
        drawerToggle.syncState()
        if (!drawerEnabled) {
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * The drawer's presenter is one for every screen (AppModule's navigation drawer module is a singleton): the screen
     * in front takes it over with its own drawer, menu and clicks, and shows the pairing state as it is now.
     */
    fun onResume() {
        drawerToggle.syncState()
        // Detaching first clears any earlier view, so the presenter holds only this screen's
        // drawer.
        drawerPresenter.detachView()
        drawerPresenter.attachView(drawerView)
        drawerPresenter.setOnMenuItemClickListener(::onMenuItemClicked)
        inFront = true
        // Presents from the stored definitions and services, since changes that arrived while
        // paused were stored but not shown.
        presentMenu(services)
        when (drawerView) {
            is DrawerMenuView1 -> drawerView.refresh()
            is DrawerMenuView3 -> drawerView.refresh()
            is DrawerMenuViewModules -> drawerView.refresh()
        }
    }

    fun onPause() {
        // With inFront cleared, later service changes are stored but not presented to the detached
        // presenter.
        inFront = false
        drawerPresenter.detachView()
    }

    fun onStop() {}

    fun onDestroy() {
        servicesProvider.removeListener(this)
        flightTrackerDelegate?.onDestroy()
        removeDrawerListener(drawerToggle)
    }

    /**
     * Returns true only when the drawer is enabled and the toggle consumed the item, which leaves
     * every other item to the activity.
     */
    fun onOptionsItemSelected(item: android.view.MenuItem): Boolean = drawerEnabled && drawerToggle.onOptionsItemSelected(item)

    /** @return true when an open drawer was closed. */
    fun onBackPressed(): Boolean {
        if (isDrawerOpen(GravityCompat.START)) {
            closeDrawer(GravityCompat.START)
            return true
        }
        return false
    }
}
