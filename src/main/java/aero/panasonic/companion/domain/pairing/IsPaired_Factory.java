/*
 * Supplies IsPaired objects around a PairingManager. get() hands the stored provider to
 * provideInstance, which asks it once and constructs. create wraps a provider, and newIsPaired
 * takes a PairingManager directly.
 */
package aero.panasonic.companion.domain.pairing;

import aero.panasonic.companion.connectivity.PairingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new IsPaired on each get(); whoever holds this factory decides whether to share one.
 */
public final class IsPaired_Factory implements Factory<IsPaired> {
  private final Provider<PairingManager> pairingManagerProvider;

  public IsPaired_Factory(Provider<PairingManager> pairingManagerProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public IsPaired get() {
    return provideInstance(pairingManagerProvider);
  }

  public static IsPaired provideInstance(Provider<PairingManager> pairingManagerProvider) {
    // Each call asks the provider again, so IsPaired objects share a PairingManager only if the
    // provider returns the same one.
    return new IsPaired(pairingManagerProvider.get());
  }

  public static IsPaired_Factory create(Provider<PairingManager> pairingManagerProvider) {
    return new IsPaired_Factory(pairingManagerProvider);
  }

  public static IsPaired newIsPaired(PairingManager pairingManager) {
    return new IsPaired(pairingManager);
  }
}
