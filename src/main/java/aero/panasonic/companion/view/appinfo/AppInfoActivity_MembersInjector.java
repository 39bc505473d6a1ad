/*
 * Fills the injectable fields of an AppInfoActivity from twenty providers. The activity inherits
 * fields from several base classes, so injectMembers first calls the static setters of the
 * CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity injectors, then this
 * class's own static setters. Some dependencies are needed at more than one level. The
 * AppConfiguration provider is read three times and the ParentalControlsManager provider twice,
 * and each read is a separate get() call. The static setters write the activity's fields directly,
 * so those fields must be visible from this package.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.NavigationHelper;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.myaccount.MyAccountPresenter;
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

public final class AppInfoActivity_MembersInjector implements MembersInjector<AppInfoActivity> {
  /**
   * Supplies the LayoutInflater.Factory that only the CustomLayoutInflatorActivity level receives.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read three times per injection, for LifeCycleHookActivity, BaseActivity and AppInfoActivity.
   * Whether the three fields share one object depends on this provider's binding.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  /**
   * The Handler goes only to the LifeCycleHookActivity level, not to a field of AppInfoActivity
   * itself.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * A NetworkDao provider that feeds only LifeCycleHookActivity, distinct from any other DAO type
   * used elsewhere.
   */
  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Read twice per injection, once for LifeCycleHookActivity's field and once for
   * AppInfoActivity's own field of the same type.
   */
  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * AnalyticsManager and WidevineProvisionUtil reach only the BaseActivity level.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<NavigationHelper> navHelperProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  /**
   * Unlike its neighbours, the field name has no Provider suffix, but it is a
   * Provider<ZoneNameProvider> like the rest and is resolved with get().
   */
  private final Provider<ZoneNameProvider> zoneNameProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<MyAccountPresenter> myAccountPresenterProvider;

  private final Provider<UserInfoManager> userInfoManagerProvider;

  /**
   * Stores all twenty providers without resolving any. The parameter order here must match the
   * order create passes them in.
   */
  public AppInfoActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<NavigationHelper> navHelperProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<MyAccountPresenter> myAccountPresenterProvider,
      Provider<UserInfoManager> userInfoManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.navHelperProvider = navHelperProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.zoneNameProvider = zoneNameProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.myAccountPresenterProvider = myAccountPresenterProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<AppInfoActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<NavigationHelper> navHelperProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<MyAccountPresenter> myAccountPresenterProvider,
      Provider<UserInfoManager> userInfoManagerProvider) {
    return new AppInfoActivity_MembersInjector(
        factoryProvider,
        appConfigurationProvider,
        typefaceLoaderProvider,
        handlerProvider,
        networkDaoProvider,
        parentalControlsManagerProvider,
        analyticsManagerProvider,
        widevineProvisionUtilProvider,
        navHelperProvider,
        userDataStoreProvider,
        chromeDelegateFactoryProvider,
        parentalIndicatorDelegateFactoryProvider,
        announcementDelegateFactoryProvider,
        miniPlayerDelegateFactoryProvider,
        connectivityDelegateFactoryProvider,
        zoneNameProvider,
        navToolbarDelegateFactoryProvider,
        stringResolverProvider,
        myAccountPresenterProvider,
        userInfoManagerProvider);
  }

  @Override
  public void injectMembers(AppInfoActivity instance) {
    // The CustomLayoutInflatorActivity level receives only the inflater factory.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Five LifeCycleHookActivity fields are set through that class's own static setters, which
    // write fields declared on that superclass.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    // BaseActivity has its own AppConfiguration field, filled with a separate get() call from the
    // one just used for LifeCycleHookActivity.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, widevineProvisionUtilProvider.get());
    // From here on, the setters are this class's own and write fields declared on AppInfoActivity.
    injectNavHelper(instance, navHelperProvider.get());
    injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    injectUserDataStore(instance, userDataStoreProvider.get());
    // This is AppInfoActivity's own setter, not the LifeCycleHookActivity or BaseActivity one of
    // the same name. The third AppConfiguration read happens here.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    // ParentalIndicatorDelegateFactory needs no import because it sits in this same package.
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectZoneNameProvider(instance, zoneNameProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
    injectMyAccountPresenter(instance, myAccountPresenterProvider.get());
    injectUserInfoManager(instance, userInfoManagerProvider.get());
  }

  /**
   * Each static setter is a single field assignment with no null check, so a null from a provider
   * ends up stored in the field as is.
   */
  public static void injectNavHelper(AppInfoActivity instance, NavigationHelper navHelper) {
    instance.navHelper = navHelper;
  }

  /**
   * This overload of injectParentalControlsManager takes an AppInfoActivity. It sets the
   * subclass's field, not the one LifeCycleHookActivity's setter fills.
   */
  public static void injectParentalControlsManager(
      AppInfoActivity instance, ParentalControlsManager parentalControlsManager) {
    instance.parentalControlsManager = parentalControlsManager;
  }

  public static void injectUserDataStore(AppInfoActivity instance, UserDataStore userDataStore) {
    instance.userDataStore = userDataStore;
  }

  /**
   * Sets AppInfoActivity's own AppConfiguration field. Because the field is reachable directly,
   * these setters can also be called outside injectMembers to set a single field.
   */
  public static void injectAppConfiguration(
      AppInfoActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectChromeDelegateFactory(
      AppInfoActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(
      AppInfoActivity instance, ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(
      AppInfoActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(
      AppInfoActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(
      AppInfoActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectZoneNameProvider(
      AppInfoActivity instance, ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  public static void injectNavToolbarDelegateFactory(
      AppInfoActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectStringResolver(
      AppInfoActivity instance, StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }

  /**
   * The MyAccountPresenter comes from the appinfo.myaccount subpackage and is the only dependency
   * here from that subpackage.
   */
  public static void injectMyAccountPresenter(
      AppInfoActivity instance, MyAccountPresenter myAccountPresenter) {
    instance.myAccountPresenter = myAccountPresenter;
  }

  /**
   * The last setter called by injectMembers, so UserInfoManager is assigned only after every other
   * field.
   */
  public static void injectUserInfoManager(
      AppInfoActivity instance, UserInfoManager userInfoManager) {
    instance.userInfoManager = userInfoManager;
  }
}
