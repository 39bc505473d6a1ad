/*
 * Holds one genre's name and content type; rowId defaults to 0.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete

data class GenreEntity(
    val rowId: Int = 0,
    val uid: String,
    val name: String?,
    val contentType: String
)
