/*
 * Builds a DeviceInfo for the graph from three provided values: the app name, the version name and
 * the version code. VseModule.deviceInfo adds the device's Build constants to these. Each get
 * fetches all three inputs in that order and passes them on. A null DeviceInfo from the module is
 * rejected.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valnovia.android.entertainment.util.DeviceInfo;

import javax.inject.Provider;

public final class VseModule_DeviceInfoFactory implements Provider {
  private final VseModule module;

  private final Provider appNameProvider;

  private final Provider appVersionNameProvider;

  private final Provider appVersionCodeProvider;

  public VseModule_DeviceInfoFactory(VseModule module, Provider appNameProvider,
      Provider appVersionNameProvider,
      Provider appVersionCodeProvider) {
    this.module = module;
    this.appNameProvider = appNameProvider;
    this.appVersionNameProvider = appVersionNameProvider;
    this.appVersionCodeProvider = appVersionCodeProvider;
  }

  @Override
  public DeviceInfo get() {
    // The version code arrives boxed and is unboxed for the int parameter, so a null Integer from
    // its provider would throw NullPointerException before the module runs.
    // VseModule_AppVersionCodeFactory never yields null; it gives -1 when no PackageInfo was
    // found.
    return deviceInfo(module, (String) appNameProvider.get(), (String) appVersionNameProvider.get(),
        (Integer) appVersionCodeProvider.get());
  }

  public static VseModule_DeviceInfoFactory create(VseModule module, Provider appNameProvider,
      Provider appVersionNameProvider, Provider appVersionCodeProvider) {
    return new VseModule_DeviceInfoFactory(
        module,
        appNameProvider, appVersionNameProvider, appVersionCodeProvider);
  }

  /**
   * Proxies {@link VseModule#deviceInfo(String, String, int)}.
   */
  public static DeviceInfo deviceInfo(VseModule instance, String appName, String appVersionName, int appVersionCode) {
    // Checked so that callers never receive a null DeviceInfo.
    return Preconditions.checkNotNull(instance.deviceInfo(appName, appVersionName, appVersionCode));
  }
}
