/*
 * Fills the dependency fields of a FavoritesActivity from twenty-two javax.inject Providers,
 * acting as a Dagger MembersInjector for that class. The constructor and the static create factory
 * only store the providers, so nothing is fetched until injectMembers runs. injectMembers first
 * passes values to the injectors of the activity's base classes (CustomLayoutInflatorActivity,
 * LifeCycleHookActivity, BaseActivity). It then calls this class's own static inject methods, and
 * each of those writes one FavoritesActivity field directly. These setters assign fields from
 * outside the activity class, so the matching fields must stay reachable from this package and
 * must not be private.
 */
package aero.panasonic.companion.view.favorites;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Holds exactly one Provider per distinct dependency type, although three of them are read more
 * than once during a single injection.
 */
public final class FavoritesActivity_MembersInjector
    implements MembersInjector<FavoritesActivity> {
  /**
   * Feeds only the CustomLayoutInflatorActivity injector, and the value is fetched once for each
   * injectMembers call.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection: for the LifeCycleHookActivity setter, for the BaseActivity
   * setter and for this activity's own appConfiguration field. Each read is a separate get() call,
   * so each target receives whatever the provider returns at that call.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Read twice per injection: once for the LifeCycleHookActivity setter and once, at the very end,
   * for the activity's own networkDao field.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Read twice per injection: once for the BaseActivity setter and once for the activity's own
   * analyticsManager field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * The background provider is typed Executor and the foreground one UiExecutor. Provider type
   * arguments must match exactly, so the two cannot be swapped in the constructor or in create
   * without a compile error.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<FavoritesConfiguration> favoritesConfigurationProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Unlike its neighbours, this field's name lacks the Provider suffix, but it is still a
   * Provider. injectMembers calls get() on it to fill the activity's zoneNameProvider field.
   */
  private final Provider<ZoneNameProvider> zoneNameProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Stores each provider exactly as given, with no null checks. A null provider only shows up as a
   * NullPointerException when injectMembers later calls get() on it.
   */
  public FavoritesActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.favoritesConfigurationProvider = favoritesConfigurationProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.zoneNameProvider = zoneNameProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Static factory that returns the injector behind the MembersInjector interface and forwards its
   * arguments to the constructor in the same order. Every Provider here has a distinct type
   * argument, so two arguments swapped by mistake fail to compile rather than inject the wrong
   * object.
   */
  public static MembersInjector<FavoritesActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<FavoritesConfiguration> favoritesConfigurationProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new FavoritesActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, backgroundExecutorProvider, foregroundExecutorProvider, mediaDaoProvider, favoritesManagerProvider, favoritesConfigurationProvider, pairingManagerProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, zoneNameProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This second appConfiguration fetch goes to the BaseActivity setter. Its value is separate
    // from the one given to the LifeCycleHookActivity setter just above.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, values go through this class's own static setters straight into
    // FavoritesActivity's fields.
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectForegroundExecutor(instance, foregroundExecutorProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectFavoritesConfiguration(instance, favoritesConfigurationProvider.get());
    injectPairingManager(instance, pairingManagerProvider.get());
    // analyticsManager and appConfiguration are fetched again here for the activity's own fields,
    // after the BaseActivity setters have already received theirs.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectZoneNameProvider(instance, zoneNameProvider.get());
    // networkDao is fetched a second time, after the LifeCycleHookActivity setter got its value,
    // and is written to the activity's own networkDao field.
    injectNetworkDao(instance, networkDaoProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  /**
   * Each public static setter assigns one field directly, so it can be called on its own without
   * building an injector instance.
   */
  public static void injectBackgroundExecutor(FavoritesActivity instance,
      Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  public static void injectForegroundExecutor(FavoritesActivity instance,
      UiExecutor foregroundExecutor) {
    instance.foregroundExecutor = foregroundExecutor;
  }

  public static void injectMediaDao(FavoritesActivity instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  public static void injectFavoritesManager(FavoritesActivity instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectFavoritesConfiguration(FavoritesActivity instance,
      FavoritesConfiguration favoritesConfiguration) {
    instance.favoritesConfiguration = favoritesConfiguration;
  }

  public static void injectPairingManager(FavoritesActivity instance,
      PairingManager pairingManager) {
    instance.pairingManager = pairingManager;
  }

  /**
   * Writes FavoritesActivity's own analyticsManager field. The BaseActivity injector has a setter
   * of the same name that injectMembers calls separately.
   */
  public static void injectAnalyticsManager(FavoritesActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Writes FavoritesActivity's own appConfiguration field, apart from the same-named setters of
   * the LifeCycleHookActivity and BaseActivity injectors.
   */
  public static void injectAppConfiguration(FavoritesActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectChromeDelegateFactory(FavoritesActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(FavoritesActivity instance,
      ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(FavoritesActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(FavoritesActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(FavoritesActivity instance,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(FavoritesActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectZoneNameProvider(FavoritesActivity instance,
      ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  /**
   * Writes FavoritesActivity's own networkDao field, apart from the LifeCycleHookActivity setter
   * of the same name.
   */
  public static void injectNetworkDao(FavoritesActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectStringResolver(FavoritesActivity instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
