/*
 * Fills the dependency fields of an existing MediaActivity for Dagger. It holds twenty-two
 * Providers, and on each injectMembers call it asks every one of them for a value and writes that
 * value into the activity. Values for inherited fields go first through the static setters of the
 * CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity injectors, in that order.
 * The activity's own fields are then set through the static setters further down. Building the
 * injector only stores the Providers, so one injector can be reused for many activity instances.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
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
import aero.panasonic.companion.view.entertainment.livetv.LiveTVDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector so a component can fill the fields of a MediaActivity that
 * already exists, instead of creating one through a constructor.
 */
public final class MediaActivity_MembersInjector implements MembersInjector<MediaActivity> {
  /**
   * Each field keeps a Provider, not a value, and get() runs at injection time. Whether two
   * activities end up sharing an object depends on how the binding is scoped, not on this class.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read twice per injection, once for LifeCycleHookActivity and once for BaseActivity. The two
   * get() calls may return one object or two, depending on the binding's scope.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Also read twice per injection, once for BaseActivity's injector and once for MediaActivity's
   * own analyticsManager setter.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * A plain java.util.concurrent Executor, kept separate from uiExecutorProvider below; each is
   * delivered to its own field of the activity.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MediaCategoryDelegateFactory> mediaCategoryDelegateFactoryProvider;

  private final Provider<MediaCategoriesDelegateFactory> mediaCategoriesDelegateFactoryProvider;

  private final Provider<LiveTVDelegateFactory> liveTVDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  /**
   * Holds a Provider of UpcomingFlightInfoProvider. The result of its get(), not this Provider, is
   * what lands in MediaActivity.flightInfoProvider.
   */
  private final Provider<UpcomingFlightInfoProvider> flightInfoProvider;

