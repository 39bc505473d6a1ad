/*
 * Supplies the analytics Handler from PlayerAnalyticsModule. create() returns one lazily built
 * shared factory, but each get() makes a new Handler bound to the calling thread, so the Looper
 * requirement applies wherever get() is called.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.os.Handler;

public final class PlayerAnalyticsModule_AnalyticsHandlerFactory implements Provider {
  @Override
  public Handler get() {
    return analyticsHandler();
  }

  public static Handler analyticsHandler() {
    return (Handler) Preconditions.checkNotNull(PlayerAnalyticsModule.analyticsHandler());
  }

  public static PlayerAnalyticsModule_AnalyticsHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final PlayerAnalyticsModule_AnalyticsHandlerFactory INSTANCE = new PlayerAnalyticsModule_AnalyticsHandlerFactory();
  }
}
