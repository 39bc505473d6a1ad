/*
 * Renders the expanded mini player as a RelativeLayout that an ExpandedMiniPlayerPresenter drives
 * through the ExpandedMiniPlayerView interface, and it also shows banner ads as an
 * AdPresenterView. The presenter pushes state into the setter methods: title, cover, timeline,
 * volume, play/pause, pairing, favorites and playlist. Each setter updates the widgets and
 * installs click or seek listeners that call back into the presenter's listener objects. Audio,
 * video and live TV modes reuse the same back/forward buttons, swapping icons, accessibility
 * labels and listeners. The media player, audio selector delegate, playback location delegate and
 * bottom sheet behavior arrive through setters after construction; shuffle/repeat setup and the
 * audio selector click need theirs set first.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.VideoPlaylistScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MultipleLanguageMedia
import aero.panasonic.companion.model.media.Soundtrack
import aero.panasonic.companion.model.media.Subtitle
import aero.panasonic.companion.util.VectorDrawableUtils.createVectorDrawable
import aero.panasonic.companion.view.advertising.AdPresenter
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate.SoundtrackSelectionListener
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate.SubtitleSelectionListener
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.ClickListener
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.ExpandedMiniPlayerView
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.JumpForwardbackwardListener
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.LiveTVControlsListener
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.PreviousNextTrackListener
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.SeekListener
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.VolumeChangeListener
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter.VolumeListenMode
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment.StopClickListener
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout.AspectRatioType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerRepeatModeType
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior


import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

class ExpandedMiniPlayerViewGroup : RelativeLayout, ExpandedMiniPlayerView, AdPresenter.AdPresenterView {
    /**
     * Each view property looks itself up with findViewById on every access instead of caching the
     * result, and asserts non-null, so reading one before the constructor has inflated the layout
     * throws.
     */
    private val audioSelectorFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.audioSelectorFrame)!!
    private val bannerAd: aero.panasonic.companion.view.advertising.BannerAdView
        get() = findViewById<aero.panasonic.companion.view.advertising.BannerAdView>(R.id.bannerAd)!!
    private val bottomPairingIndicator: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.bottomPairingIndicator)!!
    private val bottomPairingIndicatorFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.bottomPairingIndicatorFrame)!!
    private val bottomPlaylistIndicator: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.bottomPlaylistIndicator)!!
    private val bottomPlaylistIndicatorFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.bottomPlaylistIndicatorFrame)!!
    private val expandedBack: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.expandedBack)!!
    private val expandedBackFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.expandedBackFrame)!!
    private val expandedCover: aero.panasonic.companion.view.widget.RemoteImageView
        get() = findViewById<aero.panasonic.companion.view.widget.RemoteImageView>(R.id.expandedCover)!!
    private val expandedCoverFrame: aero.panasonic.companion.view.widget.AspectRatioFrameLayout
        get() = findViewById<aero.panasonic.companion.view.widget.AspectRatioFrameLayout>(R.id.expandedCoverFrame)!!
    private val expandedElapsedTime: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.expandedElapsedTime)!!
    private val expandedForward: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.expandedForward)!!
    private val expandedForwardFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.expandedForwardFrame)!!
    private val expandedPlayPause: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.expandedPlayPause)!!
    private val expandedPlayPauseFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.expandedPlayPauseFrame)!!
    private val expandedRemainingTime: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.expandedRemainingTime)!!
    private val expandedRepeat: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.expandedRepeat)!!
    private val expandedRepeatFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.expandedRepeatFrame)!!
    private val expandedScrubberWrapper: android.view.View
        get() = findViewById<android.view.View>(R.id.expandedScrubberWrapper)!!
    private val expandedShuffle: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.expandedShuffle)!!
    private val expandedShuffleFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.expandedShuffleFrame)!!
    private val expandedSubtitle: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.expandedSubtitle)!!
    private val expandedTimeScrubber: aero.panasonic.companion.view.widget.MediaSeekBar
        get() = findViewById<aero.panasonic.companion.view.widget.MediaSeekBar>(R.id.expandedTimeScrubber)!!
    private val expandedTitle: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.expandedTitle)!!
    private val expandedVolumeScrubber: aero.panasonic.companion.view.widget.MediaSeekBar
        get() = findViewById<aero.panasonic.companion.view.widget.MediaSeekBar>(R.id.expandedVolumeScrubber)!!
    private val favoritePlaylist: android.widget.ImageView
        get() = findViewById<android.widget.ImageView>(R.id.favoritePlaylist)!!
    private val favoritePlaylistFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.favoritePlaylistFrame)!!
    private val infoFrame: android.view.View
        get() = findViewById<android.view.View>(R.id.infoFrame)!!

    /**
     * Comes from the dependency container in the two-argument constructor or from the caller in
     * the three-argument one; it supplies the favorites icon resource used by showFavoriteButton.
     */
    private val appConfiguration: AppConfiguration
    /**
     * Assigned through setMediaPlayer; setUpShuffleRepeat dereferences it with !!, so it must be
     * set before showAudioControls is called with localAudio true.
     */
    private var mediaPlayer: MediaPlayerV1? = null
    private var audioSelectorDelegate: AudioSelectorDelegate? = null
    private var playbackLocationDelegate: PlaybackLocationDelegate? = null
    /**
     * When set, collapse and the info button move the sheet to STATE_COLLAPSED; while it is null
     * those calls do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Inflation must come first because every view property getter searches the inflated children.
     * The volume bar gets a fixed 0..100 range, which is the scale setVolume and the volume
     * listeners work in.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.pacm_mini_player_expanded, this)

        expandedTimeScrubber.contentDescription = resources.getString(R.string.pacm_audio_current_position)
        expandedVolumeScrubber.max = 100
        expandedVolumeScrubber.contentDescription = resources.getString(R.string.pacm_volume)
        audioSelectorFrame.contentDescription = resources.getString(R.string.pacm_playback_location)
        bottomPairingIndicatorFrame.contentDescription = resources.getString(R.string.pacm_playback_location)
        val component = ContainerManager.getInstance().component
        appConfiguration = component.appConfiguration
    }

    /**
     * Same setup as the container-based constructor, except the configuration is supplied by the
     * caller instead of being read from ContainerManager.
     */
    constructor(context: Context, attrs: AttributeSet?, appConfiguration: AppConfiguration) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.pacm_mini_player_expanded, this)

        expandedTimeScrubber.contentDescription = resources.getString(R.string.pacm_audio_current_position)
        expandedVolumeScrubber.max = 100
        expandedVolumeScrubber.contentDescription = resources.getString(R.string.pacm_volume)
        audioSelectorFrame.contentDescription = resources.getString(R.string.pacm_playback_location)
        bottomPairingIndicatorFrame.contentDescription = resources.getString(R.string.pacm_playback_location)
        this.appConfiguration = appConfiguration
    }

    fun setMediaPlayer(mediaPlayer: MediaPlayerV1) {
        this.mediaPlayer = mediaPlayer
    }

    fun setAudioSelectorDelegate(audioSelectorDelegate: AudioSelectorDelegate) {
        this.audioSelectorDelegate = audioSelectorDelegate
    }

    fun setPlaybackLocationDelegate(playbackLocationDelegate: PlaybackLocationDelegate) {
        this.playbackLocationDelegate = playbackLocationDelegate
    }

    fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<*>) {
        this.bottomSheetBehavior = bottomSheetBehavior
    }

    /**
     * Expects a value within the 0..100 range the constructors give the volume bar.
     */
    override fun setVolume(volume: Int) {
        expandedVolumeScrubber.progress = volume
    }

    /**
     * The scrubber maximum is in seconds; setElapsedTime reads this maximum back to compute the
     * remaining time, so the duration should be set before elapsed time is pushed.
     */
    override fun setDuration(duration: Int) {
        expandedTimeScrubber.max = duration
    }

    /**
     * Elapsed time is in seconds and is multiplied by 1000 for the millisecond Duration that Joda
     * expects. With max 3725 and elapsed 65, the left label shows 01:05 and the right shows
     * -1:01:00 for the 3660 seconds left.
     */
    override fun setElapsedTime(elapsedTime: Int) {
        expandedTimeScrubber.progress = elapsedTime
        expandedElapsedTime.text = Duration((elapsedTime * 1000).toLong()).toPeriod().toString(TIME_FORMAT)
        val remaining = expandedTimeScrubber.max - elapsedTime
        expandedRemainingTime.text = "-" + Duration((remaining * 1000).toLong()).toPeriod().toString(TIME_FORMAT)
    }

    override fun setTitle(title: String) {
        expandedTitle.text = title
    }

    /**
     * A null subtitle clears the text.
     */
    override fun setSubtitle(subtitle: String?) {
        expandedSubtitle.text = subtitle
    }

    /**
     * The frame's aspect ratio is chosen from the media type before the image is requested, so the
     * cover loads into a correctly shaped frame.
     */
    override fun setImage(media: Media) {
        expandedCoverFrame.setAspectRatioType(AspectRatioType.getTypeForMedia(media))
        expandedCover.setImageRequest(media)
    }

    /**
     * The seatback icon is tinted with the highlight color when paired and the normal icon color
     * otherwise; each call replaces the earlier click listener.
     */
    override fun setPairStatus(paired: Boolean, clickListener: ClickListener) {
        bottomPairingIndicator.setImageDrawable(
                createVectorDrawable(context,
                        R.drawable.pacm_av_seatback,
                        if (paired) {
                            R.color.pacm_player_highlight
                        } else {
                            R.color.pacm_player_icons
                        }))
        bottomPairingIndicatorFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                clickListener.onClicked()
            }
        })
    }

    /**
     * Icon tint and accessibility label follow the current state, and the label names the action a
     * tap performs: remove when already favorited, add otherwise. The frame is shared with
     * showPlaylistIndicator, so whichever was called last decides the icon and click behaviour.
     */
    override fun showFavoriteButton(favorited: Boolean, clickListener: ClickListener) {
        favoritePlaylist.setImageDrawable(
                createVectorDrawable(context,
                        appConfiguration.favoritesIconResId,
                        if (favorited) {
                            R.color.pacm_player_favicon
                        } else {
                            R.color.pacm_player_icons
                        }))
        favoritePlaylistFrame.visibility = View.VISIBLE
        favoritePlaylistFrame.contentDescription =
                resources.getString(if (favorited) R.string.pacm_remove_favorite else R.string.pacm_add_favorite)
        setFavoritePlaylistCLickListener(clickListener)
    }

    /**
     * Replaces any earlier listener on the frame shared by the favorite and playlist buttons.
     */
    private fun setFavoritePlaylistCLickListener(clickListener: ClickListener) {
        favoritePlaylistFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                clickListener.onClicked()
            }
        })
    }

    /**
     * INVISIBLE rather than GONE keeps the frame's space in the layout; clearing the listener
     * stops the hidden frame from reacting to taps.
     */
    override fun hideFavoriteButton() {
        favoritePlaylistFrame.visibility = View.INVISIBLE
        favoritePlaylistFrame.setOnClickListener(null)
    }

    /**
     * While playing, the button shows the pause icon and label, because pausing is what a tap will
     * do; the presenter's listener performs the action and is expected to call setPaused to flip
     * the icon.
     */
    override fun setPlaying(clickListener: ClickListener) {
        expandedPlayPause.setImageDrawable(createVectorDrawable(context, R.drawable.pacm_av_pause))
        expandedPlayPauseFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                clickListener.onClicked()
            }
        })
        expandedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_pause)
    }

    /**
     * Mirror of setPlaying: play icon and play label for the paused state.
     */
    override fun setPaused(clickListener: ClickListener) {
        expandedPlayPause.setImageDrawable(createVectorDrawable(context, R.drawable.pacm_av_play))
        expandedPlayPauseFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                clickListener.onClicked()
            }
        })
        expandedPlayPauseFrame.contentDescription = resources.getString(R.string.pacm_play)
    }

    /**
     * In audio mode the back and forward frames mean previous and next track, and the scrubber is
     * visible. Shuffle and repeat are shown only for local audio, where they read and change the
     * media player's playlist state; otherwise GONE removes them from the layout.
     */
    override fun showAudioControls(localAudio: Boolean, previousNextTrackListener: PreviousNextTrackListener) {
        expandedScrubberWrapper.visibility = View.VISIBLE
        expandedBack.setImageDrawable(createVectorDrawable(context, R.drawable.pacm_av_back, R.color.pacm_player_icons))
        expandedForward.setImageDrawable(createVectorDrawable(context, R.drawable.pacm_av_forward, R.color.pacm_player_icons))

        expandedBackFrame.contentDescription = resources.getString(R.string.pacm_back)
        expandedBackFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                previousNextTrackListener.onPreviousClicked()
            }
        })

        expandedForward.contentDescription = resources.getString(R.string.pacm_next)
        expandedForwardFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                previousNextTrackListener.onNextClicked()
            }
        })

        if (localAudio) {
            setUpShuffleRepeat()
        } else {
            expandedShuffleFrame.visibility = View.GONE
            expandedRepeatFrame.visibility = View.GONE
        }
    }

    /**
     * Re-reads shuffle and repeat state from the player and redraws both icons, labels and click
     * listeners. Each click handler changes the player's state and then calls this method again,
     * so the controls always show what the player reports, not a locally kept copy.
     */
    private fun setUpShuffleRepeat() {
        expandedShuffleFrame.visibility = View.VISIBLE
        expandedRepeatFrame.visibility = View.VISIBLE
        // The shuffle label names what a tap will do: turn shuffle off while it is on, turn it on
        // while it is off.
        val shuffleOn = mediaPlayer!!.playlistGetShuffleMode()
        expandedShuffleFrame.contentDescription =
                resources.getString(if (shuffleOn) R.string.pacm_turn_shuffle_off else R.string.pacm_turn_shuffle_on)
        expandedShuffle.setImageDrawable(
                createVectorDrawable(context,
                        R.drawable.pacm_av_shuffle,
                        if (mediaPlayer!!.playlistGetShuffleMode()) {
                            R.color.pacm_player_highlight
                        } else {
                            R.color.pacm_player_icons
                        }))
        // The player's integer repeat mode is used as an index into the enum's values, so the
        // player's numbers must follow the declaration order of MediaPlayerRepeatModeType; a null
        // player falls back to index 0.
        val repeatMode =
                MediaPlayerRepeatModeType.values()[mediaPlayer?.playlistGetRepeatMode() ?: 0]
        // NONE shows the repeat icon in the normal color, ONE shows the repeat-one icon
        // highlighted, and ALL shows the plain repeat icon highlighted, so ALL and NONE differ
        // only in tint.
        when (repeatMode) {
            MediaPlayerRepeatModeType.REPEAT_MODE_NONE -> expandedRepeat.setImageDrawable(
                    createVectorDrawable(context,
                            R.drawable.pacm_av_repeat,
                            R.color.pacm_player_icons))
            MediaPlayerRepeatModeType.REPEAT_MODE_ONE -> expandedRepeat.setImageDrawable(
                    createVectorDrawable(context,
                            R.drawable.pacm_av_repeat_1,
                            R.color.pacm_player_highlight))
            MediaPlayerRepeatModeType.REPEAT_MODE_ALL -> expandedRepeat.setImageDrawable(
                    createVectorDrawable(context,
                            R.drawable.pacm_av_repeat,
                            R.color.pacm_player_highlight))
        }
        // The comparison with false is true exactly when shuffle is currently off, so each tap
        // flips the mode before the controls are redrawn.
        expandedShuffleFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                mediaPlayer?.playlistSetShuffleMode(mediaPlayer?.playlistGetShuffleMode() == false)
                setUpShuffleRepeat()
            }
        })
        // The label announces the mode the next tap switches to, not the current mode.
        expandedRepeatFrame.contentDescription = nextRepeatModeHint
        expandedRepeatFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // Steps through the modes in declaration order and wraps to 0 after the last; with
                // three modes the sequence is 0, 1, 2, 0.
                var repeatModeType = mediaPlayer!!.playlistGetRepeatMode()

                val updatedRepeatType: Int
                updatedRepeatType = if (repeatModeType < MediaPlayerRepeatModeType.values().size - 1) {
                    ++repeatModeType
                } else {
                    0
                }

                mediaPlayer?.playlistSetRepeatMode(updatedRepeatType)

                setUpShuffleRepeat()
            }
        })
    }

    /**
     * Computes the same wrap-around step as the repeat click handler without changing the player,
     * for use by the accessibility hint; with three modes, current mode 2 gives 0, and a null
     * player counts as mode 0, giving 1.
     */
    private val nextRepeatMode: Int
        get() {
            val repeatModeType = mediaPlayer?.playlistGetRepeatMode() ?: 0
            return if (repeatModeType < MediaPlayerRepeatModeType.values().size - 1) {
                repeatModeType + 1
            } else {
                0
            }
        }

    /**
     * Maps the upcoming mode to its label, so while repeat-all is active the hint is the
     * disable-repeat text, because NONE comes next.
     */
    private val nextRepeatModeHint: String
        get() {
            val updatedRepeatType = MediaPlayerRepeatModeType.values()[nextRepeatMode]

            return when (updatedRepeatType) {
                MediaPlayerRepeatModeType.REPEAT_MODE_NONE -> resources.getString(R.string.pacm_disable_repeat)
                MediaPlayerRepeatModeType.REPEAT_MODE_ONE -> resources.getString(R.string.pacm_repeat_one)
                MediaPlayerRepeatModeType.REPEAT_MODE_ALL -> resources.getString(R.string.pacm_repeat_all)
            }
        }

    /**
     * In video mode the same buttons become 30-second jumps backward and forward; shuffle and
     * repeat are removed and the info button is shown.
     */
    override fun showVideoControls(jumpForwardbackwardListener: JumpForwardbackwardListener) {
        expandedScrubberWrapper.visibility = View.VISIBLE
        expandedBack.setImageDrawable(createVectorDrawable(context, R.drawable.pacm_av_back30, R.color.pacm_player_icons))
        expandedForward.setImageDrawable(createVectorDrawable(context, R.drawable.pacm_av_forward30, R.color.pacm_player_icons))

        expandedForwardFrame.contentDescription = resources.getString(R.string.pacm_forward_30)
        expandedForwardFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                jumpForwardbackwardListener.onJumpForwardClicked()
            }
        })

        expandedBackFrame.contentDescription = resources.getString(R.string.pacm_back_30)
        expandedBackFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                jumpForwardbackwardListener.onJumpBackwardClicked()
            }
        })

        expandedShuffleFrame.visibility = View.GONE
        expandedRepeatFrame.visibility = View.GONE
        infoFrame.visibility = View.VISIBLE
    }

    /**
     * Live TV has no timeline, so the scrubber is removed, the buttons become channel down and up,
     * and the subtitle is replaced with the live text. The favorite, info, audio selector and
     * playlist frames are removed too, though later calls to their own show methods make them
     * visible again.
     */
    override fun showLiveTVControls(liveTVControlsListener: LiveTVControlsListener) {
        expandedScrubberWrapper.visibility = View.GONE
        expandedBack.setImageDrawable(
                createVectorDrawable(context,
                        R.drawable.pacm_av_channel_down,
                        R.color.pacm_player_icons))
        expandedForward.setImageDrawable(
                createVectorDrawable(context,
                        R.drawable.pacm_av_channel_up,
                        R.color.pacm_player_icons))

        expandedBackFrame.contentDescription = resources.getString(R.string.pacm_channel_down)
        expandedBackFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                liveTVControlsListener.onPreviousChannelClicked()
            }
        })

        expandedForwardFrame.contentDescription = resources.getString(R.string.pacm_channel_up)
        expandedForwardFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                liveTVControlsListener.onNextChannelClicked()
            }
        })

        expandedSubtitle.setText(R.string.pacm_live)

        expandedShuffleFrame.visibility = View.GONE
        expandedRepeatFrame.visibility = View.GONE

        favoritePlaylistFrame.visibility = View.GONE
        infoFrame.visibility = View.GONE
        audioSelectorFrame.visibility = View.GONE
        bottomPlaylistIndicatorFrame.visibility = View.GONE
    }

    /**
     * Makes the info button visible; after notifying the listener the click also collapses the
     * bottom sheet when one has been set.
     */
    override fun setInfoClickListener(clickListener: ClickListener) {
        infoFrame.visibility = View.VISIBLE
        infoFrame.contentDescription = resources.getString(R.string.pacm_information)
        infoFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                clickListener.onClicked()
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })
    }

    /**
     * In ON_RELEASE mode the level is reported once, when the finger lifts; in ON_DRAG mode every
     * user-made change is reported. The fromUser check keeps programmatic updates from setVolume
     * from being echoed back, and any other mode reports nothing.
     */
    override fun setVolumeChangeListener(volumeChangeListener: VolumeChangeListener, mode: VolumeListenMode) {
        expandedVolumeScrubber
                .setSeekBarChangeListener(object : OnSeekBarChangeListener {
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        if (mode == VolumeListenMode.ON_RELEASE) {
                            volumeChangeListener.onVolumeChange(seekBar.progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        if (mode == VolumeListenMode.ON_DRAG && fromUser) {
                            volumeChangeListener.onVolumeChange(progress)
                        }
                    }
                })
    }

    /**
     * A seek is reported only when the user releases the thumb, using the final progress in the
     * same seconds unit setDuration uses; progress set by setElapsedTime never triggers a seek
     * because onProgressChanged does nothing.
     */
    override fun setSeekListener(seekListener: SeekListener) {
        expandedTimeScrubber
                .setSeekBarChangeListener(object : OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        seekListener.onSeekChange(seekBar.progress)
                    }
                })
    }

    /**
     * The audio selector and the bottom playlist indicator are shown alternately: this shows the
     * selector and hides the indicator, while showCurrentlyPlayingPlaylist does the reverse. The
     * click asserts that audioSelectorDelegate and media.mediaUri are non-null; a null subtitle
     * choice is passed on as a null code, and a soundtrack is always passed by its iso code.
     */
    override fun showAudioSelector(media: MultipleLanguageMedia, currentSubtitle: String?,
                                   currentSoundtrack: String?, audioSelectorListener: ExpandedMiniPlayerPresenter.AudioSelectorListener) {
        audioSelectorFrame.visibility = View.VISIBLE
        bottomPlaylistIndicatorFrame.visibility = View.GONE
        audioSelectorFrame.contentDescription = resources.getString(R.string.pacm_playback_location)
        audioSelectorFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                audioSelectorDelegate!!.showAudioSelector(media.mediaUri!!, media.subtitles, media.soundtracks, currentSubtitle, currentSoundtrack,
                        object : SubtitleSelectionListener {
                            override fun onSelected(subtitle: Subtitle?) {
                                audioSelectorListener.onSubtitleSelected(subtitle?.iso)
                            }
                        }, object : SoundtrackSelectionListener {
                    override fun onSelected(soundtrack: Soundtrack) {
                        audioSelectorListener.onSoundtrackSelected(soundtrack.iso)
                    }
                }, media.useIsoForLocalPlayback())
            }
        })
    }

    /**
     * Reuses the favorites frame as an add/remove-playlist toggle; the remove icon takes its
     * styling from a theme wrapper, while the add icon uses a plain color. The label names the
     * action a tap performs.
     */
    override fun showPlaylistIndicator(isPlaylist: Boolean, clickListener: ClickListener) {
        favoritePlaylistFrame.visibility = View.VISIBLE
        favoritePlaylist.setImageDrawable(
                if (isPlaylist) {
                    createVectorDrawable(context,
                            R.drawable.pacm_ic_playlist_remove, ContextThemeWrapper(context, R.style.pacm_PlaylistRemoveExpandedMiniPlayer).theme)
                } else {
                    createVectorDrawable(context,
                            R.drawable.pacm_ic_playlist_add, R.color.pacm_player_icons)
                })
        setFavoritePlaylistCLickListener(clickListener)
        favoritePlaylistFrame.contentDescription =
                resources.getString(if (isPlaylist) R.string.pacm_remove_from_playlist else R.string.pacm_add_to_playlist)
    }

    /**
     * The playlist icon is highlighted when the current playback comes from a playlist.
     */
    override fun showCurrentlyPlayingPlaylist(isPlaylist: Boolean, clickListener: ClickListener) {
        audioSelectorFrame.visibility = View.GONE
        bottomPlaylistIndicatorFrame.visibility = View.VISIBLE
        bottomPlaylistIndicator.setImageDrawable(
                createVectorDrawable(context,
                        R.drawable.pacm_ic_playlist,
                        if (isPlaylist) R.color.pacm_player_highlight else R.color.pacm_player_icons))
        bottomPlaylistIndicatorFrame.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                clickListener.onClicked()
            }
        })
        bottomPlaylistIndicatorFrame.contentDescription = resources.getString(R.string.pacm_playlist)
    }

    /**
     * Both playlist launches build a default screen definition and start the activity from this
     * view's context.
     */
    override fun launchAudioPlaylist() {
        val screenDefinition = AudioPlaylistScreenIntentDefinition.Builder().build()
        context.startActivity(PlaylistActivity.createAudioPlaylistIntent(context, screenDefinition))
    }

    override fun launchVideoPlaylist() {
        val screenDefinition = VideoPlaylistScreenIntentDefinition.Builder().build()
        context.startActivity(PlaylistActivity.createVideoPlaylistIntent(context, screenDefinition))
    }

    /**
     * Detail screens opened from here always receive a null category id.
     */
    override fun launchDetail(media: Media?, type: MediaDetailPresenter.Type) {
        context.startActivity(MediaDetailActivity.newIntent(context, media, NULL_CATEGORY_ID, type))
    }

    /**
     * When no delegate has been set, both dialog calls do nothing.
     */
    override fun showPlaybackLocationDialog(stopClickListener: StopClickListener) {
        if (playbackLocationDelegate != null) {
            playbackLocationDelegate!!.showPlaybackLocationDialog(stopClickListener)
        }
    }

    /**
     * The title is substituted into the format string; all four messages use a short toast.
     */
    override fun showAddedToFavoritesMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_added_to_favorites, title), Toast.LENGTH_SHORT).show()
    }

    override fun showRemovedFromFavoritesMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_removed_from_favorites, title), Toast.LENGTH_SHORT).show()
    }

    override fun showAddedToPlaylistMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_added_to_playlist, title), Toast.LENGTH_SHORT).show()
    }

    override fun showRemovedFromPlaylistMessage(title: String) {
        Toast.makeText(context, resources.getString(R.string.pacm_removed_from_playlist, title), Toast.LENGTH_SHORT).show()
    }

    /**
     * Does nothing until setBottomSheetBehavior has been called.
     */
    override fun collapse() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun hidePlaybackLocationDialog() {
        if (playbackLocationDelegate != null) {
            playbackLocationDelegate!!.hidePlaybackLocationDialog()
        }
    }

    /**
     * The banner is made visible before its content loads; hideBanner uses GONE, which also frees
     * its layout space.
     */
    override fun displayBanner(banner: Banner) {
        bannerAd.visibility = View.VISIBLE
        bannerAd.load(banner)
    }

    override fun hideBanner() {
        bannerAd.visibility = View.GONE
    }

    companion object {
        /**
         * Passed to every detail screen launched from the mini player.
         */
        private val NULL_CATEGORY_ID: String? = null

        /**
         * Joins hours, minutes and seconds with colons; minutes and seconds always print as two
         * digits. Hours, formatted before printZeroAlways, drop out when zero, and their separator
         * drops with them, so 65 seconds prints 01:05 while 3725 seconds prints 1:02:05.
         */
        private val TIME_FORMAT =
                PeriodFormatterBuilder()
                        .appendHours()
                        .appendSeparator(":")
                        .printZeroAlways()
                        .minimumPrintedDigits(2)
                        .appendMinutes()
                        .appendSeparator(":")
                        .printZeroAlways()
                        .minimumPrintedDigits(2)
                        .appendSeconds()
                        .toFormatter()
    }
}
