/*
 * Sets every injected field of MediaPlayerActivity from one javax.inject Provider per dependency.
 * The constructor and create only store the providers. injectMembers then calls get() on each
 * provider and writes the result, first through the static setters of
 * CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity, then through this class's
 * own static setters, which assign the activity's fields directly. Some providers feed more than
 * one level: appConfigurationProvider is read three times and handlerProvider twice, each read
 * being a separate get() call.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.model.seatback.VolumeControlHandler;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.seatback.MediaRemoteControlBus;
import android.media.AudioManager;
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Fills MediaPlayerActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class MediaPlayerActivity_MembersInjector implements MembersInjector<MediaPlayerActivity> {
  /**
   * Feeds only the layout-inflater level, and is the first provider read in injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times in injectMembers: for LifeCycleHookActivity, for BaseActivity and for
   * MediaPlayerActivity's own field. Whether the three reads share one instance depends on the
   * binding's scope, not on this class.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  /**
   * Read twice, once for LifeCycleHookActivity and once for the activity's own handler field.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * This and the next three providers serve inherited levels only; MediaPlayerActivity declares no
   * fields of these types itself.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider;

  /**
   * Supplies the executor the activity uses for the media-detail lookups in offerLanguages and
   * recordProgress.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Supplies the UI executor that offerLanguages and finishWithError post to.
   */
  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ServicesProvider> servicesProviderProvider;

  /**
   * Its instance is what the activity passes to MediaPlayerV1.initService.
   */
  private final Provider<InFlight> inFlightProvider;

  private final Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider;

  private final Provider<VideoPlaylistManager> videoPlaylistManagerProvider;

  private final Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider;

  private final Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider;

  private final Provider<VolumeControlHandler> volumeControlHandlerProvider;

  private final Provider<AudioManager> androidAudioManagerProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  /**
   * Last provider; it backs the bookmark write made when the user submits a language choice.
   */
  private final Provider<BookmarkHelper> bookmarkHelperProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is resolved until injectMembers, and
   * one injector can fill any number of activities. Each parameter has a distinct Provider type,
   * and generics are invariant, so passing two of them in the wrong order fails to compile.
   */
  public MediaPlayerActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ServicesProvider> servicesProviderProvider,
      Provider<InFlight> inFlightProvider,
      Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider,
      Provider<VideoPlaylistManager> videoPlaylistManagerProvider,
      Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider,
      Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider,
      Provider<VolumeControlHandler> volumeControlHandlerProvider,
      Provider<AudioManager> androidAudioManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<BookmarkHelper> bookmarkHelperProvider) {
    // Plain assignments in parameter order. The fields are final, so the injector keeps the same
    // providers for its whole life.
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.flightTrackerDelegateFactoryProvider = flightTrackerDelegateFactoryProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.servicesProviderProvider = servicesProviderProvider;
    this.inFlightProvider = inFlightProvider;
    this.audioSelectorDelegateFactoryProvider = audioSelectorDelegateFactoryProvider;
    this.videoPlaylistManagerProvider = videoPlaylistManagerProvider;
    this.mediaRemoteControlBusProvider = mediaRemoteControlBusProvider;
    this.mediaPlayerControlListenerProvider = mediaPlayerControlListenerProvider;
    this.volumeControlHandlerProvider = volumeControlHandlerProvider;
    this.androidAudioManagerProvider = androidAudioManagerProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.bookmarkHelperProvider = bookmarkHelperProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, forwarding them unchanged.
   */
  public static MembersInjector<MediaPlayerActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ServicesProvider> servicesProviderProvider,
      Provider<InFlight> inFlightProvider,
      Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider,
      Provider<VideoPlaylistManager> videoPlaylistManagerProvider,
      Provider<MediaRemoteControlBus> mediaRemoteControlBusProvider,
      Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider,
      Provider<VolumeControlHandler> volumeControlHandlerProvider,
      Provider<AudioManager> androidAudioManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<BookmarkHelper> bookmarkHelperProvider) {
    return new MediaPlayerActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, flightTrackerDelegateFactoryProvider, backgroundExecutorProvider, foregroundExecutorProvider, mediaDaoProvider, playbackManagerProvider, announcementDelegateFactoryProvider, servicesProviderProvider, inFlightProvider, audioSelectorDelegateFactoryProvider, videoPlaylistManagerProvider, mediaRemoteControlBusProvider, mediaPlayerControlListenerProvider, volumeControlHandlerProvider, androidAudioManagerProvider, connectivityDelegateFactoryProvider, bookmarkHelperProvider);
  }

  /**
   * Fills the fields in a fixed order: the inflater level first, then LifeCycleHookActivity, then
   * BaseActivity, and last this class's own fields. Every get() happens here, once per setter
   * call, so a provider that throws ends this method and leaves every field after it unset.
   */
  @Override
  public void injectMembers(MediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Second get() on appConfigurationProvider, this time for BaseActivity's setter.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on the setters belong to MediaPlayerActivity itself, called in the order its
    // fields are declared.
    injectFlightTrackerDelegateFactory(instance, flightTrackerDelegateFactoryProvider.get());
    // Second read of handlerProvider, for the activity's own handler field.
    injectHandler(instance, handlerProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectForegroundExecutor(instance, foregroundExecutorProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectServicesProvider(instance, servicesProviderProvider.get());
    // Third read of appConfigurationProvider, for the subclass's field.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectInFlight(instance, inFlightProvider.get());
    injectAudioSelectorDelegateFactory(instance, audioSelectorDelegateFactoryProvider.get());
    injectVideoPlaylistManager(instance, videoPlaylistManagerProvider.get());
    injectMediaRemoteControlBus(instance, mediaRemoteControlBusProvider.get());
    injectMediaPlayerControlListener(instance, mediaPlayerControlListenerProvider.get());
    injectVolumeControlHandler(instance, volumeControlHandlerProvider.get());
    injectAndroidAudioManager(instance, androidAudioManagerProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // Last write; after it every lateinit field of MediaPlayerActivity has been assigned.
    injectBookmarkHelper(instance, bookmarkHelperProvider.get());
  }

  /**
   * Each of this class's setters is public static and assigns one field directly with no null
   * check. If a provider returns null, the Kotlin lateinit getter treats the field as
   * uninitialized and throws when the activity reads it.
   */
  public static void injectFlightTrackerDelegateFactory(MediaPlayerActivity instance, FlightTrackerDelegateFactory flightTrackerDelegateFactory) {
    instance.flightTrackerDelegateFactory = flightTrackerDelegateFactory;
  }

  public static void injectHandler(MediaPlayerActivity instance, Handler handler) {
    instance.handler = handler;
  }

  /**
   * The backgroundExecutor field it sets runs the mediaDao lookups of offerLanguages and
   * recordProgress.
   */
  public static void injectBackgroundExecutor(MediaPlayerActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  /**
   * The foregroundExecutor it sets is where the activity shows its error toast, finishes, and
   * reveals the languages button.
   */
  public static void injectForegroundExecutor(MediaPlayerActivity instance, UiExecutor foregroundExecutor) {
    instance.foregroundExecutor = foregroundExecutor;
  }

  /**
   * The mediaDao it sets answers getMediaDetail for both the languages check and the progress
   * record.
   */
  public static void injectMediaDao(MediaPlayerActivity instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  /**
   * The playbackManager it sets receives the latestPlayback built in recordProgress.
   */
  public static void injectPlaybackManager(MediaPlayerActivity instance, PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  /**
   * The factory it sets is used in the setDelegates call in onCreateInternal, together with the
   * one set by injectConnectivityDelegateFactory.
   */
  public static void injectAnnouncementDelegateFactory(MediaPlayerActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectServicesProvider(MediaPlayerActivity instance, ServicesProvider servicesProvider) {
    instance.servicesProvider = servicesProvider;
  }

  /**
   * Writes the subclass's own appConfiguration field, separate from the LifeCycleHookActivity and
   * BaseActivity setters fed from the same provider.
   */
  public static void injectAppConfiguration(MediaPlayerActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * The InFlight instance it sets is passed as the last argument of MediaPlayerV1.initService.
   */
  public static void injectInFlight(MediaPlayerActivity instance, InFlight inFlight) {
    instance.inFlight = inFlight;
  }

  /**
   * The factory it sets builds the audio selector on the first tap of the languages button.
   */
  public static void injectAudioSelectorDelegateFactory(MediaPlayerActivity instance, AudioSelectorDelegateFactory audioSelectorDelegateFactory) {
    instance.audioSelectorDelegateFactory = audioSelectorDelegateFactory;
  }

  public static void injectVideoPlaylistManager(MediaPlayerActivity instance, VideoPlaylistManager videoPlaylistManager) {
    instance.videoPlaylistManager = videoPlaylistManager;
  }

  public static void injectMediaRemoteControlBus(MediaPlayerActivity instance, MediaRemoteControlBus mediaRemoteControlBus) {
    instance.mediaRemoteControlBus = mediaRemoteControlBus;
  }

  public static void injectMediaPlayerControlListener(MediaPlayerActivity instance, MediaPlayerControlListener mediaPlayerControlListener) {
    instance.mediaPlayerControlListener = mediaPlayerControlListener;
  }

  public static void injectVolumeControlHandler(MediaPlayerActivity instance, VolumeControlHandler volumeControlHandler) {
    instance.volumeControlHandler = volumeControlHandler;
  }

  public static void injectAndroidAudioManager(MediaPlayerActivity instance, AudioManager androidAudioManager) {
    instance.androidAudioManager = androidAudioManager;
  }

  /**
   * The factory it sets supplies the second delegate in setDelegates.
   */
  public static void injectConnectivityDelegateFactory(MediaPlayerActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * The helper it sets stores the chosen subtitle and soundtrack codes, with empty strings when
   * there is no choice.
   */
  public static void injectBookmarkHelper(MediaPlayerActivity instance, BookmarkHelper bookmarkHelper) {
    instance.bookmarkHelper = bookmarkHelper;
  }
}
