/*
 * Loads one favourites category and drives a tab's view from it: present shows loading, then
 * fetches on the io scheduler and delivers on the main thread. An empty list and an error both end
 * in the empty message built from the category title. attach must come before present; detach
 * drops the view and cancels pending work.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.domain.favorites.GetFavoritesForCategory
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** One favourites tab: the category's favourites as they change, or the empty message. */
class FavoritesListPresenter @Inject constructor(
        private val getFavoritesForCategory: GetFavoritesForCategory,
        private val stringResolver: aero.panasonic.companion.view.stringresolver.StringResolver) {

    private var view: FavoritesListView? = null
    private val disposable = CompositeDisposable()

    fun attach(view: FavoritesListView) {
        this.view = view
    }

    fun detach() {
        view = null
        // clear, unlike dispose, keeps the container usable, so present works again after a new
        // attach.
        disposable.clear()
    }

    fun present(category: FavoritesConfiguration.FavoritesCategory) {
        view?.showLoading()
        disposable.add(getFavoritesForCategory(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ favorites ->
                    if (favorites.isEmpty()) {
                        view?.showEmpty(stringResolver.resolve(category.title))
                    } else {
                        view?.showFavorites(favorites.map { MediaItemViewModel(it.media, true, it.valid) })
                    }
                }, { view?.showEmpty(stringResolver.resolve(category.title)) }))
    }
}
