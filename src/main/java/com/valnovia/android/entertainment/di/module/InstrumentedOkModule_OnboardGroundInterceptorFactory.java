/*
 * Factory for the ground interceptor, the only interceptor built with the module's
 * OnServerChangedListener. The listener it receives is whichever one the module instance given
 * here was constructed with.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valnovia.android.entertainment.network.OnboardGroundInterceptor;

public final class InstrumentedOkModule_OnboardGroundInterceptorFactory implements Factory<OnboardGroundInterceptor> {
  private final InstrumentedOkModule module;

  public InstrumentedOkModule_OnboardGroundInterceptorFactory(InstrumentedOkModule module) {
    this.module = module;
  }

  @Override
  public OnboardGroundInterceptor get() {
    return onboardGroundInterceptor(module);
  }

  public static InstrumentedOkModule_OnboardGroundInterceptorFactory create(InstrumentedOkModule module) {
    return new InstrumentedOkModule_OnboardGroundInterceptorFactory(module);
  }

  public static OnboardGroundInterceptor onboardGroundInterceptor(InstrumentedOkModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching the
    // interceptor list.
    return Preconditions.checkNotNullFromProvides(instance.onboardGroundInterceptor());
  }
}
