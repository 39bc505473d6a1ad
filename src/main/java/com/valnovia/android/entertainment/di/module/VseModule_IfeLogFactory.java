/*
 * Supplies a VseLog by calling VseModule.ifeLog, which creates one at the module's validated log
 * level.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.valnovia.android.entertainment.util.VseLog;

public final class VseModule_IfeLogFactory implements Provider {
  private final VseModule module;

  public VseModule_IfeLogFactory(VseModule module) {
    this.module = module;
  }

  @Override
  public VseLog get() {
    // This class keeps no instance, so every call reaches the module, which constructs a new
    // VseLog.
    return ifeLog(module);
  }

  public static VseModule_IfeLogFactory create(VseModule module) {
    return new VseModule_IfeLogFactory(module);
  }

  /**
   * Proxies {@link VseModule#ifeLog()}.
   */
  public static VseLog ifeLog(VseModule instance) {
    // A null VseLog would throw NullPointerException here.
    return Preconditions.checkNotNull(instance.ifeLog());
  }
}
