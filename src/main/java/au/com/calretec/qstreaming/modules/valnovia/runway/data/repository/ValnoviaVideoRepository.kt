/*
 * Keeps a local Room copy of the video catalogue from the network service, answering reads from
 * the database and calling the service only when the matching rows are absent. Each list getter
 * queries the database, runs its fetch method when the result is empty, then queries again, so
 * those callers get database rows rather than network models. Video rows are inserted before their
 * images and tracks, which are keyed by the video uid. Prerolls and playback info go straight to
 * the service and are not stored.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Playback
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Prerolls
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Video
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ImageType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.TrackContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toCategoryEntities
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toGenreEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toImageEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toTrackEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toVideoEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaVideoService
import au.com.calretec.qstreaming.modules.valnovia.runway.network.utils.bodyOrThrow

class ValnoviaVideoRepository(
    private val valnoviaVideoService: ValnoviaVideoService,
    private val valnoviaDatabase: ValnoviaDatabase
) {
    /**
     * Only images whose original is non-null become entities; mapNotNull drops the rest. Title and
     * gallery images are tagged by ImageType and joined so one insert call writes both.
     */
    private suspend fun insertImagesForVideo(video: Video) {
        val titleImages = video.titleImages.mapNotNull { it.original?.toImageEntity(video.uid, ImageType.Title) }
        val galleryImages = video.galleryImages.mapNotNull { it.original?.toImageEntity(video.uid, ImageType.Gallery) }
        val allImages = titleImages + galleryImages
        valnoviaDatabase.imageDao().insert(*allImages.toTypedArray())
    }

    /**
     * Unlike images, every audio and text track is converted with no filtering, tagged by
     * TrackContentType so both kinds share one insert.
     */
    private suspend fun insertTracksForVideo(video: Video) {
        val audioTracks = video.audioTracks.map { it.toTrackEntity(video.uid, TrackContentType.Audio) }
        val textTracks = video.textTracks.map { it.toTrackEntity(video.uid, TrackContentType.Text) }
        val allTracks = audioTracks + textTracks
        valnoviaDatabase.trackDao().insert(*allTracks.toTypedArray())
    }

    suspend fun fetchAllRootVideos() {
        // Any existing root row stops the fetch, so a catalogue already stored is never refreshed
        // or topped up here.
        if (valnoviaDatabase.videoDao().getAllRoot().isNotEmpty()) {
            return
        }
        val videos = valnoviaVideoService.getAllVideos().bodyOrThrow().items
        // Listed videos are converted with the "_root" argument, whereas single fetches in
        // getVideoFromUid call toVideoEntity with none.
        valnoviaDatabase.videoDao().insert(*videos.map { it.toVideoEntity("_root") }.toTypedArray())
        // Images and tracks are written per video only after all video rows are inserted.
        videos.forEach {
            insertImagesForVideo(it)
            insertTracksForVideo(it)
        }
    }

    suspend fun fetchVideoCategories() {
        // Same guard as the root fetch, limited to categories associated with ContentType.Video.
        if (valnoviaDatabase.categoryDao().getAllWithAssociation(ContentType.Video.rawValue).isNotEmpty()) {
            return
        }
        val categories = valnoviaVideoService.getVideoCategories().bodyOrThrow().toCategoryEntities(ContentType.Video)
        valnoviaDatabase.categoryDao().insert(*categories.toTypedArray())
    }

    suspend fun fetchVideoGenres() {
        // Same guard for genres associated with ContentType.Video.
        if (valnoviaDatabase.genreDao().getAllWithAssociation(ContentType.Video.rawValue).isNotEmpty()) {
            return
        }
        val genres = valnoviaVideoService.getVideoGenres().bodyOrThrow().items
        valnoviaDatabase.genreDao().insert(*genres.map { it.toGenreEntity(ContentType.Video) }.toTypedArray())
    }

    /**
     * With a videoType, an empty typed result still triggers fetchAllRootVideos, but if other root
     * rows exist that fetch returns early, so the second typed query is empty too.
     */
    suspend fun getAllRootVideos(videoType: String? = null): List<VideoEntity> {
        if (videoType == null) {
            val rootVideos = valnoviaDatabase.videoDao().getAllRoot()
            if (rootVideos.isNotEmpty()) {
                return rootVideos
            }
            fetchAllRootVideos()
            return valnoviaDatabase.videoDao().getAllRoot()
        }
        val typeVideos = valnoviaDatabase.videoDao().getAllRootWithType(videoType = videoType)
        if (typeVideos.isNotEmpty()) {
            return typeVideos
        }
        fetchAllRootVideos()
        return valnoviaDatabase.videoDao().getAllRootWithType(videoType = videoType)
    }

    suspend fun getEpisodesForVideo(uid: String): List<VideoEntity> {
        val video = getVideoFromUid(uid)
        // itemUids holds child uids in one string split on "; ", e.g. "a1; b2" gives ["a1", "b2"];
        // null gives an empty list. Each child is resolved through getVideoFromUid, which may call
        // the service once per uid.
        val uids = video.itemUids?.split("; ") ?: emptyList()
        return uids.map { getVideoFromUid(it) }
    }

    suspend fun getPrerollsForVideoFromUid(uid: String): Prerolls {
        return valnoviaVideoService.getPrerollsForVideoFromUid(uid).bodyOrThrow()
    }

    suspend fun getVideoCategories(): List<CategoryEntity> {
        val categories = valnoviaDatabase.categoryDao().getAllWithAssociation(ContentType.Video.rawValue)
        if (categories.isNotEmpty()) {
            return categories
        }
        fetchVideoCategories()
        return valnoviaDatabase.categoryDao().getAllWithAssociation(ContentType.Video.rawValue)
    }

    suspend fun getVideoFromUid(uid: String): VideoEntity {
        // See if it's already cached
        val cachedVideo = valnoviaDatabase.videoDao().findByUid(uid)

        // Three cases: an uncached video is fetched and stored, a cached group with no item uids
        // is refetched to fill them in, and any other cached row is returned as is.
        if (cachedVideo == null) {
            // Not in the cache, refresh fully
            val video = valnoviaVideoService.getVideoFromUid(uid).bodyOrThrow()
            val videoEntity = video.toVideoEntity()
            valnoviaDatabase.videoDao().insert(videoEntity)
            // This path stores the video and its images but inserts no tracks.
            insertImagesForVideo(video)
            return videoEntity
        } else if (cachedVideo.type == "videoGroup" && cachedVideo.itemUids.isNullOrBlank()) {
            // A group without item uids has to be fetched manually, and its children cached
            val updatedVideo = valnoviaVideoService.getVideoFromUid(uid).bodyOrThrow()
            // The returned entity is this fresh conversion, not the stored row, which keeps its
            // other cached fields and receives only the new itemUids.
            val videoEntity = updatedVideo.toVideoEntity()
            // Only update the existing record with the fresh itemUids
            valnoviaDatabase.videoDao().updateByUid(uid, videoEntity.itemUids ?: "")
            // Cache the child items in the group
            valnoviaDatabase.videoDao().insert(*updatedVideo.items.map { it.toVideoEntity() }.toTypedArray())
            // Cache the images for the children videos
            updatedVideo.items.forEach {
                // Child images are stored after the child rows, matching the order used for root
                // videos.
                insertImagesForVideo(it)
            }
            return videoEntity
        } else {
            return cachedVideo
        }
    }

    suspend fun getVideoGenres(): List<GenreEntity> {
        val genres = valnoviaDatabase.genreDao().getAllWithAssociation(ContentType.Video.rawValue)
        if (genres.isNotEmpty()) {
            return genres
        }
        fetchVideoGenres()
        return valnoviaDatabase.genreDao().getAllWithAssociation(ContentType.Video.rawValue)
    }

    suspend fun getVideoPlaybackInfo(uid: String): Playback {
        // Playback info is fetched on every call and never written to the database.
        return valnoviaVideoService.getVideoPlaybackInfo(uid).bodyOrThrow()
    }
}
