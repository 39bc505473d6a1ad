/*
 * Supplies the host app's PackageInfo. It fetches a PackageManager from its provider and calls
 * VseModule.packageInfo, which looks up the module's own package name.
 */
package com.valnovia.android.entertainment.di.module;

import javax.inject.Provider;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.inject.Provider;

public final class VseModule_PackageInfoFactory implements Provider {
  private final VseModule module;

  private final Provider packageManagerProvider;

  public VseModule_PackageInfoFactory(VseModule module,
      Provider packageManagerProvider) {
    this.module = module;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public PackageInfo get() {
    // The PackageManager is cast from the provider's raw result on every call.
    return packageInfo(module, (PackageManager) packageManagerProvider.get());
  }

  public static VseModule_PackageInfoFactory create(VseModule module, Provider packageManagerProvider) {

    return new VseModule_PackageInfoFactory(module, packageManagerProvider);
  }

  /**
   * Proxies {@link VseModule#packageInfo(PackageManager)}.
   */
  public static PackageInfo packageInfo(VseModule instance, PackageManager packageManager) {
    // There is no not-null check because the module returns null when the package is not found.
    // The version-code and version-name methods accept that null and map it to -1 and "".
    return instance.packageInfo(packageManager);
  }
}
