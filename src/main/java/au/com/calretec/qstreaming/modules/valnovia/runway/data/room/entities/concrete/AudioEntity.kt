/*
 * Holds one audio item's details as an immutable value, usable wherever a ContentEntity is
 * expected; only uid must be non-null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete

data class AudioEntity(
    val uid: String,
    val type: String?,
    val title: String?,
    val genres: String?,
    val artist: String?,
    val description: String?,
    val length: Int?,
    val categories: String?,
    val reviewRating: Int?,
    val ageRating: String?,
    val itemUids: String?,
    val location: String?
) : ContentEntity
