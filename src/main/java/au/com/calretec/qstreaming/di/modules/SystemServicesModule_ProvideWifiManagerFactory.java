/*
 * Returns the WifiManager from SystemServicesModule.provideWifiManager on each get call and keeps
 * no copy. A null manager throws NullPointerException at lookup instead of failing later when
 * Wi-Fi state is read.
 */
package au.com.calretec.qstreaming.di.modules;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;

public final class SystemServicesModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final SystemServicesModule module;

  public SystemServicesModule_ProvideWifiManagerFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public WifiManager get() {
    WifiManager result = module.provideWifiManager();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Binds the factory to the given module.
   */
  public static Factory<WifiManager> create(SystemServicesModule module) {
    return new SystemServicesModule_ProvideWifiManagerFactory(module);
  }
}
