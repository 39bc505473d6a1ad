/*
 * Declares suspend operations on VideoEntity. They list entries at a location, which defaults to
 * "_root", optionally filtered by video type. They also run keyword searches on title, cast or
 * director, categories, genres, release year, age rating and description, and look up, update or
 * bulk-insert by uid.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.dao

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity

interface VideoDao {

    suspend fun getAllRoot(location: String = "_root"): List<VideoEntity>

    suspend fun getAllRootWithType(location: String = "_root", videoType: String): List<VideoEntity>

    suspend fun matchTitlePrefix(keyword: String): List<VideoEntity>

    suspend fun matchTitleAnywhere(keyword: String): List<VideoEntity>

    suspend fun castOrDirectorContains(keyword: String): List<VideoEntity>

    suspend fun matchCategories(keyword: String): List<VideoEntity>

    suspend fun matchGenres(keyword: String): List<VideoEntity>

    suspend fun matchReleaseYear(keyword: String): List<VideoEntity>

    suspend fun matchAgeRating(keyword: String): List<VideoEntity>

    suspend fun matchDescription(keyword: String): List<VideoEntity>

    /**
     * Returns null when no video has the given uid.
     */
    suspend fun findByUid(uid: String): VideoEntity?

    suspend fun updateByUid(uid: String, itemUids: String)

    suspend fun insert(vararg video: VideoEntity)
}
