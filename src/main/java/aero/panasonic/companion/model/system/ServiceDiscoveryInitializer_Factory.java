/*
 * Builds ServiceDiscoveryInitializer from an Android Context and the InFlight services handle. It
 * does so either through stored providers on get(), or from instances via
 * newServiceDiscoveryInitializer().
 */
package aero.panasonic.companion.model.system;

import aero.panasonic.inflight.services.InFlight;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ServiceDiscoveryInitializer on each get(); whoever holds this factory decides whether to share one.
 */
public final class ServiceDiscoveryInitializer_Factory implements Factory<ServiceDiscoveryInitializer> {
  private final Provider<Context> contextProvider;

  /**
   * Provider for the InFlight handle from the inflight services library; its value is read only
   * inside provideInstance().
   */
  private final Provider<InFlight> inFlightProvider;

  public ServiceDiscoveryInitializer_Factory(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    this.contextProvider = contextProvider;
    this.inFlightProvider = inFlightProvider;
  }

  @Override
  public ServiceDiscoveryInitializer get() {
    return provideInstance(contextProvider, inFlightProvider);
  }

  public static ServiceDiscoveryInitializer provideInstance(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // Context first, then InFlight, with one lookup each per new initializer.
    return new ServiceDiscoveryInitializer(contextProvider.get(), inFlightProvider.get());
  }

  public static ServiceDiscoveryInitializer_Factory create(Provider<Context> contextProvider, Provider<InFlight> inFlightProvider) {
    // Same effect as the public constructor; neither calls a provider.
    return new ServiceDiscoveryInitializer_Factory(contextProvider, inFlightProvider);
  }

  public static ServiceDiscoveryInitializer newServiceDiscoveryInitializer(Context context, InFlight inFlight) {
    return new ServiceDiscoveryInitializer(context, inFlight);
  }
}
