/*
 * Turns the attached view's stream of query text into search states and renders each one, and runs
 * favorite add or remove requests for single results. attach must come before present, because
 * present does nothing when no view is set. Every subscription goes into one CompositeDisposable,
 * and detach clears it while dropping the view.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.search.GetSearchResults
import aero.panasonic.companion.model.search.SearchResult
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.util.exhaustive
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class SearchPresenter @Inject constructor(
  private val getSearchResults: GetSearchResults,
  private val backgroundScheduler: Scheduler,
  private val addFavorite: AddFavorite,
  private val removeFavorite: RemoveFavorite
) {

  private var view: SearchView? = null
  private val disposable = CompositeDisposable()

  fun attach(view: SearchView) {
    this.view = view
  }

  fun detach() {
    this.view = null
    // Clearing disposes the live subscriptions but leaves the composite usable for a later attach
    // and present.
    disposable.clear()
  }

  fun present() {
    view
      ?.run {
        // switchMap drops the pending search for an older query once a newer query arrives, so
        // only the latest query's states reach the view.
        query
          .switchMap(::queryToState)
          .subscribeOn(backgroundScheduler)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy {
            // Reading a property off the when makes it an expression, so the compiler requires a
            // branch for every SearchState subtype.
            when (it) {
              is SearchState.Success -> view?.showResults(it.results)
              is SearchState.Error -> view?.showEmpty(it.query)
              is SearchState.Empty -> view?.showEmpty(it.query)
            }.exhaustive
          }.apply(disposable::add)
      }
  }

  fun removeFavorite(searchResult: SearchResult) {
    removeFavorite(searchResult.media)
      .defaultSchedulers()
      .subscribe({

      }, {
        // Success needs no handling here, and only a failure is reported to the view.
        view?.showFavoritesError()
      }).also {
        disposable.add(it)
      }
  }

  fun addFavorite(searchResult: SearchResult) {
    addFavorite(searchResult.media)
      .defaultSchedulers()
      .subscribe({

      }, {
        view?.showFavoritesError()
      }).also {
        disposable.add(it)
      }
  }

  // Queries of a single character emit nothing; an empty query emits the empty state.
  private fun queryToState(query: String): Observable<SearchState> {
    return when {
      // onErrorReturnItem turns a failed search into an Error state, so one failure does not end
      // the outer query stream.
      query.length >= 2 -> getSearchResults(query)
        .map { resultsToState(query, it) }
        .onErrorReturnItem(SearchState.Error(query))
      query.isEmpty() -> Observable.just(SearchState.Empty(query))
      else -> Observable.empty()
    }
  }

  /**
   * An empty result list maps to Empty rather than a Success holding no items.
   */
  private fun resultsToState(query: String, it: List<SearchResult>) =
    if (it.isEmpty()) SearchState.Empty(query) else SearchState.Success(query, it)

}
