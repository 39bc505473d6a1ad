/*
 * Supplies a CatalogProvider that the module produces from a CatalogProviderV1. get() passes the
 * stored V1 provider to provideInstance, which resolves it and calls proxyProvidesCatalogProvider,
 * where a null result from the module raises NullPointerException.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.shopping.CatalogProvider;
import aero.panasonic.companion.model.shopping.CatalogProviderV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesCatalogProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesCatalogProviderFactory implements Factory<CatalogProvider> {
  private final AppModule module;

  /**
   * Source of the V1 argument; it is resolved at each get(), not when the factory is built.
   */
  private final Provider<CatalogProviderV1> providerProvider;

  public AppModule_ProvidesCatalogProviderFactory(AppModule module, Provider<CatalogProviderV1> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CatalogProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static CatalogProvider provideInstance(AppModule module, Provider<CatalogProviderV1> providerProvider) {
    // Resolution happens before the module call, so a failing V1 provider stops here and the
    // module is never invoked.
    return proxyProvidesCatalogProvider(module, providerProvider.get());
  }

  public static AppModule_ProvidesCatalogProviderFactory create(AppModule module, Provider<CatalogProviderV1> providerProvider) {
    return new AppModule_ProvidesCatalogProviderFactory(module, providerProvider);
  }

  public static CatalogProvider proxyProvidesCatalogProvider(AppModule instance, CatalogProviderV1 provider) {
    return Preconditions.checkNotNull(
        instance.providesCatalogProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
