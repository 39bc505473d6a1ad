/*
 * Shows favorites categories as swipeable tabs and lets the user start a favorites sync from the
 * action bar. onCreateInternal injects dependencies, builds the screen chrome and delegates,
 * subscribes to flight info, then hands itself to the presenter as a FavoritesView and calls
 * present. The FavoritesView overrides below build the tabs and show the sync, pairing and
 * item-limit dialogs. A flag set by the flight info stream is read and cleared on resume, so any
 * flight change triggers one more present. The selected tab index is saved in private
 * SharedPreferences and restored each time categories are shown.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.FavoritesScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment
import aero.panasonic.companion.view.pairing.SeatbackPairActivity
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.TabContainer
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Activity showing the favorites categories as tabs, with optional syncing of favorites.
 */
class FavoritesActivity : BaseActivity(), FavoritesView {

    /**
     * Attached in onCreateInternal and detached in onDestroyInternal.
     */
    @Inject
    lateinit var presenter: FavoritesPresenter
    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Each emission from its flight info stream marks the favorites as stale.
     */
    @Inject
    lateinit var upcomingFlightInfoProvider: UpcomingFlightInfoProvider
    @Inject
    lateinit var appConfiguration: AppConfiguration
    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject
    lateinit var stringResolver: StringResolver
    @Inject
    lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var zoneNameProvider: ZoneNameProvider
    /**
     * Pinged each time the options menu is built to decide whether the sync item is visible.
     */
    @Inject
    lateinit var networkDao: NetworkDao

    /**
     * Holds the dialog from the latest showSyncing call; while it is null, the complete, error and
     * dismiss callbacks do nothing.
     */
    private var syncingDialog: FavoriteSyncDialogFragment? = null
    private lateinit var navToolbarDelegate: NavToolbarDelegate
    /**
     * Written on the main thread by the flight info subscription, then read and cleared in
     * onResumeInternal.
     */
    private var flightInfoChanged: Boolean = false
    /**
     * Kept so onDestroyInternal can end the flight info subscription.
     */
    private var flightInfoDisposable: Disposable? = null

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must run before any @Inject field below is read, or the lateinit access throws
        // UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)

