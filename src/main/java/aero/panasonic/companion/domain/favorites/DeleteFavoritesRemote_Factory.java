/*
 * Supplies DeleteFavoritesRemote objects from three providers: a GetFavoriteItems, an Android
 * Context and a PairingManager. get() forwards the stored providers to provideInstance, which
 * pulls one value from each and calls the constructor. create wraps providers for later use, and
 * newDeleteFavoritesRemote builds directly from values the caller already has.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DeleteFavoritesRemote on each get(); whoever holds this factory decides whether to share one.
 */
public final class DeleteFavoritesRemote_Factory implements Factory<DeleteFavoritesRemote> {
  /**
   * Kept as a provider and called on every get(), so if it is unscoped, each DeleteFavoritesRemote
   * gets its own GetFavoriteItems.
   */
  private final Provider<GetFavoriteItems> getFavoriteItemsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public DeleteFavoritesRemote_Factory(Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider) {
    this.getFavoriteItemsProvider = getFavoriteItemsProvider;
    this.contextProvider = contextProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public DeleteFavoritesRemote get() {
    return provideInstance(getFavoriteItemsProvider, contextProvider, pairingManagerProvider);
  }

  public static DeleteFavoritesRemote provideInstance(Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider) {
    // Providers are asked in argument order, GetFavoriteItems first and PairingManager last. Two
    // get() calls ask each provider twice.
    return new DeleteFavoritesRemote(getFavoriteItemsProvider.get(), contextProvider.get(), pairingManagerProvider.get());
  }

  public static DeleteFavoritesRemote_Factory create(Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<Context> contextProvider, Provider<PairingManager> pairingManagerProvider) {
    return new DeleteFavoritesRemote_Factory(getFavoriteItemsProvider, contextProvider, pairingManagerProvider);
  }

  public static DeleteFavoritesRemote newDeleteFavoritesRemote(GetFavoriteItems getFavoriteItems, Context context, PairingManager pairingManager) {
    return new DeleteFavoritesRemote(getFavoriteItems, context, pairingManager);
  }
}
