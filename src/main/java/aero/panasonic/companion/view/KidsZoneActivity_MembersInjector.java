/*
 * Fills the dependency fields of a KidsZoneActivity under Dagger's members-injection contract:
 * create wraps one Provider per dependency, and injectMembers later writes the resolved values
 * into an existing activity. injectMembers first sets the fields that belong to the activity's
 * ancestor classes by delegating to CustomLayoutInflatorActivity_MembersInjector,
 * LifeCycleHookActivity_MembersInjector and BaseActivity_MembersInjector, and then assigns
 * KidsZoneActivity's own fields through the static setters below. No dependency is resolved until
 * injectMembers runs, because that is the only place any Provider's get() is called. Each public
 * static setter can also be called by itself to assign a single field without building the whole
 * injector.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector keeps only providers and holds no reference to any activity it has filled, so one
 * instance can inject many activities, and each injectMembers call asks every provider again.
 */
public final class KidsZoneActivity_MembersInjector implements MembersInjector<KidsZoneActivity> {
  /**
   * Feeds CustomLayoutInflatorActivity_MembersInjector.injectFactory, which is the first
   * assignment made in injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read twice per injection, once for LifeCycleHookActivity and once for BaseActivity, so both
   * ancestors get their AppConfiguration from this one binding.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Read twice per injection, once for LifeCycleHookActivity's field and again for the
   * injectNetworkDao call near the end of injectMembers.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Dagger matches bindings on the full generic type, so only a FeaturedConfiguration<Integer>
   * binding satisfies this; one with another type argument would not.
   */
  private final Provider<FeaturedConfiguration<Integer>> kidsZoneConfigurationProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<FlightInfoProvider> flightInfoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  /**
   * Stores the seventeen providers without calling any of them and with no null checks, so a null
   * provider shows up only when injectMembers calls get() on it; the parameter order must match
   * create.
   */
  public KidsZoneActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<FeaturedConfiguration<Integer>> kidsZoneConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.kidsZoneConfigurationProvider = kidsZoneConfigurationProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.flightInfoProvider = flightInfoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
  }

  /**
   * Static entry point that returns the injector as the MembersInjector interface, passing the
   * providers through in the same order as the constructor.
   */
  public static MembersInjector<KidsZoneActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<FeaturedConfiguration<Integer>> kidsZoneConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    return new KidsZoneActivity_MembersInjector(
        factoryProvider,
        appConfigurationProvider,
        typefaceLoaderProvider,
        handlerProvider,
        networkDaoProvider,
        parentalControlsManagerProvider,
        analyticsManagerProvider,
        widevineProvisionUtilProvider,
        kidsZoneConfigurationProvider,
        chromeDelegateFactoryProvider,
        parentalIndicatorDelegateFactoryProvider,
        announcementDelegateFactoryProvider,
        connectivityDelegateFactoryProvider,
        miniPlayerDelegateFactoryProvider,
        navToolbarDelegateFactoryProvider,
        flightInfoProvider,
        ifeConnectivityHelperProvider);
  }

  /**
   * Sets fields from the top of the class hierarchy downward: the inflater factory first, then
   * LifeCycleHookActivity's five fields, then BaseActivity's three, then KidsZoneActivity's ten,
   * for 19 assignments in all. Each value comes from its own get() call at the moment it is
   * assigned. If a provider throws, the fields before it are already set and the ones after it
   * stay unassigned.
   */
  @Override
  public void injectMembers(KidsZoneActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This is the second call to appConfigurationProvider.get(). Whether BaseActivity and
    // LifeCycleHookActivity share one AppConfiguration object depends on how that binding is
    // scoped, not on this class.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From this point on, only this injector's own static setters are used, writing fields that
    // KidsZoneActivity declares or can reach.
    injectKidsZoneConfiguration(instance, kidsZoneConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    // Second call to networkDaoProvider.get(). As with appConfiguration, the binding's scope
    // decides whether this is the same NetworkDao object given to LifeCycleHookActivity.
    injectNetworkDao(instance, networkDaoProvider.get());
    injectFlightInfoProvider(instance, flightInfoProvider.get());
    injectIfeConnectivityHelper(instance, ifeConnectivityHelperProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, which requires the target
   * field to be non-private and visible from this package; passing null simply stores null.
   */
  public static void injectKidsZoneConfiguration(
      KidsZoneActivity instance, FeaturedConfiguration<Integer> kidsZoneConfiguration) {
    instance.kidsZoneConfiguration = kidsZoneConfiguration;
  }

  public static void injectChromeDelegateFactory(
      KidsZoneActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(
      KidsZoneActivity instance,
      ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(
      KidsZoneActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(
      KidsZoneActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(
      KidsZoneActivity instance,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(
      KidsZoneActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Takes a KidsZoneActivity-typed reference, unlike
   * LifeCycleHookActivity_MembersInjector.injectNetworkDao, which takes a LifeCycleHookActivity.
   * injectMembers calls both.
   */
  public static void injectNetworkDao(KidsZoneActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectFlightInfoProvider(
      KidsZoneActivity instance, FlightInfoProvider flightInfoProvider) {
    instance.flightInfoProvider = flightInfoProvider;
  }

  public static void injectIfeConnectivityHelper(
      KidsZoneActivity instance, IFEConnectivityHelper ifeConnectivityHelper) {
    instance.ifeConnectivityHelper = ifeConnectivityHelper;
  }
}
