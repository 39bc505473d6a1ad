/*
 * Holds one category's details; rowId defaults to 0 when not given.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete

data class CategoryEntity(
    val rowId: Int = 0,
    val uid: String,
    val title: String?,
    val subcategories: String?,
    val contentType: String
)
