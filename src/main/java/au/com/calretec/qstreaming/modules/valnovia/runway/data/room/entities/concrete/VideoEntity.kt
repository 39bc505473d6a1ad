/*
 * Holds one video's record as an immutable value, where uid is the only required field and every
 * other property may be null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete

/**
 * As a data class, equals, hashCode and copy use all twenty constructor properties, so records
 * differing in any field are unequal.
 */
data class VideoEntity(
    val uid: String,
    val type: String?,
    val genres: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val director: String?,
    val ageRatingAdvisory: String?,
    val categories: String?,
    val reviewRating: Int?,
    val cast: String?,
    val releaseDate: String?,
    val ageRating: String?,
    val durationMinutes: Int?,
    val prerollAdGroups: String?,
    val itemUids: String?,
    val season: Int?,
    val episode: Int?,
    val attributes: String?,
    val location: String?
) : ContentEntity
