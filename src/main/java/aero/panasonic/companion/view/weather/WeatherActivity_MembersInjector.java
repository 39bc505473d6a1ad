/*
 * Fills the injectable fields of a WeatherActivity once it exists. injectMembers pulls one value
 * from each of its fourteen providers and hands values from eight of them to the static setters of
 * three other injectors, for the custom layout inflater, lifecycle hook and base activity classes,
 * before setting the six fields the weather screen declares itself. The app configuration provider
 * is the only one read twice, because two of those other injectors each take it. The static inject
 * methods assign fields directly, so callers can also set single dependencies without any
 * provider.
 */
package aero.panasonic.companion.view.weather;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.weather.WeatherImageProvider;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherActivity_MembersInjector implements MembersInjector<WeatherActivity> {
  /**
   * Supplies the LayoutInflater.Factory, the first value injected and the only one the custom
   * layout inflater injector receives.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read twice per injection, once for the lifecycle hook injector and once for the base activity
   * injector; an unscoped binding could hand the two different configuration objects.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  /**
   * Supplies the Handler given to the lifecycle hook injector; which thread it posts to is decided
   * by its binding, not here.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Yields the WeatherPresenter for the presenter field; it is read once per injection, so each
   * activity gets a new presenter unless the binding shares one.
   */
  private final Provider<WeatherPresenter> presenterProvider;

  /**
   * Named without the Provider suffix, unlike its siblings, yet it holds the Provider of the
   * WeatherImageProvider, not the image provider itself.
   */
  private final Provider<WeatherImageProvider> weatherImageProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs, so values are resolved
   * per injection rather than at construction.
   */
  public WeatherActivity_MembersInjector(Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<WeatherPresenter> presenterProvider,
      Provider<WeatherImageProvider> weatherImageProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.weatherImageProvider = weatherImageProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, forwarding all fourteen providers
   * to the constructor in the same order.
   */
  public static MembersInjector<WeatherActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<WeatherPresenter> presenterProvider,
      Provider<WeatherImageProvider> weatherImageProvider) {
    return new WeatherActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, navToolbarDelegateFactoryProvider, presenterProvider, weatherImageProvider);
  }

  /**
   * Fixed order: inflater factory, then lifecycle hook fields, then base activity fields, then the
   * weather screen's own fields; if a provider throws, fields set before it stay set and those
   * after it stay unset.
   */
  @Override
  public void injectMembers(WeatherActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // A second get() on the configuration provider; with a shared binding both injectors receive
    // the same object.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on the setters are this class's own, targeting fields declared for the weather
    // screen.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectWeatherImageProvider(instance, weatherImageProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no null check, so a null argument is stored
   * as is.
   */
  public static void injectChromeDelegateFactory(WeatherActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(WeatherActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(WeatherActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(WeatherActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Only assigns the field and calls nothing on the presenter; any linking of presenter and view
   * is done outside this injector.
   */
  public static void injectPresenter(WeatherActivity instance, WeatherPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like the other setters, callable directly to put a WeatherImageProvider in place without going
   * through a provider.
   */
  public static void injectWeatherImageProvider(WeatherActivity instance,
      WeatherImageProvider weatherImageProvider) {
    instance.weatherImageProvider = weatherImageProvider;
  }
}
