/*
 * Delegates each get call to SystemServicesModule.provideConnectivityManager and returns the
 * result unchanged. Nothing is cached here, and a null manager from the module fails at once with
 * NullPointerException instead of surfacing later at a network check.
 */
package au.com.calretec.qstreaming.di.modules;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

public final class SystemServicesModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServicesModule module;

  public SystemServicesModule_ProvideConnectivityManagerFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    ConnectivityManager result = module.provideConnectivityManager();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Wraps the module so each later get call goes through it.
   */
  public static Factory<ConnectivityManager> create(SystemServicesModule module) {
    return new SystemServicesModule_ProvideConnectivityManagerFactory(module);
  }
}
