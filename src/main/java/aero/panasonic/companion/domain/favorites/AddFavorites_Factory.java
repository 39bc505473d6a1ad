/*
 * Builds AddFavorites objects from an IsPaired, an AddFavoritesLocal, an AddFavoritesRemote and a
 * PairingManager, each taken from its provider. Both the local and remote adders are passed in
 * together, so whatever AddFavorites does with them happens inside that class, not here. Each
 * get() resolves all four providers again and returns a new instance.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.pairing.IsPaired;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AddFavorites on each get(); whoever holds this factory decides whether to share one.
 */
public final class AddFavorites_Factory implements Factory<AddFavorites> {
  /**
   * Asked first on every get(); if it throws, none of the other three providers is asked.
   */
  private final Provider<IsPaired> isPairedProvider;

  /**
   * Resolved on every get(), so if this provider is unscoped, each AddFavorites receives its own
   * newly built AddFavoritesLocal.
   */
  private final Provider<AddFavoritesLocal> addFavoritesLocalProvider;

  /**
   * Same per-call resolution as the local adder; AddFavorites receives whatever instance this
   * provider returns at that moment.
   */
  private final Provider<AddFavoritesRemote> addFavoritesRemoteProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public AddFavorites_Factory(Provider<IsPaired> isPairedProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider, Provider<AddFavoritesRemote> addFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    this.isPairedProvider = isPairedProvider;
    this.addFavoritesLocalProvider = addFavoritesLocalProvider;
    this.addFavoritesRemoteProvider = addFavoritesRemoteProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public AddFavorites get() {
    return provideInstance(isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static AddFavorites provideInstance(Provider<IsPaired> isPairedProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider, Provider<AddFavoritesRemote> addFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    // Providers are asked in constructor-argument order, IsPaired, local, remote, then
    // PairingManager, before the constructor runs.
    return new AddFavorites(isPairedProvider.get(), addFavoritesLocalProvider.get(), addFavoritesRemoteProvider.get(), pairingManagerProvider.get());
  }

  public static AddFavorites_Factory create(Provider<IsPaired> isPairedProvider, Provider<AddFavoritesLocal> addFavoritesLocalProvider, Provider<AddFavoritesRemote> addFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    // Only stores the providers; nothing is built until get().
    return new AddFavorites_Factory(isPairedProvider, addFavoritesLocalProvider, addFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static AddFavorites newAddFavorites(IsPaired isPaired, AddFavoritesLocal addFavoritesLocal, AddFavoritesRemote addFavoritesRemote, PairingManager pairingManager) {
    // Builds directly from instances the caller already holds, with no provider lookups.
    return new AddFavorites(isPaired, addFavoritesLocal, addFavoritesRemote, pairingManager);
  }
}
