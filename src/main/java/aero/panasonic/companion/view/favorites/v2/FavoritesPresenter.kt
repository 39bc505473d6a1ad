/*
 * Shows the configured favourite categories and runs a guarded sync of all favourites. sync takes
 * the first pairing state and the first favourites list, then decides on the main thread: unpaired
 * shows a dialog, too many items asks the user first, otherwise runSync starts at once. A failure
 * at any step, including a source that completes without a value under firstOrError, ends in
 * showSyncError. Both subscriptions share one CompositeDisposable that detach clears.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.GetAllFavorites
import aero.panasonic.companion.domain.favorites.SyncFavorites
import aero.panasonic.companion.domain.pairing.IsPaired
import aero.panasonic.companion.view.config.FavoritesConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The favourites screen: one tab per configured category, and syncing the favourites with the
 * paired seat (at most the configured number of items).
 */
class FavoritesPresenter @Inject constructor(
        private val favoritesConfiguration: FavoritesConfiguration,
        private val appConfiguration: AppConfiguration,
        private val syncFavorites: SyncFavorites,
        private val isPaired: IsPaired,
        private val getAllFavorites: GetAllFavorites) {

    private var view: FavoritesView? = null
    private val disposable = CompositeDisposable()

    fun attach(view: FavoritesView) {
        this.view = view
    }

    fun detach() {
        view = null
        disposable.clear()
    }

    fun present() {
        view?.showCategories(favoritesConfiguration.favoriteCategories)
    }

    fun sync() {
        disposable.add(isPaired()
                .firstOrError()
                .flatMap { paired -> getAllFavorites().firstOrError().map { paired to it.size } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (paired, count) ->
                    when {
                        !paired -> view?.showUnpairedDialog()
                        // With a limit of 50, 51 favourites open the dialog and sync only if its
                        // listener fires; exactly 50 go straight to runSync, since the test is
                        // strictly greater.
                        count > appConfiguration.maxFavoriteSyncItems -> view?.showTooManyItemsDialog(appConfiguration.maxFavoriteSyncItems) { runSync() }
                        else -> runSync()
                    }
                }, { view?.showSyncError() }))
    }

    /**
     * Reached from sync's result or from the too-many-items dialog's listener; shows the syncing
     * state before subscribing.
     */
    private fun runSync() {
        view?.showSyncing()
        disposable.add(syncFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.showSyncComplete() }, { view?.showSyncError() }))
    }
}
