/*
 * One activity serves both playlists. The EXTRA_VIDEO flag, set by the two intent builders, picks
 * the video or the audio delegate in onCreateInternal. Creation injects the fields and builds the
 * chrome and toolbar delegates. It registers them with the base activity, then creates and starts
 * the playlist delegate. Resume, destroy, the menu, and the sync and clear items are forwarded to
 * that delegate, so it must exist before any of them run.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.VideoPlaylistScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import javax.inject.Inject

/**
 * The audio or video playlist screen; the kind comes with the intent and picks the delegate that
 * fills the screen.
 */
class PlaylistActivity : BaseActivity() {

    /** The screen's content for one kind of playlist. */
    interface PlaylistDelegate {
        /**
         * Called once, after the activity has built its chrome; onRefresh follows on every resume.
         */
        fun onCreate()
        fun onRefresh()
        fun onDestroy()
        fun onCreateOptionsMenu(menu: Menu)
        fun onOptionsItemSelected(item: MenuItem)
    }

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var audioPlaylistDelegateFactory: AudioPlaylistDelegateFactory
    @Inject lateinit var videoPlaylistDelegateFactory: VideoPlaylistDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var zoneNameProvider: ZoneNameProvider
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    private lateinit var playlistDelegate: PlaylistDelegate

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must come before any factory below is used: the lateinit fields stay unset until this
        // runs, and reading one earlier throws.
        ContainerManager.getInstance().component.inject(this)
        // The toolbar delegate wraps the chrome delegate, and the chrome delegate is then pointed
        // back at that toolbar delegate.
        val toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegateFactory.create(this))
        // The advertising zone is the intent's zone path, or else the provider's zone name for
        // this activity; when both are null, no zone is set.
        val chromeDelegate = toolbarDelegate.chromeDelegate.apply {
            contentLayoutId = R.layout.pacm_activity_playlist
            this.toolbarDelegate = toolbarDelegate
            // Top-level screens get no back arrow; the flag defaults to false, so a screen opened
            // without it shows one.
            enableBackNavigationArrow = !intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
            (intent.getStringExtra(EXTRA_ZONE_PATH) ?: zoneNameProvider.getZoneName(this@PlaylistActivity))?.let { setAdvertisingZoneName(it) }
        }
        setDelegates(chromeDelegate,
                announcementDelegateFactory.create(this),
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        // A missing video flag reads as false, so the audio playlist is the default.
        playlistDelegate = if (isVideoPlaylist()) videoPlaylistDelegateFactory.create(this, toolbarDelegate)
                           else audioPlaylistDelegateFactory.create(this, toolbarDelegate)
        playlistDelegate.onCreate()
    }

    fun isVideoPlaylist() = intent.getBooleanExtra(EXTRA_VIDEO, false)

    override fun onResumeInternal() {
        super.onResumeInternal()
        playlistDelegate.onRefresh()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        playlistDelegate.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pacm_actionbar_playlist, menu)
        playlistDelegate.onCreateOptionsMenu(menu)
        // Always true, so the playlist menu is shown whatever the base class answers.
        return super.onCreateOptionsMenu(menu) || true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only sync and clear go to the delegate and count as handled; every other item goes to
        // the base class.
        if (item.itemId == R.id.sync || item.itemId == R.id.clear) {
            playlistDelegate.onOptionsItemSelected(item)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        // The intent extra keys are private, so these intents are built only through the two
        // functions below.
        private const val EXTRA_VIDEO = "extra:video_playlist"
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"

        @JvmStatic
        fun createAudioPlaylistIntent(context: Context, definition: AudioPlaylistScreenIntentDefinition): Intent =
                Intent(context, PlaylistActivity::class.java)
                        .putExtra(EXTRA_VIDEO, false)
                        .putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel)
                        .putExtra(EXTRA_ZONE_PATH, definition.zonePath)
                        .putExtra(BaseActivity.EXTRA_TITLE, definition.title)
                        .putExtra(BaseActivity.EXTRA_ANALYTICS_NAME, definition.analyticsName)

        // Unlike the audio intent, no zone path is put here, so video screens take their zone name
        // from the provider.
        @JvmStatic
        fun createVideoPlaylistIntent(context: Context, definition: VideoPlaylistScreenIntentDefinition): Intent =
                Intent(context, PlaylistActivity::class.java)
                        .putExtra(EXTRA_VIDEO, true)
                        .putExtra(EXTRA_TOP_LEVEL, definition.isTopLevel)
                        .putExtra(BaseActivity.EXTRA_TITLE, definition.title)
                        .putExtra(BaseActivity.EXTRA_ANALYTICS_NAME, definition.analyticsName)
    }
}
