/*
 * Dagger factory for Resources that pairs the module with a Context provider. Each get() first
 * resolves the Context, then passes it to provideResources and rejects a null result with
 * NullPointerException. create() builds the same factory statically.
 */
package au.com.calretec.qstreaming.di.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resources depend on a Context, which is taken from its provider on each get().
 */
public final class SystemServicesModule_ProvideResourcesFactory implements Factory<Resources> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideResourcesFactory(
      SystemServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is fetched on every call, so the provider is asked again each time.
    Resources result = module.provideResources(contextProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Resources> create(
      SystemServicesModule module,
      Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideResourcesFactory(module, contextProvider);
  }
}
