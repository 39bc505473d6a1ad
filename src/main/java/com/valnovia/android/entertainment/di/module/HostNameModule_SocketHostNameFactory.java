/*
 * Wraps HostNameModule.socketHostName as a Factory bound to one module instance, so each get()
 * parses the stored host again and returns its wss notifications address.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostNameModule_SocketHostNameFactory implements Factory<String> {
  private final HostNameModule module;

  public HostNameModule_SocketHostNameFactory(HostNameModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return socketHostName(module);
  }

  public static HostNameModule_SocketHostNameFactory create(HostNameModule module) {
    return new HostNameModule_SocketHostNameFactory(module);
  }

  public static String socketHostName(HostNameModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.socketHostName());
  }
}
