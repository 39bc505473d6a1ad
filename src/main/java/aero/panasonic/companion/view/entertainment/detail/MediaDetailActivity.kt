package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.InFlight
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

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)

        val media = intent.getSerializableExtra(EXTRA_MEDIA) as Media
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
        presenter = mediaDetailPresenterFactory.create(media, categoryId, type)
        presenter.attach(this)

        findViewById<Button>(R.id.detail_play)!!.setOnClickListener { launch(presenter.currentMedia()) }
        findViewById<Button>(R.id.detail_favorite)!!.setOnClickListener { presenter.toggleFavorite() }
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }

    private fun launch(media: Media) {
        mediaLauncher.launchMedia(media, presenter.categoryId, this, object : MediaLauncher.LaunchMediaCallback {
            override fun launchError() {
                Toast.makeText(this@MediaDetailActivity, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show()
            }

            override fun onSuccess() {}

            override fun launchDeviceChooser(callback: MediaLauncher.DeviceChooserCallback) {
                callback.launchOnDevice()
            }

            override fun showSeatbackPairingRequiredDialog() {
                mediaLauncher.showSeatbackPairingRequiredDialog(this@MediaDetailActivity, false)
            }

            override fun showConnectionToPlaneRequiredDialog() {
                mediaLauncher.showConnectionToPlaneRequiredDialog(this@MediaDetailActivity)
            }
        })
    }

    override fun showMedia(media: Media, children: List<Media>) {
        title = media.title
        findViewById<RemoteImageView>(R.id.detail_image)!!.setImageRequest(media)
        findViewById<TextView>(R.id.detail_title)!!.text = media.title
        findViewById<TextView>(R.id.detail_subtitle)!!.text = appendIfValid(media.genre, media.ratingDescription)
        findViewById<TextView>(R.id.detail_synopsis)!!.text = media.summary
        val list = findViewById<LinearLayout>(R.id.detail_children)!!
        list.removeAllViews()
        children.forEach { child ->
            val row = TextView(this)
            row.text = child.title
            row.setPadding(0, 16, 0, 16)
            row.setOnClickListener { launch(child) }
            list.addView(row)
        }
    }

    override fun showProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.detail_progress)!!.apply {
            visibility = if (progress > 0) View.VISIBLE else View.GONE
            this.progress = progress
        }
    }

    override fun showFavorite(canFavorite: Boolean, isFavorite: Boolean) {
        findViewById<Button>(R.id.detail_favorite)!!.apply {
            visibility = if (canFavorite) View.VISIBLE else View.GONE
            setText(if (isFavorite) R.string.pacm_remove_from_favorites else R.string.pacm_add_to_favorites)
        }
    }

    override fun showError() {
        Toast.makeText(this, R.string.pacm_error_loading_media, Toast.LENGTH_SHORT).show()
    }

    override fun accept(visitor: AnalyticsVisitor): String = visitor.visit(this)

    companion object {
        private const val EXTRA_MEDIA = "extra:media"
        private const val EXTRA_CATEGORY_ID = "extra:category_id"
        private const val EXTRA_TYPE = "extra:type"

        /** @return null for media that has no detail screen (live TV channels, radio). */
        @JvmStatic
        fun newIntent(context: Context, media: Media?, categoryId: String?, type: MediaDetailPresenter.Type?): Intent? {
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
            val option = filterOptions.firstOrNull { it.code == ratingCode }
            return ForegroundColorSpan(option?.color ?: context.getColor(R.color.pacm_black_54))
        }
    }
}
