/*
 * Fills every injected field of the seatback pairing activity across its class chain. The
 * constructor and create store twenty providers in one fixed order. injectMembers then takes an
 * instance from each and hands it first to the custom-inflater, lifecycle-hook and base activity
 * setters, and then to the activity's own setters. The configuration provider is read three times
 * per injection and the analytics provider twice, one get per field, so with unscoped providers
 * those fields may hold different instances. A provider that throws stops injection midway and
 * leaves the later fields unset.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.connectivity.PairingModeManager;
import aero.panasonic.companion.domain.favorites.ShouldSyncFavorites;
import aero.panasonic.companion.domain.favorites.SyncFavorites;
import aero.panasonic.companion.model.favorites.FavoritesManager;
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
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Fills SeatbackPairActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class SeatbackPairActivity_MembersInjector implements MembersInjector<SeatbackPairActivity> {
  /**
   * Feeds only the custom-inflater level, whose setter runs first in injectMembers.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Shared by three setters: the lifecycle-hook level, the base level and the activity's own
   * appConfiguration field.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Feeds only the lifecycle-hook level, like the handler, network and parental-control providers
   * below it.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * Shared by two setters: the base level and the activity's own analyticsManager field.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  /**
   * Supplies the manager the activity uses to check an existing pairing, start pairing with a seat
   * number and complete it with a passcode.
   */
  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  /**
   * Supplies the executor through which the activity posts pairing callbacks before it touches
   * fragments or toasts.
   */
  private final Provider<UiExecutor> uiExecutorProvider;

  private final Provider<PairingModeManager> pairingModeManagerProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Together with syncFavoritesProvider, supplies the two use cases the activity chains after a
   * successful pairing when the configuration asks for a sync.
   */
  private final Provider<ShouldSyncFavorites> shouldSyncFavoritesProvider;

  private final Provider<SyncFavorites> syncFavoritesProvider;

  /**
   * Only stores the providers; nothing is requested until injectMembers runs. The parameter order
   * must match create, which forwards its arguments in exactly this order.
   */
  public SeatbackPairActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<PairingModeManager> pairingModeManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ShouldSyncFavorites> shouldSyncFavoritesProvider,
      Provider<SyncFavorites> syncFavoritesProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.pairingModeManagerProvider = pairingModeManagerProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.shouldSyncFavoritesProvider = shouldSyncFavoritesProvider;
    this.syncFavoritesProvider = syncFavoritesProvider;
  }

  /**
   * Returns a new injector on each call, passing every argument through to the constructor
   * unchanged.
   */
  public static MembersInjector<SeatbackPairActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> uiExecutorProvider,
      Provider<PairingModeManager> pairingModeManagerProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<ShouldSyncFavorites> shouldSyncFavoritesProvider,
      Provider<SyncFavorites> syncFavoritesProvider) {
    return new SeatbackPairActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, announcementDelegateFactoryProvider, chromeDelegateFactoryProvider, pairingManagerProvider, favoritesManagerProvider, backgroundExecutorProvider, uiExecutorProvider, pairingModeManagerProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider, shouldSyncFavoritesProvider, syncFavoritesProvider);
  }

  /**
   * Fills the levels from the custom-inflater level down to the activity's own fields. Each get
   * runs just before its setter, so a provider failure leaves earlier fields set and later ones
   * unset.
   */
  @Override
  public void injectMembers(SeatbackPairActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The lifecycle-hook level takes its configuration from its own get call.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This is the second configuration get, for the base activity level.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, the setters fill fields declared on the activity itself, in the same order as
    // its injected field declarations.
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectPairingManager(instance, pairingManagerProvider.get());
    // This is the third configuration get, for the activity's own field, which decides whether
    // favourites sync after pairing.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectUiExecutor(instance, uiExecutorProvider.get());
    injectPairingModeManager(instance, pairingModeManagerProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    // This is the second analytics get, for the activity's own field, separate from the base
    // level's field set earlier.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    // The last two setters fill the favourites use cases, so a failure in any earlier get leaves
    // them unset.
    injectShouldSyncFavorites(instance, shouldSyncFavoritesProvider.get());
    injectSyncFavorites(instance, syncFavoritesProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no check, so any value, null included, is
   * stored as is. A caller can use a setter alone to replace just that field.
   */
  public static void injectAnnouncementDelegateFactory(SeatbackPairActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectChromeDelegateFactory(SeatbackPairActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectPairingManager(SeatbackPairActivity instance, PairingManager pairingManager) {
    instance.pairingManager = pairingManager;
  }

  /**
   * Writes the activity's own appConfiguration, distinct from the same-named setters of the
   * lifecycle-hook and base levels.
   */
  public static void injectAppConfiguration(SeatbackPairActivity instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  public static void injectFavoritesManager(SeatbackPairActivity instance, FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectBackgroundExecutor(SeatbackPairActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  /**
   * The value set here is what the activity later calls execute on to post its pairing callbacks.
   */
  public static void injectUiExecutor(SeatbackPairActivity instance, UiExecutor uiExecutor) {
    instance.uiExecutor = uiExecutor;
  }

  public static void injectPairingModeManager(SeatbackPairActivity instance, PairingModeManager pairingModeManager) {
    instance.pairingModeManager = pairingModeManager;
  }

  public static void injectConnectivityDelegateFactory(SeatbackPairActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Writes the activity's own analyticsManager, separate from the field that
   * BaseActivity_MembersInjector sets.
   */
  public static void injectAnalyticsManager(SeatbackPairActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectMiniPlayerDelegateFactory(SeatbackPairActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(SeatbackPairActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * Sets the use case the activity invokes after pairing to decide whether a favourites sync is
   * needed.
   */
  public static void injectShouldSyncFavorites(SeatbackPairActivity instance, ShouldSyncFavorites shouldSyncFavorites) {
    instance.shouldSyncFavorites = shouldSyncFavorites;
  }

  /**
   * Sets the use case the activity runs as a Completable when the previous one emits true.
   */
  public static void injectSyncFavorites(SeatbackPairActivity instance, SyncFavorites syncFavorites) {
    instance.syncFavorites = syncFavorites;
  }
}
