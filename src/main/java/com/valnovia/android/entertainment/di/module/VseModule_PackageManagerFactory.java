/*
 * Supplies a PackageManager by taking a Context from its provider and calling
 * VseModule.packageManager on it, then rejecting a null result. Its output is the kind of input
 * that the PackageInfo and host-app-name factories take.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Provider;

public final class VseModule_PackageManagerFactory implements Provider {
  private final VseModule module;

  private final Provider contextProvider;

  public VseModule_PackageManagerFactory(VseModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // The Context comes from the provider rather than from the module's stored field.
    return packageManager(module, (Context) contextProvider.get());
  }

  public static VseModule_PackageManagerFactory create(VseModule module, Provider contextProvider) {
    return new VseModule_PackageManagerFactory(module, contextProvider);
  }

  /**
   * Proxies {@link VseModule#packageManager(Context)}.
   */
  public static PackageManager packageManager(VseModule instance, Context context) {
    // Preconditions.checkNotNull throws NullPointerException instead of passing null to the
    // package lookups.
    return Preconditions.checkNotNull(instance.packageManager(context));
  }
}
