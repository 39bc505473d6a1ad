package com.valnovia.android.entertainment.di.module;

import injection.Provider;

import android.content.pm.PackageInfo;

import provider.ValueProvider;

/**
 * Supplies the app version code, which is -1 when no PackageInfo is available.
 */
public final class VseModule_AppVersionCodeFactory implements Provider {
  private final VseModule module;

  private final ValueProvider packageInfoProvider;

  public VseModule_AppVersionCodeFactory(VseModule module,
      ValueProvider packageInfoProvider) {
    this.module = module;
    this.packageInfoProvider = packageInfoProvider;
  }

  @Override
  public Integer get() {
    // The int result is boxed to Integer here; no null check is needed because an int cannot be
    // null.
    return appVersionCode(module, (PackageInfo) packageInfoProvider.get());
  }

  public static VseModule_AppVersionCodeFactory create(VseModule module, ValueProvider packageInfoProvider) {
    return new VseModule_AppVersionCodeFactory(
        module,
        packageInfoProvider);
  }

  /**
   * Proxies {@link VseModule#appVersionCode(PackageInfo)}.
   */
  public static int appVersionCode(VseModule instance, PackageInfo pInfo) {
    return instance.appVersionCode(pInfo);
  }
}
