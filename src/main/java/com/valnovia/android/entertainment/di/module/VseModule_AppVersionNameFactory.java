/*
 * Supplies the host app's version name. It takes a PackageInfo from its provider, passes it
 * through VseModule.appVersionName and checks the result for null.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.pm.PackageInfo;

import javax.inject.Provider;

public final class VseModule_AppVersionNameFactory implements Provider {
  private final VseModule module;

  private final Provider packageInfoProvider;

  public VseModule_AppVersionNameFactory(VseModule module, Provider packageInfoProvider) {
    this.module = module;
    this.packageInfoProvider = packageInfoProvider;
  }

  @Override
  public String get() {
    // A null PackageInfo is accepted here because the module answers with an empty string.
    return appVersionName(module, (PackageInfo) packageInfoProvider.get());
  }

  public static VseModule_AppVersionNameFactory create(VseModule module, Provider packageInfoProvider) {
    return new VseModule_AppVersionNameFactory(module, packageInfoProvider);
  }

  /**
   * Proxies {@link VseModule#appVersionName(PackageInfo)}.
   */
  public static String appVersionName(VseModule instance, PackageInfo pInfo) {
    // The module substitutes "" for a missing PackageInfo or name, so with the shown module this
    // check does not throw.
    return Preconditions.checkNotNull(instance.appVersionName(pInfo));
  }
}
