/*
 * Turns a MediaDetail into a serializable, flattened snapshot for display. Text fields are copied
 * once at construction, name lists are joined into single strings, and nested episodes and seasons
 * are rebuilt as TvEpisodeDetail and TvSeasonDetail values. Later changes to the source
 * MediaDetail don't reach the snapshot's vals. equals and hashCode cover every field, including
 * the nested lists.
 */
package au.com.calretec.qstreaming.programdetails.data.model

import java.io.Serializable

open class ProgramDetails(mediaDetail: MediaDetail) : Serializable {
    val mid: String = mediaDetail.mid
    val contentType: String = mediaDetail.contentType
    val title: String = mediaDetail.title
    val description: String = mediaDetail.description
    val classification: String = mediaDetail.classification
    val genre: String = mediaDetail.genre
    val synopsis: String = mediaDetail.synopsis
    val year: String = mediaDetail.year
    val duration: String = mediaDetail.duration
    val rating: String = mediaDetail.rating
    /**
     * Joined with a comma and a space, so ["A", "B"] becomes "A, B" and an empty list becomes an
     * empty string.
     */
    val casts = mediaDetail.movieCasts.joinToString(", ")
    val directors = mediaDetail.directors.joinToString(", ")
    val subtitles = mediaDetail.subtitles.joinToString(", ")
    val audios = mediaDetail.audioLanguages.joinToString(", ")
    var episodes: List<TvEpisodeDetail> = emptyList()
    var tagline: String = mediaDetail.tagline
    /**
     * Starts false whatever mediaDetail.ifc holds.
     */
    var ifc: Boolean = false
    var seasons : List<TvSeasonDetail> = mutableListOf()
    /**
     * Runs after the initializers above and replaces their empty defaults. Both helpers read only
     * their argument, so they don't depend on fields that are not yet set.
     */
    init {
        episodes = getTvEpisodeDetails(mediaDetail)
        seasons = getTvSeasonDetails(mediaDetail)
    }

    /**
     * Each season's own episodes list is converted, so a season with no episodes gets an empty
     * list.
     */
    private fun getTvSeasonDetails(mediaDetail: MediaDetail): List<TvSeasonDetail> = when {
        mediaDetail.seasons.isNotEmpty() -> mediaDetail.seasons.map { TvSeasonDetail(it.title, getTvEpisodeDetails(it)) }
        else -> emptyList()
    }

    /**
     * Keeps only the id, title, duration, description and image of each episode. Any episodes or
     * seasons nested inside an episode are dropped.
     */
    private fun getTvEpisodeDetails(mediaDetail: MediaDetail): List<TvEpisodeDetail> = when {
        mediaDetail.episodes.isNotEmpty() ->
            mediaDetail.episodes.map { TvEpisodeDetail(it.episodeId, it.title, it.duration, it.description, it.image) }
        else -> emptyList()
    }

    /**
     * Episode and season lists are compared element by element, in order, through the data
     * classes' generated equals.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ProgramDetails -> {
                other.let {
                    it.mid == mid
                            && it.contentType == contentType
                            && it.title == title
                            && it.description == description
                            && it.classification == classification
                            && it.genre == genre
                            && it.synopsis == synopsis
                            && it.year == year
                            && it.duration == duration
                            && it.rating == rating
                            && it.casts == casts
                            && it.directors == directors
                            && it.subtitles == subtitles
                            && it.audios == audios
                            && it.episodes == episodes
                            && it.tagline == tagline
                            && it.ifc == ifc
                            && it.seasons == seasons
                }
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return mid.hashCode() +
                contentType.hashCode() +
                title.hashCode() +
                description.hashCode() +
                classification.hashCode() +
                genre.hashCode() +
                synopsis.hashCode() +
                year.hashCode() +
                duration.hashCode() +
                rating.hashCode() +
                casts.hashCode() +
                directors.hashCode() +
                subtitles.hashCode() +
                audios.hashCode() +
                episodes.hashCode()+
                tagline.hashCode() +
                ifc.hashCode() +
                seasons.hashCode()
    }
}
