/*
 * Fills every injected field of LoginActivity through Dagger's MembersInjector contract. The
 * constructor or the static create stores one Provider per dependency, and injectMembers asks each
 * for a value. Fields inherited from the activity superclasses are set first through their own
 * injectors, and LoginActivity's own fields are set after them through the static helpers. Those
 * helpers assign the package-visible fields directly, which is why this class sits in the same
 * package.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector, so callers such as the component's inject(LoginActivity) can
 * fill an existing instance instead of building one.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Each Provider field feeds exactly one dependency; appConfigurationProvider is the only one
   * read more than once.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  /**
   * Supplies the LoginActivity.View that receives onCreate and onDestroy from the activity.
   */
  private final Provider<LoginActivity.View> viewProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies.
   */
  public LoginActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<LoginActivity.View> viewProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<LaunchActivityHelper> launchActivityHelperProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.viewProvider = viewProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.launchActivityHelperProvider = launchActivityHelperProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, with the arguments in the same
   * order. Callers must keep that order, because several parameters share the Provider shape and a
   * swap of two with the same type would still compile.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<LoginActivity.View> viewProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<LaunchActivityHelper> launchActivityHelperProvider,
      Provider<StringResolver> stringResolverProvider) {
    // Returned as the MembersInjector interface, so callers depend only on injectMembers.
    return new LoginActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, userDataStoreProvider, announcementDelegateFactoryProvider, viewProvider, connectivityDelegateFactoryProvider, launchActivityHelperProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // appConfigurationProvider.get() is called three times, once per class that declares such a
    // field; the three fields hold the same object only if the provider returns the same instance
    // each time.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, each helper below sets one of LoginActivity's own @Inject fields.
    injectUserDataStore(instance, userDataStoreProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectView(instance, viewProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null value is stored as given; this holds
   * for every helper below.
   */
  public static void injectUserDataStore(LoginActivity instance, UserDataStore userDataStore) {
    instance.userDataStore = userDataStore;
  }

  public static void injectAnnouncementDelegateFactory(LoginActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * The value may be View.EMPTY, in which case the activity's onCreate and onDestroy calls do
   * nothing.
   */
  public static void injectView(LoginActivity instance, LoginActivity.View view) {
    instance.view = view;
  }

  /**
   * Sets only LoginActivity's own appConfiguration field, which is the one onCreateInternal and
   * validateFields read.
   */
  public static void injectAppConfiguration(LoginActivity instance,
      AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectConnectivityDelegateFactory(LoginActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Any helper can also be called on its own, outside injectMembers, to set or replace a single
   * field.
   */
  public static void injectLaunchActivityHelper(LoginActivity instance,
      LaunchActivityHelper launchActivityHelper) {
    instance.launchActivityHelper = launchActivityHelper;
  }

  /**
   * Supplies the resolver the browser-link span uses to turn a URL source into a string before
   * parsing it.
   */
  public static void injectStringResolver(LoginActivity instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
