/*
 * Builds InFlightPairingAvailabilityProvider from a ServiceDiscoveryInitializer and a NetworkDao.
 * The initializer is a type from this same package, so resolving
 * serviceDiscoveryInitializerProvider may itself go through ServiceDiscoveryInitializer_Factory.
 * That resolution happens inside provideInstance(), not when this factory is built.
 */
package aero.panasonic.companion.model.system;

import aero.panasonic.companion.model.network.NetworkDao;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InFlightPairingAvailabilityProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class InFlightPairingAvailabilityProvider_Factory implements Factory<InFlightPairingAvailabilityProvider> {
  private final Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Both providers are kept unresolved; resolution happens per get().
   */
  public InFlightPairingAvailabilityProvider_Factory(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider, Provider<NetworkDao> networkDaoProvider) {
    this.serviceDiscoveryInitializerProvider = serviceDiscoveryInitializerProvider;
    this.networkDaoProvider = networkDaoProvider;
  }

  @Override
  public InFlightPairingAvailabilityProvider get() {
    return provideInstance(serviceDiscoveryInitializerProvider, networkDaoProvider);
  }

  public static InFlightPairingAvailabilityProvider provideInstance(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider, Provider<NetworkDao> networkDaoProvider) {
    // The initializer is obtained before the network DAO. If the initializer's provider throws,
    // the DAO is never requested.
    return new InFlightPairingAvailabilityProvider(serviceDiscoveryInitializerProvider.get(), networkDaoProvider.get());
  }

  public static InFlightPairingAvailabilityProvider_Factory create(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider, Provider<NetworkDao> networkDaoProvider) {
    return new InFlightPairingAvailabilityProvider_Factory(serviceDiscoveryInitializerProvider, networkDaoProvider);
  }

  public static InFlightPairingAvailabilityProvider newInFlightPairingAvailabilityProvider(ServiceDiscoveryInitializer serviceDiscoveryInitializer, NetworkDao networkDao) {
    // Direct construction from instances, used when no providers are involved.
    return new InFlightPairingAvailabilityProvider(serviceDiscoveryInitializer, networkDao);
  }
}
