/*
 * Declares Retrofit suspend endpoints for the video catalogue: the full list, categories, genres,
 * one video by uid, its playback details and the pre-roll items attached to it. Each call returns
 * a Retrofit Response, so callers check the status code and a possibly null body themselves.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.network.services

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Category
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Genres
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Playback
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Prerolls
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Video
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Videos
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These are the same calls as ValnoviaAudioService, but under the plural api/content/videos path.
 * Prerolls exist only for video.
 */
interface ValnoviaVideoService {
    @GET("api/content/videos")
    suspend fun getAllVideos(): Response<Videos>

    @GET("api/content/videos/categories")
    suspend fun getVideoCategories(): Response<Category>

    @GET("api/content/videos/genres")
    suspend fun getVideoGenres(): Response<Genres>

    /**
     * The uid is inserted into the {id} path segment.
     */
    @GET("api/content/videos/{id}")
    suspend fun getVideoFromUid(
        @Path("id") uid: String,
    ): Response<Video>

    /**
     * The uid is sent as the videoUid query parameter, not as a path segment.
     */
    @GET("api/content/videos/playback")
    suspend fun getVideoPlaybackInfo(
        @Query("videoUid") uid: String,
    ): Response<Playback>

    /**
     * The uid fills the {id} segment, and the prerolls suffix selects that video's pre-roll list.
     */
    @GET("api/content/videos/{id}/prerolls")
    suspend fun getPrerollsForVideoFromUid(
        @Path("id") uid: String,
    ): Response<Prerolls>
}
