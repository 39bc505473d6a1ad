/*
 * Builds AddFavoritesRemote objects from an Android Context, a GetFavoriteItems and a
 * PairingManager taken from their providers. Each get() resolves all three again and calls the
 * constructor, so a new AddFavoritesRemote comes back every time. Whether the Context and
 * PairingManager are shared across instances depends only on how their providers are bound.
 */
package aero.panasonic.companion.domain.favorites;

import aero.panasonic.companion.connectivity.PairingManager;
import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AddFavoritesRemote on each get(); whoever holds this factory decides whether to share one.
 */
public final class AddFavoritesRemote_Factory implements Factory<AddFavoritesRemote> {
  /**
   * Resolved first on each get(); this factory stores it without a null check, so a missing
   * provider fails only when an instance is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetFavoriteItems> getFavoriteItemsProvider;

  private final Provider<PairingManager> pairingManagerProvider;

  public AddFavoritesRemote_Factory(Provider<Context> contextProvider, Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<PairingManager> pairingManagerProvider) {
    this.contextProvider = contextProvider;
    this.getFavoriteItemsProvider = getFavoriteItemsProvider;
    this.pairingManagerProvider = pairingManagerProvider;
  }

  @Override
  public AddFavoritesRemote get() {
    return provideInstance(contextProvider, getFavoriteItemsProvider, pairingManagerProvider);
  }

  public static AddFavoritesRemote provideInstance(Provider<Context> contextProvider, Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<PairingManager> pairingManagerProvider) {
    // Order of resolution is Context, then GetFavoriteItems, then PairingManager; a throwing
    // provider stops the later ones from being asked.
    return new AddFavoritesRemote(contextProvider.get(), getFavoriteItemsProvider.get(), pairingManagerProvider.get());
  }

  public static AddFavoritesRemote_Factory create(Provider<Context> contextProvider, Provider<GetFavoriteItems> getFavoriteItemsProvider, Provider<PairingManager> pairingManagerProvider) {
    // Wires the factory from the three providers without resolving any of them.
    return new AddFavoritesRemote_Factory(contextProvider, getFavoriteItemsProvider, pairingManagerProvider);
  }

  public static AddFavoritesRemote newAddFavoritesRemote(Context context, GetFavoriteItems getFavoriteItems, PairingManager pairingManager) {
    // Builds directly from dependencies the caller already holds, skipping provider lookup.
    return new AddFavoritesRemote(context, getFavoriteItems, pairingManager);
  }
}
