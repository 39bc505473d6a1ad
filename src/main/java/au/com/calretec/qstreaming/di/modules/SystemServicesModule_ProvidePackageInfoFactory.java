/*
 * Produces PackageInfo by first fetching a Context from its provider and then passing it to
 * SystemServicesModule.providePackageInfo. Nothing is cached, so each get call repeats the lookup.
 * A null result throws NullPointerException.
 */
package au.com.calretec.qstreaming.di.modules;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServicesModule_ProvidePackageInfoFactory implements Factory<PackageInfo> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvidePackageInfoFactory(
      SystemServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfo get() {
    // The context must be obtained before the module call, because the module method takes it as
    // its argument.
    PackageInfo result = module.providePackageInfo(contextProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PackageInfo> create(
      SystemServicesModule module,
      Provider<Context> contextProvider) {
    // The module comes first and the context provider second, matching the constructor.
    return new SystemServicesModule_ProvidePackageInfoFactory(module, contextProvider);
  }
}
