/*
 * Declares Retrofit suspend endpoints for the audio catalogue: the full list, categories, genres,
 * one item by uid and its playback details. Each call returns a Retrofit Response, so callers
 * check the status code and a possibly null body themselves.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.network.services

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio.Audio
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio.Audios
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Category
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Genres
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Playback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ValnoviaAudioService {
    @GET("api/content/audio")
    suspend fun getAllAudios(): Response<Audios>

    @GET("api/content/audio/categories")
    suspend fun getAudioCategories(): Response<Category>

    @GET("api/content/audio/genres")
    suspend fun getAudioGenres(): Response<Genres>

    /**
     * The uid is inserted into the {id} path segment.
     */
    @GET("api/content/audio/{id}")
    suspend fun getAudioFromUid(
        @Path("id") uid: String,
    ): Response<Audio>

    /**
     * The playback call instead sends the uid as the audioUid query parameter.
     */
    @GET("api/content/audio/playback")
    suspend fun getAudioPlaybackInfo(
        @Query("audioUid") uid: String,
    ): Response<Playback>
}
