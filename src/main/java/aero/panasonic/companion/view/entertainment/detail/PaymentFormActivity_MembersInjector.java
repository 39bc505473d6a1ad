/*
 * Dagger member injector that fills the injectable fields of PaymentFormActivity, including those
 * handled by the CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity injectors.
 * It holds one Provider per dependency, set through create or the constructor, and resolves each
 * only when injectMembers runs. injectMembers first hands values to those three classes' static
 * injectors. It then assigns this activity's own fields through the static methods below, ending
 * with the presenter. Each static method writes one field directly, so those fields must be
 * reachable from this package.
 */
package aero.panasonic.companion.view.entertainment.detail;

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
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.InFlight;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFormActivity_MembersInjector implements MembersInjector<PaymentFormActivity> {
  /**
   * Providers are stored unresolved; none is called before injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Resolved twice during injection, once for LifeCycleHookActivity and once for BaseActivity.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<PaymentFormPresenter> presenterProvider;

  /**
   * Stores the fourteen providers as given; nothing is fetched here.
   */
  public PaymentFormActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<InFlight> inFlightProvider,
      Provider<PaymentFormPresenter> presenterProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.inFlightProvider = inFlightProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds a new injector over the given providers without resolving any of them.
   */
  public static MembersInjector<PaymentFormActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<InFlight> inFlightProvider,
      Provider<PaymentFormPresenter> presenterProvider) {
    return new PaymentFormActivity_MembersInjector(
        factoryProvider,
        appConfigurationProvider,
        typefaceLoaderProvider,
        handlerProvider,
        networkDaoProvider,
        parentalControlsManagerProvider,
        analyticsManagerProvider,
        widevineProvisionUtilProvider,
        chromeDelegateFactoryProvider,
        navToolbarDelegateFactoryProvider,
        announcementDelegateFactoryProvider,
        connectivityDelegateFactoryProvider,
        inFlightProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PaymentFormActivity instance) {
    // The layout inflater factory is injected first, ahead of the lifecycle and base fields.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // get() runs here and again for BaseActivity; whether both fields get the same object depends
    // on how AppConfiguration is bound.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    // Handler, NetworkDao and ParentalControlsManager go through LifeCycleHookActivity's injector
    // along with configuration and typeface loader.
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // BaseActivity's injector receives configuration, analytics manager and the provisioning
    // helper.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on the fields belong to PaymentFormActivity itself and are set through the static
    // helpers in this class.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectInFlight(instance, inFlightProvider.get());
    // The presenter is the last field set, and a fresh get() on its provider runs for each
    // injection.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static helper writes one field with no checks, so a null argument leaves that field null;
   * being public and static, they can be called without an injector instance.
   */
  public static void injectChromeDelegateFactory(PaymentFormActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(PaymentFormActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(PaymentFormActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(PaymentFormActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectInFlight(PaymentFormActivity instance, InFlight inFlight) {
    instance.inFlight = inFlight;
  }

  public static void injectPresenter(PaymentFormActivity instance, PaymentFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
