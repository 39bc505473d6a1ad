/*
 * Presents one media item in a featured module by first looking up whether it is a favorite. The
 * lookup result, or false on error, goes into a MediaItemViewModel. That model is handed to a
 * MediaItemPresenter1 delegate together with a subtitle formatter, a click delegate and this
 * presenter's CompositeDisposable. Nothing is drawn unless a view is attached when the lookup
 * finishes, and detachView drops the view and clears every subscription held in that disposable.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaClickDelegate
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaViewPresenter
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

/**
 * isFavorite is kept as a property because present() calls it directly, and it is also passed to
 * the delegate.
 */
class FeaturedMediaItemPresenter1(
    private val media: Media,
    private val categoryId: String,
    appConfiguration: AppConfiguration,
    favoritesConfiguration: FavoritesConfiguration,
    playbackManager: PlaybackManager,
    backgroundExecutor: Executor,
    uiExecutor: UiExecutor,
    mediaLauncher: MediaLauncher,
    private val isFavorite: IsFavorite,
    addFavorite: AddFavorite,
    removeFavorite: RemoveFavorite
) : Module.Presenter<MediaViewPresenter.MediaView> {
    private var view: MediaViewPresenter.MediaView? = null
    /**
     * Receives the same dependencies as this presenter except media, categoryId and mediaLauncher,
     * which arrive per call or through mediaClickDelegate.
     */
    private val presenterDelegate = MediaItemPresenter1(
        appConfiguration,
        favoritesConfiguration,
        playbackManager,
        backgroundExecutor,
        uiExecutor,
        addFavorite,
        removeFavorite,
        isFavorite
    )
    private val subtitleFormatter: MediaSubtitleFormatter = DefaultMediaSubtitleFormatter()
    /**
     * Always uses the NORMAL detail type, unlike FeaturedHeaderModulePresenter2, which receives
     * its type from outside.
     */
    private val mediaClickDelegate: MediaClickDelegate =
        DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL, mediaLauncher)
    /**
     * Shared with the delegate through present, so anything it adds there is also cleared by
     * detachView.
     */
    private val disposable = CompositeDisposable()

    override fun attachView(v: MediaViewPresenter.MediaView) {
        this.view = v
    }

    /**
     * Errors map to false, so a failed lookup shows the item as not favorited. Each call adds a
     * new subscription, and the result is routed to the private present(Boolean) overload.
     */
    override fun present() {
        disposable.add(
            isFavorite(media).onErrorReturnItem(false).defaultSchedulers()
                .subscribe(::present)
        )
    }

    /**
     * The favorite flag is fixed in the view model at this moment, for example false after a
     * lookup error.
     */
    private fun present(favorited: Boolean) {
        // If the view was detached before the lookup finished, the result is dropped silently.
        view?.let {
            presenterDelegate.present(
                it,
                MediaItemViewModel(media, favorited),
                categoryId,
                subtitleFormatter,
                mediaClickDelegate,
                disposable
            )
        }
    }

    /**
     * The view is nulled before clearing, so any result still delivered during clear() finds no
     * view.
     */
    override fun detachView() {
        this.view = null
        disposable.clear()
    }

    override fun toString(): String {
        return "HomeMediaItemPresenter1{}"
    }
}
