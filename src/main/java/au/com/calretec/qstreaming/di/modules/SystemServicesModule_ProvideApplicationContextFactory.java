/*
 * Dagger factory returning the Context held by the SystemServicesModule it wraps: get() delegates
 * to provideApplicationContext and throws NullPointerException on null, so the module must be
 * built with a non-null Context before the first get().
 */
package au.com.calretec.qstreaming.di.modules;

import android.content.Context;

import dagger.internal.Factory;

public final class SystemServicesModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final SystemServicesModule module;

  public SystemServicesModule_ProvideApplicationContextFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context result = module.provideApplicationContext();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(SystemServicesModule module) {
    return new SystemServicesModule_ProvideApplicationContextFactory(module);
  }
}
