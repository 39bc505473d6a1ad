/*
 * Supplies the ApplicationInfo of the Context held by its provider. It delegates to
 * VseModule.applicationInfo and rejects a null result. The returned object is the kind of input
 * that VseModule_HostAppNameFactory combines with a PackageManager to read the app label.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import javax.inject.Provider;

public final class VseModule_ApplicationInfoFactory implements Provider {
  private final VseModule module;

  private final Provider contextProvider;

  public VseModule_ApplicationInfoFactory(VseModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationInfo get() {
    // The Context is read from the provider on each call, not from the module's stored field.
    return applicationInfo(module, (Context) contextProvider.get());
  }

  public static VseModule_ApplicationInfoFactory create(VseModule module, Provider contextProvider) {
    return new VseModule_ApplicationInfoFactory(module, contextProvider);
  }

  /**
   * Proxies {@link VseModule#applicationInfo(Context)}.
   */
  public static ApplicationInfo applicationInfo(VseModule instance, Context context) {
    // The result of Context.getApplicationInfo passes through Preconditions.checkNotNull, which
    // throws NullPointerException on null.
    return Preconditions.checkNotNull(instance.applicationInfo(context));
  }
}
