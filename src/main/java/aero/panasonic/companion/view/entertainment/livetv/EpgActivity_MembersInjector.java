/*
 * Fills EpgActivity's injected fields from Dagger providers. injectMembers resolves every provider
 * at call time and applies the superclass injectors first, then sets this class's own fields
 * through the static inject methods. EpgActivity's own fields are package-private, so these static
 * setters in the same package can assign them directly. They can also be called on their own with
 * values that are already resolved.
 */
package aero.panasonic.companion.view.entertainment.livetv;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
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
import aero.panasonic.companion.view.widget.epg.ScrollManager;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpgActivity_MembersInjector implements MembersInjector<EpgActivity> {
  /**
   * One provider per dependency. The first eight supply superclass fields and the remaining seven
   * supply fields declared on EpgActivity.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<EPGPresenter> presenterProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ScrollManager> scrollManagerProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Only stores the providers; none is resolved until injectMembers runs.
   */
  public EpgActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<EPGPresenter> presenterProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ScrollManager> scrollManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.presenterProvider = presenterProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.scrollManagerProvider = scrollManagerProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  /**
   * Returns the injector typed as MembersInjector; the parameter order matches the constructor's
   * exactly.
   */
  public static MembersInjector<EpgActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<EPGPresenter> presenterProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ScrollManager> scrollManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new EpgActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, presenterProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, scrollManagerProvider, connectivityDelegateFactoryProvider, navToolbarDelegateFactoryProvider, stringResolverProvider);
  }

  @Override
  public void injectMembers(EpgActivity instance) {
    // Superclass fields are set first, in the order CustomLayoutInflatorActivity,
    // LifeCycleHookActivity, BaseActivity, so EpgActivity's own fields are assigned last.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // appConfigurationProvider.get() is called twice, once for LifeCycleHookActivity's field and
    // once at 477 for BaseActivity's, so whether both fields get the same object depends on that
    // provider.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // onCreateInternal starts this injection through ContainerManager before it reads presenter,
    // the delegate factories, scrollManager or stringResolver, so all of them are set by the time
    // they are used.
    injectPresenter(instance, presenterProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectScrollManager(instance, scrollManagerProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  /**
   * A plain field write with no null check; a null presenter would only fail later, when
   * onCreateInternal calls attach.
   */
  public static void injectPresenter(EpgActivity instance, EPGPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Supplies the factory whose delegate receives the EPG content layout, the back-arrow setting
   * and the toolbar.
   */
  public static void injectChromeDelegateFactory(EpgActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  /**
   * The announcement delegate made from this factory is the second delegate passed to
   * setDelegates.
   */
  public static void injectAnnouncementDelegateFactory(EpgActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * The activity registers its channel and grid scroll views with this manager so their scrolling
   * stays in step.
   */
  public static void injectScrollManager(EpgActivity instance, ScrollManager scrollManager) {
    instance.scrollManager = scrollManager;
  }

  /**
   * The connectivity delegate made from this factory is the third delegate passed to setDelegates.
   */
  public static void injectConnectivityDelegateFactory(EpgActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Used to create the toolbar delegate, which is handed to the chrome delegate.
   */
  public static void injectNavToolbarDelegateFactory(EpgActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Turns the optional title StringSource extra into the screen title.
   */
  public static void injectStringResolver(EpgActivity instance, StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
