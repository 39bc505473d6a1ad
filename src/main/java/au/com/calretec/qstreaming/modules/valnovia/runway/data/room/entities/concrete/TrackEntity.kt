/*
 * Describes one track linked to content by contentUid; type, language and description may be null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete

data class TrackEntity(
    val rowId: Int = 0,
    val contentUid: String,
    val type: String?,
    val language: String?,
    val description: String?,
    val trackContentType: String
)
