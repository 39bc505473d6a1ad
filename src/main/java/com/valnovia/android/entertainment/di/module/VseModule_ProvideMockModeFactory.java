/*
 * Exposes the mock-mode flag given to the VseModule constructor, boxed to a Boolean by get.
 */
package com.valnovia.android.entertainment.di.module;

import javax.inject.Provider;

public final class VseModule_ProvideMockModeFactory implements Provider {
  private final VseModule module;

  public VseModule_ProvideMockModeFactory(VseModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideMockMode(module);
  }

  public static VseModule_ProvideMockModeFactory create(VseModule module) {
    return new VseModule_ProvideMockModeFactory(module);
  }

  /**
   * Proxies {@link VseModule#provideMockMode()}.
   */
  public static boolean provideMockMode(VseModule instance) {
    // The flag is a final field set at construction, so every call returns the same value. As a
    // primitive it needs no null check.
    return instance.provideMockMode();
  }
}
