package com.valnovia.android.entertainment.di.module;

import injection.Preconditions;
import injection.Provider;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import provider.ValueProvider;

/**
 * Supplies the host app's label as loaded through the package manager, from the ApplicationInfo
 * and PackageManager providers.
 */
public final class VseModule_HostAppNameFactory implements Provider {
  private final VseModule module;

  private final ValueProvider applicationInfoProvider;

  private final ValueProvider packageManagerProvider;

  public VseModule_HostAppNameFactory(VseModule module,
      ValueProvider applicationInfoProvider,
      ValueProvider packageManagerProvider) {
    this.module = module;
    this.applicationInfoProvider = applicationInfoProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public String get() {
    // Both providers are asked on every call; this factory keeps no result between calls.
    return hostAppName(module, (ApplicationInfo) applicationInfoProvider.get(),
        (PackageManager) packageManagerProvider.get());
  }

  public static VseModule_HostAppNameFactory create(VseModule module, ValueProvider applicationInfoProvider,
      ValueProvider packageManagerProvider) {
    return new VseModule_HostAppNameFactory(module, applicationInfoProvider, packageManagerProvider);
  }

  /**
   * Proxies {@link VseModule#hostAppName(ApplicationInfo, PackageManager)}.
   */
  public static String hostAppName(VseModule instance, ApplicationInfo applicationInfo, PackageManager packageManager) {
    return Preconditions.checkNotNull(instance.hostAppName(applicationInfo, packageManager));
  }
}
