/*
 * Supplies Dagger with ChromeDelegateFactory objects built from twelve collaborator providers held
 * in final fields. The constructor and create() only store the providers, so nothing is fetched
 * until get() runs and hands all twelve to the static provideInstance(). That method calls get()
 * on each provider once, in argument order, and passes the results to the ChromeDelegateFactory
 * constructor, so every call yields a fresh object. newChromeDelegateFactory() skips the providers
 * for callers that already hold the dependencies.
 */
package aero.panasonic.companion.view.chrome;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.advertising.AdvertisingManager;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.navigation.EntryPointProvider;
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.flighttracker.FlightTrackerDelegateFactory;
import aero.panasonic.companion.view.widget.navdrawer.NavDrawerDelegate;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromeDelegateFactory_Factory implements Factory<ChromeDelegateFactory> {
  private final Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider;

  private final Provider<AdvertisingManager> advertisingManagerProvider;

  /**
   * The wildcard lets a drawer module of any type parameter be bound here. The same wildcard type
   * appears in the constructor, provideInstance and newChromeDelegateFactory, so changing it means
   * changing all four signatures.
   */
  private final Provider<NavDrawerDelegate.NavigationDrawerModule<?>> navigationDrawerModuleProvider;

  /**
   * Holds a Provider of ServicesProvider, not a ServicesProvider itself. The same holds for
   * satelliteConnectivityProvider, menuItemDefinitionProvider and entryPointProvider, whose names
   * end in Provider because their types do.
   */
  private final Provider<ServicesProvider> servicesProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider;

  private final Provider<TargetScreenIntentInflator> targetScreenIntentInflaterProvider;

  private final Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<EntryPointProvider> entryPointProvider;

  /**
   * Stores the providers without calling them, so building this factory never triggers creation of
   * any dependency. The parameter order here is the order get() forwards to provideInstance.
   */
  public ChromeDelegateFactory_Factory(
      Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<NavDrawerDelegate.NavigationDrawerModule<?>> navigationDrawerModuleProvider,
      Provider<ServicesProvider> servicesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider,
      Provider<TargetScreenIntentInflator> targetScreenIntentInflaterProvider,
      Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<EntryPointProvider> entryPointProvider) {
    // Plain field copies with no null check; a null provider only fails later, when get() calls
    // it.
    this.flightTrackerDelegateFactoryProvider = flightTrackerDelegateFactoryProvider;
    this.advertisingManagerProvider = advertisingManagerProvider;
    this.navigationDrawerModuleProvider = navigationDrawerModuleProvider;
    this.servicesProvider = servicesProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.satelliteConnectivityProvider = satelliteConnectivityProvider;
    this.targetScreenIntentInflaterProvider = targetScreenIntentInflaterProvider;
    this.menuItemDefinitionProvider = menuItemDefinitionProvider;
    this.pairingManagerProvider = pairingManagerProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.entryPointProvider = entryPointProvider;
  }

  @Override
  public ChromeDelegateFactory get() {
    // No result is cached: each call pulls fresh values from the twelve providers, so whether
    // dependencies are shared between calls depends only on how each provider is bound.
    return provideInstance(flightTrackerDelegateFactoryProvider, advertisingManagerProvider, navigationDrawerModuleProvider, servicesProvider, analyticsManagerProvider, satelliteConnectivityProvider, targetScreenIntentInflaterProvider, menuItemDefinitionProvider, pairingManagerProvider, miniPlayerDelegateFactoryProvider, networkDaoProvider, entryPointProvider);
  }

  /**
   * Static, so code holding the providers can build an instance without creating a factory object;
   * each provider's get() result goes straight into the matching constructor slot.
   */
  public static ChromeDelegateFactory provideInstance(
      Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<NavDrawerDelegate.NavigationDrawerModule<?>> navigationDrawerModuleProvider,
      Provider<ServicesProvider> servicesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider,
      Provider<TargetScreenIntentInflator> targetScreenIntentInflaterProvider,
      Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<EntryPointProvider> entryPointProvider) {
    // Java evaluates these get() calls left to right, so dependencies are resolved in this listed
    // order. If any provider throws, the later ones are never asked and no ChromeDelegateFactory
    // is built.
    return new ChromeDelegateFactory(
        flightTrackerDelegateFactoryProvider.get(), 
        advertisingManagerProvider.get(), 
        navigationDrawerModuleProvider.get(), 
        servicesProvider.get(), 
        analyticsManagerProvider.get(), 
        satelliteConnectivityProvider.get(), 
        targetScreenIntentInflaterProvider.get(), 
        menuItemDefinitionProvider.get(), 
        pairingManagerProvider.get(), 
        miniPlayerDelegateFactoryProvider.get(), 
        networkDaoProvider.get(), 
        entryPointProvider.get());
  }

  /**
   * Returns a new factory around the given providers on each call, with nothing shared between the
   * returned factories.
   */
  public static ChromeDelegateFactory_Factory create(
      Provider<FlightTrackerDelegateFactory> flightTrackerDelegateFactoryProvider,
      Provider<AdvertisingManager> advertisingManagerProvider,
      Provider<NavDrawerDelegate.NavigationDrawerModule<?>> navigationDrawerModuleProvider,
      Provider<ServicesProvider> servicesProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SatelliteConnectivityProvider> satelliteConnectivityProvider,
      Provider<TargetScreenIntentInflator> targetScreenIntentInflaterProvider,
      Provider<MenuItemDefinitionProvider> menuItemDefinitionProvider,
      Provider<PairingManager> pairingManagerProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<EntryPointProvider> entryPointProvider) {
    return new ChromeDelegateFactory_Factory(flightTrackerDelegateFactoryProvider, advertisingManagerProvider, navigationDrawerModuleProvider, servicesProvider, analyticsManagerProvider, satelliteConnectivityProvider, targetScreenIntentInflaterProvider, menuItemDefinitionProvider, pairingManagerProvider, miniPlayerDelegateFactoryProvider, networkDaoProvider, entryPointProvider);
  }

  /**
   * Builds a ChromeDelegateFactory from ready instances, for callers that resolved the
   * dependencies themselves. The result matches what provideInstance() builds from providers
   * returning these same objects.
   */
  public static ChromeDelegateFactory newChromeDelegateFactory(
      FlightTrackerDelegateFactory flightTrackerDelegateFactory,
      AdvertisingManager advertisingManager,
      NavDrawerDelegate.NavigationDrawerModule<?> navigationDrawerModule,
      ServicesProvider servicesProvider,
      AnalyticsManager analyticsManager,
      SatelliteConnectivityProvider satelliteConnectivityProvider,
      TargetScreenIntentInflator targetScreenIntentInflator,
      MenuItemDefinitionProvider menuItemDefinitionProvider,
      PairingManager pairingManager,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory,
      NetworkDao networkDao,
      EntryPointProvider entryPointProvider) {
    return new ChromeDelegateFactory(flightTrackerDelegateFactory, advertisingManager, navigationDrawerModule, servicesProvider, analyticsManager, satelliteConnectivityProvider, targetScreenIntentInflator, menuItemDefinitionProvider, pairingManager, miniPlayerDelegateFactory, networkDao, entryPointProvider);
  }
}
