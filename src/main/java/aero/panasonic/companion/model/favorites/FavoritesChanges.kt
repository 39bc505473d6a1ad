/*
 * Turns the stream of all favorites into a bare change signal that emits Unit each time
 * GetAllFavorites emits.
 */
package aero.panasonic.companion.model.favorites

import aero.panasonic.companion.domain.favorites.GetAllFavorites

import io.reactivex.Observable

import javax.inject.Inject

class FavoritesChanges @Inject constructor(
		private val getAllFavorites: GetAllFavorites
) {

	operator fun invoke(): Observable<Unit> {
		return getAllFavorites().map { Unit }
	}

}
