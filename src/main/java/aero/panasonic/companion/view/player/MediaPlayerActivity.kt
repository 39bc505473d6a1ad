/*
 * Runs one video on the phone. onCreateInternal reads the MediaLoadSpecs from the intent, asks the
 * SDK for a player service under PLAYER_ID, sizes a VOD player to the layout's container and loads
 * the URI with autoplay and the launch soundtrack and subtitle codes. Once loading has been
 * requested, offerLanguages looks up the media's details on the background executor. Back on the
 * UI executor it shows a languages button whose choices go to the player and to the bookmark
 * store. The player and specs fields are shared with recordProgress, which onStopInternal runs to
 * store the watched fraction, and every failure path goes through finishWithError.
 */
package aero.panasonic.companion.view.player

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.MediaPlayerScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.MultipleLanguageMedia
import aero.panasonic.companion.model.media.Soundtrack
import aero.panasonic.companion.model.media.Subtitle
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
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1CustomAttrib
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.seatback.MediaRemoteControlBus
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import java.io.Serializable
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Plays a video on the phone full screen through the SDK's media player (with the soundtrack and
 * subtitle chosen at launch), offers the video's other soundtracks and subtitles while it plays,
 * and records how far it got when the screen closes (for "continue watching" and progress badges).
 */
class MediaPlayerActivity : BaseActivity() {

    /**
     * What to play: the media's URI, where it was started from, and the soundtrack and subtitle
     * codes to start with (MediaLauncher hands them in through QueueLauncher.play).
     */
    class MediaLoadSpecs(
            val mediaUri: String?,
            val path: String?,
            val isTrailer: Boolean,
            val resume: Boolean,
            val soundtrack: String?,
            val subtitle: String?) : Serializable

    /**
     * These are filled by the component's inject call in onCreateInternal. As lateinit properties
     * they throw if read before that call, so nothing in this class may touch them earlier.
     */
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

    /**
     * Stays null until the SDK's service callback delivers a player, and recordProgress returns
     * without recording while it is null.
     */
    private var player: MediaPlayerV1? = null
    private lateinit var specs: MediaLoadSpecs
    /**
     * Created on the first tap of the languages button, reused for later taps, and released in
     * onDestroyInternal only when it was created.
     */
    private var audioSelectorDelegate: AudioSelectorDelegate? = null

