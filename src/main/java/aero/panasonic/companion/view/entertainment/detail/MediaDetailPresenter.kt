package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.CanFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.payperview.PayPerViewProvider
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController
import aero.panasonic.inflight.services.payperview.PayPerViewV1
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import org.slf4j.LoggerFactory

/**
 * Loads the full detail of one media item (and its episodes or tracks) and keeps its favourite
 * state, for the media detail screen.
 */
class MediaDetailPresenter(
        val media: Media,
        val categoryId: String?,
        val type: Type,
        private val mediaDao: MediaDao,
        private val uiExecutor: UiExecutor,
        private val executor: Executor,
        private val pairingManager: PairingManager,
        private val audioManager: AudioManager,
        private val playbackManager: PlaybackManager,
        private val audioPlaylistManager: AudioPlaylistManager,
        private val videoPlaylistManager: VideoPlaylistManager,
        private val favoritesConfiguration: FavoritesConfiguration,
        private val appConfiguration: AppConfiguration,
        private val payPerViewProvider: PayPerViewProvider,
        private val flightInfoProvider: FlightInfoProvider,
        private val networkDao: NetworkDao,
        private val isFavorite: IsFavorite,
        private val canFavorite: CanFavorite,
        private val addFavorite: AddFavorite,
        private val removeFavorite: RemoveFavorite,
        private val mediaPlayerController: MediaPlayerController
) {

    /** Who the detail is shown for: the normal or the simplified kids layout. */
    enum class Type { NORMAL, KIDS_ZONE }

    interface MediaDetailView {
        fun showMedia(media: Media, children: List<Media>)
        fun showProgress(progress: Int)
        fun showFavorite(canFavorite: Boolean, isFavorite: Boolean)
        fun showError()
        /** The pay-per-view bundles the media is part of. */
        fun showBundles(bundles: List<Media>)
        /** A bundle's included titles. */
        fun showIncludedTitles(bundle: MediaBundle)
        /** The purchase button of a pay-per-view bundle. */
        fun showPurchase(bundle: MediaBundle)
        /** The play button, once nothing has to be bought first. */
        fun showPlay()
        /** Starts the IFE's pay-per-view service for this screen. */
        fun initPPVService(listener: (PayPerViewV1) -> Unit, errorListener: () -> Unit)
    }

    private var view: MediaDetailView? = null
    private val disposable = CompositeDisposable()
    private var detail: Media = media
    private var favorite = false

    fun attach(view: MediaDetailView) {
        this.view = view
    }

    fun detach() {
        view = null
        disposable.clear()
    }

    fun present() {
        executor.execute {
            try {
                val uri = media.mediaUri
                val loaded = if (uri != null) mediaDao.getMediaDetail(uri) ?: media else media
                loaded.categoryId = loaded.categoryId ?: categoryId
                val children = if (uri != null) mediaDao.getChildMedia(uri) ?: emptyList() else emptyList()
                val progress = playbackManager.getProgress(loaded)
                val bundles = bundlesOf(loaded)
                uiExecutor.execute {
                    detail = loaded
                    view?.showMedia(loaded, children)
                    view?.showProgress(progress)
                    if (bundles.isNotEmpty()) view?.showBundles(bundles)
                    if (loaded is MediaBundle) view?.showIncludedTitles(loaded)
                    whenPlayable(loaded as? MediaBundle ?: bundles.filterIsInstance<MediaBundle>().firstOrNull(), { view?.showPlay() }) {
                        if (appConfiguration.isPayPerViewEnabled) view?.showPurchase(it)
                    }
                }
            } catch (e: Exception) {
                LOG.error("Error loading media detail", e)
                uiExecutor.execute { view?.showError() }
            }
        }
        presentFavorite()
    }

    private fun bundlesOf(media: Media) = if (media.bundleIds.isNotEmpty()) mediaDao.getMediaDetailList(media.bundleIds) ?: emptyList() else emptyList()

    /** A row's own title (an episode, a track) plays as the shown title does: [play] runs only when its own bundle, if any, needs no purchase ([refused] when it does). */
    fun playChild(child: Media, refused: () -> Unit = {}, play: () -> Unit) {
        executor.execute {
            val bundle = bundlesOf(child).filterIsInstance<MediaBundle>().firstOrNull()
            uiExecutor.execute { whenPlayable(bundle, play) { refused() } }
        }
    }

    /** An album's queue keeps its rows' check: [play] gets, in order, those of [children] that [playChild] plays. */
    fun <T : Media> playableOf(children: List<T>, play: (List<T>) -> Unit) {
        fun from(i: Int, playable: List<T>): Unit =
                if (i == children.size) play(playable) else playChild(children[i], { from(i + 1, playable) }) { from(i + 1, playable + children[i]) }
        from(0, emptyList())
    }

    /**
     * A bundle, and a title sold in one, plays only once the IFE's pay-per-view service says the
     * bundle needs no purchase; while it does (or the service cannot tell) the bundle is offered.
     */
    private fun whenPlayable(bundle: MediaBundle?, play: () -> Unit, offer: (MediaBundle) -> Unit) {
        if (bundle == null) return play()
        val answer: (Boolean) -> Unit = { purchaseRequired -> if (!purchaseRequired) play() else offer(bundle) }
        view?.initPPVService({
            payPerViewProvider.initializeService(it)
            payPerViewProvider.requestPurchaseRequired(bundle.mediaUri ?: "") { isInitialized, isPurchaseRequired ->
                answer(!isInitialized || isPurchaseRequired)
            }
        }, { answer(true) })
    }

    private fun presentFavorite() {
        if (!canFavorite(media)) {
            view?.showFavorite(false, false)
            return
        }
        disposable.add(isFavorite(media)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    favorite = it
                    view?.showFavorite(true, it)
                }, { LOG.error("Error reading favorite", it) }))
    }

    /** Adds the media to the favorites, or removes it when it already is one. */
    fun toggleFavorite() {
        val action = if (favorite) removeFavorite(detail) else addFavorite(detail)
        disposable.add(action
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    favorite = !favorite
                    view?.showFavorite(true, favorite)
                }, { LOG.error("Error changing favorite", it) }))
    }

    /** The media with its full detail once loaded. */
    fun currentMedia(): Media = detail

    companion object {
        private val LOG = LoggerFactory.getLogger(MediaDetailPresenter::class.java)
    }
}
