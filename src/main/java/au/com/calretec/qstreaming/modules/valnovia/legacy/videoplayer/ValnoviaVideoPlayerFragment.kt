/*
 * Runs the player screen through the fragment lifecycle. onCreate reads the items and resolves the
 * start position. onCreateView binds the views, registers on the Bus and observes the view model.
 * onStart builds a new player, and onStop saves the position and releases it. The view model holds
 * what must outlive one player: the position, the mute and play flags, and the open alerts. Bus
 * events and real-time client callbacks feed the view model, the reset broadcast closes the
 * activity, and the fragment applies the view model's LiveData to whatever player exists at that
 * moment.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.AudioEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.BluetoothEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.ConnectionEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.VolumeChangeListener
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.MediaTimePrefs
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaUtils
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.event.Destination
import com.valnovia.android.entertainment.event.Event
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.event.RealTimeListener
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Plays the stream of one [Playback] (a video, with its pre-roll ads, or an audio item) in an
 * ExoPlayer, with a media session and a playback notification. Sound is muted while no headset is
 * connected, playback pauses while there is no IFE network or a passenger announcement runs, and the
 * position is saved every few seconds so that the item resumes where it was left.
 *
 * Written for the restoration from its Hilt base, injectors and callers (the original is missing).
 */
@AndroidEntryPoint
class ValnoviaVideoPlayerFragment : Hilt_ValnoviaVideoPlayerFragment(), RealTimeListener {

    /**
     * Source of the real-time events this fragment listens to while resumed; also handed to the
     * ads loader for pre-rolls.
     */
    @Inject lateinit var vseClient: ValnoviaEntertainmentClient

    @Inject lateinit var dataSourceFactory: DataSource.Factory

    @Inject lateinit var trackSelector: DefaultTrackSelector

    @Inject lateinit var dashMediaSourceFactory: DashMediaSource.Factory

    /**
     * Bound to each new player in initializePlayer and detached in releasePlayer, so the media
     * session does not keep a released player.
     */
    @Inject lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * Builds the progressive content source and is also passed to AdsMediaSource to build the ad
     * media.
     */
    @Inject lateinit var extractorMediaSource: ProgressiveMediaSource.Factory

    @Inject lateinit var mediaSessionToken: MediaSessionCompat.Token

    @Inject lateinit var volumeChangeListener: VolumeChangeListener

    @Inject lateinit var bus: Bus

    /**
     * Scoped to this fragment and kept across recreation, unlike the player, which is rebuilt on
     * every start.
     */
    private val viewModel: ValnoviaVideoPlayerViewModel by viewModels()

    private var playback: Playback? = null
    private var video: VideoItem? = null
    private var audio: AudioItem? = null

    /**
     * Non-null only from a successful initializePlayer until releasePlayer; observers and handlers
     * reach it with ?. and do nothing otherwise.
     */
    private var player: ExoPlayer? = null
    /**
     * Set only when the item is a video.
     */
    private var adsLoader: ValnoviaPreRollAdLoader? = null
    private var notificationManager: PlayerNotificationManager? = null

    private lateinit var playerView: PlayerView
    private lateinit var loadingView: View
    private lateinit var retryButton: Button
    private var skipButton: View? = null

    /** The uid the position is saved under: the video's, or the audio item's. */
    private val mediaUid: String
        get() = video?.uid()?.takeIf { it.isNotEmpty() } ?: audio?.uid().orEmpty()

    /**
     * A video item with an empty uid counts as audio here, and mediaUid falls back to the audio
     * uid in the same case.
     */
    private val isVideo: Boolean
        get() = video?.uid().isNullOrEmpty().not()

