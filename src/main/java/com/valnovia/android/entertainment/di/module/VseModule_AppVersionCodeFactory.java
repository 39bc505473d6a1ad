/*
 * Supplies the host app's integer version code. It fetches a PackageInfo from its provider and
 * asks VseModule.appVersionCode for the value, which get boxes into an Integer.
 */
package com.valnovia.android.entertainment.di.module;

import javax.inject.Provider;

import android.content.pm.PackageInfo;

import javax.inject.Provider;

public final class VseModule_AppVersionCodeFactory implements Provider {
  private final VseModule module;

  private final Provider packageInfoProvider;

  public VseModule_AppVersionCodeFactory(VseModule module,
      Provider packageInfoProvider) {
    this.module = module;
    this.packageInfoProvider = packageInfoProvider;
  }

  @Override
  public Integer get() {
    // The PackageInfo may be null; the module turns that into -1, so no null check is needed here.
    return appVersionCode(module, (PackageInfo) packageInfoProvider.get());
  }

  public static VseModule_AppVersionCodeFactory create(VseModule module, Provider packageInfoProvider) {
    return new VseModule_AppVersionCodeFactory(
        module,
        packageInfoProvider);
  }

  /**
   * Proxies {@link VseModule#appVersionCode(PackageInfo)}.
   */
  public static int appVersionCode(VseModule instance, PackageInfo pInfo) {
    // Returns a primitive int, so unlike most of these factories there is no not-null check.
    return instance.appVersionCode(pInfo);
  }
}
