/*
 * Defines the contract between a presenter that binds one item view model and the view that
 * renders it. present receives the target view, the item, an optional category id, a subtitle
 * formatter, a click delegate and a CompositeDisposable. The view exposes setters, hide calls and
 * toasts that the presenter drives.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout

import io.reactivex.disposables.CompositeDisposable

interface MediaViewPresenter {

    fun present(
        view: MediaView,
        viewModel: ItemViewModel,
        categoryId: String?,
        subtitleFormatter: MediaSubtitleFormatter,
        clickDelegate: MediaClickDelegate,
        disposable: CompositeDisposable
    )

    interface MediaView {
        fun setTitle(title: String)
        fun setSummary(summary: String)
        // subtitleDescription travels alongside the visible subtitle text; MediaItemPresenter2
        // passes the formatter's description output here.
        fun setSubtitle(subtitle: CharSequence, subtitleDescription: CharSequence)
        // The media overload carries an isValid flag, while the category overload below takes only
        // an aspect ratio and the category.
        fun setImage(aspectRatio: AspectRatioFrameLayout.AspectRatioType, media: Media, isValid: Boolean)
        fun setImage(aspectRatio: AspectRatioFrameLayout.AspectRatioType, category: GenericCategory)
        fun setProgress(progress: Int)
        fun setBadge(media: Media)
        fun showWatchedBadge()
        fun setFavoriteBadge(favorited: Boolean, media: Media)
        // categoryId may be null here, whereas setOverflowClickListener requires a non-null one.
        fun setClickListener(clickDelegate: MediaClickDelegate, media: Media, categoryId: String?)
        fun setClickListener(clickDelegate: MediaClickDelegate, category: GenericCategory)
        fun setOverflowClickListener(
            media: Media,
            categoryId: String,
            isFavorite: Boolean,
            favoritesClickListener: () -> Unit
        )

        fun hideOverflow()
        fun hideSubtitle()
        fun hideProgress()
        fun showAddedToFavoritesToast(title: String)
        fun showRemovedFromFavoritesToast(title: String)
        fun showFavoriteErrorToast()
    }
}
