/*
 * Sets nine dependencies on a ValnoviaVideoPlayerFragment: the Valnovia client, a data source
 * factory, a track selector, DASH and progressive media source factories, a media session
 * connector and token, a volume change listener and an event bus. The constructor or create stores
 * one javax.inject Provider per dependency. injectMembers then asks each provider once and hands
 * the value to a static inject method that writes the matching fragment field. The static methods
 * can also be called alone to set a single field.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.squareup.otto.Bus;

import com.google.android.exoplayer2.upstream.DataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import android.support.v4.media.session.MediaSessionCompat;

import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.VolumeChangeListener;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ValnoviaVideoPlayerFragment_MembersInjector implements MembersInjector<ValnoviaVideoPlayerFragment> {
    // Providers are held instead of values, so each injectMembers call draws from them anew;
    // whether that yields new or shared objects depends on how each binding is scoped.
    private final Provider<ValnoviaEntertainmentClient> vseClientProvider;

    private final Provider<DataSource.Factory> dataSourceFactoryProvider;

    private final Provider<DefaultTrackSelector> trackSelectorProvider;

    private final Provider<DashMediaSource.Factory> dashMediaSourceFactoryProvider;

    private final Provider<MediaSessionConnector> mediaSessionConnectorProvider;

    private final Provider<ProgressiveMediaSource.Factory> extractorMediaSourceProvider;

    private final Provider<MediaSessionCompat.Token> mediaSessionTokenProvider;

    private final Provider<VolumeChangeListener> volumeChangeListenerProvider;

    private final Provider<Bus> busProvider;

    // Each parameter has its own generic type, so passing the providers in the wrong order fails
    // to compile instead of crossing fields.
    public ValnoviaVideoPlayerFragment_MembersInjector(Provider<ValnoviaEntertainmentClient> vseClientProvider,
                                                     Provider<DataSource.Factory> dataSourceFactoryProvider,
                                                     Provider<DefaultTrackSelector> trackSelectorProvider,
                                                     Provider<DashMediaSource.Factory> dashMediaSourceFactoryProvider,
                                                     Provider<MediaSessionConnector> mediaSessionConnectorProvider,
                                                     Provider<ProgressiveMediaSource.Factory> extractorMediaSourceProvider,
                                                     Provider<MediaSessionCompat.Token> mediaSessionTokenProvider,
                                                     Provider<VolumeChangeListener> volumeChangeListenerProvider,
                                                     Provider<Bus> busProvider) {
        this.vseClientProvider = vseClientProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.dashMediaSourceFactoryProvider = dashMediaSourceFactoryProvider;
        this.mediaSessionConnectorProvider = mediaSessionConnectorProvider;
        this.extractorMediaSourceProvider = extractorMediaSourceProvider;
        this.mediaSessionTokenProvider = mediaSessionTokenProvider;
        this.volumeChangeListenerProvider = volumeChangeListenerProvider;
        this.busProvider = busProvider;
    }

    // Static entry point that does the same as the constructor and returns the injector as its
    // MembersInjector interface.
    public static MembersInjector<ValnoviaVideoPlayerFragment> create(
            Provider<ValnoviaEntertainmentClient> vseClientProvider,
            Provider<DataSource.Factory> dataSourceFactoryProvider,
            Provider<DefaultTrackSelector> trackSelectorProvider,
            Provider<DashMediaSource.Factory> dashMediaSourceFactoryProvider,
            Provider<MediaSessionConnector> mediaSessionConnectorProvider,
            Provider<ProgressiveMediaSource.Factory> extractorMediaSourceProvider,
            Provider<MediaSessionCompat.Token> mediaSessionTokenProvider,
            Provider<VolumeChangeListener> volumeChangeListenerProvider,
            Provider<Bus> busProvider
    ) {
        return new ValnoviaVideoPlayerFragment_MembersInjector(
                vseClientProvider,
                dataSourceFactoryProvider,
                trackSelectorProvider,
                dashMediaSourceFactoryProvider,
                mediaSessionConnectorProvider,
                extractorMediaSourceProvider,
                mediaSessionTokenProvider,
                volumeChangeListenerProvider,
                busProvider
        );
    }

    // Fills all nine fields before returning, and the fragment must not read them earlier. If a
    // provider throws, the fields after it in this order stay unset.
    @Override
    public void injectMembers(ValnoviaVideoPlayerFragment instance) {
        injectVseClient(instance, vseClientProvider.get());
        injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
        injectTrackSelector(instance, trackSelectorProvider.get());
        injectDashMediaSourceFactory(instance, dashMediaSourceFactoryProvider.get());
        injectMediaSessionConnector(instance, mediaSessionConnectorProvider.get());
        injectExtractorMediaSource(instance, extractorMediaSourceProvider.get());
        injectMediaSessionToken(instance, mediaSessionTokenProvider.get());
        injectVolumeChangeListener(instance, volumeChangeListenerProvider.get());
        injectBus(instance, busProvider.get());
    }

    // Writes the field directly, so it must stay non-private in this package and keep this name
    // and type; the same holds for every inject method below.
    public static void injectVseClient(ValnoviaVideoPlayerFragment instance, ValnoviaEntertainmentClient vseClient) {
        instance.vseClient = vseClient;
    }

    public static void injectDataSourceFactory(ValnoviaVideoPlayerFragment instance, DataSource.Factory dataSourceFactory) {
        instance.dataSourceFactory = dataSourceFactory;
    }

    public static void injectTrackSelector(ValnoviaVideoPlayerFragment instance, DefaultTrackSelector trackSelector) {
        instance.trackSelector = trackSelector;
    }

    public static void injectDashMediaSourceFactory(ValnoviaVideoPlayerFragment instance, DashMediaSource.Factory dashMediaSourceFactory) {
        instance.dashMediaSourceFactory = dashMediaSourceFactory;
    }

    public static void injectMediaSessionConnector(ValnoviaVideoPlayerFragment instance, MediaSessionConnector mediaSessionConnector) {
        instance.mediaSessionConnector = mediaSessionConnector;
    }

    // A ProgressiveMediaSource.Factory goes into the field named extractorMediaSource; the names are kept as
    // they stand.
    public static void injectExtractorMediaSource(ValnoviaVideoPlayerFragment instance, ProgressiveMediaSource.Factory extractorMediaSource) {
        instance.extractorMediaSource = extractorMediaSource;
    }

    public static void injectMediaSessionToken(ValnoviaVideoPlayerFragment instance, MediaSessionCompat.Token mediaSessionToken) {
        instance.mediaSessionToken = mediaSessionToken;
    }

    public static void injectVolumeChangeListener(ValnoviaVideoPlayerFragment instance, VolumeChangeListener volumeChangeListener) {
        instance.volumeChangeListener = volumeChangeListener;
    }

    // The bus is drawn from this injector's own provider, separate from the one the activity
    // injector uses.
    public static void injectBus(ValnoviaVideoPlayerFragment instance, Bus bus) {
        instance.bus = bus;
    }
}
