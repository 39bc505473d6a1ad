/*
 * Exposes the module's log level as a boxed Integer, read from the value that VseModule validated
 * in its constructor.
 */
package com.valnovia.android.entertainment.di.module;

import javax.inject.Provider;

public final class VseModule_ProvideLogLevelFactory implements Provider {
  private final VseModule module;

  public VseModule_ProvideLogLevelFactory(VseModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideLogLevel(module);
  }

  public static VseModule_ProvideLogLevelFactory create(VseModule module) {
    return new VseModule_ProvideLogLevelFactory(module);
  }

  /**
   * Proxies {@link VseModule#provideLogLevel()}.
   */
  public static int provideLogLevel(VseModule instance) {
    // The result is a primitive, so there is no null check; the value already lies between
    // Log.VERBOSE and Log.ASSERT.
    return instance.provideLogLevel();
  }
}
