/*
 * Gives a ShoppingActivity its dependencies from seventeen Provider objects that the constructor
 * stores unused. injectMembers calls get() on each provider in turn. It passes eight of the values
 * to the CustomLayoutInflatorActivity, LifeCycleHookActivity and BaseActivity injectors' static
 * setters, for fields those levels declare. It passes the rest to the nine static setters below,
 * which write ShoppingActivity's own fields. Compared with the search injector, this one adds mini
 * player, shopping bag menu and nav toolbar factories, plus two catalog presenters.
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
 * Fills ShoppingActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class ShoppingActivity_MembersInjector implements MembersInjector<ShoppingActivity> {
  /**
   * The first eight providers serve inherited fields, and the nine from
   * chromeDelegateFactoryProvider on serve ShoppingActivity's own fields. The constructor and
   * create take them in this same order.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Shared by two setters. LifeCycleHookActivity and BaseActivity each receive the result of their
   * own get() call.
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
   * ShoppingBagMenuDelegateFactory needs no import because it belongs to this same package.
   */
  private final Provider<ShoppingBagMenuDelegateFactory> shoppingBagMenuDelegateFactoryProvider;

  /**
   * The presenter is a ShoppingPresenter. The two providers after it give CatalogItemPresenter and
   * CatalogFeaturedItemPresenter, which go into separate fields.
   */
  private final Provider<ShoppingPresenter> presenterProvider;

  private final Provider<CatalogItemPresenter> itemPresenterProvider;

  private final Provider<CatalogFeaturedItemPresenter> featuredItemPresenterProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Only stores the seventeen providers and calls no get(). A provider whose value cannot be built
   * yet therefore causes no failure until injectMembers. Each parameter's Provider type argument
   * differs, so passing two in the wrong order is a compile error rather than a silent mix-up.
   */
  public ShoppingActivity_MembersInjector(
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
      Provider<ShoppingBagMenuDelegateFactory> shoppingBagMenuDelegateFactoryProvider,
      Provider<ShoppingPresenter> presenterProvider,
      Provider<CatalogItemPresenter> itemPresenterProvider,
      Provider<CatalogFeaturedItemPresenter> featuredItemPresenterProvider,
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
    this.shoppingBagMenuDelegateFactoryProvider = shoppingBagMenuDelegateFactoryProvider;
    this.presenterProvider = presenterProvider;
    this.itemPresenterProvider = itemPresenterProvider;
    this.featuredItemPresenterProvider = featuredItemPresenterProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
  }

  /**
   * Gives the same result as calling the constructor with the same seventeen arguments in the same
   * order. The declared return type is the MembersInjector interface.
   */
  public static MembersInjector<ShoppingActivity> create(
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
      Provider<ShoppingBagMenuDelegateFactory> shoppingBagMenuDelegateFactoryProvider,
      Provider<ShoppingPresenter> presenterProvider,
      Provider<CatalogItemPresenter> itemPresenterProvider,
      Provider<CatalogFeaturedItemPresenter> featuredItemPresenterProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
    return new ShoppingActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, shoppingBagMenuDelegateFactoryProvider, presenterProvider, itemPresenterProvider, featuredItemPresenterProvider, navToolbarDelegateFactoryProvider);
  }

  /**
   * Performs eighteen field writes from seventeen providers; the extra write comes from
   * appConfigurationProvider serving two levels. Inherited fields come first, then
   * ShoppingActivity's nine. The setters in this class only assign. So, apart from following the
   * class hierarchy, the order decides which fields are already set if some get() throws partway
   * through.
   */
  @Override
  public void injectMembers(ShoppingActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This is a separate get() from the LifeCycleHookActivity step above. Whether both levels hold
    // one AppConfiguration depends on the provider returning the same object each time.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, each value goes to a field declared on ShoppingActivity, through the setters
    // of this class.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectShoppingBagMenuDelegateFactory(instance, shoppingBagMenuDelegateFactoryProvider.get());
    // Three presenter fields are filled in a row: first the ShoppingPresenter, then the catalog
    // item presenter, then the featured item presenter.
    injectPresenter(instance, presenterProvider.get());
    injectItemPresenter(instance, itemPresenterProvider.get());
    injectFeaturedItemPresenter(instance, featuredItemPresenterProvider.get());
    // Last write of the injection. Once it returns, every field this injector handles has been
    // assigned from its provider.
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
  }

  /**
   * Public and static, so a value obtained elsewhere can be set without an injector instance. It
   * writes the field directly, so the field must be visible from this package.
   */
  public static void injectChromeDelegateFactory(ShoppingActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  /**
   * Plain assignment with no null check, so a null factory is stored as given.
   */
  public static void injectAnnouncementDelegateFactory(ShoppingActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * Replaces any earlier value. Calling it after injectMembers therefore overrides the injected
   * factory.
   */
  public static void injectConnectivityDelegateFactory(ShoppingActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Only writes the field; the mini player factory is not used here.
   */
  public static void injectMiniPlayerDelegateFactory(ShoppingActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  /**
   * Takes the same-package ShoppingBagMenuDelegateFactory and stores it on the activity unchanged.
   */
  public static void injectShoppingBagMenuDelegateFactory(ShoppingActivity instance, ShoppingBagMenuDelegateFactory shoppingBagMenuDelegateFactory) {
    instance.shoppingBagMenuDelegateFactory = shoppingBagMenuDelegateFactory;
  }

  /**
   * Sets the ShoppingPresenter. A null instance makes the assignment throw NullPointerException.
   */
  public static void injectPresenter(ShoppingActivity instance, ShoppingPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Here the item presenter field has type CatalogItemPresenter, unlike the SearchItemPresenter
   * used for SearchActivity, so these two setters are not interchangeable.
   */
  public static void injectItemPresenter(ShoppingActivity instance, CatalogItemPresenter itemPresenter) {
    instance.itemPresenter = itemPresenter;
  }

  /**
   * Featured items get their own presenter field, separate from the one set by
   * injectItemPresenter. Both setters must run to fill both fields.
   */
  public static void injectFeaturedItemPresenter(ShoppingActivity instance, CatalogFeaturedItemPresenter featuredItemPresenter) {
    instance.featuredItemPresenter = featuredItemPresenter;
  }

  /**
   * Stores the nav toolbar factory, the last of ShoppingActivity's own fields.
   */
  public static void injectNavToolbarDelegateFactory(ShoppingActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }
}
