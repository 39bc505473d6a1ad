/*
 * Builds the ExtvMetadataProvider binding. It takes an ExtvMetadataProviderV1 from its Provider
 * and hands it to AppModule.providesExtvMetadataProvider. get forwards to the static
 * provideInstance, which resolves the dependency at call time. It then passes through the static
 * proxy method, which rejects a null result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProviderV1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesExtvMetadataProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesExtvMetadataProviderFactory implements Factory<ExtvMetadataProvider> {
  private final AppModule module;

  /**
   * Held as a Provider and queried inside provideInstance, so the V1 provider is looked up only
   * when get runs, not when the factory is built.
   */
  private final Provider<ExtvMetadataProviderV1> providerProvider;

  public AppModule_ProvidesExtvMetadataProviderFactory(AppModule module, Provider<ExtvMetadataProviderV1> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ExtvMetadataProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static ExtvMetadataProvider provideInstance(AppModule module, Provider<ExtvMetadataProviderV1> providerProvider) {
    return proxyProvidesExtvMetadataProvider(module, providerProvider.get());
  }

  /**
   * Static entry point for wiring this factory. It only stores its arguments and resolves nothing
   * yet.
   */
  public static AppModule_ProvidesExtvMetadataProviderFactory create(AppModule module, Provider<ExtvMetadataProviderV1> providerProvider) {
    return new AppModule_ProvidesExtvMetadataProviderFactory(module, providerProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null, so get never
   * hands out a null provider.
   */
  public static ExtvMetadataProvider proxyProvidesExtvMetadataProvider(AppModule instance, ExtvMetadataProviderV1 provider) {
    return Preconditions.checkNotNull(
        instance.providesExtvMetadataProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
