/*
 * Builds the objects the Valnovia playback feature needs: the entertainment client, a redux store,
 * a media session with its connector and token, and an ExoPlayer pipeline. The functions hold no
 * state of their own, so the caller wires their outputs together. The OkHttp client and transfer
 * listener feed the data source factory. That factory feeds the DASH chunk source, DASH and
 * progressive factories. The track selection factory feeds the track selector, which feeds the
 * event logger. Nullable parameters that are unwrapped with !! must be non-null, or the call
 * throws NullPointerException.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener

import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

import logging.DebugLog

import redux.Store
import redux.StoreFactory
import redux.StoreLogger
import redux.StoreOptions

import okhttp3.OkHttpClient

import android.content.Context
import android.util.Log
import android.support.v4.media.session.MediaSessionCompat

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.legacy.WebMediaReducer
import au.com.calretec.qstreaming.modules.valnovia.legacy.WebMediaState
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts

import com.google.android.exoplayer2.source.dash.DashChunkSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.valnovia.android.entertainment.BuildConfig
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.ValnoviaEntertainmentClientFactory

import java.util.Currency

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource

internal object ValnoviaSDKModule {

    /**
     * Reads the host from the environment config and logs it. It then creates the client with
     * VERBOSE logging in debug builds and ASSERT otherwise, which leaves almost nothing logged in
     * release.
     */
    fun provideValnoviaEntertainmentClient(context: Context, environmentConfig: EnvironmentConfig): ValnoviaEntertainmentClient {
        val valnoviaEntertainmentUrl = environmentConfig.getValnoviaEntertainmentUrl()
        DebugLog.log("Host: $valnoviaEntertainmentUrl")
        val client = ValnoviaEntertainmentClientFactory.create(context,
                valnoviaEntertainmentUrl,
                if (BuildConfig.DEBUG) Log.VERBOSE else Log.ASSERT, false)
        // Every client is priced in Australian dollars, whatever the environment config holds.
        client.setCurrency(Currency.getInstance("AUD"))
        return client
    }

    fun provideValnoviaAlerts() = ValnoviaAlerts()

    /**
     * Combines WebMediaReducer with StoreOptions and StoreLogger as enhancers. StoreLogger needs a
     * non-null context.
     */
    fun provideValnoviaStore(context: Context?): Store {
        return StoreFactory.builder(WebMediaReducer())
                .withEnhancers(
                        StoreOptions(),
                    StoreLogger(context!!)
                )
                .build()
    }

    private const val MEDIA_SESSION_TAG = "au.com.calretec.qstreaming"
    /**
     * Each call creates a new session under the same fixed tag.
     */
    fun mediaSession(context: Context?) = MediaSessionCompat(context!!, MEDIA_SESSION_TAG)

    /**
     * This mutates the session passed in, marking it active before the connector wraps it.
     */
    fun mediaSessionConnector(mediaSession: MediaSessionCompat): MediaSessionConnector {
        mediaSession.isActive = true
        return MediaSessionConnector(mediaSession)
    }

    /**
     * The token comes from the same session, so pass the instance used for the connector.
     */
    fun mediaSessionToken(mediaSessionCompat: MediaSessionCompat): MediaSessionCompat.Token = mediaSessionCompat.sessionToken

    fun eventLogger(trackSelector: DefaultTrackSelector?) = EventLogger(trackSelector)

    fun renderersFactory(context: Context?): RenderersFactory = DefaultRenderersFactory(context!!)

    /**
     * Always null, so a data source factory built with it reports no transfer events.
     */
    fun provideTransferListener(): TransferListener? = null

    fun provideDefaultTrackSelector(context: Context?,
                                    trackSelectionFactory: AdaptiveTrackSelection.Factory?) = DefaultTrackSelector(context!!, trackSelectionFactory!!)

    /**
     * The user agent is built from the context and the library package name. The transfer listener
     * may be null.
     */
    fun provideDataSourceFactory(okHttpClient: OkHttpClient?, context: Context?, transferListener: TransferListener?): DataSource.Factory =
        OkHttpDataSource.Factory(okHttpClient!!)
            .setUserAgent(
                Util.getUserAgent(
                    context!!,
                    BuildConfig.LIBRARY_PACKAGE_NAME
                )
            )
            .setTransferListener(transferListener)

    fun provideChunkSourceFactory(dataSourceFactory: DataSource.Factory?): DashChunkSource.Factory =
        DefaultDashChunkSource.Factory(dataSourceFactory!!)

    /**
     * Only the chunk source factory is unwrapped. The data source factory, used for the manifest,
     * is passed through even when null.
     */
    fun provideDashMediaSourceFactory(dashChunkSourceFactory: DashChunkSource.Factory?,
                                      dataSourceFactory: DataSource.Factory?): DashMediaSource.Factory
            = DashMediaSource.Factory(dashChunkSourceFactory!!, dataSourceFactory)

    /**
     * Builds the factory for non-DASH media over the same data sources, which must be non-null.
     */
    fun provideExtractorMediaSourceFactory(dataSourceFactory: DataSource.Factory?) = ProgressiveMediaSource.Factory(dataSourceFactory!!)

    fun provideOkHttpClient() = OkHttpClient()

    fun provideTrackSelectionFactory() = AdaptiveTrackSelection.Factory()

}
