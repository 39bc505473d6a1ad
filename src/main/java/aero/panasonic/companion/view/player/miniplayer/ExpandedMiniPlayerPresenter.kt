/*
 * Drives an expanded mini player view from the media player controller's events and turns the
 * view's clicks into calls on the controller, the playlist managers, the favorites use cases and
 * the pairing manager. The caller attaches a view, then calls present, which wires the view's
 * listeners and registers this presenter with the controller; detach reverses both and drops
 * pending Rx work. When the controller reports a new media URI, the detail is loaded on the
 * background executor and applied on the UI executor, which picks per-type controls, subtitle,
 * playlist and favorite state. The chosen button layout is stored in miniPlayerStateUtil so a
 * later present can restore it before the next media event. Favorite lookups and add/remove
 * requests share one CompositeDisposable, which is cleared on each media change and on detach.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.CanFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MultipleLanguageMedia
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1

import android.util.Log

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.Executor

import javax.inject.Inject

import org.slf4j.LoggerFactory

/**
 * Implements the controller's playback and extv callbacks and the favorites change callback; only
 * the controller registration is made here, in present, and it is removed in detach.
 */
class ExpandedMiniPlayerPresenter @Inject constructor(mediaPlayerController: MediaPlayerController,
                                                      pairingManager: PairingManager,
                                                      appConfiguration: AppConfiguration,
                                                      audioPlaylistManager: AudioPlaylistManager,
                                                      videoPlaylistManager: VideoPlaylistManager,
                                                      backgroundExecutor: Executor,
                                                      uiExecutor: UiExecutor,
                                                      isFavorite: IsFavorite,
                                                      addFavorite: AddFavorite,
                                                      removeFavorite: RemoveFavorite,
                                                      canFavorite: CanFavorite,
                                                      mediaDao: MediaDao,
                                                      extvMetadataProvider: ExtvMetadataProvider,
                                                      miniPlayerStateUtil: MiniPlayerStateUtil) :
        MediaPlayerController.PlaybackStateChangeListener,
        FavoritesManager.ChangeListener, MediaPlayerController.ExtvStateChangeListener {

    private var screenMediaUri: String? = null
    private val mediaPlayerController = mediaPlayerController
    private val pairingManager = pairingManager
    private val appConfiguration = appConfiguration
    private val audioPlaylistManager = audioPlaylistManager
    private val videoPlaylistManager = videoPlaylistManager
    private val backgroundExecutor = backgroundExecutor
    private val uiExecutor = uiExecutor
    private val isFavorite = isFavorite
    private val addFavorite = addFavorite
    private val removeFavorite = removeFavorite
    private val canFavorite = canFavorite
    private val mediaDao = mediaDao
    private val extvMetadataProvider = extvMetadataProvider
    private val miniPlayerStateUtil = miniPlayerStateUtil
    /**
     * Last media applied by the private onMediaChange; null until the first detail load finishes.
     * The info click, isCurrentMedia, isVideo and onChange read it, and onTVMediaChanged leaves it
     * unchanged.
     */
    private var currentMedia: Media? = null
    /**
     * Starts as NULL_VIEW and returns to it on detach, so the field is never null and controller
     * callbacks that arrive outside attach/detach go to NULL_VIEW rather than to a released view.
     */
    private var view: ExpandedMiniPlayerView = NULL_VIEW
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so the same
     * instance serves again after detach or a media change.
     */
    private val disposable = CompositeDisposable()

    companion object {
        private val NULL_VIEW = NullObject.create(ExpandedMiniPlayerView::class.java)
        private val LOG = LoggerFactory.getLogger(ExpandedMiniPlayerPresenter::class.java)
    }

    /**
     * Each set/show method receives fresh listener objects built by the presenter, which keeps no
     * reference to them afterwards.
     */
    interface ExpandedMiniPlayerView {
        fun setTitle(title: String)
        fun setSubtitle(subtitle: String?)
        fun setElapsedTime(time: Int)
        fun setSeekListener(seekListener: SeekListener)
        fun setImage(media: Media)
        fun setPlaying(clickListener: ClickListener)
        fun setPaused(clickListener: ClickListener)
        fun showVideoControls(jumpForwardbackwardListener: JumpForwardbackwardListener)
        fun showAudioControls(isLocalAudio: Boolean, previousNextTrackListener: PreviousNextTrackListener)
        fun showLiveTVControls(liveTVControlsListener: LiveTVControlsListener)
        fun setVolume(volume: Int)
        fun setVolumeChangeListener(volumeChangeListener: VolumeChangeListener, mode: VolumeListenMode)
        fun showPlaybackLocationDialog(stopClickListener: PlaybackLocationDialogFragment.StopClickListener)
        fun hidePlaybackLocationDialog()
        fun setPairStatus(paired: Boolean, clickListener: ClickListener)
        fun setInfoClickListener(clickListener: ClickListener)
        fun collapse()
        fun setDuration(duration: Int)
        fun launchDetail(media: Media?, type: MediaDetailPresenter.Type)
        fun showFavoriteButton(favorited: Boolean, clickListener: ClickListener)
        fun hideFavoriteButton()
        fun showPlaylistIndicator(isInPlaylist: Boolean, clickListener: ClickListener)
        fun showCurrentlyPlayingPlaylist(isCurrentPlaylist: Boolean, clickListener: ClickListener)
        fun launchAudioPlaylist()
        fun launchVideoPlaylist()
        fun showAddedToFavoritesMessage(title: String)
        fun showRemovedFromFavoritesMessage(title: String)
        fun showAddedToPlaylistMessage(title: String)
        fun showRemovedFromPlaylistMessage(title: String)
        fun showAudioSelector(media: MultipleLanguageMedia, currentSubtitle: String?, currentSoundtrack: String?, audioSelectorListener: AudioSelectorListener)
    }

    /**
     * Only stores the view; present must follow, because the view's listeners are wired and the
     * controller listener is registered there.
     */
    fun attach(view: ExpandedMiniPlayerView) {
        this.view = view
    }

    /**
     * The view is swapped out first so callbacks racing with the unregister reach NULL_VIEW;
     * clearing the disposable then cancels favorite work that would otherwise update the view.
     */
    fun detach() {
        view = NULL_VIEW
        mediaPlayerController.unregisterListener(this)
        disposable.clear()
    }

    /**
     * Registration comes last, after every listener is wired, so controller callbacks never reach
     * a view that has no seek, volume or info listeners yet.
     */
    fun present(screenMediaUri: String?, type: MediaDetailPresenter.Type?) {
        this.screenMediaUri = screenMediaUri
        view.setSeekListener(object : SeekListener {
            override fun onSeekChange(seekPosition: Int) {
                mediaPlayerController.seekTo(seekPosition)
            }
        })
        // When paired, volume is sent only on release (ON_RELEASE); when unpaired, it is sent
        // while dragging (ON_DRAG). The mode is fixed at present time and does not follow later
        // pairing changes.
        view.setVolumeChangeListener(object : VolumeChangeListener {
            override fun onVolumeChange(volume: Int) {
                mediaPlayerController.setVolume(volume)
            }
        }, if (pairingManager.isPaired) VolumeListenMode.ON_RELEASE else VolumeListenMode.ON_DRAG)
        // The pair-status click only opens the playback location dialog; playback stops only if
        // the user presses stop in that dialog.
        view.setPairStatus(pairingManager.isPaired, object : ClickListener {
            override fun onClicked() {
                view.showPlaybackLocationDialog(object : PlaybackLocationDialogFragment.StopClickListener {
                    override fun onStopClicked() {
                        mediaPlayerController.stop()
                    }
                })
            }
        })
        // Uses the screenMediaUri parameter captured by this listener. With no screen URI, or a
        // screen showing other media, it launches detail with type defaulting to NORMAL. If the
        // screen already shows the current media, it collapses instead. Example: a song whose
        // parent album URI equals screenMediaUri collapses the player.
        view.setInfoClickListener(object : ClickListener {
            override fun onClicked() {
                if (screenMediaUri == null) {
                    view.launchDetail(currentMedia, type ?: MediaDetailPresenter.Type.NORMAL)
                } else if (isCurrentMedia(screenMediaUri)) {
                    view.collapse()
                } else {
                    view.launchDetail(currentMedia, type ?: MediaDetailPresenter.Type.NORMAL)
                }
            }
        })
        // Restores the buttons chosen for the previous media: NEXT_PREVIOUS_TRACK gets track
        // buttons and NULL gets 30-second buttons. Any other state, such as BACK_FORWARD_30, gets
        // no button call here and waits for the next media event.
        if (miniPlayerStateUtil.state == MiniPlayerState.NEXT_PREVIOUS_TRACK) {
            showNextPreviousTrackButtons()
        } else if (miniPlayerStateUtil.state == MiniPlayerState.NULL) {
            showBackForward30Buttons()
        }
        mediaPlayerController.registerListener(this)
        LOG.debug("presenting, registering mediaPlayerController listener. time = {}",
                System.currentTimeMillis())
    }

    /**
     * Returns false until some media has been applied. Songs and TV episodes match on their parent
     * URI, falling back to their own URI when the parent is null. All other types match only on
     * their own mediaUri.
     */
    private fun isCurrentMedia(screenMediaUri: String?): Boolean {
        val currentMedia = currentMedia ?: return false
        if (currentMedia is MusicSong) {
            val mediaUri = currentMedia.parentMediaUri ?: currentMedia.mediaUri
            return screenMediaUri == mediaUri
        } else if (currentMedia is TVEpisode) {
            val mediaUri = currentMedia.parentMediaUri ?: currentMedia.mediaUri
            return screenMediaUri == mediaUri
        }
        return screenMediaUri == currentMedia.mediaUri
    }

    override fun onVolumeChanged(volume: Int) {
        view.setVolume(volume)
    }

    override fun onElapsedTimeChanged(time: Int) {
        view.setElapsedTime(time.toInt())
    }

    /**
     * Each playing/paused state installs a click listener that does the opposite action, so the
     * button always toggles. STOPPED only closes the location dialog, and any other state is
     * ignored.
     */
    override fun onPlaybackStateChange(state: MediaPlayerController.PlaybackState) {
        when (state) {
            MediaPlayerController.PlaybackState.PLAYING -> view.setPlaying(object : ClickListener {
                override fun onClicked() {
                    mediaPlayerController.pause()
                }
            })
            MediaPlayerController.PlaybackState.PAUSED -> view.setPaused(object : ClickListener {
                override fun onClicked() {
                    mediaPlayerController.play()
                }
            })
            MediaPlayerController.PlaybackState.STOPPED -> view.hidePlaybackLocationDialog()
            else -> {
            }
        }
    }

    /**
     * The clear runs first so favorite results still pending for the previous media cannot draw a
     * stale favorite button over this one.
     */
    private fun onMediaChange(media: Media) {
        disposable.clear()
        LOG.debug("onMediaChange. time = {}", System.currentTimeMillis())
        currentMedia = media
        view.setTitle(media.title ?: "")
        view.setImage(media)
        view.setElapsedTime(0)
        setFavorite(media)
        // Songs and audiobooks clear this flag. Every other type, including live TV, radio and
        // unmatched types, stores BACK_FORWARD_30.
        var supportsDw30 = true
        if (media is Movie) {
            showMovie(media)
        } else if (media is TVEpisode) {
            showTvEpisode(media)
        } else if (media is MusicSong) {
            showMusicSong(media)
            supportsDw30 = false
        } else if (media is LiveTVChannel) {
            showLiveTVChannel(media)
        } else if (media is Audiobook) {
            showAudiobook(media)
            supportsDw30 = false
        } else if (media is RadioCategory) {
            showRadioCategory(media)
        }
        // Saved for the next present call, which reads it to restore the button layout.
        miniPlayerStateUtil.state = (if (!supportsDw30) {
            MiniPlayerState.NEXT_PREVIOUS_TRACK
        } else {
            MiniPlayerState.BACK_FORWARD_30
        })
    }

    /**
     * The DAO lookup runs on the background executor, and only a non-null detail is posted to the
     * UI executor. A URI with no detail leaves the previous media and view untouched.
     */
    override fun onMediaChange(mediaUri: String) {
        backgroundExecutor.execute(object : Runnable {
            override fun run() {
                val mediaDetail = mediaDao.getMediaDetail(mediaUri)
                if (mediaDetail != null) {
                    uiExecutor.execute(object : Runnable {
                        override fun run() {
                            onMediaChange(mediaDetail)
                        }
                    })
                }
            }
        })
    }

    override fun onDurationChange(duration: Int) {
        view.setDuration(duration)
    }

    /**
     * Video playlist support takes precedence over favorites. Without it, trailers hide the
     * favorite button and other movies get the favorite button.
     */
    private fun showMovie(movie: Movie) {
        showBackForward30Buttons()
        if (appConfiguration.supportsVideoPlaylist()) {
            setUpVideoPlaylist(movie)
        } else if (movie.contentType == "trailer"){
            view.hideFavoriteButton()
        } else {
            setFavorite(movie)
        }
        view.setSubtitle("")
        setUpAudioSelector(movie)
    }

    /**
     * The parent lookup runs on the background executor, while the controls, playlist and audio
     * selector are set synchronously. An episode that is its own parent (same URI) gets an empty
     * subtitle; otherwise the parent's title is shown.
     */
    private fun showTvEpisode(tvEpisode: TVEpisode) {
        showBackForward30Buttons()
        if (appConfiguration.supportsVideoPlaylist()) {
            setUpVideoPlaylist(tvEpisode)
        } else {
            setFavorite(tvEpisode)
        }
        backgroundExecutor.execute(object : Runnable {
            override fun run() {
                val parent = mediaDao.getParentMedia(tvEpisode)
                if (parent.mediaUri != tvEpisode.mediaUri) {
                    uiExecutor.execute(object : Runnable {
                        override fun run() {
                            view.setSubtitle(parent.title)
                        }
                    })
                } else {
                    uiExecutor.execute(object : Runnable {
                        override fun run() {
                            view.setSubtitle("")
                        }
                    })
                }
            }
        })
        setUpAudioSelector(tvEpisode)
    }

    /**
     * Songs always get track buttons, and the artist becomes the subtitle. Audio playlist support
     * replaces the favorite button with the playlist indicator.
     */
    private fun showMusicSong(musicSong: MusicSong) {
        LOG.debug("showing audio controls. time = {}", System.currentTimeMillis())
        showNextPreviousTrackButtons()
        if (appConfiguration.supportsAudioPlaylist()) {
            setUpAudioPlaylist(musicSong)
        } else {
            setFavorite(musicSong)
        }
        view.setSubtitle(musicSong.artist)
    }

    /**
     * Audiobooks never show a favorite button.
     */
    private fun showAudiobook(audiobook: Audiobook) {
        showNextPreviousTrackButtons()
        view.hideFavoriteButton()
        view.setSubtitle(audiobook.artist)
    }

    /**
     * Radio categories keep the 30-second buttons even though their subtitle comes from artist.
     */
    private fun showRadioCategory(radio: RadioCategory) {
        view.setSubtitle(radio.artist)
        setFavorite(radio)
        showBackForward30Buttons()
    }

    private fun showLiveTVChannel(liveTVChannel: LiveTVChannel) {
        showLiveTVControls(liveTVChannel)
    }

    /**
     * Updates title, image and elapsed time straight from the extv callback without touching
     * currentMedia, the disposable or the stored button state; non-live-TV media are only logged.
     */
    override fun onTVMediaChanged(media: Media) {
        view.setTitle(media.title ?: "")
        view.setImage(media)
        view.setElapsedTime(0)
        when(media) {
            is LiveTVChannel -> {
                showLiveTVControls(media)
            } else -> Log.d("THY::", "media is not of LiveTV type")
        }
    }

    /**
     * The indicator starts from contains(media). A remove redraws the indicator at once and reuses
     * the same listener (this). An add waits for the manager's callback and then reruns this whole
     * setup, which installs new listeners.
     */
    private fun setUpVideoPlaylist(media: Media) {
        view.showPlaylistIndicator(videoPlaylistManager.contains(media),
                object : ClickListener {
                    override fun onClicked() {
                        if (videoPlaylistManager.contains(media)) {
                            videoPlaylistManager.removeFromPlaylist(media)
                            view.showPlaylistIndicator(videoPlaylistManager.contains(media), this)
                        } else {
                            videoPlaylistManager.addToPlaylist(media, object : VideoPlaylistManager.PlaylistAddCallback {
                                override fun onAdded() {
                                    setUpVideoPlaylist(media)
                                }
                            })
                        }
                    }
                })
        view.showCurrentlyPlayingPlaylist(videoPlaylistManager.isCurrentMediaList,
                object : ClickListener {
                    override fun onClicked() {
                        view.launchVideoPlaylist()
                    }
                })
    }

    /**
     * Unlike the video version, removal sets the indicator to false directly and both messages
     * show immediately. The added message appears before onAdded fires, and onAdded reruns this
     * setup.
     */
    private fun setUpAudioPlaylist(song: MusicSong) {
        view.showPlaylistIndicator(audioPlaylistManager.contains(song),
                object : ClickListener {
                    override fun onClicked() {
                        if (audioPlaylistManager.contains(song)) {
                            audioPlaylistManager.removeFromPlaylist(song)
                            view.showPlaylistIndicator(false, this)
                            view.showRemovedFromPlaylistMessage(song.title ?: "")
                        } else {
                            audioPlaylistManager.addToPlaylist(song,
                                    object : AudioPlaylistManager.PlaylistAddCallback {
                                        override fun onAdded() {
                                            setUpAudioPlaylist(song)
                                        }
                                    }, true)
                            view.showAddedToPlaylistMessage(song.title ?: "")
                        }
                    }
                })
        view.showCurrentlyPlayingPlaylist(audioPlaylistManager.isCurrentMediaList,
                object : ClickListener {
                    override fun onClicked() {
                        view.launchAudioPlaylist()
                    }
                })
    }

    private fun showBackForward30Buttons() {
        view.showVideoControls(object : JumpForwardbackwardListener {
            override fun onJumpForwardClicked() {
                mediaPlayerController.jumpForward()
            }

            override fun onJumpBackwardClicked() {
                mediaPlayerController.jumpBackward()
            }
        })
    }

    /**
     * isLocalAudio is true only when the playback mode is LOCAL_ONLY.
     */
    private fun showNextPreviousTrackButtons() {
        view.showAudioControls(appConfiguration.getPlaybackMode() === AppConfiguration.PlaybackMode.LOCAL_ONLY, object : PreviousNextTrackListener {
            override fun onNextClicked() {
                mediaPlayerController.nextTrack()
            }

            override fun onPreviousClicked() {
                mediaPlayerController.previousTrack()
            }
        })
    }

    /**
     * The listener captures this channel, so next/previous are always computed from the channel
     * the controls were built for.
     */
    private fun showLiveTVControls(liveTVChannel: LiveTVChannel) {
        view.setSubtitle("")
        view.showLiveTVControls(object : LiveTVControlsListener {
            override fun onNextChannelClicked() {
                launchNextChannel(liveTVChannel)
            }

            override fun onPreviousChannelClicked() {
                launchPreviousChannel(liveTVChannel)
            }
        })
    }

    /**
     * Position comes from indexOf, so matching relies on LiveTVChannel equality. Example: with 3
     * channels, index 0 launches channel 1, and index 2 launches nothing. A channel missing from a
     * non-empty list gives -1, which launches channel 0. An empty list launches nothing.
     */
    private fun launchNextChannel(liveTVChannel: LiveTVChannel) {
        extvMetadataProvider.requestChannelList({ channelList ->
            val index = channelList.indexOf(liveTVChannel)
            if (index < channelList.size - 1) {
                launchTvChannel(channelList[index + 1])
            }
        }, { LOG.error("error requesting channels") })
    }

    /**
     * Index 0 and a missing channel (-1) launch nothing; index 2 launches channel 1.
     */
    private fun launchPreviousChannel(liveTVChannel: LiveTVChannel) {
        extvMetadataProvider.requestChannelList({ channelList ->
            val index = channelList.indexOf(liveTVChannel)
            if (index > 0) {
                launchTvChannel(channelList[index - 1])
            }
        }, { LOG.error("error requesting channels") })
    }

    /**
     * The result is only logged; the mini player view is not updated from here.
     */
    private fun launchTvChannel(liveTVChannel: LiveTVChannel) {
        pairingManager.launchTvChannel(liveTVChannel, object : PairingManager.SeatbackLaunchMediaCallback {
            override fun onSuccess() {
                LOG.debug("launched tv channel {}", liveTVChannel.title)
            }

            override fun onError(error: SeatRemoteControlV1.Error) {
                LOG.error("error launching tv channel {}: {}", liveTVChannel.title, error.name)
            }
        })
    }

    /**
     * The initial subtitle and soundtrack are null when the pairing manager has no seat info.
     * Later reads and writes go straight through the pairing manager.
     */
    private fun setUpAudioSelector(media: MultipleLanguageMedia) {
        view.showAudioSelector(media, pairingManager.getSeatInfo()?.getSubtitle(), pairingManager.getSeatInfo()?.getSoundTrack(), object : AudioSelectorListener {
            override fun getSelectedSubtitle(): String {
                return pairingManager.getSubtitle()
            }

            override fun getSelectedSoundTrack(): String {
                return pairingManager.getSoundTrack()
            }

            override fun onSubtitleSelected(subtitle: String?) {
                pairingManager.setSubtitle(subtitle)
            }

            override fun onSoundtrackSelected(soundtrack: String) {
                pairingManager.setSoundTrack(soundtrack)
            }
        })
    }

    /**
     * Each emission of isFavorite redraws the button with a listener bound to that emission's
     * parent and flag. A click removes when the flag was true and adds otherwise, even if the
     * state has changed since.
     */
    private fun setFavorite(media: Media) {
        if (canFavorite(media)) {
            // Favorites are tracked on the parent media unless TV episodes are favorited inline
            disposable.add(Observable.fromCallable {
                if (appConfiguration.favoriteTVEpisodeInline()) {
                    if (media is TVEpisode) {
                        return@fromCallable media
                    }
                }
                return@fromCallable mediaDao.getParentMedia(media)
            }
                    .flatMap { parent -> isFavorite(parent).map { favorited -> Pair(parent, favorited) } }
                    .defaultSchedulers()
                    .subscribeBy(
                            onNext = {
                                view.showFavoriteButton(it.second, object : ClickListener {
                                    override fun onClicked() {
                                        if (it.second) {
                                            removeFavoriteItem(it.first)
                                        } else {
                                            addFavoriteItem(it.first)
                                        }
                                    }
                                })
                            }
                    ))
        } else {
            view.hideFavoriteButton()
        }
    }

    /**
     * On success only a message is shown; the button is redrawn when onChange reruns setFavorite.
     * Failures are only logged.
     */
    private fun removeFavoriteItem(media: Media) {
        disposable.add(removeFavorite(media)
                .defaultSchedulers()
                .subscribe(
                        { view.showRemovedFromFavoritesMessage(media.title ?: "") },
                        { e -> Log.e("MediaDetailPresenter", "Error::" + e.message) }
                )
        )
    }

    /**
     * Same flow as removal: a message on success, and a log entry on error.
     */
    private fun addFavoriteItem(media: Media) {
        disposable.add(addFavorite(media)
                .defaultSchedulers()
                .subscribe(
                        { view.showAddedToFavoritesMessage(media.title ?: "") },
                        { e -> Log.e("MediaDetailPresenter", "Error::" + e.message) }
                )
        )
    }

    /**
     * False when no media has been applied yet.
     */
    fun isVideo(): Boolean {
        return currentMedia?.mediaType == "video"
    }

    /**
     * Reruns the whole favorite lookup for the current media. Before any media is applied it does
     * nothing.
     */
    override fun onChange() {
        currentMedia?.let { setFavorite(it) }
    }

    interface SeekListener {
        fun onSeekChange(seekPosition: Int)
    }

    interface ClickListener {
        fun onClicked()
    }

    interface VolumeChangeListener {
        fun onVolumeChange(volume: Int)
    }

    /**
     * ON_DRAG reports volume continuously while dragging; ON_RELEASE reports it only when the drag
     * ends. present chooses between them.
     */
    enum class VolumeListenMode {
        ON_DRAG, ON_RELEASE
    }

    interface JumpForwardbackwardListener {
        fun onJumpForwardClicked()
        fun onJumpBackwardClicked()
    }

    interface PreviousNextTrackListener {
        fun onNextClicked()
        fun onPreviousClicked()
    }

    interface LiveTVControlsListener {
        fun onNextChannelClicked()
        fun onPreviousChannelClicked()
    }

    /**
     * The getters return the pairing manager's current selection, and the setters forward the
     * user's choice to it.
     */
    interface AudioSelectorListener {
        fun getSelectedSubtitle(): String
        fun getSelectedSoundTrack(): String
        fun onSubtitleSelected(subtitle: String?)
        fun onSoundtrackSelected(soundtrack: String)
    }
}
