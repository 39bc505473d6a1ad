/*
 * Supplies a PairingAvailabilityProvider by taking an InFlightPairingAvailabilityProvider from its
 * provider and handing it to the module's providesPairingAvailabilityProvider. get() resolves the
 * dependency in provideInstance, then the proxy method makes the module call and checks the result
 * for null. Nothing is cached, so every get() calls the module once more.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.system.InFlightPairingAvailabilityProvider;
import aero.panasonic.companion.model.system.PairingAvailabilityProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesPairingAvailabilityProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesPairingAvailabilityProviderFactory implements Factory<PairingAvailabilityProvider> {
  private final AppModule module;

  /**
   * Asked once per get(); this factory never checks it for null, so a missing provider fails only
   * when an instance is first requested.
   */
  private final Provider<InFlightPairingAvailabilityProvider> providerProvider;

  public AppModule_ProvidesPairingAvailabilityProviderFactory(AppModule module, Provider<InFlightPairingAvailabilityProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PairingAvailabilityProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static PairingAvailabilityProvider provideInstance(AppModule module, Provider<InFlightPairingAvailabilityProvider> providerProvider) {
    // Static so callers holding their own provider can build an instance without creating a
    // factory.
    return proxyProvidesPairingAvailabilityProvider(module, providerProvider.get());
  }

  public static AppModule_ProvidesPairingAvailabilityProviderFactory create(AppModule module, Provider<InFlightPairingAvailabilityProvider> providerProvider) {
    return new AppModule_ProvidesPairingAvailabilityProviderFactory(module, providerProvider);
  }

  public static PairingAvailabilityProvider proxyProvidesPairingAvailabilityProvider(AppModule instance, InFlightPairingAvailabilityProvider provider) {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesPairingAvailabilityProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
