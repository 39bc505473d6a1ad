/*
 * Supplies ServerAvailableProvider objects through Dagger's Factory interface. The factory keeps a
 * Provider of ServiceDiscoveryInitializer and asks it for a value only when get() runs, then
 * passes that value to the constructor. The static create and newServerAvailableProvider let
 * callers build the factory, or the object, directly.
 */
package aero.panasonic.companion.model.network;

import aero.panasonic.companion.model.system.ServiceDiscoveryInitializer;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ServerAvailableProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class ServerAvailableProvider_Factory implements Factory<ServerAvailableProvider> {
  /**
   * Resolved once per get() call, so whatever this provider returns at that moment goes into the
   * new object.
   */
  private final Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider;

  public ServerAvailableProvider_Factory(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider) {
    this.serviceDiscoveryInitializerProvider = serviceDiscoveryInitializerProvider;
  }

  @Override
  public ServerAvailableProvider get() {
    return provideInstance(serviceDiscoveryInitializerProvider);
  }

  public static ServerAvailableProvider provideInstance(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider) {
    return new ServerAvailableProvider(serviceDiscoveryInitializerProvider.get());
  }

  public static ServerAvailableProvider_Factory create(Provider<ServiceDiscoveryInitializer> serviceDiscoveryInitializerProvider) {
    return new ServerAvailableProvider_Factory(serviceDiscoveryInitializerProvider);
  }

  public static ServerAvailableProvider newServerAvailableProvider(ServiceDiscoveryInitializer serviceDiscoveryInitializer) {
    return new ServerAvailableProvider(serviceDiscoveryInitializer);
  }
}
