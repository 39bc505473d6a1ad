/*
 * Holds one Provider for each dependency of LiveTVMediaPlayerActivity and, when injectMembers
 * runs, asks each for a value and writes it into the activity. The providers are only stored at
 * construction; no get() happens until injection, so each injection may receive new or shared
 * objects depending on how each provider is scoped. The static inject methods each write a single
 * field and can be called on their own, the same way this class reaches the superclass levels'
 * setters.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.inflight.services.InFlight;
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Fills LiveTVMediaPlayerActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class LiveTVMediaPlayerActivity_MembersInjector implements MembersInjector<LiveTVMediaPlayerActivity> {
  /**
   * Supplies the LayoutInflater.Factory handed to the CustomLayoutInflatorActivity level.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * One provider feeds three fields: the LifeCycleHookActivity level, the BaseActivity level and
   * this class's own appConfiguration.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Source of the InFlight the activity passes to MediaPlayerV1.initService.
   */
  private final Provider<InFlight> inFlightProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<LiveTVChannelProvider> liveTVChannelProviderProvider;

  /**
   * Stores the fifteen providers without calling any of them, so building the injector creates no
   * dependencies.
   */
  public LiveTVMediaPlayerActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<InFlight> inFlightProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<LiveTVChannelProvider> liveTVChannelProviderProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.inFlightProvider = inFlightProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.flightTrackerDelegateFactoryProvider = flightTrackerDelegateFactoryProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.liveTVChannelProviderProvider = liveTVChannelProviderProvider;
  }

  /**
   * Static entry point returning the same injector as the constructor, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<LiveTVMediaPlayerActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<InFlight> inFlightProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<LiveTVChannelProvider> liveTVChannelProviderProvider) {
    return new LiveTVMediaPlayerActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, inFlightProvider, announcementDelegateFactoryProvider, flightTrackerDelegateFactoryProvider, backgroundExecutorProvider, uiExecutorProvider, connectivityDelegateFactoryProvider, liveTVChannelProviderProvider);
  }

  /**
   * Fields are filled from the top of the class chain down: the inflater factory, then
   * LifeCycleHookActivity's five, then BaseActivity's three, then this class's eight. A provider
   * that throws stops the sequence, leaving every later field unset.
   */
  @Override
  public void injectMembers(LiveTVMediaPlayerActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // appConfigurationProvider.get() is called anew at each of its three uses, so unless that
    // provider is scoped the three levels may hold different AppConfiguration objects.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on each call targets a field declared in LiveTVMediaPlayerActivity itself.
    injectInFlight(instance, inFlightProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectFlightTrackerDelegateFactory(instance, flightTrackerDelegateFactoryProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectLiveTVChannelProvider(instance, liveTVChannelProviderProvider.get());
  }

  /**
   * Writes the lateinit backing field directly, which Kotlin exposes with the property's
   * visibility; if a provider returns null the field stays null and the first Kotlin read throws
   * UninitializedPropertyAccessException.
   */
  public static void injectInFlight(LiveTVMediaPlayerActivity instance, InFlight inFlight) {
    instance.inFlight = inFlight;
  }

  /**
   * The factory set here is the one whose create(this) result becomes the activity's first
   * delegate.
   */
  public static void injectAnnouncementDelegateFactory(LiveTVMediaPlayerActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectFlightTrackerDelegateFactory(LiveTVMediaPlayerActivity instance, FlightTrackerDelegateFactory flightTrackerDelegateFactory) {
    instance.flightTrackerDelegateFactory = flightTrackerDelegateFactory;
  }

  public static void injectBackgroundExecutor(LiveTVMediaPlayerActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  /**
   * The UiExecutor placed here is what finishWithError posts the toast and finish() through.
   */
  public static void injectUiExecutor(LiveTVMediaPlayerActivity instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  /**
   * Its create(this) result is the second delegate the activity passes to setDelegates.
   */
  public static void injectConnectivityDelegateFactory(LiveTVMediaPlayerActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Sets only this class's appConfiguration; the superclass levels get theirs through their own
   * injectors.
   */
  public static void injectAppConfiguration(LiveTVMediaPlayerActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectLiveTVChannelProvider(LiveTVMediaPlayerActivity instance, LiveTVChannelProvider liveTVChannelProvider) {
    instance.liveTVChannelProvider = liveTVChannelProvider;
  }
}
