/*
 * Fills the injectable fields of a FavoritesActivity for Dagger. The constructor or create
 * captures one javax.inject.Provider per dependency, and injectMembers later pulls a value from
 * each provider and writes it into the activity. Fields of the activity's ancestors are written
 * first, through CustomLayoutInflatorActivity_MembersInjector,
 * LifeCycleHookActivity_MembersInjector and BaseActivity_MembersInjector. The activity's own
 * fields follow, through the static inject methods below. The providers are only read inside
 * injectMembers, so one injector can fill any number of activity instances.
 */
package aero.panasonic.companion.view.favorites.v2;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds eighteen providers. Three of them, appConfiguration, analyticsManager and networkDao, feed
 * fields at more than one level of the activity's hierarchy, so one provider here backs several
 * injected fields.
 */
public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  /**
   * Used only for the CustomLayoutInflatorActivity level, which is the first value written by
   * injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection: once for the LifeCycleHookActivity field, once for the
   * BaseActivity field and once for the FavoritesActivity field, each with its own get() call.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Read twice per injection, once for the LifeCycleHookActivity level and once for the activity's
   * own networkDao.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Read twice per injection, once for the BaseActivity level and once for the activity's own
   * analyticsManager.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory>
      parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory>
      announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory>
      connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory>
      miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory>
      navToolbarDelegateFactoryProvider;

  private final Provider<ZoneNameProvider> zoneNameProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;

  /**
   * Its value is the last one written in injectMembers, so when presenter is assigned every other
   * field listed here already holds its value.
   */
  private final Provider<FavoritesPresenter> presenterProvider;

  /**
   * Only stores the providers and calls no get(), so building the injector creates no dependency.
   * A null provider is not rejected here and only fails, with a NullPointerException, when
   * injectMembers reaches it.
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
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider,
      Provider<FavoritesPresenter> presenterProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.zoneNameProvider = zoneNameProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.upcomingFlightInfoProvider = upcomingFlightInfoProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, returned as the
   * MembersInjector<FavoritesActivity> interface so callers depend only on the Dagger type.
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
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider,
      Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, zoneNameProvider, stringResolverProvider, upcomingFlightInfoProvider, presenterProvider);
  }

  /**
   * Walks the hierarchy from the furthest ancestor level down to FavoritesActivity itself. Every
   * get() is a separate request, so whether, for example, the three appConfiguration fields
   * receive one shared object depends on how that provider's binding is scoped. If any get() or
   * assignment throws, every field after it stays unset and the activity is left partly injected.
   */
  @Override
  public void injectMembers(FavoritesActivity instance) {
    // Ancestor levels come first: the inflater factory, then the five LifeCycleHookActivity
    // fields, then the three BaseActivity fields.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // BaseActivity receives its appConfiguration from a new get() call on the same provider that
    // was just used for the LifeCycleHookActivity level.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on the static methods of this class write the fields as seen from
    // FavoritesActivity, in the order the providers were declared.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectZoneNameProvider(instance, zoneNameProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
    // analyticsManager, appConfiguration and networkDao are written once more through this class's
    // own methods. Each one gets a further get() from the provider already used at an ancestor
    // level.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectNetworkDao(instance, networkDaoProvider.get());
    injectUpcomingFlightInfoProvider(instance, upcomingFlightInfoProvider.get());
    // The presenter is written last of all.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building an injector, just as
   * injectMembers here reuses the ancestor injectors' static methods. It assigns the field
   * directly, so the field must be reachable from this package.
   */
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

  public static void injectStringResolver(FavoritesActivity instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  /**
   * Overwrites whatever the field held before, so calling it after injectMembers replaces the
   * value that injectMembers wrote.
   */
  public static void injectAnalyticsManager(FavoritesActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAppConfiguration(FavoritesActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Assigns the given value as passed, null included, with no check.
   */
  public static void injectNetworkDao(FavoritesActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectUpcomingFlightInfoProvider(FavoritesActivity instance,
      UpcomingFlightInfoProvider upcomingFlightInfoProvider) {
    instance.upcomingFlightInfoProvider = upcomingFlightInfoProvider;
  }

  /**
   * Like the other setters it only assigns the field; nothing on the activity is called, so the
   * presenter is merely stored here.
   */
  public static void injectPresenter(FavoritesActivity instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
