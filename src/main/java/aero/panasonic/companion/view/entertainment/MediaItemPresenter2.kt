/*
 * Fills a MediaView from an item view model. The title is always set and the overflow is always
 * hidden; between those two steps, media items and category items take separate paths. For media,
 * the formatter supplies the subtitle, and the view gets an image, summary, favourite badge and
 * click handling. Playback state is looked up on the background executor and then applied through
 * the UI executor. Category items get no subtitle, an image with an Undefined aspect ratio, and a
 * category click listener. Any other ItemViewModel subtype gets only its title and a hidden
 * overflow.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout

import android.text.TextUtils

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Executor

class MediaItemPresenter2(
    private val playbackManager: PlaybackManager,
    private val backgroundExecutor: Executor,
    private val uiExecutor: UiExecutor,
    private val appConfiguration: AppConfiguration
) : MediaViewPresenter {

    override fun present(
        view: MediaViewPresenter.MediaView,
        viewModel: ItemViewModel,
        categoryId: String?,
        subtitleFormatter: MediaSubtitleFormatter,
        clickDelegate: MediaClickDelegate,
        disposable: CompositeDisposable
    ) {
        view.setTitle(viewModel.title)
        if (viewModel is MediaItemViewModel) {
            presentMediaItem(
                view = view,
                viewModel = viewModel,
                categoryId = categoryId,
                subtitleFormatter = subtitleFormatter,
                clickDelegate = clickDelegate
            )
        } else if (viewModel is CategoryItemViewModel) {
            presentCategoryItem(view, viewModel, clickDelegate)
        }
        view.hideOverflow()
    }

    private fun presentMediaItem(
        view: MediaViewPresenter.MediaView,
        viewModel: MediaItemViewModel,
        categoryId: String?,
        subtitleFormatter: MediaSubtitleFormatter,
        clickDelegate: MediaClickDelegate
    ) {
        val media = viewModel.media
        view.setClickListener(clickDelegate, media, categoryId)

        val subtitle = subtitleFormatter.formatMediaSubtitle(media)
        val subtitleDescription = subtitleFormatter.formatMediaSubtitleDescription(media)
        // TextUtils.isEmpty is true for both a null and a zero-length subtitle, so either case
        // hides the subtitle row instead of showing a blank one.
        if (TextUtils.isEmpty(subtitle)) {
            view.hideSubtitle()
        } else {
            view.setSubtitle(subtitle, subtitleDescription)
        }

        val aspectRatio = AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media)
        // When the media has no images, setImage is skipped and the view's image is left
        // untouched.
        if (media.images.isNotEmpty()) {
            view.setImage(aspectRatio, media, viewModel.isValid)
        }

        // A null summary is shown as an empty summary.
        view.setSummary(media.summary ?: "")

        view.setFavoriteBadge(viewModel.isFavorite, media)

        // Playback lookups run on backgroundExecutor, and every view call they lead to is posted
        // back through uiExecutor. In-progress media shows only its progress value. Otherwise a
        // watched badge takes precedence over the configured media badge.
        backgroundExecutor.execute {
            if (playbackManager.isInProgress(media)) {
                val progress = playbackManager.getProgress(media)
                uiExecutor.execute {
                    view.setProgress(progress)
                }
            } else {
                val watched = playbackManager.isWatched(media)
                uiExecutor.execute {
                    if (watched) {
                        view.showWatchedBadge()
                    } else if (appConfiguration.showMediaBadge()) {
                        view.setBadge(media)
                    }
                    // hideProgress is only reached when the media is not in progress, after
                    // whichever badge applies.
                    view.hideProgress()
                }
            }
        }
    }

    private fun presentCategoryItem(
        view: MediaViewPresenter.MediaView,
        viewModel: CategoryItemViewModel,
        clickDelegate: MediaClickDelegate
    ) {
        view.hideSubtitle()

        view.setClickListener(clickDelegate, viewModel.category)
        view.setImage(
            AspectRatioFrameLayout.AspectRatioType.Undefined,
            viewModel.category
        )
    }
}
