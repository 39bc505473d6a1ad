/*
 * Groups grid items under an id, with a title that defaults to null when omitted.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.model

data class ShelfGridModel(
    val uid: String,
    val title: String? = null,
    val shelfGridItems: List<ShelfGridItemModel>
)
