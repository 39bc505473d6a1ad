/*
 * Exposes to the graph the Context stored in VseModule at construction, through provideContext and
 * a not-null check.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class VseModule_ProvideContextFactory implements Provider {
  private final VseModule module;

  public VseModule_ProvideContextFactory(VseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static VseModule_ProvideContextFactory create(VseModule module) {
    return new VseModule_ProvideContextFactory(module);
  }

  /**
   * Proxies {@link VseModule#provideContext()}.
   */
  public static Context provideContext(VseModule instance) {
    // The VseModule constructor does not check its context argument, so a null context first
    // surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideContext());
  }
}
