/*
 * Supplies RemoveFavorites objects from an IsPaired, a DeleteFavoritesLocal, a
 * DeleteFavoritesRemote and a PairingManager. The constructor only stores the providers. Each
 * get() calls provideInstance, which takes one value from each, in that order, and builds a new
 * object. create gives a factory over the given providers, and newRemoveFavorites builds from
 * plain values.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.domain.pairing.IsPaired;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RemoveFavorites on each get(); whoever holds this factory decides whether to share one.
 */
public final class RemoveFavorites_Factory implements Factory<RemoveFavorites> {
  /**
   * When these providers come from IsPaired_Factory and DeleteFavoritesRemote_Factory, each of
   * those also asks for a PairingManager. One get() here then asks for a PairingManager three
   * times, and only a scoped provider makes those the same object.
   */
  private final Provider<IsPaired> isPairedProvider;

  private final Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider;

  private final Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public RemoveFavorites_Factory(Provider<IsPaired> isPairedProvider, Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider, Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    this.isPairedProvider = isPairedProvider;
    this.deleteFavoritesLocalProvider = deleteFavoritesLocalProvider;
    this.deleteFavoritesRemoteProvider = deleteFavoritesRemoteProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public RemoveFavorites get() {
    return provideInstance(isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static RemoveFavorites provideInstance(Provider<IsPaired> isPairedProvider, Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider, Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    // A provider that throws stops the build, and the providers after it in the list are then not
    // asked.
    return new RemoveFavorites(isPairedProvider.get(), deleteFavoritesLocalProvider.get(), deleteFavoritesRemoteProvider.get(), pairingManagerProvider.get());
  }

  public static RemoveFavorites_Factory create(Provider<IsPaired> isPairedProvider, Provider<DeleteFavoritesLocal> deleteFavoritesLocalProvider, Provider<DeleteFavoritesRemote> deleteFavoritesRemoteProvider, Provider<PairingManager> pairingManagerProvider) {
    return new RemoveFavorites_Factory(isPairedProvider, deleteFavoritesLocalProvider, deleteFavoritesRemoteProvider, pairingManagerProvider);
  }

  public static RemoveFavorites newRemoveFavorites(IsPaired isPaired, DeleteFavoritesLocal deleteFavoritesLocal, DeleteFavoritesRemote deleteFavoritesRemote, PairingManager pairingManager) {
    return new RemoveFavorites(isPaired, deleteFavoritesLocal, deleteFavoritesRemote, pairingManager);
  }
}