        // A missing extra counts as false, so the back arrow is shown unless the caller marks the
        // screen as top level.
        val topLevel = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)

        val chromeConfig = chromeDelegateFactory.create(this).apply {
            contentLayoutId = R.layout.pacm_activity_favorites
            navToolbarDelegate = navToolbarDelegateFactory.create(this)
            toolbarDelegate = navToolbarDelegate
            enableBackNavigationArrow = topLevel.not()
            // Uses the first non-null of the intent's zone path and the provider's zone name, else
            // an empty string.
            setAdvertisingZoneName(intent.getStringExtra(EXTRA_ZONE_PATH) ?: zoneNameProvider.getZoneName(this@FavoritesActivity) ?: "")
        }
        val parentalControlDelegate = parentalIndicatorDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        // The delegates are registered together, and the shadow is hidden only after registration.
        setDelegates(chromeConfig, announcementDelegate, parentalControlDelegate, connectivityDelegate)
        chromeConfig.setShadowVisibility(View.GONE)

        // A missing title extra falls back to the default favorites string.
        setTitle(intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.pacm_favorites))

        // Refresh the favorites on the next resume whenever the flight info changes
        flightInfoDisposable = upcomingFlightInfoProvider
                .flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ flightInfoChanged = true }) { }
        // Only this first present runs unconditionally; later presents come from onResumeInternal
        // after a flight change.
        presenter.attach(this)
        presenter.present()
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        // Several flight emissions while paused still cause only one present on the next resume.
        if (flightInfoChanged) {
            presenter.present()
            flightInfoChanged = false
        }
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // Disposing first stops the flag from being written after destroy, then the presenter lets
        // go of the view.
        flightInfoDisposable?.dispose()
        presenter.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Without this permission the sync item is never inflated, so onOptionsItemSelected never
        // sees it.
        if (appConfiguration.canInitiateFavoritesSyncing()) {
            menuInflater.inflate(R.menu.pacm_actionbar_favorites_sync, menu)
            val item = menu?.findItem(R.id.sync)
            item?.icon = VectorDrawableUtils.createVectorDrawable(this, R.drawable.pacm_ic_playlist_sync, R.color.pacm_top_bar_icons)
            // The sync item's visibility is set from the ping result each time the menu is
            // created, so it shows only when connected.
            networkDao.ping(object : NetworkDao.PingListener {
                override fun onConnectionReceived(connected: Boolean) {
                    item?.isVisible = connected
                }
            })
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item?.let {
            // Only the sync item is handled here; every other item goes to the superclass.
            if (item.itemId == R.id.sync) {
                presenter.sync()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showCategories(categories: List<FavoritesConfiguration.FavoritesCategory>) {
        val viewPager = findViewById<ViewPager>(R.id.viewPager)!!
        val pagerIndicator = findViewById<TabContainer>(R.id.pagerIndicator)!!
        // The limit equals the tab count, so every category fragment stays alive; with 4
        // categories the limit is 4.
        viewPager.offscreenPageLimit =  categories.size
        viewPager.adapter = FavoritesPagerAdapter(categories, stringResolver, supportFragmentManager)
        pagerIndicator.setViewPager(viewPager)
        // The file persists across activity instances, so the last chosen tab is restored the next
        // time the screen opens.
        val prefs = getSharedPreferences("favorites_index", Context.MODE_PRIVATE)
        // Tabs are expanded only for three or fewer categories; 3 expands, 4 does not.
        pagerIndicator.setExpand(categories.size <= 3)
        pagerIndicator.setViewPager(viewPager, object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The apply call writes the new index in the background without blocking the page
                // change.
                prefs.edit().putInt(KEY_INDEX, position).apply()
            }
        })
        // Restores the saved tab without animation, using 0 when nothing was saved.
        viewPager.setCurrentItem(prefs.getInt(KEY_INDEX, 0), false)
    }

    /**
     * Creates one FavoritesListFragment per category and resolves each tab title through the
     * StringResolver.
     */
    private class FavoritesPagerAdapter(
            private val categories: List<FavoritesConfiguration.FavoritesCategory>,
            private val stringResolver: StringResolver,
            fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(position: Int): FavoritesListFragment {
            // Builds a fresh fragment for the category; FragmentStatePagerAdapter decides when to
            // call this and keeps each fragment's saved state.
            return FavoritesListFragment.newInstance(categories[position])
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return stringResolver.resolve(categories[position].title)
        }
    }

    override fun showSyncing() {
        // Each call shows a new dialog and replaces the stored reference, so later callbacks reach
        // only the newest one.
        syncingDialog = showSyncDialog()
    }

    override fun showSyncComplete() {
        syncingDialog?.showSuccess();
    }

    override fun showSyncError() {
        syncingDialog?.showFail()
    }

    private fun showSyncDialog(): FavoriteSyncDialogFragment {
        // An analytics screen event is logged each time a sync dialog opens.
        analyticsManager.onScreenEvent(AnalyticsManager.EventType.FAVORITES_SYNC)
        val favorites = getString(R.string.pacm_favorites)
        // Inserts the favorites label into the syncing message format.
        return FavoriteSyncDialogFragment.newInstance(getString(R.string.pacm_syncing, favorites)).apply {
            show(supportFragmentManager, "SyncDialog")
        }
    }

    override fun showUnpairedDialog() {
        // Fills the unpaired message format with the favorites-specific text and the favorites
        // label.
        val message = resources.getString(R.string.pacm_sync_unpaired, resources.getString(R.string.pacm_sync_unpaired_favorites), resources.getString(R.string.pacm_favorites))
        AlertDialog.Builder(this)
                .setTitle(R.string.pacm_pair_with_seatback_title)
                .setMessage(message)
                .setPositiveButton(R.string.pacm_pair) { di, _ ->
                    run {
                        di.dismiss()
                        // Pair closes the dialog and opens seatback pairing; Cancel only closes
                        // the dialog.
                        startActivity(Intent(this, SeatbackPairActivity::class.java))
                    }
                }
                .setNegativeButton(R.string.pacm_cancel) { di, _ -> di.dismiss() }
                .show()
    }

    /**
     * clickListener runs only from the OK button; closing the dialog by back or an outside tap
     * never calls it.
     */
    override fun showTooManyItemsDialog(maxItems: Int, clickListener: () -> Unit) {
        val message = resources.getString(R.string.pacm_too_many_tracks, maxItems)
        AlertDialog.Builder(this)
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(R.string.pacm_okay) { dialog, _ ->
            dialog.dismiss()
            clickListener()
        }.show()
    }

    override fun dismissSyncDialogIfNecessary() {
        // Only the most recent sync dialog is dismissed.
        syncingDialog?.dismiss()
    }

    companion object {
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"
        private const val EXTRA_TITLE = "extra:title"
        private const val EXTRA_ANALYTICS_NAME = "extra:analytics_name"
        private const val KEY_SCROLL = "scrollPosition"
        /**
         * Key for the selected tab position inside the favorites_index preferences.
         */
        private const val KEY_INDEX = "index"

        /**
         * Creates a launch intent for {FavoritesActivity}.
         *
         * @param context           : [Context] : The {Context} launching this intent.
         * @param fsid              : [FavoritesScreenIntentDefinition] : The {FavoritesScreenIntentDefinition} with
         * all the necessary data to run the intent.
         * @return The {Intent} for {FavoritesActivity}.
         */
        fun createIntent(context: Context, fsid: FavoritesScreenIntentDefinition): Intent {
            // The extra keys match those read in onCreateInternal, so the top-level flag, zone
            // path and title set here control the new screen.
            val intent = Intent(context, FavoritesActivity::class.java)
            intent.putExtra(EXTRA_TOP_LEVEL, fsid.isTopLevel)
            intent.putExtra(EXTRA_ZONE_PATH, fsid.zonePath)
            intent.putExtra(EXTRA_TITLE, fsid.title)
            intent.putExtra(EXTRA_ANALYTICS_NAME, fsid.analyticsName)
            return intent
        }
    }
}
