/*
 * Holds one audio item's uid with nullable text fields and a nullable integer review rating.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.virtual

data class AudioFtsEntity(
    val uid: String,
    val genres: String?,
    val title: String?,
    val artist: String?,
    val description: String?,
    val categories: String?,
    val reviewRating: Int?,
    val ageRating: String?,
)