    /**
     * Injection has to come before setDelegates, whose factories are injected fields. The content
     * view has to come before any findViewById on the player container or the languages button.
     */
    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        setContentView(R.layout.pacm_activity_media_player)
        setDelegates(announcementDelegateFactory.create(this), connectivityDelegateFactory.create(this))
        // The cast has no fallback: an intent without this extra makes it throw, so callers go
        // through newIntent or createVideoNewsIntent, both of which set it.
        specs = intent.getSerializableExtra(EXTRA_SPECS) as MediaLoadSpecs
        val uri = specs.mediaUri
        // With no URI there is nothing to load, so the screen closes before any SDK service is
        // requested and player stays null.
        if (uri == null) {
            finishWithError()
            return
        }
        // The service arrives asynchronously through this callback. Both outcomes that end the
        // screen go through finishWithError, which posts to the UI executor and so works from
        // whichever thread the SDK calls back on.
        MediaPlayerV1.initService(this, PLAYER_ID, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                val mediaPlayer = service as? MediaPlayerV1 ?: return finishWithError()
                player = mediaPlayer
                try {
                    val container = findViewById<ViewGroup>(R.id.player_container)!!
                    // The bounds come from the container's width and height at callback time; for
                    // example, a 1080 by 607 container gives Rect(0, 0, 1080, 607). Before the
                    // container's first layout pass, both values read 0.
                    mediaPlayer.initialize(MediaPlayerType.VOD, Rect(0, 0, container.width, container.height), null, container)
                    // A one-element list holds the launch URI. The custom attributes start
                    // playback at once with the soundtrack and subtitle codes from the specs,
                    // which are null when the screen was opened without them.
                    mediaPlayer.loadMedia(arrayListOf(uri), MediaPlayerV1CustomAttrib().apply {
                        mAutoPlay = true
                        mSoundTrack = specs.soundtrack
                        mSubtitle = specs.subtitle
                    })
                } catch (e: Exception) {
                    finishWithError()
                    return
                }
                offerLanguages(mediaPlayer, uri)
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) = finishWithError()
        }, inFlight)
    }

    /** When the video has more than one soundtrack or any subtitles, the languages button lets the user switch. */
    private fun offerLanguages(mediaPlayer: MediaPlayerV1, uri: String) {
        // The detail lookup runs off the UI thread. A lookup that throws, or media that is not
        // MultipleLanguageMedia, both become null and leave the button hidden.
        backgroundExecutor.execute {
            val media = try { mediaDao.getMediaDetail(uri) } catch (e: Exception) { null } as? MultipleLanguageMedia
            // The button appears only when there is a real choice. One soundtrack with no
            // subtitles stays hidden, while two soundtracks with no subtitles, or one soundtrack
            // with one subtitle, show it.
            if (media == null || (media.soundtracks.size <= 1 && media.subtitles.isEmpty())) return@execute
            foregroundExecutor.execute {
                // The lookup may finish after the user has left, so the button is not touched on a
                // finishing activity.
                if (isFinishing) return@execute
                val button = findViewById<View>(R.id.player_languages)!!
                button.visibility = View.VISIBLE
                button.setOnClickListener {
                    val selector = audioSelectorDelegate ?: audioSelectorDelegateFactory.create(this).also { audioSelectorDelegate = it }
                    // The player's current subtitle and soundtrack are passed in as the starting
                    // selection, so the dialog reflects any earlier change made through it.
                    selector.showAudioSelector(uri, media.subtitles, media.soundtracks, mediaPlayer.subtitle, mediaPlayer.soundTrack,
                            object : AudioSelectorDelegate.SubmitListener {
                                override fun onSubmit(subtitle: Subtitle?, soundtrack: Soundtrack?) {
                                    // local playback names the tracks by ISO code or by the media's own code
                                    val iso = media.useIsoForLocalPlayback()
                                    // One flag chooses ISO or media codes for both tracks. A null
                                    // selection stays null and is passed on to the player as is.
                                    val soundtrackCode = soundtrack?.let { if (iso) it.iso else it.code }
                                    val subtitleCode = subtitle?.let { if (iso) it.iso else it.code }
                                    mediaPlayer.setSoundTrack(soundtrackCode)
                                    mediaPlayer.setSubtitle(subtitleCode)
                                    // the next launch of this video starts its selector from these
                                    bookmarkHelper.saveBookmarkData(uri, subtitleCode ?: "", soundtrackCode ?: "")
                                }
                            }, media.useIsoForLocalPlayback())
                }
            }
        }
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        audioSelectorDelegate?.onDestroy()
    }

    /**
     * Progress is written on every stop, so leaving the screen for another app records it as well
     * as closing it.
     */
    override fun onStopInternal() {
        super.onStopInternal()
        recordProgress()
    }

    /**
     * Reads the player's position on the calling thread, then resolves the media on the background
     * executor and replaces playbackManager.latestPlayback. Nothing is stored without a player, a
     * URI, a positive duration and a media detail.
     */
    private fun recordProgress() {
        val mediaPlayer = player ?: return
        val uri = specs.mediaUri ?: return
        val duration = mediaPlayer.duration
        // A zero or negative duration would make the division below meaningless, so no progress is
        // stored in that case.
        if (duration <= 0) return
        // The ratio has no unit: a current time of 30000 against a duration of 120000 gives 0.25,
        // the value stored as percentage.
        val fraction = mediaPlayer.currentTime.toFloat() / duration
        backgroundExecutor.execute {
            val media = try { mediaDao.getMediaDetail(uri) } catch (e: Exception) { null } ?: return@execute
            // Each call replaces the previous latest playback rather than adding to a list.
            playbackManager.latestPlayback = Playback().apply {
                this.media = media
                percentage = fraction
            }
        }
    }

    /**
     * Posting the toast and finish to the UI executor lets the SDK callbacks and the null-URI path
     * in onCreateInternal share one exit.
     */
    private fun finishWithError() {
        foregroundExecutor.execute {
            Toast.makeText(this, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun overrideOrientationLock() = true

    /**
     * The visitor picks the overload for MediaPlayerActivity, so analytics can name this screen by
     * its type.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        // The same key writes the specs in newIntent and reads them back in onCreateInternal.
        private const val EXTRA_SPECS = "extra:media_load_specs"
        // Differs from AodMediaPlayerProvider.PLAYER_ID, so the video screen asks for its player
        // under its own id rather than the audio player's.
        const val PLAYER_ID = "pacm_video_player"

        @JvmStatic
        fun newIntent(context: Context, specs: MediaLoadSpecs): Intent =
                Intent(context, MediaPlayerActivity::class.java).putExtra(EXTRA_SPECS, specs)

        // Wraps the short form into MediaLoadSpecs with categoryId as the path, no resume and no
        // launch tracks, so loadMedia gets null soundtrack and subtitle codes.
        @JvmStatic
        fun newIntent(context: Context, mediaUri: String?, categoryId: String?, isTrailer: Boolean): Intent =
                newIntent(context, MediaLoadSpecs(mediaUri, categoryId, isTrailer, false, null, null))

        /** The video news of a menu entry. */
        @JvmStatic
        fun createVideoNewsIntent(context: Context, definition: MediaPlayerScreenIntentDefinition): Intent =
                newIntent(context, MediaLoadSpecs(definition.mediaUri, null, false, false, null, null))
                        .putExtra(BaseActivity.EXTRA_TITLE, definition.title)
                        .putExtra(BaseActivity.EXTRA_ANALYTICS_NAME, definition.analyticsName)
    }
}
