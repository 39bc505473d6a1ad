/*
 * Builds the Valnovia networking and storage objects by hand: a Json, an OkHttpClient, a Retrofit
 * bound to the environment's entertainment URL, a STOMP client, the three Retrofit service
 * interfaces and the Room database. Calls chain together: provideJson and provideOkHttpClient feed
 * provideRetrofit, and its result feeds each service provider. The same OkHttpClient can also back
 * provideStompClient, so HTTP and WebSocket traffic share one client. Nothing is cached, so every
 * call creates a fresh instance.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di

import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient

import android.content.Context

import androidx.room.Room

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase
import au.com.calretec.qstreaming.modules.valnovia.runway.network.interceptors.ExponentialBackoffInterceptor
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaAudioService
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaVideoService

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import org.hildan.krossbow.stomp.StompClient

object ValnoviaDIModule {

    /**
     * ignoreUnknownKeys lets responses carry fields that the models lack without failing decoding.
     */
    fun provideJson(): kotlinx.serialization.json.Json {
        return kotlinx.serialization.json.Json {
            // Configure a Json instance
            ignoreUnknownKeys = true
        }
    }

    /**
     * Application interceptors run in the order they are added, so logging sees each call before
     * the backoff interceptor and logs the response it finally returns. BODY level logs full
     * request and response bodies.
     */
    fun provideOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val backOffInterceptor = ExponentialBackoffInterceptor()
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(backOffInterceptor)
            .build()
    }

    /**
     * Retrofit's baseUrl rejects a URL whose path doesn't end in "/", so valnoviaEntertainmentUrl
     * must end with one.
     */
    fun provideRetrofit(
        json: Json,
        okHttpClient: OkHttpClient,
        environmentConfig: EnvironmentConfig
    ): Retrofit {
        // Responses are decoded with the given Json through the kotlinx serialization converter.
        // The media type string sets the content type for request bodies this converter writes.
        return Retrofit.Builder()
            .baseUrl(environmentConfig.getValnoviaEntertainmentUrl())
            .client(okHttpClient)
            .addConverterFactory(
                json.asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .build()
    }

    /**
     * The WebSocket connection reuses the given OkHttpClient, including its interceptors and
     * settings.
     */
    fun provideStompClient(okHttpClient: OkHttpClient) : StompClient {
        val connectionProvider = OkHttpWebSocketClient(okHttpClient)
        return StompClient(connectionProvider)
    }

    /**
     * retrofit.create builds a runtime implementation of the interface from its annotations. The
     * same pattern is used for the metadata and video services below.
     */
    fun provideValnoviaAudioService(retrofit: Retrofit): ValnoviaAudioService {
        return retrofit.create(ValnoviaAudioService::class.java)
    }

    /**
     * "valnovia-db" is the on-disk file name; renaming it opens a new, empty database. Each call
     * builds a separate instance, so callers should hold on to one.
     */
    fun provideValnoviaDatabase(context: Context): ValnoviaDatabase {
        return Room.databaseBuilder(
            context,
            ValnoviaDatabase::class.java,
            "valnovia-db"
        ).build()
    }

    fun provideValnoviaMetadataService(retrofit: Retrofit): ValnoviaMetadataService {
        return retrofit.create(ValnoviaMetadataService::class.java)
    }

    fun provideValnoviaVideoService(retrofit: Retrofit): ValnoviaVideoService {
        return retrofit.create(ValnoviaVideoService::class.java)
    }
}
