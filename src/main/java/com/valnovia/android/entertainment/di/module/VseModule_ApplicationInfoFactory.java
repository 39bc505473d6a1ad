package com.valnovia.android.entertainment.di.module;

import injection.Preconditions;
import injection.Provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import provider.ValueProvider;

/**
 * Supplies ApplicationInfo from the Context that contextProvider yields on each get call, not from
 * the module's stored context.
 */
public final class VseModule_ApplicationInfoFactory implements Provider {
  private final VseModule module;

  private final ValueProvider contextProvider;

  public VseModule_ApplicationInfoFactory(VseModule module, ValueProvider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationInfo get() {
    // The cast fails with ClassCastException if the provider yields something other than a
    // Context.
    return applicationInfo(module, (Context) contextProvider.get());
  }

  public static VseModule_ApplicationInfoFactory create(VseModule module, ValueProvider contextProvider) {
    return new VseModule_ApplicationInfoFactory(module, contextProvider);
  }

  /**
   * Proxies {@link VseModule#applicationInfo(Context)}.
   */
  public static ApplicationInfo applicationInfo(VseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.applicationInfo(context));
  }
}
