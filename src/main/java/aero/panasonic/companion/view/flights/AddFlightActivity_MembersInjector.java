/*
 * Dagger members injection that fills the fields of an AddFlightActivity built elsewhere. create
 * stores thirteen providers; injectMembers pulls one value per setter call and hands it to a
 * static setter, nine for inherited levels and six for the activity's own fields. The static
 * setters assign directly, so the target fields must be visible from this package, and other code
 * can call a setter to set one field alone.
 */
package aero.panasonic.companion.view.flights;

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
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills AddFlightActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class AddFlightActivity_MembersInjector implements MembersInjector<AddFlightActivity> {
  /**
   * Providers are held, not their values; nothing is fetched until injectMembers runs, and each
   * run fetches afresh.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Shared by three setters: the LifeCycleHookActivity one, the BaseActivity one and this
   * activity's own appConfiguration setter.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * AnalyticsManager, like WidevineProvisionUtil below, feeds only the BaseActivity level.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<AnnouncementDelegateFactory> announementDelegateFactoryProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  /**
   * Read last in injectMembers, after every delegate factory and the configuration are set.
   */
  private final Provider<AddFlightPresenter> presenterProvider;

  /**
   * Only stores the providers; no get is called here, so building the injector fetches nothing
   * from the graph.
   */
  public AddFlightActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AnnouncementDelegateFactory> announementDelegateFactoryProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<AddFlightPresenter> presenterProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.announementDelegateFactoryProvider = announementDelegateFactoryProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that forwards its thirteen providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<AddFlightActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AnnouncementDelegateFactory> announementDelegateFactoryProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<AddFlightPresenter> presenterProvider) {
    // Each call builds a new injector; nothing is cached between calls.
    return new AddFlightActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, announementDelegateFactoryProvider, chromeDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, connectivityDelegateFactoryProvider, presenterProvider);
  }

  /**
   * A second call on the same activity fetches all thirteen values again and overwrites the fields
   * set by the first.
   */
  @Override
  public void injectMembers(AddFlightActivity instance) {
    // Every get() runs at this point, so a provider that builds new objects yields a fresh one per
    // injected activity, while a scoped binding hands back its shared instance.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // First of three calls to appConfigurationProvider.get(); whether the three return one object
    // depends on the binding's scope.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here the setters write AddFlightActivity's own fields; none reads a field set by
    // another, so only the order of the get() calls depends on this sequence.
    injectAnnounementDelegateFactory(instance, announementDelegateFactoryProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // Third read of the same provider, for the appConfiguration setter this injector declares
    // itself.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static setter below is a plain field assignment with no null check, so a null argument
   * leaves the field null and a repeated call replaces the earlier value.
   */
  public static void injectAnnounementDelegateFactory(AddFlightActivity instance, AnnouncementDelegateFactory announementDelegateFactory) {
    instance.announementDelegateFactory = announementDelegateFactory;
  }

  public static void injectChromeDelegateFactory(AddFlightActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(AddFlightActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectConnectivityDelegateFactory(AddFlightActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectAppConfiguration(AddFlightActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectPresenter(AddFlightActivity instance, AddFlightPresenter presenter) {
    instance.presenter = presenter;
  }
}
