/*
 * Produces the HttpLoggingInterceptor from a module instance plus a logger and a level, each
 * fetched from its provider on every get(). The module method attaches the logger and applies the
 * level before returning, so the interceptor that reaches the interceptor list is already
 * configured.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;
import okhttp3.logging.HttpLoggingInterceptor.Logger;

public final class InstrumentedOkModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Needed because loggingInterceptor is an instance method, unlike logger and level, which are
   * static.
   */
  private final InstrumentedOkModule module;

  private final Provider loggerProvider;

  private final Provider levelProvider;

  public InstrumentedOkModule_LoggingInterceptorFactory(InstrumentedOkModule module, Provider loggerProvider, Provider levelProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.levelProvider = levelProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The logger and the level are fetched again on each call, and each call builds a new
    // interceptor.
    return loggingInterceptor(module, (Logger) loggerProvider.get(), (Level) levelProvider.get());
  }

  public static InstrumentedOkModule_LoggingInterceptorFactory create(InstrumentedOkModule module, Provider loggerProvider, Provider levelProvider) {
    return new InstrumentedOkModule_LoggingInterceptorFactory(module, loggerProvider, levelProvider);
  }

  public static HttpLoggingInterceptor loggingInterceptor(InstrumentedOkModule instance, Logger logger, Level level) {
    // A null interceptor raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.loggingInterceptor(logger, level));
  }
}
