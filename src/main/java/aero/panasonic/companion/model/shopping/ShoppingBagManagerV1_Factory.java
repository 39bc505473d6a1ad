/*
 * Creates ShoppingBagManagerV1 objects from a UserDataStore, a CatalogProvider and a background
 * Executor. get() and provideInstance() resolve the three providers on every call, while
 * newShoppingBagManagerV1() accepts the objects directly.
 */
package aero.panasonic.companion.model.shopping;

import aero.panasonic.companion.userdata.UserDataStore;
import dagger.internal.Factory;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new ShoppingBagManagerV1 on each get(); whoever holds this factory decides whether to share one.
 */
public final class ShoppingBagManagerV1_Factory implements Factory<ShoppingBagManagerV1> {
  private final Provider<UserDataStore> mUserDataStoreProvider;

  /**
   * Typed as the CatalogProvider interface rather than a concrete catalog class, so which catalog
   * the manager receives is decided by the binding behind this provider, not by this factory.
   */
  private final Provider<CatalogProvider> mCatalogProviderProvider;

  private final Provider<Executor> mBackgroundExecutorProvider;

  public ShoppingBagManagerV1_Factory(Provider<UserDataStore> mUserDataStoreProvider, Provider<CatalogProvider> mCatalogProviderProvider, Provider<Executor> mBackgroundExecutorProvider) {
    this.mUserDataStoreProvider = mUserDataStoreProvider;
    this.mCatalogProviderProvider = mCatalogProviderProvider;
    this.mBackgroundExecutorProvider = mBackgroundExecutorProvider;
  }

  @Override
  public ShoppingBagManagerV1 get() {
    return provideInstance(mUserDataStoreProvider, mCatalogProviderProvider, mBackgroundExecutorProvider);
  }

  public static ShoppingBagManagerV1 provideInstance(Provider<UserDataStore> mUserDataStoreProvider, Provider<CatalogProvider> mCatalogProviderProvider, Provider<Executor> mBackgroundExecutorProvider) {
    // Store, catalog, then executor are fetched in that order for every new manager.
    return new ShoppingBagManagerV1(mUserDataStoreProvider.get(), mCatalogProviderProvider.get(), mBackgroundExecutorProvider.get());
  }

  public static ShoppingBagManagerV1_Factory create(Provider<UserDataStore> mUserDataStoreProvider, Provider<CatalogProvider> mCatalogProviderProvider, Provider<Executor> mBackgroundExecutorProvider) {
    return new ShoppingBagManagerV1_Factory(mUserDataStoreProvider, mCatalogProviderProvider, mBackgroundExecutorProvider);
  }

  public static ShoppingBagManagerV1 newShoppingBagManagerV1(UserDataStore mUserDataStore, CatalogProvider mCatalogProvider, Executor mBackgroundExecutor) {
    return new ShoppingBagManagerV1(mUserDataStore, mCatalogProvider, mBackgroundExecutor);
  }
}
