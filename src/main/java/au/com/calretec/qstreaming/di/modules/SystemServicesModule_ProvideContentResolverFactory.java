/*
 * Obtains the ContentResolver through SystemServicesModule.provideContentResolver on every get
 * call, with no caching in the factory. A null resolver from the module throws
 * NullPointerException here instead of reaching code that queries it.
 */
package au.com.calretec.qstreaming.di.modules;

import android.content.ContentResolver;

import dagger.internal.Factory;

public final class SystemServicesModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final SystemServicesModule module;

  public SystemServicesModule_ProvideContentResolverFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    ContentResolver result = module.provideContentResolver();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that binds the factory to one module instance.
   */
  public static Factory<ContentResolver> create(SystemServicesModule module) {
    return new SystemServicesModule_ProvideContentResolverFactory(module);
  }
}
