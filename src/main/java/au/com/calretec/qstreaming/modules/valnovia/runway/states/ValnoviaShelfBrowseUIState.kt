/*
 * Shelf browse state is loading, success carrying a ShelfGridModel, or failure carrying the thrown
 * error.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridModel

sealed class ValnoviaShelfBrowseUIState {
    data object Loading : ValnoviaShelfBrowseUIState()

    data class Success(val shelf: ShelfGridModel) : ValnoviaShelfBrowseUIState()

    data class Fail(val error: Throwable) : ValnoviaShelfBrowseUIState()
}
