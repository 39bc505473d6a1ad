/*
 * Gives a ShoppingBagActivity its dependencies from sixteen Provider objects that the constructor
 * stores without using. When injectMembers runs, it gets one value per provider call. The eight
 * inherited values go through the CustomLayoutInflatorActivity, LifeCycleHookActivity and
 * BaseActivity injectors' static setters. The other eight go through this class's static setters
 * into ShoppingBagActivity's fields. Unlike the shopping and detail injectors, it takes no
 * shopping bag menu factory, and it adds item and header presenters of the bag's own types.
 */
package aero.panasonic.companion.view.shopping;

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
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills ShoppingBagActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class ShoppingBagActivity_MembersInjector implements MembersInjector<ShoppingBagActivity> {
  /**
   * Providers are listed in the order injectMembers uses them. Eight serve inherited levels, then
   * eight, from chromeDelegateFactoryProvider on, serve ShoppingBagActivity.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Consumed twice per injection, since LifeCycleHookActivity and BaseActivity each have an
   * AppConfiguration field filled from it.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  /**
   * The three presenter providers give ShoppingBagPresenter, ShoppingBagItemPresenter and
   * ShoppingBagHeaderPresenter, and each value goes into its own field.
   */
  private final Provider<ShoppingBagPresenter> presenterProvider;

  private final Provider<ShoppingBagItemPresenter> itemPresenterProvider;

  private final Provider<ShoppingBagHeaderPresenter> headerPresenterProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Holds the sixteen providers for later. Every get() is put off until injectMembers, so this
   * constructor cannot fail on a dependency that is not ready. A null provider is accepted here
   * and fails only when its get() is reached.
   */
  public ShoppingBagActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ShoppingBagPresenter> presenterProvider,
      Provider<ShoppingBagItemPresenter> itemPresenterProvider,
      Provider<ShoppingBagHeaderPresenter> headerPresenterProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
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
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.itemPresenterProvider = itemPresenterProvider;
    this.headerPresenterProvider = headerPresenterProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
  }

  /**
   * Passes all sixteen providers unchanged to the constructor, so callers can depend on the
   * MembersInjector interface alone.
   */
  public static MembersInjector<ShoppingBagActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<ShoppingBagPresenter> presenterProvider,
      Provider<ShoppingBagItemPresenter> itemPresenterProvider,
      Provider<ShoppingBagHeaderPresenter> headerPresenterProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
    return new ShoppingBagActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, presenterProvider, itemPresenterProvider, headerPresenterProvider, navToolbarDelegateFactoryProvider);
  }

  /**
   * Makes seventeen writes from sixteen providers, since appConfigurationProvider serves both
   * LifeCycleHookActivity and BaseActivity. Each get() runs right before its setter. For example,
   * if the header presenter's provider throws, the presenter and item presenter are already set,
   * but the nav toolbar factory keeps its old value.
   */
  @Override
  public void injectMembers(ShoppingBagActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // A fresh get() call. If the provider makes a new object on each get(), BaseActivity and
    // LifeCycleHookActivity end up holding two distinct AppConfiguration objects.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // ShoppingBagActivity's own fields start here. The mini player factory follows the three
    // delegate factories, and no shopping bag menu factory is set on this activity.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    // The presenter is set before the item and header presenters. Each setter only assigns, so
    // none of them sees the others during injection.
    injectPresenter(instance, presenterProvider.get());
    injectItemPresenter(instance, itemPresenterProvider.get());
    injectHeaderPresenter(instance, headerPresenterProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set from a value obtained elsewhere. It assigns
   * directly, which needs the field to be visible from this package.
   */
  public static void injectChromeDelegateFactory(ShoppingBagActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  /**
   * Assigns with no null check, so a null factory is kept as given.
   */
  public static void injectAnnouncementDelegateFactory(ShoppingBagActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * A null instance throws NullPointerException on this write, and nothing else is changed.
   */
  public static void injectConnectivityDelegateFactory(ShoppingBagActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Only stores the mini player factory; calling it again replaces the earlier one.
   */
  public static void injectMiniPlayerDelegateFactory(ShoppingBagActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  /**
   * Sets the ShoppingBagPresenter that presenterProvider supplied during injectMembers, or any
   * value a caller passes directly.
   */
  public static void injectPresenter(ShoppingBagActivity instance, ShoppingBagPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The item presenter here is a ShoppingBagItemPresenter, a different type from the catalog one
   * used for ShoppingActivity.
   */
  public static void injectItemPresenter(ShoppingBagActivity instance, ShoppingBagItemPresenter itemPresenter) {
    instance.itemPresenter = itemPresenter;
  }

  /**
   * Fills the header presenter field, which only this bag injector sets among those in this
   * package.
   */
  public static void injectHeaderPresenter(ShoppingBagActivity instance, ShoppingBagHeaderPresenter headerPresenter) {
    instance.headerPresenter = headerPresenter;
  }

  /**
   * Last setter called by injectMembers. After it, all sixteen providers have been read.
   */
  public static void injectNavToolbarDelegateFactory(ShoppingBagActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }
}
