/*
 * Mirrors a paired seat's media player: control calls are forwarded to the pairing manager, while
 * seat events from the paired playback manager and connectivity helper are translated and fanned
 * out to registered listeners. Elapsed time is kept locally and advanced by a one-second handler
 * timer while the state is playing. Media changes are resolved to Media objects, either on the
 * background executor with results posted back on the UI executor or through the live TV channel
 * list. The first registered listener subscribes this controller to the paired playback manager,
 * and removing the last one unsubscribes it.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.connectivity.PairedPlaybackManager
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController.PlaybackState
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController.MediaPlaybackState
import android.os.Handler
import java.util.concurrent.Executor
import javax.inject.Inject
import org.slf4j.LoggerFactory

/**
 * Implementation of [MediaPlayerController] which operates by sending commands to the paired seat via [PairingManager]
 */
class RemoteMediaPlayerController @Inject constructor(private val pairingManager: PairingManager,
                                                      private val pairedPlaybackManager: PairedPlaybackManager,
                                                      private val mediaDao: MediaDao,
                                                      private val backgroundExecutor: Executor,
                                                      private val uiExecutor: UiExecutor,
                                                      private val extvMetadataProvider: ExtvMetadataProvider,
                                                      private val networkDao: NetworkDao,
                                                      ifeConnectivityHelper: IFEConnectivityHelper) :
        MediaPlayerController, PairedPlaybackManager.PlaybackChangeListener, IFEConnectivityHelper.OnConnectionStatusChangedListener {
    companion object {
        private val LOG = LoggerFactory.getLogger(RemoteMediaPlayerController::class.java)
    }

    /**
     * Whether this list is empty decides the subscription to pairedPlaybackManager; adding the
     * same listener twice makes it receive every callback twice.
     */
    private val listeners = ArrayList<MediaPlayerController.PlaybackStateChangeListener>()
    /**
     * Stays null until the first state event, and the timer treats null as not playing.
     */
    private var playbackState: MediaPlaybackState? = null
    /**
     * Counts in seconds because the timer adds one per 1000 ms tick; seekTo and
     * onElapsedTimeChanged overwrite it.
     */
    private var elapsedTime: Int = 0
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the timer runs on
     * that thread.
     */
    private val handler = Handler()

    init {
        ifeConnectivityHelper.addListener(this)
    }

    // Advances the elapsed time once per second while the seat is playing
    private val timer = object : Runnable {
        // Reschedules itself only while playing. For example, at 10 while PLAYING it moves to 11,
        // notifies listeners and queues the next tick; if PAUSED arrives before then, that next
        // run does nothing and the loop ends.
        override fun run() {
            if (playbackState != null && playbackState == MediaPlaybackState.STATE_PLAYING) {
                elapsedTime++
                for (listener in listeners) {
                    listener.onElapsedTimeChanged(elapsedTime)
                }
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Any status other than connected forces STOPPED, which notifies listeners and lets the timer
     * lapse.
     */
    override fun onConnectionStatusChanged(status: IFEConnectivityHelper.Status) {
        if (status != IFEConnectivityHelper.Status.IFE_CONNECTED) {
            onPlaybackStateChanged(MediaPlaybackState.STATE_STOPPED) // default playback state to STOPPED when IFE is disconnected
        }
    }

    override fun play() {
        pairingManager.play()
    }

    override fun pause() {
        pairingManager.pause()
    }

    /**
     * Marks the state stopped locally at once rather than waiting for the seat; the other commands
     * rely on the seat reporting back.
     */
    override fun stop() {
        pairingManager.stop()
        onPlaybackStateChanged(MediaPlaybackState.STATE_STOPPED)
    }

    override fun previousTrack() {
        pairingManager.previousTrack()
    }

    override fun nextTrack() {
        pairingManager.nextTrack()
    }

    override fun jumpForward() {
        pairingManager.skipForward()
    }

    override fun jumpBackward() {
        pairingManager.skipBackward()
    }

    override fun setVolume(volume: Int) {
        pairingManager.setVolume(volume)
    }

    override fun increaseVolume() {
        pairingManager.increaseVolume()
    }

    override fun decreaseVolume() {
        pairingManager.decreaseVolume()
    }

    /**
     * Sets the local counter first so the timer continues from the new position; listeners are not
     * told here.
     */
    override fun seekTo(seekToPosition: Int) {
        elapsedTime = seekToPosition
        pairingManager.updateElapsedTime(seekToPosition)
    }

    /**
     * Subscribes on the first listener, then asks a paired seat for a snapshot. That snapshot is
     * re-broadcast to every listener, not only the new one.
     */
    override fun registerListener(listener: MediaPlayerController.PlaybackStateChangeListener) {
        if (listeners.size == 0) {
            pairedPlaybackManager.registerListener(this)
        }
        listeners.add(listener)
        if (pairingManager.isPaired) {
            pairingManager.requestSeatInfo(object : PairingManager.SeatInfoCallback {
                override fun onComplete(seatMediaPlayerInfo: PairingManager.SeatInfoResponse) {
                    // update playback state
                    onPlaybackStateChanged(seatMediaPlayerInfo.mediaPlaybackState)

                    // update elapsed time
                    onElapsedTimeChanged(seatMediaPlayerInfo.mediaElapsedTime.toInt())

                    // update media info
                    if (seatMediaPlayerInfo.contentType == "tvchannel") {
                        // A "tvchannel" content type is looked up in the channel list instead of
                        // the media DAO.
                        notifyLiveTVMediaChange(seatMediaPlayerInfo.mediaUri)
                    } else {
                        notifyMediaChange(seatMediaPlayerInfo.mediaUri)
                    }

                    // update volume
                    onVolumeChanged(seatMediaPlayerInfo.volume.toInt())
                }
            })
        } else {
            // With no pairing, listeners are put straight into STOPPED.
            onPlaybackStateChanged(MediaPlaybackState.STATE_STOPPED)
        }
    }

    /**
     * Removing an unregistered listener changes nothing; the last removal unsubscribes.
     */
    override fun unregisterListener(listener: MediaPlayerController.PlaybackStateChangeListener) {
        listeners.remove(listener)
        if (listeners.size == 0) {
            pairedPlaybackManager.unregisterListener(this)
        }
    }

    override fun onPlaybackStateChanged(playbackState: MediaPlaybackState) {
        this.playbackState = playbackState

        when (playbackState) {
            MediaPlaybackState.STATE_PLAYING -> {
                // Removing before posting keeps at most one pending tick, so repeated PLAYING
                // events do not speed up the count.
                handler.removeCallbacks(timer)
                handler.post(timer)
                for (listener in listeners) {
                    // Each listener triggers its own ping, and PLAYING reaches it only if that
                    // ping reports a connection; a failed ping delivers nothing.
                    networkDao.ping(object : NetworkDao.PingListener {
                        override fun onConnectionReceived(connected: Boolean) {
                            if (connected) {
                                listener.onPlaybackStateChange(PlaybackState.PLAYING)
                            }
                        }
                    })
                }
            }
            MediaPlaybackState.STATE_PAUSED -> for (listener in listeners) listener.onPlaybackStateChange(PlaybackState.PAUSED)
            MediaPlaybackState.STATE_STOPPED -> for (listener in listeners) listener.onPlaybackStateChange(PlaybackState.STOPPED)
            else -> {}
        }
    }

    /**
     * Every listener gets the duration, an ExtvStateChangeListener also gets the Media itself, and
     * onMediaChange is skipped when the URI is null.
     */
    override fun onRemoteMediaChanged(media: Media) {
        for (listener in listeners) {
            if (listener is MediaPlayerController.ExtvStateChangeListener) {
                listener.onTVMediaChanged(media)
            }
            if (media.mediaUri != null) {
                listener.onMediaChange(media.mediaUri!!)
            }
            listener.onDurationChange(getDuration(media))
        }
    }

    /**
     * Audiobook durations are narrowed with toInt, and any other media type reports 0.
     */
    private fun getDuration(media: Media): Int {
        return when (media) {
            is Movie -> media.durationInSeconds
            is TVEpisode -> media.durationInSeconds
            is MusicSong -> media.durationInSeconds
            is Audiobook -> media.durationInSeconds.toInt()
            else -> 0
        }
    }

    /**
     * Restarts the timer only if the pairing manager's seat info says playing; the `!!` throws
     * when no seat info is held.
     */
    override fun onElapsedTimeChanged(elapsedTime: Int) {
        this.elapsedTime = elapsedTime
        val seatInfo = pairingManager.seatInfo

        if (seatInfo!!.mediaPlaybackState == MediaPlaybackState.STATE_PLAYING) {
            handler.removeCallbacks(timer)
            handler.post(timer)
        }
    }

    override fun onVolumeChanged(volume: Int) {
        for (listener in listeners) {
            listener.onVolumeChanged(volume)
        }
    }

    override fun onDurationChanged(duration: Int) {
        for (listener in listeners) {
            listener.onDurationChange(duration)
        }
    }

    /**
     * The DAO lookup runs off the UI thread, and only a non-null result is delivered back on the
     * UI executor; a missing detail is dropped without notice.
     */
    private fun notifyMediaChange(mediaUri: String) {
        backgroundExecutor.execute(object : Runnable {
            override fun run() {
                val mediaDetail = mediaDao.getMediaDetail(mediaUri)
                if (mediaDetail != null) {
                    uiExecutor.execute(object : Runnable {
                        override fun run() {
                            onRemoteMediaChanged(mediaDetail)
                        }
                    })
                }
            }
        })
    }

    /**
     * Uses the first channel whose URI equals the given one; no match means no notification, and a
     * failed request is only logged.
     */
    private fun notifyLiveTVMediaChange(mediaUri: String) {
        extvMetadataProvider.requestChannelList({ channels ->
            channels.firstOrNull { it.mediaUri == mediaUri }?.apply {
                onRemoteMediaChanged(this)
            }
        },
            { LOG.warn("Error requesting channel list") }
        )
    }
}
