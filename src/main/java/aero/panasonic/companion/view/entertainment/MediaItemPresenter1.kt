/*
 * Binds an item view model to a media list cell. Category items get only an image and click
 * handler, while media items also get subtitle, summary, favorite badge, an overflow favorite
 * toggle, and playback progress or badges. Favorite state arrives from the IsFavorite stream, and
 * every favorite subscription is added to the caller's CompositeDisposable, so disposing that
 * container ends them. Playback state is read on the background executor and applied through the
 * UI executor.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.MediaTypeUtils
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.MediaViewPresenter.MediaView
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout

import android.text.TextUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor

import javax.inject.Inject

class MediaItemPresenter1 @Inject constructor(private val appConfiguration: AppConfiguration,
                                              private val favoritesConfiguration: FavoritesConfiguration,
                                              private val playbackManager: PlaybackManager,
                                              private val backgroundExecutor: Executor,
                                              private val uiExecutor: UiExecutor,
                                              private val addFavorite: AddFavorite,
                                              private val removeFavorite: RemoveFavorite,
                                              private val isFavorite: IsFavorite) : MediaViewPresenter {

    /**
     * Sets the title for any item, then dispatches on the view model type; any other ItemViewModel
     * subclass gets only the title.
     */
    override fun present(view: MediaView, viewModel: ItemViewModel, categoryId: String?, subtitleFormatter: MediaSubtitleFormatter, clickDelegate: MediaClickDelegate, disposable: CompositeDisposable) {
        view.setTitle(viewModel.title)
        when (viewModel) {
            is MediaItemViewModel -> {
                presentMediaItem(view, viewModel, categoryId, subtitleFormatter, clickDelegate, disposable)
            }
            is CategoryItemViewModel -> {
                presentCategoryItem(view, viewModel, categoryId, subtitleFormatter, clickDelegate)
            }
        }
    }

    private fun presentMediaItem(view: MediaView, viewModel: MediaItemViewModel, categoryId: String?, subtitleFormatter: MediaSubtitleFormatter, clickDelegate: MediaClickDelegate, disposable: CompositeDisposable) {
        val media = viewModel.media
        val subtitle = subtitleFormatter.formatMediaSubtitle(media)
        val contentDescription = subtitleFormatter.formatMediaSubtitleDescription(media)
        // A null or empty subtitle hides the subtitle line instead of showing blank text.
        if (TextUtils.isEmpty(subtitle)) {
            view.hideSubtitle()
        } else {
            view.setSubtitle(subtitle, contentDescription)
        }
        view.setClickListener(clickDelegate, media, categoryId)
        view.setImage(AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media), media, viewModel.isValid)
        media.summary?.let { view.setSummary(it) }

        // Overflow is hidden before the favorite stream emits, and qualifying cells get their
        // overflow listener only once a favorite value arrives.
        if (!shouldShowOverflow(media)) {
            view.hideOverflow()
        }
        // Each emission rebinds the badge and overflow listener with the current favorite state,
        // so the next toggle acts on the latest value.
        disposable.add(isFavorite(media).defaultSchedulers().subscribeBy { isFavorite ->
            view.setFavoriteBadge(isFavorite, media)
            if (shouldShowOverflow(media)) {
                // Overflow action toggles the favorite state
                view.setOverflowClickListener(media, categoryId ?: "", isFavorite) {
                    // The captured flag picks the action: true removes, false adds. Success shows
                    // a toast with the title, or an empty string if the title is null, and any
                    // error shows the error toast.
                    if (isFavorite) {
                        disposable.add(removeFavorite(media).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                view.showRemovedFromFavoritesToast(media.title ?: "")
                            }, {
                                view.showFavoriteErrorToast()
                            })
                        )
                    } else {
                        disposable.add(addFavorite(media).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                view.showAddedToFavoritesToast(media.title ?: "")
                            }, {
                                view.showFavoriteErrorToast()
                            })
                        )
                    }
                }
            }
        })
        // Playback lookups run on the background executor; only the resulting view calls are
        // posted to the UI executor.
        backgroundExecutor.execute {
            // In-progress media shows its progress and gets no badge; otherwise progress is
            // hidden, and a watched badge takes precedence over the configured media badge.
            if (playbackManager.isInProgress(media)) {
                val progress = playbackManager.getProgress(media)
                uiExecutor.execute { view.setProgress(progress) }
            } else {
                val isWatched = playbackManager.isWatched(media)
                uiExecutor.execute {
                    when {
                        isWatched -> view.showWatchedBadge()
                        appConfiguration.showMediaBadge() -> view.setBadge(media)
                    }

                    view.hideProgress()
                }
            }
        }
    }

    /**
     * Category cells have no subtitle, overflow or favorite state, and their image uses the
     * Undefined aspect ratio.
     */
    private fun presentCategoryItem(view: MediaView, viewModel: CategoryItemViewModel, categoryId: String?, subtitleFormatter: MediaSubtitleFormatter, clickDelegate: MediaClickDelegate) {
        view.hideSubtitle()
        view.setClickListener(clickDelegate, viewModel.category)
        view.setImage(AspectRatioFrameLayout.AspectRatioType.Undefined, viewModel.category)
        view.hideOverflow()
    }

    /**
     * Checks run in order and the first match wins: inline playback shows overflow for all media,
     * and a video playlist shows it for video. Media whose child episodes are saved hides it.
     * Otherwise overflow shows only when a configured favorite category matches the media. For
     * example, with inline playback off, playlists on and an audio item, control falls through to
     * the episode check.
     */
    private fun shouldShowOverflow(media: Media): Boolean {
        when {
            appConfiguration.supportsInlinePlayback() -> {
                return true
            }
            appConfiguration.supportsVideoPlaylist() && MediaTypeUtils.isVideo(media) -> {
                return true
            }
            FavoritesManager.shouldSaveChildEpisodes(media, appConfiguration) -> {
                return false
            }
            else -> {
                // A null favoriteCategories list counts as no match, so the result is false.
                favoritesConfiguration.favoriteCategories?.forEach { category ->
                    if (category.matchesMediaClass(media)) return true
                }
                return false
            }
        }
    }
}
