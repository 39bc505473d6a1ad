package aero.panasonic.companion.view.player

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.MediaPlayerScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.playback.BookmarkHelper
import aero.panasonic.companion.model.playback.Playback
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.model.seatback.VolumeControlHandler
import aero.panasonic.companion.model.system.ServicesProvider
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.seatback.MediaRemoteControlBus
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.Toast
import java.io.Serializable
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Plays a video on the phone full screen through the SDK's media player, and records how far it
 * got when the screen closes (for "continue watching" and progress badges).
 */
class MediaPlayerActivity : BaseActivity() {

    /** What to play: the media's URI and where it was started from. */
    class MediaLoadSpecs(
            val mediaUri: String?,
            val path: String?,
            val isTrailer: Boolean,
            val resume: Boolean,
            val categoryId: String?,
            val videoType: String?) : Serializable

    @Inject lateinit var flightTrackerDelegateFactory: FlightTrackerDelegateFactory
    @Inject lateinit var handler: Handler
    @Inject lateinit var backgroundExecutor: Executor
    @Inject lateinit var foregroundExecutor: UiExecutor
    @Inject lateinit var mediaDao: MediaDao
    @Inject lateinit var playbackManager: PlaybackManager
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var servicesProvider: ServicesProvider
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var inFlight: InFlight
    @Inject lateinit var audioSelectorDelegateFactory: AudioSelectorDelegateFactory
    @Inject lateinit var videoPlaylistManager: VideoPlaylistManager
    @Inject lateinit var mediaRemoteControlBus: MediaRemoteControlBus
    @Inject lateinit var mediaPlayerControlListener: MediaPlayerControlListener
    @Inject lateinit var volumeControlHandler: VolumeControlHandler
    @Inject lateinit var androidAudioManager: android.media.AudioManager
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var bookmarkHelper: BookmarkHelper

    private var player: MediaPlayerV1? = null
    private lateinit var specs: MediaLoadSpecs

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        setContentView(R.layout.pacm_activity_media_player)
        setDelegates(announcementDelegateFactory.create(this), connectivityDelegateFactory.create(this))
        specs = intent.getSerializableExtra(EXTRA_SPECS) as MediaLoadSpecs
        val uri = specs.mediaUri
        if (uri == null) {
            finishWithError()
            return
        }
        MediaPlayerV1.initService(this, PLAYER_ID, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                val mediaPlayer = service as? MediaPlayerV1 ?: return finishWithError()
                player = mediaPlayer
                try {
                    val container = findViewById<ViewGroup>(R.id.player_container)!!
                    mediaPlayer.initialize(MediaPlayerType.VOD, Rect(0, 0, container.width, container.height), null, container)
                    mediaPlayer.loadMedia(arrayListOf(uri), true)
                } catch (e: Exception) {
                    finishWithError()
                }
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) = finishWithError()
        }, inFlight)
    }

    override fun onStopInternal() {
        super.onStopInternal()
        recordProgress()
    }

    private fun recordProgress() {
        val mediaPlayer = player ?: return
        val uri = specs.mediaUri ?: return
        val duration = mediaPlayer.duration
        if (duration <= 0) return
        val fraction = mediaPlayer.currentTime.toFloat() / duration
        backgroundExecutor.execute {
            val media = try { mediaDao.getMediaDetail(uri) } catch (e: Exception) { null } ?: return@execute
            playbackManager.latestPlayback = Playback().apply {
                this.media = media
                percentage = fraction
            }
        }
    }

    private fun finishWithError() {
        foregroundExecutor.execute {
            Toast.makeText(this, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun overrideOrientationLock() = true

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        private const val EXTRA_SPECS = "extra:media_load_specs"
        const val PLAYER_ID = "pacm_video_player"

        @JvmStatic
        fun newIntent(context: Context, specs: MediaLoadSpecs): Intent =
                Intent(context, MediaPlayerActivity::class.java).putExtra(EXTRA_SPECS, specs)

        @JvmStatic
        fun newIntent(context: Context, mediaUri: String?, categoryId: String?, isTrailer: Boolean): Intent =
                newIntent(context, MediaLoadSpecs(mediaUri, null, isTrailer, false, categoryId, null))

        /** The video news of a menu entry. */
        @JvmStatic
        fun createVideoNewsIntent(context: Context, definition: MediaPlayerScreenIntentDefinition): Intent =
                newIntent(context, MediaLoadSpecs(definition.mediaUri, null, false, false, null, "news"))
                        .putExtra(BaseActivity.EXTRA_TITLE, definition.title)
                        .putExtra(BaseActivity.EXTRA_ANALYTICS_NAME, definition.analyticsName)
    }
}
