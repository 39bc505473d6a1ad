/*
 * Gives a SearchActivity its dependencies after the activity already exists. The constructor only
 * keeps fourteen Provider objects, and no value is obtained from them until injectMembers runs.
 * That method pulls one value per provider call and passes it to one of two kinds of static
 * setter. The first kind belongs to the CustomLayoutInflatorActivity, LifeCycleHookActivity and
 * BaseActivity injectors and fills the fields those levels declare. The second kind is the six
 * setters below, which assign SearchActivity's own fields directly. Apart from the stored
 * providers, nothing is kept between calls, so one injector can fill any number of activities.
 */
package aero.panasonic.companion.view.search;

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
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Fills SearchActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * The first eight providers feed fields on the inherited levels. The last six, from
   * presenterProvider on, feed SearchActivity's own fields. Each is final and set once in the
   * constructor.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * This provider is read twice per injection, once for LifeCycleHookActivity and once for
   * BaseActivity. Both fields hold the same object only if get() returns the same one each time.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<SearchItemPresenter> itemPresenterProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  /**
   * Stores the providers without calling get() on any of them, so building the injector creates no
   * dependencies. Every parameter has a different Provider type argument, so swapping two
   * arguments fails to compile. A null provider is stored as given and fails only when
   * injectMembers calls get() on it.
   */
  public SearchActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<SearchItemPresenter> itemPresenterProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.presenterProvider = presenterProvider;
    this.itemPresenterProvider = itemPresenterProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
  }

  /**
   * Forwards its fourteen arguments, in the same order, to the constructor. It returns the result
   * typed as MembersInjector<SearchActivity>, so callers never need to name this class.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<SearchPresenter> presenterProvider,
      Provider<SearchItemPresenter> itemPresenterProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider) {
    return new SearchActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, presenterProvider, itemPresenterProvider, backgroundExecutorProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider);
  }

  /**
   * Makes fifteen field writes from fourteen providers, because appConfigurationProvider is read
   * twice. Each get() runs just before its setter. If one get() throws, the fields written before
   * it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This get() is separate from the one in the LifeCycleHookActivity step above, because
    // BaseActivity keeps its own AppConfiguration field. Dropping either line leaves that level's
    // field unfilled by this injector.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, each value goes to a field declared on SearchActivity through this class's own
    // setters.
    injectPresenter(instance, presenterProvider.get());
    injectItemPresenter(instance, itemPresenterProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
  }

  /**
   * Public and static, so a value obtained elsewhere can be set without an injector instance. This
   * is the same way this class uses BaseActivity_MembersInjector's setters. It writes the field
   * directly, so the field must be visible from this package.
   */
  public static void injectPresenter(SearchActivity instance, SearchPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain assignment with no null check, so a null item presenter is stored as given. Calling it
   * again replaces the earlier value.
   */
  public static void injectItemPresenter(SearchActivity instance, SearchItemPresenter itemPresenter) {
    instance.itemPresenter = itemPresenter;
  }

  /**
   * Stores whatever Executor it receives. This injector never submits work to it.
   */
  public static void injectBackgroundExecutor(SearchActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  /**
   * A null instance makes this assignment throw NullPointerException before anything is stored.
   */
  public static void injectChromeDelegateFactory(SearchActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  /**
   * Only assigns the announcement factory; nothing is built or called here.
   */
  public static void injectAnnouncementDelegateFactory(SearchActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * SearchActivity's last own field, set at the end of injectMembers.
   */
  public static void injectConnectivityDelegateFactory(SearchActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }
}
