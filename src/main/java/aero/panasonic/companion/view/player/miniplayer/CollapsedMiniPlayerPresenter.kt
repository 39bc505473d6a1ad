/*
 * Presenter that drives a collapsed mini player view from media-player callbacks. Attaching
 * registers it with MediaPlayerController, which then pushes title, image, elapsed time, duration
 * and play/pause state into the attached view; detaching swaps in a placeholder view. Media
 * lookups run on backgroundExecutor, and view updates are posted back through uiExecutor.
 * currentMedia, set after a successful lookup in onMediaChange, is shared state read by the
 * elapsed-time and playback callbacks. Live TV channels get previous/next controls built from the
 * ExtvMetadataProvider channel list, and channel switches go through PairingManager.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.NullObject
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1

import android.util.Log

import java.util.concurrent.Executor

import javax.inject.Inject

import org.slf4j.LoggerFactory

class CollapsedMiniPlayerPresenter
@Inject
internal constructor(
    internal val mediaPlayerController: MediaPlayerController,
    internal val mediaDao: MediaDao,
    internal val backgroundExecutor: Executor,
    internal val uiExecutor: UiExecutor,
    private val extvMetadataProvider: ExtvMetadataProvider,
    private val pairingManager: PairingManager,
    private val networkDao: NetworkDao
) : MediaPlayerController.PlaybackStateChangeListener, MediaPlayerController.ExtvStateChangeListener {

    // Starting and ending with the placeholder lets every callback call view methods without a
    // null check, before attach and after detach.
    internal var view: CollapsedMiniPlayerView = NULL_VIEW
    // Only when this is true does hide() reach the view; a view attached with false is never
    // hidden by this presenter.
    private var isExternal: Boolean = false
    // Written on the background thread in onMediaChange and read from other callbacks; it stays
    // null until the first lookup returns media.
    internal var currentMedia: Media? = null

    /**
     * Attaches the view as external.
     */
    @Deprecated("", ReplaceWith("attach(view, true)"))
    fun attach(view: CollapsedMiniPlayerView) {
        // Keeps the older behaviour, where every view attached this way is treated as external.
        attach(view, isExternal = true)
    }

    fun attach(view: CollapsedMiniPlayerView, isExternal: Boolean) {
        this.view = view
        this.isExternal = isExternal
        // An external view starts hidden before any listener callback can arrive.
        hide()
        // Registering last means callbacks only arrive once view and isExternal are both set.
        mediaPlayerController.registerListener(this)
    }

    /**
     * Hide view when attached as external
     */
    internal fun hide() {
        if (isExternal) {
            view.hide()
        }
    }

    fun detach() {
        // The placeholder goes in first, so a callback that arrives before unregistering touches
        // no real view.
        view = NULL_VIEW
        mediaPlayerController.unregisterListener(this)
    }


    // The main elapsed time is set on the calling thread, while the subtitle time waits for a
    // background check of the media type.
    override fun onElapsedTimeChanged(elapsedTime: Int) {
        view.setElapsedTime(elapsedTime)
        backgroundExecutor.execute {
            when {
                currentMedia != null && currentMedia is Movie -> uiExecutor.execute {
                    view.setSubtitleElapsedTime(
                        elapsedTime,
                        ElapsedTimeMode.MOVIE
                    )
                }
                currentMedia != null && currentMedia is TVEpisode -> {
                    // An episode gets the subtitle time only when getParentMedia returns the
                    // episode itself (same mediaUri), which is the case where onMediaChange put no
                    // parent title in the subtitle.
                    val parentUri = mediaDao.getParentMedia(currentMedia!!).mediaUri
                    if (parentUri == currentMedia!!.mediaUri) {
                        uiExecutor.execute {
                            view.setSubtitleElapsedTime(
                                elapsedTime,
                                ElapsedTimeMode.TV_EPISODE
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPlaybackStateChange(playbackState: MediaPlayerController.PlaybackState) {
        // Every state change first pings the network; a failed ping hides the view whatever the
        // state, so PLAYING with no connection still hides it.
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(isSuccessful: Boolean) {
                if (!isSuccessful) {
                    hide()
                } else {
                    // Live TV keeps the controls set by setUpLiveTV, so play/pause buttons are not
                    // applied to it.
                    if (currentMedia !is LiveTVChannel) {
                        when (playbackState) {
                            // Each button's listener does the opposite action: while playing it
                            // pauses, and while paused it plays.
                            MediaPlayerController.PlaybackState.PLAYING -> view.setPlaying(
                                clickListener = { mediaPlayerController.pause() })
                            MediaPlayerController.PlaybackState.PAUSED -> view.setPaused(
                                clickListener = { mediaPlayerController.play() })
                            MediaPlayerController.PlaybackState.STOPPED -> hide()
                            else -> {
                                // No-op
                            }
                        }
                    }
                }
            }
        })
    }


    // Unlike onMediaChange, this leaves currentMedia unchanged and calls the view on the calling
    // thread.
    override fun onTVMediaChanged(media: Media) {
        view.setTitle(media.title ?: "")
        view.setImage(media)
        view.setElapsedTime(0)
        if (media is LiveTVChannel) {
            setUpLiveTV(media)
        } else {
            Log.d("PAC::", "media is not of LiveTV type")
        }
    }

    // If the lookup returns null for an unknown URI, both currentMedia and the view stay as they
    // were.
    override fun onMediaChange(mediaUri: String) {
        backgroundExecutor.execute {
            val media = mediaDao.getMediaDetail(mediaUri)
            if (media != null) {
                currentMedia = media
                uiExecutor.execute {
                    view.setTitle(media.title ?: "")
                    view.setImage(media)
                    view.setElapsedTime(0)
                    // Songs, radio and audiobooks use the artist as the subtitle; any other type
                    // falls through to the parent lookup.
                    when (media) {
                        is LiveTVChannel -> setUpLiveTV(media)
                        is MusicSong -> view.setSubtitle(media.artist)
                        is RadioCategory -> view.setSubtitle(media.artist)
                        is Audiobook -> view.setSubtitle(media.artist)
                        else -> backgroundExecutor.execute {
                            // load parent in background and show the subtitle if changed
                            val parent = mediaDao.getParentMedia(media)
                            if (parent.mediaUri != media.mediaUri) {
                                // only set the subtitle if parent is different from current media
                                uiExecutor.execute { view.setSubtitle(parent.title) }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun setUpLiveTV(channel: LiveTVChannel) {
        view.showLiveTVSubtitle()
        extvMetadataProvider.requestChannelList({ channelList ->
            val indexOfCurrentChannel = channelList.indexOf(channel)
            // The index is fixed when the list arrives. In a 5-channel list, previous does nothing
            // at index 0 and next does nothing at index 4. A channel missing from the list gives
            // -1, so previous does nothing and next launches channelList[0].
            view.showLiveTVControls(object : LiveTVClickListener {
                override fun onPreviousChannelClicked() {
                    if (indexOfCurrentChannel > 0) {
                        launchTVStation(channelList[indexOfCurrentChannel - 1])
                    }
                }

                override fun onNextChannelClicked() {
                    if (indexOfCurrentChannel < channelList.size - 1) {
                        launchTVStation(channelList[indexOfCurrentChannel + 1])
                    }
                }
            })
        }, {
            LOG.error("Error requesting channel list")
        })
    }

    // Success and failure are only logged; nothing on the view changes here.
    internal fun launchTVStation(channel: LiveTVChannel) {
        pairingManager.launchTvChannel(channel, object : PairingManager.SeatbackLaunchMediaCallback {
            override fun onSuccess() {
                LOG.debug("Launched channel {}", channel.title)
            }

            override fun onError(error: SeatRemoteControlV1.Error) {
                LOG.debug("Error launching channel {}: {}", channel.title, error.name)
            }
        })
    }

    override fun onDurationChange(duration: Int) {
        view.setDuration(duration)
    }

    override fun onVolumeChanged(volume: Int) {
        // no-op
    }

    // Contract the view implements; the placeholder view is created from this same interface.
    interface CollapsedMiniPlayerView {
        fun hide()
        fun setTitle(title: String)
        fun setSubtitle(subtitle: String?)
        fun setSubtitleElapsedTime(elapsedTime: Int, elapsedTimeMode: ElapsedTimeMode)
        fun setImage(media: Media)
        fun setElapsedTime(elapsedTime: Int)
        fun setDuration(duration: Int)
        fun setPaused(clickListener: () -> Unit)
        fun setPlaying(clickListener: () -> Unit)
        fun showLiveTVSubtitle()
        fun showLiveTVControls(clickListener: LiveTVClickListener)
    }

    interface LiveTVClickListener {
        fun onPreviousChannelClicked()
        fun onNextChannelClicked()
    }

    // Tells the view which kind of media the subtitle elapsed time belongs to.
    enum class ElapsedTimeMode {
        MOVIE,
        TV_EPISODE
    }

    companion object {
        /**
         * One placeholder instance from NullObject.create, shared by all presenters and used
         * whenever no real view is attached.
         */
        private val NULL_VIEW = NullObject.create(CollapsedMiniPlayerView::class.java)
        /**
         * The !! throws when the class loads if getLogger returns null.
         */
        internal val LOG = LoggerFactory.getLogger(CollapsedMiniPlayerPresenter::class.java)!!
    }
}
