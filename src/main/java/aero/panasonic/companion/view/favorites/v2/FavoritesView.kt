/*
 * Screen side of FavoritesPresenter: category tabs, sync progress, result and error states, and
 * the unpaired and too-many-items dialogs, whose listener starts the sync.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.view.config.FavoritesConfiguration

/** The favourites screen as its presenter sees it. */
interface FavoritesView {
    fun showCategories(categories: List<FavoritesConfiguration.FavoritesCategory>)
    fun showSyncing()
    fun showSyncComplete()
    fun showSyncError()
    fun showUnpairedDialog()
    fun showTooManyItemsDialog(maxItems: Int, clickListener: () -> Unit)
    fun dismissSyncDialogIfNecessary()
}
