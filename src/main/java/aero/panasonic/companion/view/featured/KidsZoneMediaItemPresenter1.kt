/*
 * Shows one media item in the Kids Zone. It first looks up whether the item is a favorite, then
 * passes the media, that flag, the category and a Kids Zone click handler to a shared item
 * presenter, which draws them into the attached view. Call attachView before present. detachView
 * drops the view and cancels the pending work.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaItemPresenter2
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaViewPresenter.MediaView
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

class KidsZoneMediaItemPresenter1(
    private val media: Media,
    private val categoryId: String,
    playbackManager: PlaybackManager,
    backgroundExecutor: Executor,
    uiExecutor: UiExecutor,
    appConfiguration: AppConfiguration,
    mediaLauncher: MediaLauncher,
    private val isFavorite: IsFavorite
) : Module.Presenter<MediaView> {

    /**
     * Null while detached. showMediaItem skips drawing when this is null, so a favorite result
     * that arrives after detach is ignored.
     */
    private var view: MediaView? = null
    private val presenterDelegate =
        MediaItemPresenter2(
            playbackManager,
            backgroundExecutor,
            uiExecutor,
            appConfiguration
        )
    private val subtitleFormatter = DefaultMediaSubtitleFormatter()
    private val mediaClickDelegate = DefaultMediaClickDelegate(MediaDetailPresenter.Type.KIDS_ZONE, mediaLauncher)
    /**
     * Holds the favorite subscription and is also passed to the delegate. One clear in detachView
     * therefore cancels this lookup along with anything the delegate adds to it.
     */
    private val disposable = CompositeDisposable()

    override fun attachView(v: MediaView) {
        view = v
    }

    override fun present() {
        // A failed favorite lookup becomes false. The item still shows, as not favorited, and no
        // error reaches this subscribe, which has no error handler.
        disposable.add(isFavorite(media).onErrorReturnItem(false)
            .defaultSchedulers()
            .subscribe { showMediaItem(it) })
    }

    private fun showMediaItem(favorited: Boolean) {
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

    override fun detachView() {
        view = null
        // clear, unlike dispose, leaves the CompositeDisposable usable, so a later present after
        // rebinding can add new subscriptions.
        disposable.clear()
    }

    override fun toString(): String {
        return "KidsZoneMediaItemPresenter1{}"
    }
}
