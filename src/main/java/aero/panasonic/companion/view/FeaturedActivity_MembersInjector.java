/*
 * Fills the injectable fields of a FeaturedActivity from a fixed set of Dagger providers. One
 * Provider per dependency is stored once, through the constructor or the create factory, and is
 * never replaced afterwards. injectMembers calls get() on each provider and writes the results
 * into the activity in a fixed order: first through the helpers of CustomLayoutInflatorActivity,
 * LifeCycleHookActivity and BaseActivity, then straight into FeaturedActivity's own fields. The
 * static inject methods set a single FeaturedActivity field from a value the caller already holds,
 * without going through any provider.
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
 * Holds only provider references, so one injector can serve many activities. Each injectMembers
 * call asks every provider again, so whether two activities share an instance depends entirely on
 * how each provider is scoped.
 */
public final class FeaturedActivity_MembersInjector implements MembersInjector<FeaturedActivity> {
  /**
   * Supplies the LayoutInflater.Factory that is handed to CustomLayoutInflatorActivity's injector,
   * the first write in injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read twice per injection, once for LifeCycleHookActivity and once for BaseActivity. If this
   * provider is unscoped, the two fields can end up holding different AppConfiguration objects.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Supplies the Integer-typed FeaturedConfiguration that is assigned directly to the activity's
   * featuredConfiguration field.
   */
  private final Provider<FeaturedConfiguration<Integer>> featuredConfigurationProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Supplies the FeaturedActivity.FeaturedView that is written into the activity's view field.
   */
  private final Provider<FeaturedActivity.FeaturedView> viewProvider;

  private final Provider<FlightInfoProvider> flightInfoProvider;

  private final Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider;

  /**
   * Only stores its arguments and does no null checks. A null provider goes unnoticed until
   * injectMembers calls get() on it and throws a NullPointerException.
   */
  public FeaturedActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<FeaturedConfiguration<Integer>> featuredConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FeaturedActivity.FeaturedView> viewProvider,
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
    this.featuredConfigurationProvider = featuredConfigurationProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.viewProvider = viewProvider;
    this.flightInfoProvider = flightInfoProvider;
    this.ifeConnectivityHelperProvider = ifeConnectivityHelperProvider;
  }

  /**
   * Static factory with the same parameter list and order as the constructor. It builds the
   * injector and does nothing more.
   */
  public static MembersInjector<FeaturedActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<FeaturedConfiguration<Integer>> featuredConfigurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<FeaturedActivity.FeaturedView> viewProvider,
      Provider<FlightInfoProvider> flightInfoProvider,
      Provider<IFEConnectivityHelper> ifeConnectivityHelperProvider) {
    return new FeaturedActivity_MembersInjector(
        factoryProvider, 
        appConfigurationProvider, 
        typefaceLoaderProvider, 
        handlerProvider, 
        networkDaoProvider, 
        parentalControlsManagerProvider, 
        analyticsManagerProvider, 
        widevineProvisionUtilProvider, 
        featuredConfigurationProvider, 
        chromeDelegateFactoryProvider, 
        parentalIndicatorDelegateFactoryProvider, 
        announcementDelegateFactoryProvider, 
        connectivityDelegateFactoryProvider, 
        miniPlayerDelegateFactoryProvider, 
        navToolbarDelegateFactoryProvider, 
        viewProvider, 
        flightInfoProvider, 
        ifeConnectivityHelperProvider);
  }

  /**
   * Writes superclass fields before FeaturedActivity's own fields, so each level of the hierarchy
   * is filled base-first. Every provider value is fetched at the moment its field is written, not
   * ahead of time.
   */
  @Override
  public void injectMembers(FeaturedActivity instance) {
    // The layout inflater factory is set before any other field is written.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // A second get() on the same provider as the LifeCycleHookActivity write above. BaseActivity's
    // own appConfiguration field is filled separately, so it gets whatever the provider returns on
    // this call.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, fields are assigned directly rather than through a helper. This works because
    // the injector lives in the same package as FeaturedActivity and can reach its non-private
    // fields.
    instance.featuredConfiguration = featuredConfigurationProvider.get();
    instance.chromeDelegateFactory = chromeDelegateFactoryProvider.get();
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactoryProvider.get();
    instance.announcementDelegateFactory = announcementDelegateFactoryProvider.get();
    instance.connectivityDelegateFactory = connectivityDelegateFactoryProvider.get();
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactoryProvider.get();
    instance.navToolbarDelegateFactory = navToolbarDelegateFactoryProvider.get();
    instance.view = viewProvider.get();
    instance.flightInfoProvider = flightInfoProvider.get();
    instance.ifeConnectivityHelper = ifeConnectivityHelperProvider.get();
  }

  /**
   * Sets only featuredConfiguration. It bypasses the provider, so the caller decides which
   * configuration instance the activity receives.
   */
  public static void injectFeaturedConfiguration(
      FeaturedActivity instance, FeaturedConfiguration<Integer> featuredConfiguration) {
    instance.featuredConfiguration = featuredConfiguration;
  }

  /**
   * Single-field setter. Like each static inject method below, it overwrites the field
   * unconditionally, including with null.
   */
  public static void injectChromeDelegateFactory(
      FeaturedActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(
      FeaturedActivity instance, ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(
      FeaturedActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(
      FeaturedActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(
      FeaturedActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(
      FeaturedActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Replaces the activity's FeaturedView with the given one and touches no other field.
   */
  public static void injectView(
      FeaturedActivity instance, FeaturedActivity.FeaturedView view) {
    instance.view = view;
  }

  public static void injectFlightInfoProvider(
      FeaturedActivity instance, FlightInfoProvider flightInfoProvider) {
    instance.flightInfoProvider = flightInfoProvider;
  }

  /**
   * Last of the single-field setters. Calling it after injectMembers overrides the helper that the
   * provider supplied.
   */
  public static void injectIfeConnectivityHelper(
      FeaturedActivity instance, IFEConnectivityHelper ifeConnectivityHelper) {
    instance.ifeConnectivityHelper = ifeConnectivityHelper;
  }
}
