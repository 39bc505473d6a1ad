/*
 * Hands out the ActivityManager by delegating each get call to
 * SystemServicesModule.provideActivityManager, without caching anything itself. A null return
 * throws NullPointerException, so callers of get never receive a null manager.
 */
package au.com.calretec.qstreaming.di.modules;

import android.app.ActivityManager;

import dagger.internal.Factory;

public final class SystemServicesModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final SystemServicesModule module;

  public SystemServicesModule_ProvideActivityManagerFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    ActivityManager result = module.provideActivityManager();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that keeps the given module for the factory's lifetime.
   */
  public static Factory<ActivityManager> create(SystemServicesModule module) {
    return new SystemServicesModule_ProvideActivityManagerFactory(module);
  }
}
