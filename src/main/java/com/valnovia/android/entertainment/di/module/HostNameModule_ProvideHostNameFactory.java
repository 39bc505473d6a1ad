/*
 * Wraps HostNameModule.provideHostName as a Factory bound to one module instance, so each get()
 * returns that module's validated, slash-terminated HTTP host.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostNameModule_ProvideHostNameFactory implements Factory<String> {
  private final HostNameModule module;

  public HostNameModule_ProvideHostNameFactory(HostNameModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideHostName(module);
  }

  public static HostNameModule_ProvideHostNameFactory create(HostNameModule module) {
    return new HostNameModule_ProvideHostNameFactory(module);
  }

  public static String provideHostName(HostNameModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideHostName());
  }
}
