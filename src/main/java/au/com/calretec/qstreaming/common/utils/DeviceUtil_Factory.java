/*
 * Creates DeviceUtil instances in two steps: the constructor receives only the logger, and the
 * context is handed over afterwards through DeviceUtil_MembersInjector's setter call.
 * newDeviceUtil builds an instance from a logger alone and skips the context step entirely.
 */
package au.com.calretec.qstreaming.common.utils;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUtil_Factory implements Factory<DeviceUtil> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  public DeviceUtil_Factory(Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceUtil get() {
    DeviceUtil instance = new DeviceUtil(loggerProvider.get());
    // setContext runs only after the constructor has returned, so the constructor sees no context
    // from this path; any logic that needs the context must wait until this call.
    DeviceUtil_MembersInjector.injectSetContext(instance, contextProvider.get());
    return instance;
  }

  public static Factory<DeviceUtil> create(
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    return new DeviceUtil_Factory(loggerProvider, contextProvider);
  }

  /** Proxies {@link DeviceUtil#DeviceUtil(Logger)}. */
  public static DeviceUtil newDeviceUtil(Logger logger) {
    // Unlike get, this leaves the context unset until the caller supplies one.
    return new DeviceUtil(logger);
  }
}
