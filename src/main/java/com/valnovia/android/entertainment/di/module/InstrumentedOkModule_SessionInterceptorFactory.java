/*
 * Asks one InstrumentedOkModule instance for an OnboardSessionInterceptor on each get(). The
 * module builds a new interceptor on every call, so this class never shares an instance between
 * calls.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valnovia.android.entertainment.network.OnboardSessionInterceptor;

public final class InstrumentedOkModule_SessionInterceptorFactory implements Factory<OnboardSessionInterceptor> {
  private final InstrumentedOkModule module;

  public InstrumentedOkModule_SessionInterceptorFactory(InstrumentedOkModule module) {
    this.module = module;
  }

  @Override
  public OnboardSessionInterceptor get() {
    return sessionInterceptor(module);
  }

  public static InstrumentedOkModule_SessionInterceptorFactory create(InstrumentedOkModule module) {
    return new InstrumentedOkModule_SessionInterceptorFactory(module);
  }

  public static OnboardSessionInterceptor sessionInterceptor(InstrumentedOkModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching the
    // interceptor list.
    return Preconditions.checkNotNullFromProvides(instance.sessionInterceptor());
  }
}
