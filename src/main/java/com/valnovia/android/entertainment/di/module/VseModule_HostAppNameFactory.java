/*
 * Supplies the host app's display label. It fetches an ApplicationInfo and a PackageManager from
 * two providers and passes them to VseModule.hostAppName, which loads the label through the
 * package manager and converts it to a String. The result is checked for null before it is
 * returned.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import javax.inject.Provider;

public final class VseModule_HostAppNameFactory implements Provider {
  private final VseModule module;

  private final Provider applicationInfoProvider;

  private final Provider packageManagerProvider;

  public VseModule_HostAppNameFactory(VseModule module,
      Provider applicationInfoProvider,
      Provider packageManagerProvider) {
    this.module = module;
    this.applicationInfoProvider = applicationInfoProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public String get() {
    // Both providers are read on every call, ApplicationInfo first; this class caches nothing.
    return hostAppName(module, (ApplicationInfo) applicationInfoProvider.get(),
        (PackageManager) packageManagerProvider.get());
  }

  public static VseModule_HostAppNameFactory create(VseModule module, Provider applicationInfoProvider,
      Provider packageManagerProvider) {
    return new VseModule_HostAppNameFactory(module, applicationInfoProvider, packageManagerProvider);
  }

  /**
   * Proxies {@link VseModule#hostAppName(ApplicationInfo, PackageManager)}.
   */
  public static String hostAppName(VseModule instance, ApplicationInfo applicationInfo, PackageManager packageManager) {
    // loadLabel returns a CharSequence. The module's toString produces the String that this check
    // sees, and a null label would already fail inside the module.
    return Preconditions.checkNotNull(instance.hostAppName(applicationInfo, packageManager));
  }
}
