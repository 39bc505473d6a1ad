/*
 * Holds one video item's uid with nullable text fields, such as cast, director and release date,
 * and a nullable integer review rating.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.virtual

data class VideoFtsEntity(
    val uid: String,
    val genres: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val director: String?,
    val categories: String?,
    val reviewRating: Int?,
    val cast: String?,
    val releaseDate: String?,
    val ageRating: String?,
)
