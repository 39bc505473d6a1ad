/*
 * Shows one media item and lets the passenger play it, buy it, mark it as a favourite or open its
 * children. onCreateInternal reads the item, the category and the type from the intent, sets up
 * the chrome delegates and hands the item to a presenter. The presenter then calls the show*
 * methods, and this activity draws what it is told and sends taps back to the presenter or to a
 * MediaLauncher. The playable flag links the two sides: rows ignore taps until the presenter calls
 * showPlay. onDestroyInternal detaches both presenters and clears the subscriptions held for the
 * bundle list.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import aero.panasonic.inflight.services.payperview.PayPerViewV1
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import javax.inject.Inject

/**
 * The detail of one media item: its art, title, synopsis, rating, its episodes or tracks, a play
 * button and the favourite toggle.
 */
class MediaDetailActivity : BaseActivity(), MediaDetailPresenter.MediaDetailView {

    @Inject lateinit var configuration: AppConfiguration
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var mediaLauncherFactory: MediaLauncherFactory
    @Inject lateinit var filterOptions: List<@JvmSuppressWildcards FilterOption>
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var mediaPlayerProviderFactory: MediaPlayerProviderFactory
    @Inject lateinit var mediaDetailPresenterFactory: MediaDetailPresenterFactory
    @Inject lateinit var musicItemPresenter: MusicItemPresenter
    @Inject lateinit var tvEpisodeItemPresenter: TVEpisodeItemPresenter
    @Inject lateinit var inFlight: InFlight
    @Inject lateinit var includedTitlesPresenter: IncludedTitlesPresenter

    private lateinit var presenter: MediaDetailPresenter
    private lateinit var mediaLauncher: MediaLauncher
    /**
     * Holds the subscriptions made by the bundles layout, and is cleared in onDestroyInternal so
     * they end with the activity.
     */
    private val disposable = CompositeDisposable()
    /** Set once the presenter shows play: until then a purchase may be required and no row plays. */
    private var playable = false

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must come before the injected factories below are used, because the lateinit
        // fields stay unset until then.
        ContainerManager.getInstance().component.inject(this)

