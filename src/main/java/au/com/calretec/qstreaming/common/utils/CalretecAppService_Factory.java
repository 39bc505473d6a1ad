/*
 * Builds a CalretecAppService on demand: each call to get asks the logger and context providers
 * for their current values and passes them to the constructor, so whether instances or their
 * inputs are shared depends on those providers, not on this factory.
 */
package au.com.calretec.qstreaming.common.utils;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalretecAppService_Factory implements Factory<CalretecAppService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Context> contextProvider;

  public CalretecAppService_Factory(
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CalretecAppService get() {
    // No instance is cached here, so every call constructs a new CalretecAppService.
    return new CalretecAppService(loggerProvider.get(), contextProvider.get());
  }

  public static Factory<CalretecAppService> create(
      Provider<Logger> loggerProvider, Provider<Context> contextProvider) {
    return new CalretecAppService_Factory(loggerProvider, contextProvider);
  }
}
