/*
 * Wraps a host activity's content layout in a ChromeViewGroup that carries the toolbar, navigation
 * drawer and flight tracker indicator, and adds a banner ad plus a mini player that slides as a
 * bottom sheet. The activity forwards its lifecycle, menu, key and back events here, and onCreate
 * must run first because it assigns every lateinit view and presenter field. The configuration
 * properties should be set before onCreate, which reads them to build the chrome. Showing or
 * hiding the banner or the mini player always recomputes the bottom margins of the banner and
 * content frame, and onStart and pair state updates re-present the ad for the stored zone name.
 */
package aero.panasonic.companion.view.chrome

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.connectivity.PairStateManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.navigation.EntryPointProvider
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.util.Cleanup
import aero.panasonic.companion.view.KidsZoneActivity
import aero.panasonic.companion.view.advertising.AdPresenter
import aero.panasonic.companion.view.advertising.BannerAdView
import aero.panasonic.companion.view.delegate.ActivityDelegate
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegate
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerViewGroup
import aero.panasonic.companion.view.widget.ChromeViewGroup
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Provides Presenter lifecycle to any passed Activity and decorates the passed layout inside the
 * supported navigation drawer style.
 */
class ChromeDelegate(
    val activity: AppCompatActivity,
    private val flightTrackerDelegateFactory: FlightTrackerDelegateFactory,
    private val navDrawerModule: NavDrawerDelegate.NavigationDrawerModule<*>,
    private val servicesProvider: ServicesProvider,
    private val analyticsManager: AnalyticsManager,
    private val targetScreenIntentInflator: TargetScreenIntentInflator,
    private val satelliteConnectivityProvider: SatelliteConnectivityProvider,
    private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
    private val advertisingManager: AdvertisingManager,
    private val pairingManager: PairingManager,
    private val miniPlayerDelegateFactory: MiniPlayerDelegateFactory,
    private val networkDao: NetworkDao,
    private val entryPointProvider: EntryPointProvider
) : ActivityDelegate, PairStateManager.OnStateUpdatedListener, AdPresenter.AdPresenterView {

    /**
     * Handed to the ChromeViewGroup only in onCreate, so it must be assigned before then; it is
     * also told about each resume.
     */
    var toolbarDelegate: ToolbarDelegate? = null
    private lateinit var chromeWrappedContentView: ChromeViewGroup
    private lateinit var contentFrame: ViewGroup
    /**
     * Read only when onCreate builds the ChromeViewGroup, so changing it afterwards has no effect
     * on the layout.
     */
    var contentLayoutId = -1
    /**
     * True only between onResume and onPause; it lets setAdvertisingZoneName present a new zone at
     * once instead of waiting for the next onStart.
     */
    private var isAtLeastResumed = false
    private lateinit var advertisingZoneName: String

    /** Indicates if the back navigation arrow is shown instead of the navigation drawer */
    var enableBackNavigationArrow = false

    /** Indicates if the Activity content should layout under the Toolbar */
    var enableContentBehindToolbar = false

    private lateinit var bannerAdView: BannerAdView
    private lateinit var adPresenter: AdPresenter
    private lateinit var miniPlayerDelegate: MiniPlayerDelegate
    private lateinit var miniPlayerViewGroup: MiniPlayerViewGroup
    /**
     * Stays null until setUpBottomSheet runs at the end of onCreate, which is why most uses go
     * through safe calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Mirrors whether the bottom sheet last reached STATE_EXPANDED, so onResume can restore it and
     * onBackPressed can collapse it first.
     */
    private var isMiniPlayerExpanded = false

    init {
        // Gives the lateinit zone name a value at construction, so onStart and onStateUpdated can
        // read it before any caller sets a zone.
        this.advertisingZoneName = ""
    }

    /**
     * Sets the content frame background color.
     * @param color The new color.
     */
    fun setContentFrameBackgroundColor(color: Int) =
        chromeWrappedContentView.setContentFrameBackgroundColor(color)

    /**
     * Sets the chrome view content dim visibility.
     * @param visibility The new visibility value to supply.
     */
    fun setContentDimVisibility(visibility: Int) =
        chromeWrappedContentView.setContentDimVisibility(visibility)

    /**
     * Set the chrome view shadow layer visibility.
     * @param visibility The new value to be applied.
     */
    fun setShadowVisibility(visibility: Int) =
        chromeWrappedContentView.setShadowVisibility(visibility)

    /**
     * Sets the advertising zone name to present on start, or right away when resumed.
     * @param advertisingZoneName The new zone name to make available.
     */
    fun setAdvertisingZoneName(advertisingZoneName: String) {
        this.advertisingZoneName = advertisingZoneName
        // Outside the resumed window the name is only stored; the next onStart presents it.
        if (isAtLeastResumed) {
            adPresenter.present(advertisingZoneName)
        }
    }

    /**
     * Gets the current state of the enableBackNavigationArrow property.
     * @return Indicates if the back navigation arrow is enabled.
     */
    fun isEnableBackNavigationArrow(): Boolean {
        return enableBackNavigationArrow
    }

    // region Android Lifecycle Hooks

    override fun onCreate() {
        // The view group is built from the configuration fields as they stand at this point,
        // including contentLayoutId and toolbarDelegate.
        chromeWrappedContentView = ChromeViewGroup(
            activity,
            contentLayoutId,
            navDrawerModule,
            flightTrackerDelegateFactory,
            toolbarDelegate,
            servicesProvider,
            analyticsManager,
            targetScreenIntentInflator,
            satelliteConnectivityProvider,
            menuItemDefinitionProvider,
            networkDao,
            entryPointProvider
        )

        // Load the correct Flight tracker icon
        chromeWrappedContentView.setFlightTrackerIndicatorImage(
            if (KidsZoneActivity.useKidsDisplay(activity)) R.drawable.pacm_ic_rocket else R.drawable.pacm_flight_tracker_plane
        )

        // Enable or disable drawer
        chromeWrappedContentView.setEnableDrawer(!enableBackNavigationArrow)

        // The views below can only be found after the chrome is set as the content view; each
        // non-null assertion throws if the layout lacks that id.
        activity.setContentView(chromeWrappedContentView)
        contentFrame = chromeWrappedContentView.findViewById<ViewGroup>(R.id.content_frame)!!
        bannerAdView = chromeWrappedContentView.findViewById<BannerAdView>(R.id.bannerAd)!!
        // The listener reads adPresenter only when clicked, so it may be installed before
        // adPresenter is assigned further down.
        bannerAdView.findViewById<View>(R.id.bannerCloseBtn)?.setOnClickListener {
            adPresenter.explicitlyHideAd()
        }

        miniPlayerViewGroup = chromeWrappedContentView.findViewById<MiniPlayerViewGroup>(R.id.miniPlayer)!!
        // The factory receives this delegate along with the activity and the mini player view.
        miniPlayerDelegate = miniPlayerDelegateFactory.create(activity, miniPlayerViewGroup, this)
        miniPlayerDelegate.onCreate()

        activity.setSupportActionBar(chromeWrappedContentView.toolbar)
        if (enableContentBehindToolbar) {
            chromeWrappedContentView.layoutContentBehindToolbar()
        }

        // The banner size comes from integer resources and is passed to the presenter, not applied
        // to the view here.
        val width = activity.resources.getInteger(R.integer.pacm_banner_width)
        val height = activity.resources.getInteger(R.integer.pacm_banner_height)
        adPresenter = AdPresenter(advertisingManager, width, height, networkDao)
        adPresenter.attach(this)

        // Runs last because it needs both miniPlayerViewGroup and miniPlayerDelegate, which are
        // assigned above.
        setUpBottomSheet()
    }

    override fun onPostCreate() {
        chromeWrappedContentView.onPostCreate()
        miniPlayerDelegate.onPostCreate()
    }

    override fun onResume() {
        isAtLeastResumed = true
        toolbarDelegate?.onResumeInternal()
        chromeWrappedContentView.onResume()
        miniPlayerDelegate.onResume()

        // Reapplies the expanded look directly; alpha 0 and rotation 0 match what onSlide sets at
        // slideOffset 1, where alpha is 0 and rotation is -180 * (1 - 1) = 0.
        if (isMiniPlayerExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            miniPlayerViewGroup.setCollapsedAlpha(0f)
            miniPlayerViewGroup.setToggleRotation(0f)
        }
    }

    override fun onStop() {
        chromeWrappedContentView.onStop()
        miniPlayerDelegate.onStop()
        // Pairs with the registration in onStart, so pair state updates re-present ads only while
        // the activity is started.
        pairingManager.unregisterListener(this)
    }

    override fun onStart() {
        miniPlayerDelegate.onStart()
        pairingManager.registerListener(this)

        // Every start presents the current zone, whether or not it was set while stopped.
        adPresenter.present(advertisingZoneName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return miniPlayerDelegate.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        chromeWrappedContentView.onDestroy()
        // Unbinding comes after the view group has handled its own onDestroy.
        Cleanup.unbind(chromeWrappedContentView)

        adPresenter.detach()
        miniPlayerDelegate.onDestroy()
    }

    override fun onPause() {
        isAtLeastResumed = false
        chromeWrappedContentView.onPause()
        miniPlayerDelegate.onPause()
    }

    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button means back when the arrow is enabled; otherwise it, like any other item,
        // is offered to the chrome view group, and false is returned if that does not consume it.
        when (item.itemId) {
            android.R.id.home -> {
                if (enableBackNavigationArrow) {
                    activity.onBackPressed()
                    return true
                } else if (chromeWrappedContentView.onOptionsItemSelected(item)) {
                    return true
                }
            }

            else -> if (chromeWrappedContentView.onOptionsItemSelected(item)) {
                return true
            }
        }
        return false
    }

    override fun onBackPressed(): Boolean {
        // An expanded mini player takes the back press first; the flag is cleared at once rather
        // than waiting for the sheet callback.
        if (isMiniPlayerExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            isMiniPlayerExpanded = false
            return true
        }
        // With the back arrow enabled, false leaves back handling to the activity itself.
        return if (!enableBackNavigationArrow) {
            chromeWrappedContentView.onBackPressed()
        } else {
            false
        }
    }

    /**
     * The banner becomes visible before the margins are recomputed, since both updates read its
     * visibility.
     */
    override fun displayBanner(banner: Banner) {
        bannerAdView.visibility = View.VISIBLE
        bannerAdView.load(banner)
        updateBannerAdPosition()
        updateContentFrameSize()
    }

    /**
     * Hiding with GONE rather than INVISIBLE is what makes updateContentFrameSize give the content
     * its mini player margin back.
     */
    override fun hideBanner() {
        bannerAdView.visibility = View.GONE
        updateBannerAdPosition()
        updateContentFrameSize()
    }

    override fun onStateUpdated() {
        adPresenter.present(advertisingZoneName)
    }

    fun onShowMiniPlayer() {
        miniPlayerViewGroup.visibility = View.VISIBLE
        updateBannerAdPosition()
        updateContentFrameSize()
    }

    fun onHideMiniPlayer() {
        miniPlayerViewGroup.visibility = View.GONE
        updateBannerAdPosition()
        updateContentFrameSize()
        // A hidden mini player is not left expanded; the sheet callback then clears
        // isMiniPlayerExpanded.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Cases: both hidden gives 0; mini player shown and banner GONE gives the collapsed mini
     * player height; a visible banner gives 0 whatever the mini player does, because the banner
     * itself is the one moved up in updateBannerAdPosition.
     */
    private fun updateContentFrameSize() {
        val params = contentFrame.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = 0
        if (miniPlayerViewGroup.visibility != View.GONE && bannerAdView.visibility == View.GONE) {
            params.bottomMargin = getCollapsedMiniPlayerHeight()
        }

        contentFrame.layoutParams = params
    }

    private fun getCollapsedMiniPlayerHeight(): Int =
        activity.resources.getDimensionPixelSize(R.dimen.pacm_mini_player_collapsed_height)

    /**
     * Any mini player visibility other than GONE, including INVISIBLE, lifts the banner by the
     * collapsed height so it sits above the peeking player.
     */
    private fun updateBannerAdPosition() {
        val bannerParams = bannerAdView.layoutParams as RelativeLayout.LayoutParams
        bannerParams.bottomMargin = if (miniPlayerViewGroup.visibility == View.GONE) {
            0
        } else {
            getCollapsedMiniPlayerHeight()
        }
        bannerAdView.layoutParams = bannerParams
    }

    private fun setUpBottomSheet() {
        // BottomSheetBehavior.from throws if the mini player view does not carry a bottom sheet
        // behavior in its layout params; the peek height equals the same collapsed height used for
        // the margins.
        bottomSheetBehavior = BottomSheetBehavior.from(miniPlayerViewGroup)
        bottomSheetBehavior?.peekHeight = getCollapsedMiniPlayerHeight()

        // Any state other than expanded, including dragging or settling, is treated as collapsed
        // and so the click expands the sheet.
        val toggleClick = View.OnClickListener {
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        miniPlayerViewGroup.setToggleClickListener(toggleClick)

        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only STATE_EXPANDED sets the flag; dragging, settling and collapsed states all
                // clear it, and the delegate is told on every change.
                isMiniPlayerExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                miniPlayerDelegate.onBottomSheetStateChange(isMiniPlayerExpanded)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The collapsed content fades over the first half of the slide: offset 0 gives
                // alpha 1, 0.25 gives 0.5, and 0.5 or more gives 0. The toggle turns from -180 at
                // 0 through -90 at 0.5 to 0 at 1.
                if (slideOffset <= 0.5) {
                    miniPlayerViewGroup.setCollapsedAlpha(1 - slideOffset * 2)
                } else {
                    miniPlayerViewGroup.setCollapsedAlpha(0f)
                }

                miniPlayerViewGroup.setToggleRotation(-180 * (1 - slideOffset))
            }
        })
        // The assertion cannot fail here, since the behavior was assigned at the start of this
        // method.
        miniPlayerViewGroup.setBottomSheetBehavior(bottomSheetBehavior!!)
    }

    /**
     * Key events are never consumed here, so the activity keeps its default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
