/*
 * Builds the OkHttp logging callback by pulling a VseLog from its provider and passing it to
 * InstrumentedOkModule.logger. That method wraps the VseLog so every log line goes out under one
 * fixed tag.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valnovia.android.entertainment.util.VseLog;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor.Logger;

public final class InstrumentedOkModule_LoggerFactory implements Factory<Logger> {
  private final Provider vseLogProvider;

  public InstrumentedOkModule_LoggerFactory(Provider vseLogProvider) {
    this.vseLogProvider = vseLogProvider;
  }

  @Override
  public Logger get() {
    // The raw provider value is cast to VseLog, so a wrongly bound provider fails here with a
    // ClassCastException.
    return logger((VseLog) vseLogProvider.get());
  }

  public static InstrumentedOkModule_LoggerFactory create(Provider vseLogProvider) {
    return new InstrumentedOkModule_LoggerFactory(vseLogProvider);
  }

  public static Logger logger(VseLog vseLog) {
    // A null logger raises a NullPointerException here instead of reaching the logging
    // interceptor.
    return Preconditions.checkNotNullFromProvides(InstrumentedOkModule.logger(vseLog));
  }
}
