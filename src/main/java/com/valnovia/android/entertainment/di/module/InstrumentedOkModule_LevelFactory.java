/*
 * Stateless factory that returns the HTTP log level chosen by InstrumentedOkModule.level().
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor.Level;

public final class InstrumentedOkModule_LevelFactory implements Factory<Level> {
  @Override
  public Level get() {
    return level();
  }

  public static InstrumentedOkModule_LevelFactory create() {
    // Hands back one shared instance because the factory holds no state; the nested holder class
    // delays creating it until first use.
    return InstanceHolder.INSTANCE;
  }

  public static Level level() {
    return Preconditions.checkNotNullFromProvides(InstrumentedOkModule.level());
  }

  private static final class InstanceHolder {
    private static final InstrumentedOkModule_LevelFactory INSTANCE = new InstrumentedOkModule_LevelFactory();
  }
}
