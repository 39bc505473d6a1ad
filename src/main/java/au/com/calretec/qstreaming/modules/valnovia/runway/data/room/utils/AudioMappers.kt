/*
 * Converts a network Audio into an AudioEntity for storage. The genre, category and item lists
 * become "; "-joined strings. Genre and category uids are turned into names through the caller's
 * maps.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio.Audio
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity

internal fun Audio.toAudioEntity(
    location: String? = null,
    genreMap: Map<String, String?> = mapOf(),
    categoryMap: Map<String, String?> = mapOf()
): AudioEntity {
    return AudioEntity(
        uid = uid,
        type = type,
        title = title,
        genres = genres.map { genreMap[it] }.joinToString("; "),
        artist = artist,
        description = description,
        length = length,
        categories = categories.map { categoryMap[it] }.joinToString("; "),
        reviewRating = reviewRating,
        ageRating = ageRating,
        itemUids = items.map { it.uid }.joinToString("; "),
        location = location
    )

}
