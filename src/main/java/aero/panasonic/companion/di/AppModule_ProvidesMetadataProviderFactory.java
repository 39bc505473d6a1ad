/*
 * Binds the MetadataProvider interface. It resolves a MetadataProviderV1 from its Provider and
 * passes it to AppModule.providesMetadataProvider. get forwards to the static provideInstance,
 * which resolves the V1 instance and delegates to the proxy that rejects a null result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.parsing.MetadataProvider;
import aero.panasonic.companion.model.media.parsing.MetadataProviderV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesMetadataProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesMetadataProviderFactory implements Factory<MetadataProvider> {
  private final AppModule module;

  /**
   * Queried inside provideInstance, so the V1 provider is looked up each time get runs.
   */
  private final Provider<MetadataProviderV1> metadataProviderProvider;

  public AppModule_ProvidesMetadataProviderFactory(AppModule module, Provider<MetadataProviderV1> metadataProviderProvider) {
    this.module = module;
    this.metadataProviderProvider = metadataProviderProvider;
  }

  @Override
  public MetadataProvider get() {
    return provideInstance(module, metadataProviderProvider);
  }

  public static MetadataProvider provideInstance(AppModule module, Provider<MetadataProviderV1> metadataProviderProvider) {
    return proxyProvidesMetadataProvider(module, metadataProviderProvider.get());
  }

  /**
   * Static entry point for wiring. It stores the module and Provider and resolves nothing.
   */
  public static AppModule_ProvidesMetadataProviderFactory create(AppModule module, Provider<MetadataProviderV1> metadataProviderProvider) {
    return new AppModule_ProvidesMetadataProviderFactory(module, metadataProviderProvider);
  }

  /**
   * A null MetadataProvider from the module causes NullPointerException with the fixed message.
   */
  public static MetadataProvider proxyProvidesMetadataProvider(AppModule instance, MetadataProviderV1 metadataProvider) {
    return Preconditions.checkNotNull(
        instance.providesMetadataProvider(metadataProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
