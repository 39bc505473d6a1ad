/*
 * Holds one video entry decoded with kotlinx.serialization and exposed as Content. The items list
 * holds nested Video values of the same shape, so a single entry can carry a tree of further
 * entries, each with its own season and episode numbers.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.Content
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Attributes
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Images
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Track
import kotlinx.serialization.Serializable

/**
 * The generated serializer needs only uid in the input, and a payload without it fails to decode.
 * Every other property has a default, so a missing key becomes null or an empty list rather than
 * an error.
 */
@Serializable
data class Video(
    val uid: String,
    val type: String? = null,
    val genres: List<String> = emptyList(),
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val director: String? = null,
    val ageRatingAdvisory: String? = null,
    val galleryImages: List<Images> = emptyList(),
    val titleImages: List<Images> = emptyList(),
    val categories: List<String> = emptyList(),
    val reviewRating: Int? = null,
    val audioTracks: List<Track> = emptyList(),
    val textTracks: List<Track> = emptyList(),
    val cast: String? = null,
    val releaseDate: String? = null,
    val ageRating: String? = null,
    val durationMinutes: Int? = null,
    val prerollAdGroups: List<String> = emptyList(),
    val items: List<Video> = emptyList(),
    val season: Int? = null,
    val episode: Int? = null,
    val attributes: Attributes? = null,
) : Content