  /**
   * Stores the Providers without calling them, so construction does no lookup. No argument is
   * checked: a null Provider is kept and fails only later, with a NullPointerException, when
   * injectMembers calls get() on it.
   */
  public MediaActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<Executor> executorProvider, Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MediaCategoryDelegateFactory> mediaCategoryDelegateFactoryProvider, Provider<MediaCategoriesDelegateFactory> mediaCategoriesDelegateFactoryProvider, Provider<LiveTVDelegateFactory> liveTVDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<UpcomingFlightManager> upcomingFlightManagerProvider,
      Provider<UpcomingFlightInfoProvider> flightInfoProvider) {
    // The field assignments here, the parameter lists of this constructor and of create, and the
    // uses in injectMembers all have to match. Adding a dependency means touching each of them.
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.executorProvider = executorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.parentalIndicatorDelegateFactoryProvider = parentalIndicatorDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.mediaCategoryDelegateFactoryProvider = mediaCategoryDelegateFactoryProvider;
    this.mediaCategoriesDelegateFactoryProvider = mediaCategoriesDelegateFactoryProvider;
    this.liveTVDelegateFactoryProvider = liveTVDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.upcomingFlightManagerProvider = upcomingFlightManagerProvider;
    this.flightInfoProvider = flightInfoProvider;
  }

  /**
   * Static entry point that forwards all twenty-two Providers to the constructor in the same
   * order. It adds no caching or checks of its own.
   */
  public static MembersInjector<MediaActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider, Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<Executor> executorProvider, Provider<UiExecutor> uiExecutorProvider,
      Provider<MediaDao> mediaDaoProvider, Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider, Provider<ParentalIndicatorDelegateFactory> parentalIndicatorDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider, Provider<MediaCategoryDelegateFactory> mediaCategoryDelegateFactoryProvider, Provider<MediaCategoriesDelegateFactory> mediaCategoriesDelegateFactoryProvider, Provider<LiveTVDelegateFactory> liveTVDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider, Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider, Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<UpcomingFlightManager> upcomingFlightManagerProvider,
      Provider<UpcomingFlightInfoProvider> flightInfoProvider) {
    // Arguments are passed positionally. Keeping this order in step with the constructor's
    // parameters is what ties each Provider to its field.
    return new MediaActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, executorProvider, uiExecutorProvider, mediaDaoProvider, chromeDelegateFactoryProvider, parentalIndicatorDelegateFactoryProvider, announcementDelegateFactoryProvider, mediaCategoryDelegateFactoryProvider, mediaCategoriesDelegateFactoryProvider, liveTVDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, upcomingFlightManagerProvider, flightInfoProvider);
  }

  /**
   * Each call fetches fresh results from the Providers and overwrites whatever the activity's
   * fields held before. Injecting the same instance twice therefore replaces earlier values rather
   * than keeping them.
   */
  @Override
  public void injectMembers(MediaActivity instance) {
    // Fields served by the CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity
    // injectors are set first, then this class's own fields. This sequence also fixes the order in
    // which each Provider.get() runs, which matters if a Provider builds objects on demand.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // Second get() on appConfigurationProvider. BaseActivity's injector receives the result of its
    // own call, separate from the value given to LifeCycleHookActivity's injector above.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, this class's static setters write MediaActivity's own fields directly.
    injectExecutor(instance, executorProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectParentalIndicatorDelegateFactory(instance, parentalIndicatorDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMediaCategoryDelegateFactory(instance, mediaCategoryDelegateFactoryProvider.get());
    injectMediaCategoriesDelegateFactory(instance, mediaCategoriesDelegateFactoryProvider.get());
    injectLiveTVDelegateFactory(instance, liveTVDelegateFactoryProvider.get());
    // analyticsManagerProvider is asked again, this time for MediaActivity's own analyticsManager
    // field; BaseActivity's injector already got a value from it above.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectUpcomingFlightManager(instance, upcomingFlightManagerProvider.get());
    // A null returned by any Provider is stored as is, because none of the setters checks its
    // argument.
    injectFlightInfoProvider(instance, flightInfoProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the matching MediaActivity field has to be
   * reachable from this package for the code to compile. A caller can also use a setter on its own
   * to set or replace one dependency without building the injector or any Provider.
   */
  public static void injectExecutor(MediaActivity instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectUiExecutor(MediaActivity instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  /**
   * The MediaDao reference is stored as given; any use of it happens later, inside MediaActivity.
   */
  public static void injectMediaDao(MediaActivity instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  public static void injectChromeDelegateFactory(MediaActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectParentalIndicatorDelegateFactory(MediaActivity instance, ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory) {
    instance.parentalIndicatorDelegateFactory = parentalIndicatorDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(MediaActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMediaCategoryDelegateFactory(MediaActivity instance, MediaCategoryDelegateFactory mediaCategoryDelegateFactory) {
    instance.mediaCategoryDelegateFactory = mediaCategoryDelegateFactory;
  }

  public static void injectMediaCategoriesDelegateFactory(MediaActivity instance, MediaCategoriesDelegateFactory mediaCategoriesDelegateFactory) {
    instance.mediaCategoriesDelegateFactory = mediaCategoriesDelegateFactory;
  }

  public static void injectLiveTVDelegateFactory(MediaActivity instance, LiveTVDelegateFactory liveTVDelegateFactory) {
    instance.liveTVDelegateFactory = liveTVDelegateFactory;
  }

  /**
   * Writes only MediaActivity's analyticsManager field. The value meant for BaseActivity goes
   * through BaseActivity_MembersInjector instead.
   */
  public static void injectAnalyticsManager(MediaActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectConnectivityDelegateFactory(MediaActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(MediaActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(MediaActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectUpcomingFlightManager(MediaActivity instance, UpcomingFlightManager upcomingFlightManager) {
    instance.upcomingFlightManager = upcomingFlightManager;
  }

  public static void injectFlightInfoProvider(MediaActivity instance,
      UpcomingFlightInfoProvider flightInfoProvider) {
    // The target field has the same name as this injector's Provider field, but it holds the
    // UpcomingFlightInfoProvider itself rather than a Provider of it.
    instance.flightInfoProvider = flightInfoProvider;
  }
}
