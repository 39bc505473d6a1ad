/*
 * Supplies the Resources of the module's stored Context by calling VseModule.resources, then
 * rejecting a null result.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.res.Resources;

public final class VseModule_ResourcesFactory implements Provider {
  private final VseModule module;

  public VseModule_ResourcesFactory(VseModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return resources(module);
  }

  public static VseModule_ResourcesFactory create(VseModule module) {
    return new VseModule_ResourcesFactory(module);
  }

  /**
   * Proxies {@link VseModule#resources()}.
   */
  public static Resources resources(VseModule instance) {
    // Unlike applicationInfo and packageManager, this uses the module's own context field rather
    // than a provided Context.
    return Preconditions.checkNotNull(instance.resources());
  }
}
