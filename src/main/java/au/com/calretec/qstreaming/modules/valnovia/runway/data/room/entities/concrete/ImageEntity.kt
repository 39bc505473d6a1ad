/*
 * Describes one image linked to content by contentUid; url and dimensions may be null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete

data class ImageEntity(
    val rowId: Int = 0,
    val contentUid: String,
    val imageType: String,
    val url: String?,
    val width: Int?,
    val height: Int?
)