    /** A reset from the web portal (ValnoviaWebViewFragment.broadcastToPlayer) closes the player. */
    private val playerPlaybackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other broadcast on this action, or one without the extra, is ignored.
            if (intent.getBooleanExtra(EXTRA_RESET, false)) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            playback = getParcelable(ARG_PLAYBACK)
            video = getParcelable(ARG_VIDEO)
            audio = getParcelable(ARG_AUDIO)
            // A position kept by the view model (e.g. across recreation) wins over the argument.
            if (viewModel.timePos == UNSET_TIME) {
                // Example: ARG_TIME 5000 starts at 5000 even if a saved time exists; ARG_TIME 0
                // with 42000 saved under mediaUid starts at 42000; with neither, playback starts
                // at 0. A negative argument is treated like 0.
                val argTime = getLong(ARG_TIME, 0L)
                viewModel.timePos = when {
                    argTime > 0 -> argTime
                    MediaTimePrefs.hasMediaTime(requireContext(), mediaUid) -> MediaTimePrefs.getMediaTime(requireContext(), mediaUid)
                    else -> 0L
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unregister in onDestroyView, so the @Subscribe handlers run only while a
        // view exists.
        bus.register(this)
        val v = inflater.inflate(R.layout.fragment_video_player, container, false)
        // The !! lookups fail at once if the layout lacks one of these ids.
        playerView = v.findViewById<PlayerView>(R.id.playerView)!!
        loadingView = v.findViewById<View>(R.id.loadingLayout)!!
        retryButton = v.findViewById<Button>(R.id.valnovia_player_retry)!!
        v.findViewById<TextView>(R.id.videoTitle)!!.text = if (isVideo) video?.title() else audio?.title()
        v.findViewById<View>(R.id.upButton)!!.setOnClickListener { activity?.finish() }
        // Prepares the same player again after an error; does nothing when there is no player.
        retryButton.setOnClickListener { player?.prepare() }

        // The skip button lives in the player view's ad overlay, where the ads loader looks it up.
        playerView.adViewGroup.addView(inflater.inflate(R.layout.ad_overlay_inner, playerView.adViewGroup, false))
        // May be null; the ads loader callback reaches it with ?.
        skipButton = playerView.adViewGroup.findViewById(R.id.vse_skip_ad)

        observeViewModel()
        return v
    }

    private fun observeViewModel() {
        // Applied only to the current player; a value delivered while there is no player is picked
        // up by initializePlayer instead.
        viewModel.playerShouldMute.observe(viewLifecycleOwner) { mute ->
            player?.volume = if (mute) 0f else 1f
        }
        viewModel.playerShouldPlay.observe(viewLifecycleOwner) { play ->
            player?.playWhenReady = play
        }
        viewModel.alertData.observe(viewLifecycleOwner) {
            // An alert is shown only if it is not EMPTY and none of the same priority is open, and
            // dismissOtherAlerts runs first. When its callback is told to resume, it restores the
            // view model's play flag rather than simply playing, so a pause the view model holds
            // stays in place.
            if (it != ValnoviaAlerts.AlertData.EMPTY && !viewModel.isAlertAlreadyActive(it.priority)) {
                viewModel.dismissOtherAlerts(it)
                val alertDialog = it.create(requireContext()) { shouldResume ->
                    if (shouldResume) player?.playWhenReady = viewModel.playerShouldPlay.value == true
                }
                // Recorded so that isAlertAlreadyActive can block duplicates and dismissAllAlerts
                // in onDestroyView can close it.
                viewModel.addActiveAlert(it.priority, alertDialog)
                alertDialog.show()
            }
        }
        // The network alert's button: without the IFE there is nothing to play, so leave.
        viewModel.alertAction.observe(viewLifecycleOwner) { activity?.finish() }
        // Saves on every tick of the view model's timer, as well as on pause and on release.
        viewModel.timerTick.observe(viewLifecycleOwner) { savePosition() }
    }

    override fun onStart() {
        super.onStart()
        // A fresh player on every start; the resume point comes from viewModel.timePos, which
        // savePosition sets before each release unless an ad was playing.
        initializePlayer()
        // Registered on each start and unregistered in onStop.
        ContextCompat.registerReceiver(
            requireContext(),
            playerPlaybackReceiver,
            IntentFilter(ACTION_PLAYER_PLAYBACK),
            ContextCompat.RECEIVER_EXPORTED,
        )
    }

    override fun onResume() {
        super.onResume()
        vseClient.addRealTimeListener(this)
        // Re-reads connectivity and both headset states on each resume instead of relying only on
        // events.
        viewModel.checkConnectivity()
        requireContext().let { context ->
            ValnoviaUtils.checkAndUpdateWiredHeadsetStatus(context) { viewModel.setWiredHeadsetState(it) }
            ValnoviaUtils.checkAndUpdateBluetoothHeadsetStatus(context) { viewModel.setBluetoothHeadsetState(it) }
        }
    }

    override fun onPause() {
        super.onPause()
        vseClient.removeRealTimeListener(this)
        // Saved here as well as in releasePlayer, so leaving the screen without stopping still
        // keeps the position.
        savePosition()
    }

    override fun onStop() {
        super.onStop()
        // Unregistered before the player goes, matching the registration in onStart.
        requireContext().unregisterReceiver(playerPlaybackReceiver)
        releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bus.unregister(this)
        // Closes any alert dialogs the view model still tracks, since they belong to the view
        // being destroyed.
        viewModel.dismissAllAlerts()
    }

    private fun initializePlayer() {
        // Without a Playback nothing is built and player stays null, so later player calls are
        // no-ops until the next start.
        val playback = playback ?: run {
            viewModel.showGenericError()
            return
        }
        val context = requireContext()
        // Seek steps come from integer resources, in milliseconds.
        val player = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setSeekForwardIncrementMs(resources.getInteger(R.integer.forward_seek_duration_milliseconds).toLong())
            .setSeekBackIncrementMs(resources.getInteger(R.integer.rewind_seek_duration_milliseconds).toLong())
            .build()
        this.player = player
        playerView.player = player

        player.addListener(BufferingPlayerListener(playerView, loadingView))
        player.addListener(ScreenOnLockListener(playerView))
        player.addListener(ButtonVisibilityUpdateListener {
            // The retry button shows only while the player holds an error.
            retryButton.visibility = if (player.playerError != null) View.VISIBLE else View.GONE
        })

        val content = createContentMediaSource(playback.uri())
        val mediaSource = if (isVideo) {
            // Pre-rolls play before the video; the skip button shows once the ad allows it and the
            // environment lets ads be skipped.
            val loader = ValnoviaPreRollAdLoader(vseClient, video!!.uid()) { enable ->
                skipButton?.visibility = if (enable && viewModel.getEnableAdSkipping()) View.VISIBLE else View.GONE
            }
            adsLoader = loader
            // The loader gets the player before the ads source is built around it.
            loader.setPlayer(player)
            // The ad tag DataSpec reuses the content uri, the video uid serves as the ads id, and
            // playerView supplies the ad overlay.
            AdsMediaSource(content, DataSpec(playback.uri()), video!!.uid(), extractorMediaSource, loader, playerView)
        } else {
            content
        }

        // coerceAtLeast guards against a negative position: TIME_UNSET or any value below 0 starts
        // at 0.
        player.setMediaSource(mediaSource, viewModel.timePos.coerceAtLeast(0L))
        // The state is applied directly because a LiveData value already delivered to the
        // observers while player was null is not delivered again.
        player.volume = if (viewModel.playerShouldMute.value == true) 0f else 1f
        // No play flag yet means play.
        player.playWhenReady = viewModel.playerShouldPlay.value ?: true
        player.prepare()

        mediaSessionConnector.setPlayer(player)
        // The description adapter gets placeholders for absent items and the position as it stands
        // now.
        notificationManager = PlayerNotificationManager.Builder(context, NOTIFICATION_ID, NOTIFICATION_CHANNEL_ID)
            .setMediaDescriptionAdapter(
                SandboxMediaDescriptionAdapter(context, playback, video ?: VideoItem.PLACEHOLDER, audio ?: AudioItem.PLACEHOLDER, viewModel.timePos),
            )
            .build()
            .apply {
                setMediaSessionToken(mediaSessionToken)
                setPlayer(player)
            }
    }

    /** DASH manifests go through the DASH factory, anything else (mp3, mp4 …) is played progressively. */
    private fun createContentMediaSource(uri: Uri): MediaSource {
        val mediaItem = MediaItem.fromUri(uri)
        // Example: a last segment of 'manifest.MPD' goes to DASH; 'song.mp3', or a uri with no
        // path, goes to the progressive factory.
        return if (uri.lastPathSegment?.endsWith(".mpd", ignoreCase = true) == true) {
            dashMediaSourceFactory.createMediaSource(mediaItem)
        } else {
            extractorMediaSource.createMediaSource(mediaItem)
        }
    }

    private fun savePosition() {
        val player = player ?: return
        // Ad positions are not the content's.
        if (player.isPlayingAd) return
        // viewModel.timePos is updated even without a uid, which keeps the position for the next
        // player; only the saved preference needs a uid.
        viewModel.timePos = player.currentPosition
        if (mediaUid.isNotEmpty()) MediaTimePrefs.saveMediaTime(requireContext(), mediaUid, player.currentPosition)
    }

    private fun releasePlayer() {
        // Saved first, while the player still reports its position.
        savePosition()
        // The notification, the session and the ads loader let go of the player before it is
        // released.
        notificationManager?.setPlayer(null)
        notificationManager = null
        mediaSessionConnector.setPlayer(null)
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        adsLoader = null
        playerView.player = null
        player?.release()
        player = null
    }

    @Subscribe
    fun onVolumeChanged(event: AudioEvent.VolumeChanged) {
        // Only the fact of the change is passed on; the event's contents are not read.
        viewModel.volumeChanged.call()
    }

    @Subscribe
    fun onWiredHeadsetStatusChange(status: AudioEvent.WiredHeadsetConnectionChange) {
        viewModel.setWiredHeadsetState(status.hasWiredHeadset)
    }

    @Subscribe
    fun onBluetoothStatusChange(status: BluetoothEvent.HeadsetStatus) {
        viewModel.setBluetoothHeadsetState(status.hasBluetoothHeadset)
    }

    @Subscribe
    fun onWifiStatusChange(status: ConnectionEvent.WifiStatus) {
        // Only a switch-off acts; a return of Wi-Fi is picked up by checkConnectivity on resume or
        // on a real-time connection change.
        if (!status.isOn) viewModel.wifiDisconnected()
    }

    override fun onConnectionChanged(connection: RealTimeConnection) {
        // The connection argument is not read; the view model checks again itself.
        viewModel.checkConnectivity()
    }

    override fun onEvent(destination: Destination, event: Event) {
        // Only events for the MESSAGE destination affect playback, through the announcement state.
        if (destination == Destination.MESSAGE) {
            viewModel.setPAState(ValnoviaUtils.isAnnouncing(event))
        }
    }

    override fun onError(error: Throwable) {
        // Any real-time client error is reported as a generic issue, without the throwable.
        viewModel.reportGenericIssue()
    }

    companion object {
        /**
         * Same keys as ValnoviaVideoPlayerActivity, so its extras and these arguments agree.
         */
        private const val ARG_PLAYBACK = ValnoviaVideoPlayerActivity.ARG_PLAYBACK
        private const val ARG_VIDEO = ValnoviaVideoPlayerActivity.ARG_VIDEO
        private const val ARG_AUDIO = ValnoviaVideoPlayerActivity.ARG_AUDIO
        private const val ARG_TIME = ValnoviaVideoPlayerActivity.ARG_TIME

        /** The web portal's broadcast to a running player; "reset" = true asks it to stop. */
        const val ACTION_PLAYER_PLAYBACK = "com.valnovia.broadcast.PLAYER_PLAYBACK"
        private const val EXTRA_RESET = "reset"

        /**
         * onCreate resolves a start position only while viewModel.timePos still equals this
         * marker.
         */
        private const val UNSET_TIME = C.TIME_UNSET
        private const val NOTIFICATION_ID = 20
        private const val NOTIFICATION_CHANNEL_ID = "valnovia_playback"

        /**
         * Any item may be null; a timePos of 0 or less lets onCreate fall back to the saved time.
         */
        fun newInstance(playback: Playback?, video: VideoItem?, audio: AudioItem?, timePos: Long) =
            ValnoviaVideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PLAYBACK, playback)
                    putParcelable(ARG_VIDEO, video)
                    putParcelable(ARG_AUDIO, audio)
                    putLong(ARG_TIME, timePos)
                }
            }
    }
}