        // A missing media extra makes this cast throw, so the activity has to be started with the
        // intent from newIntent.
        val media = intent.getSerializableExtra(EXTRA_MEDIA) as Media
        // A missing type falls back to NORMAL, the same default that newIntent writes. A name that
        // is not a Type constant makes valueOf throw.
        val type = MediaDetailPresenter.Type.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: MediaDetailPresenter.Type.NORMAL.name)
        val categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)

        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_media_detail
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    enableBackNavigationArrow = true
                },
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        title = media.title

        mediaLauncher = mediaLauncherFactory.create(this)
        // attach runs before present, so the presenter's first show* calls already have a view to
        // reach.
        presenter = mediaDetailPresenterFactory.create(media, categoryId, type)
        presenter.attach(this)

        // The play button asks the presenter for its current media when tapped, instead of reusing
        // the item from the intent.
        findViewById<Button>(R.id.detail_play)!!.setOnClickListener { launch(presenter.currentMedia()) }
        findViewById<Button>(R.id.detail_favorite)!!.setOnClickListener { presenter.toggleFavorite() }
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
        includedTitlesPresenter.detach()
        disposable.clear()
    }

    private fun launch(media: Media) {
        mediaLauncher.launchMedia(media, presenter.categoryId, this, launchCallback)
    }

    /**
     * Used both by launch and by the album tracks, so every launch reports errors, asks for the
     * device and shows the required dialogs in the same way.
     */
    private val launchCallback = object : MediaLauncher.LaunchMediaCallback {
        override fun launchError() {
            Toast.makeText(this@MediaDetailActivity, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show()
        }

        override fun onSuccess() {}

        // The order of the items fixes the meaning of which: index 0 plays on this device and any
        // other index plays on the seatback.
        override fun launchDeviceChooser(callback: MediaLauncher.DeviceChooserCallback) {
            // paired, and the host lets the passenger choose (REMOTE_AND_LOCAL): this phone or the seat
            androidx.appcompat.app.AlertDialog.Builder(this@MediaDetailActivity)
                    .setTitle(R.string.pacm_playback_location)
                    .setItems(arrayOf(getString(R.string.pacm_this_device), getString(R.string.pacm_seatback))) { _, which ->
                        if (which == 0) callback.launchOnDevice() else callback.launchOnSeatback()
                    }
                    .show()
        }

        override fun showSeatbackPairingRequiredDialog() {
            mediaLauncher.showSeatbackPairingRequiredDialog(this@MediaDetailActivity, false)
        }

        override fun showConnectionToPlaneRequiredDialog() {
            mediaLauncher.showConnectionToPlaneRequiredDialog(this@MediaDetailActivity)
        }
    }

    /**
     * Can run more than once. The child list is emptied before it is filled, so a repeat call
     * rebuilds the rows instead of adding to them.
     */
    override fun showMedia(media: Media, children: List<Media>) {
        title = media.title
        findViewById<RemoteImageView>(R.id.detail_image)!!.setImageRequest(media)
        findViewById<TextView>(R.id.detail_title)!!.text = media.title
        // For example, genre "Drama" with an empty rating description gives just "Drama"; when
        // both are set they are joined as "Drama | " followed by the rating.
        findViewById<TextView>(R.id.detail_subtitle)!!.text = appendIfValid(media.genre, media.ratingDescription)
        findViewById<TextView>(R.id.detail_synopsis)!!.text = media.summary
        val list = findViewById<LinearLayout>(R.id.detail_children)!!
        list.removeAllViews()
        // a bundle's titles are listed by the included titles
        if (media is MediaBundle) return
        val songs = children.filterIsInstance<MusicSong>()
        // The track layout is used only when every child is a MusicSong. Ten songs give tracks,
        // while nine songs plus one other item give plain title rows. An empty child list adds no
        // rows.
        if (songs.isNotEmpty() && songs.size == children.size) {
            showTracks(media, songs)
            return
        }
        children.forEach { child ->
            val row = TextView(this)
            row.text = child.title
            // setPadding takes pixels, so this is 16 px above and below the title.
            row.setPadding(0, 16, 0, 16)
            // Taps do nothing until showPlay. After that, playChild lets the presenter decide
            // whether the child may play and run the launch lambda.
            row.setOnClickListener { if (playable) presenter.playChild(child) { launch(child) } }
            list.addView(row)
        }
    }

    /** An album's tracks, each with its playlist button; a tap plays the album's tracks that need no purchase from that track. */
    private fun showTracks(album: Media, songs: List<MusicSong>) {
        val list = findViewById<LinearLayout>(R.id.detail_children)!!
        // The track rows are built only once the media player service is ready, because each row's
        // presenter is given that player.
        mediaPlayerProviderFactory.create(this, list).provideMediaPlayer(object : MediaPlayerProvider.OnMediaPlayerInitializedCallback {
            override fun onMediaPlayerInitialized(mediaPlayerV1: MediaPlayerV1) {
                // The list is cleared again inside the callback, so a later callback replaces the
                // rows instead of adding more.
                list.removeAllViews()
                songs.forEachIndexed { index, song ->
                    val row = layoutInflater.inflate(R.layout.pacm_music_item_1, list, false) as MusicItemView1
                    musicItemPresenter.present(row, index, song, mediaPlayerV1)
                    row.setOnClickListener {
                        // playableOf returns the queue, and the position of the tapped song in
                        // that queue is where playback starts. For example, songs A, B and C where
                        // B is left out give the queue [A, C]: tapping C starts at index 1, and
                        // tapping B does nothing.
                        if (playable) presenter.playableOf(songs) { queue -> if (song in queue) mediaLauncher.launchMusic(album, queue, queue.indexOf(song), presenter.categoryId, false, mediaPlayerV1, launchCallback) }
                    }
                    list.addView(row)
                }
            }

            override fun onError(e: Exception) {
                showError()
            }
        })
    }

    override fun showBundles(bundles: List<Media>) {
        findViewById<DetailBundlesLayout>(R.id.detail_bundles)!!.apply {
            visibility = View.VISIBLE
            // Passing the activity's disposable means the layout's subscriptions are cleared in
            // onDestroyInternal.
            setMedia(bundles, presenter.categoryId, disposable)
        }
    }

    override fun showIncludedTitles(bundle: MediaBundle) {
        val layout = findViewById<IncludedTitlesLayout>(R.id.detail_included_titles)!!
        layout.visibility = View.VISIBLE
        // attach runs before present, so the presenter's output has a layout to fill.
        includedTitlesPresenter.attach(layout)
        includedTitlesPresenter.present(bundle, presenter.categoryId)
    }

    override fun showPurchase(bundle: MediaBundle) {
        findViewById<Button>(R.id.detail_purchase)!!.apply {
            visibility = View.VISIBLE
            // mediaUri!! is read when the button is tapped, so a bundle without a URI throws at
            // that point and not when the button is shown.
            setOnClickListener { startActivity(PaymentFormActivity.newIntent(this@MediaDetailActivity, bundle.mediaUri!!)) }
        }
    }

    override fun showPlay() {
        // The flag is set before the button is shown, so from now on both the play button and the
        // child rows can launch.
        playable = true
        findViewById<Button>(R.id.detail_play)!!.visibility = View.VISIBLE
    }

    override fun initPPVService(listener: (PayPerViewV1) -> Unit, errorListener: () -> Unit) {
        PayPerViewV1.initService(this, findViewById(R.id.detail_purchase), object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                // Any other service object, including null, goes to errorListener, so listener
                // only ever receives a PayPerViewV1.
                if (service is PayPerViewV1) listener(service) else errorListener()
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) = errorListener()
        }, inFlight)
    }

    override fun showProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.detail_progress)!!.apply {
            // A value of zero or less hides the bar. For example, 40 shows it filled to 40.
            visibility = if (progress > 0) View.VISIBLE else View.GONE
            this.progress = progress
        }
    }

    override fun showFavorite(canFavorite: Boolean, isFavorite: Boolean) {
        findViewById<Button>(R.id.detail_favorite)!!.apply {
            visibility = if (canFavorite) View.VISIBLE else View.GONE
            // The label follows isFavorite even while the button is hidden, so it is already right
            // when canFavorite becomes true.
            setText(if (isFavorite) R.string.pacm_remove_from_favorites else R.string.pacm_add_to_favorites)
        }
    }

    override fun showError() {
        Toast.makeText(this, R.string.pacm_error_loading_media, Toast.LENGTH_SHORT).show()
    }

    /**
     * Passes this activity to the visitor, and the visitor supplies the returned string.
     */
    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        private const val EXTRA_MEDIA = "extra:media"
        private const val EXTRA_CATEGORY_ID = "extra:category_id"
        private const val EXTRA_TYPE = "extra:type"

        /** @return null for media that has no detail screen (live TV channels, radio). */
        @JvmStatic
        fun newIntent(context: Context, media: Media?, categoryId: String?, type: MediaDetailPresenter.Type?): Intent? {
            // Null media, live TV channels and radio categories get no intent, so callers must
            // handle a null result.
            if (media == null || media is LiveTVChannel || media is RadioCategory) {
                return null
            }
            return Intent(context, MediaDetailActivity::class.java)
                    .putExtra(EXTRA_MEDIA, media)
                    .putExtra(EXTRA_CATEGORY_ID, categoryId)
                    .putExtra(EXTRA_TYPE, (type ?: MediaDetailPresenter.Type.NORMAL).name)
        }

        /** Joins the non-empty values with " | ". */
        @JvmStatic
        fun appendIfValid(vararg values: String?): String = values.filter { !it.isNullOrEmpty() }.joinToString(" | ")

        /** The colour of the rating's configured parental-control level, for the rating text. */
        @JvmStatic
        fun getRating(ratingCode: Int, ratingDetail: String?, context: Context, filterOptions: List<FilterOption>): Any {
            // Takes the first filter option whose code equals ratingCode. When no option has that
            // code, the colour falls back to pacm_black_54.
            val option = filterOptions.firstOrNull { it.code == ratingCode }
            return ForegroundColorSpan(option?.color ?: context.getColor(R.color.pacm_black_54))
        }
    }
}
