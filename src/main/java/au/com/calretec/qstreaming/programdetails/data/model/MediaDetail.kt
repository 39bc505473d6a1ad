/*
 * Holds the full detail record of a media item on top of the base Media fields, including nested
 * episode and season records of the same type. isValid picks its rule by contentType, while equals
 * and hashCode extend the base versions with the detail fields. equals runs the base check first
 * and only then compares its own fields.
 */
package au.com.calretec.qstreaming.programdetails.data.model

import au.com.calretec.qstreaming.home.data.model.Media

open class MediaDetail : Media() {
    open var description: String = ""
    open var classification: String = ""
    open var duration: String = ""
    open var language: String = ""
    open var year: String = ""
    open var rating: String = ""
    open var directors: List<String> = mutableListOf()
    open var movieCasts: List<String> = mutableListOf()
    open var audioLanguages: List<String> = mutableListOf()
    open var subtitles: List<String> = mutableListOf()
    open var synopsis: String = ""
    open var episodes: List<MediaDetail> = mutableListOf()
    open var image: String = ""
    open var tagline: String = ""
    open var ifc = false
    open var episodeId: String = ""
    open var seasons : List<MediaDetail> = mutableListOf()

    /**
     * A season is valid with a non-empty title and at least one episode. An episode needs a
     * non-empty title, and if it carries episodes its mid must also be non-empty, so an episode
     * with a title and no episodes passes even with an empty mid.
     */
    override fun isValid(): Boolean {
        return when (this.contentType) {
            MEDIA_TYPE_TV_SEASON -> {
                this.title.isNotEmpty() && this.episodes.isNotEmpty()
            }
            MEDIA_TYPE_TV_SHOW_EPISODE -> {
                this.title.isNotEmpty() && !(this.episodes.isNotEmpty() && this.mid.isEmpty())
            }
            else -> {
                super.isValid()
            }
        }
    }

    /**
     * Lists are hashed as sets, so order and duplicates don't change the hash, and lists that are
     * equal still give equal sets, which keeps the hash consistent with equals. Nested episodes
     * are hashed recursively, and seasons is not part of the hash.
     */
    override fun hashCode(): Int {
        return super.hashCode() +
                description.hashCode() +
                classification.hashCode() +
                duration.hashCode() +
                language.hashCode() +
                year.hashCode() +
                rating.hashCode() +
                directors.toHashSet().hashCode() +
                movieCasts.toHashSet().hashCode() +
                audioLanguages.toHashSet().hashCode() +
                subtitles.toHashSet().hashCode() +
                synopsis.hashCode() +
                episodes.toHashSet().hashCode() +
                image.hashCode() +
                tagline.hashCode() +
                ifc.hashCode() +
                episodeId.hashCode()
    }

    /**
     * Lists are compared in order, and seasons takes no part, so two records that differ only in
     * seasons are equal.
     */
    override fun equals(other: Any?): Boolean {
        if(super.equals(other)) {
            if (other is MediaDetail) {
                return other.let { media ->
                    media.description == description
                                && media.classification == classification
                                && media.duration == duration
                                && media.language == language
                                && media.year == year
                                && media.rating == rating
                                && media.directors == directors
                                && media.movieCasts == movieCasts
                                && media.audioLanguages == audioLanguages
                                && media.subtitles == subtitles
                                && media.synopsis == synopsis
                                && media.episodes == episodes
                                && media.image == image
                                && media.tagline == tagline
                                && media.ifc == ifc
                                && media.episodeId == episodeId
                }
            }
        }
       return  false
    }
}
