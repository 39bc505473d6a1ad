/*
 * Injects the fields of a RemoteControlActivity after it has been constructed, taking each value
 * from one of fourteen javax.inject providers captured at construction. injectMembers first calls
 * the static helpers of CustomLayoutInflatorActivity_MembersInjector,
 * LifeCycleHookActivity_MembersInjector and BaseActivity_MembersInjector. It then calls this
 * class's own helpers for the string resolver, the chrome, announcement, connectivity and toolbar
 * delegate factories, the network DAO, the pairing manager and the app configuration. Each of this
 * class's own helpers assigns a single field.
 */
package aero.panasonic.companion.view.remotecontrol;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteControlActivity_MembersInjector implements MembersInjector<RemoteControlActivity> {
  /**
   * Supplies the LayoutInflater.Factory handed to CustomLayoutInflatorActivity_MembersInjector,
   * the first value injected.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection: by the LifeCycleHookActivity and BaseActivity helpers and by
   * this class's own injectAppConfiguration. Unless the provider returns one shared object, those
   * three may receive different AppConfiguration instances.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  /**
   * Provides an android.os.Handler, passed only to the LifeCycleHookActivity helper.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * Read twice per injection, once for the LifeCycleHookActivity helper and once for this class's
   * networkDao field, with the same sharing caveat as the configuration provider.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Used only for this class's own pairingManager field, once per injection.
   */
  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * Only stores the fourteen providers; none is called until injectMembers, so a failing provider
   * surfaces at injection time rather than here.
   */
  public RemoteControlActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<PairingManager> pairingManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<RemoteControlActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<PairingManager> pairingManagerProvider) {
    return new RemoteControlActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, stringResolverProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, navToolbarDelegateFactoryProvider, pairingManagerProvider);
  }

  /**
   * Makes seventeen provider calls in one pass. If one throws, the fields assigned before it stay
   * set and the rest keep their previous values, leaving the activity partly injected.
   */
  @Override
  public void injectMembers(RemoteControlActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, values go to fields that the static helpers below write on
    // RemoteControlActivity itself.
    injectStringResolver(instance, stringResolverProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectNetworkDao(instance, networkDaoProvider.get());
    injectPairingManager(instance, pairingManagerProvider.get());
    // This third appConfigurationProvider call is the last step, so the activity's own
    // appConfiguration field is assigned after every other dependency.
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Each static helper assigns one field directly and can be called without an injector instance,
   * so these fields must stay visible to this package.
   */
  public static void injectStringResolver(RemoteControlActivity instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  public static void injectChromeDelegateFactory(RemoteControlActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(RemoteControlActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(RemoteControlActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(RemoteControlActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Shares its name with LifeCycleHookActivity_MembersInjector.injectNetworkDao but writes the
   * RemoteControlActivity field; the qualified calls in injectMembers keep the two apart.
   */
  public static void injectNetworkDao(RemoteControlActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectPairingManager(RemoteControlActivity instance,
      PairingManager pairingManager) {
    instance.pairingManager = pairingManager;
  }

  /**
   * The unqualified call in injectMembers resolves to this helper, not to the
   * LifeCycleHookActivity or BaseActivity helpers of the same name.
   */
  public static void injectAppConfiguration(RemoteControlActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
