/*
 * Hosts an entertainment category screen whose content comes from one of three delegate kinds,
 * chosen from intent extras that createIntent writes from a MediaScreenIntentDefinition.
 * onCreateInternal injects the fields, installs the shared chrome, announcement, parental
 * indicator and connectivity delegates, and then picks and starts the content delegate. The resume
 * and destroy hooks forward to that same delegate. The public extra keys are read back by content
 * delegates through the activity's intent, and the private ones are visible only here.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider
import aero.panasonic.companion.model.flight.UpcomingFlightManager
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.entertainment.livetv.LiveTVDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * An entertainment category: its media as a grid (or its sub-categories, or the live TV
 * channels), filled by the [MediaDelegate] that suits the launching definition.
 */
class MediaActivity : BaseActivity() {

    /** Fills the screen's content. */
    interface MediaDelegate {
        /**
         * Called once from onCreateInternal, after the shared delegates are set.
         */
        fun createView()
        /**
         * Called from every onResumeInternal.
         */
        fun refreshView()
        /**
         * Called from onDestroyInternal after the base teardown; a delegate with background work
         * uses it to drop results that arrive late.
         */
        fun onDestroy()
    }

    @Inject lateinit var executor: Executor
    @Inject lateinit var uiExecutor: UiExecutor
    @Inject lateinit var mediaDao: MediaDao
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var mediaCategoryDelegateFactory: MediaCategoryDelegateFactory
    @Inject lateinit var mediaCategoriesDelegateFactory: MediaCategoriesDelegateFactory
    @Inject lateinit var liveTVDelegateFactory: LiveTVDelegateFactory
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var upcomingFlightManager: UpcomingFlightManager
    @Inject lateinit var flightInfoProvider: UpcomingFlightInfoProvider

    /**
     * Set only in onCreateInternal, so the resume and destroy hooks depend on creation having run
     * first.
     */
    private lateinit var mediaDelegate: MediaDelegate

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must come before any factory field below is used.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_media
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    // A missing extra reads as false, so the back arrow shows unless the
                    // definition was marked top-level.
                    enableBackNavigationArrow = !intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
                    // The advertising zone is set only when the extra is present.
                    intent.getStringExtra(EXTRA_ZONE_NAME)?.let { setAdvertisingZoneName(it) }
                },
                announcementDelegateFactory.create(this),
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        // The checks run in order, so an intent with both the live TV and categories flags true
        // gets the live TV delegate. With neither flag set, the MediaCategoryDelegateFactory
        // delegate is used.
        mediaDelegate = when {
            intent.getBooleanExtra(EXTRA_LIVE_TV, false) -> liveTVDelegateFactory.create(this)
            intent.getBooleanExtra(EXTRA_CATEGORIES, false) -> mediaCategoriesDelegateFactory.create(this)
            else -> mediaCategoryDelegateFactory.create(this)
        }
        mediaDelegate.createView()
    }

    override fun onResumeInternal() {
        super.onResumeInternal()
        mediaDelegate.refreshView()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // The base teardown runs first, then the content delegate's.
        mediaDelegate.onDestroy()
    }

    companion object {
        /**
         * Public so that content delegates can read these from the activity's intent.
         */
        const val EXTRA_ROOT_CATEGORY = "extra:root_category"
        const val EXTRA_CATEGORY_TITLE = "extra:category_title"
        const val EXTRA_SHOW_FEATURED = "extra:show_featured"
        const val EXTRA_SIMPLE_KIDS = "extra:simple_kids"
        /**
         * These keys are visible only inside this class.
         */
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_NAME = "extra:zone_name"
        private const val EXTRA_LIVE_TV = "extra:live_tv"
        private const val EXTRA_CATEGORIES = "extra:categories"
        private const val EXTRA_EMPTY_IMAGE = "extra:empty_image"

        /**
         * Stores the title under both EXTRA_CATEGORY_TITLE and BaseActivity.EXTRA_TITLE.
         * MediaCategoriesDelegateFactory reads the category identifier back with
         * getSerializableExtra and a safe cast, so it reaches that delegate only if it travels as
         * a CategoryIdentifier.
         */
        @JvmStatic
        fun createIntent(context: Context, definition: MediaScreenIntentDefinition): Intent =
                Intent(context, MediaActivity::class.java)
                        .putExtra(EXTRA_ROOT_CATEGORY, definition.categoryIdentifier)
                        .putExtra(EXTRA_CATEGORY_TITLE, definition.title)
                        .putExtra(BaseActivity.EXTRA_TITLE, definition.title)
                        .putExtra(EXTRA_SHOW_FEATURED, definition.showFeaturedSlot)
                        .putExtra(EXTRA_SIMPLE_KIDS, definition.showSimplifiedKidsDisplay)
                        .putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel)
                        .putExtra(EXTRA_ZONE_NAME, definition.zoneName)
                        .putExtra(EXTRA_LIVE_TV, definition.isLiveTv)
                        .putExtra(EXTRA_CATEGORIES, definition.showCategoriesDropdown)
                        .putExtra(EXTRA_EMPTY_IMAGE, definition.emptyImageRes)
                        .putExtra(BaseActivity.EXTRA_ANALYTICS_NAME, definition.analyticsName)
    }
}
