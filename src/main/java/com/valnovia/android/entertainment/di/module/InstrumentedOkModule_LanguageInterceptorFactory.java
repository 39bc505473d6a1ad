/*
 * Asks one InstrumentedOkModule instance for a LanguageInterceptor on each get(). The module
 * builds a new interceptor on every call, so this class never shares an instance between calls.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valnovia.android.entertainment.network.LanguageInterceptor;

public final class InstrumentedOkModule_LanguageInterceptorFactory implements Factory<LanguageInterceptor> {
  private final InstrumentedOkModule module;

  public InstrumentedOkModule_LanguageInterceptorFactory(InstrumentedOkModule module) {
    this.module = module;
  }

  @Override
  public LanguageInterceptor get() {
    return languageInterceptor(module);
  }

  public static InstrumentedOkModule_LanguageInterceptorFactory create(InstrumentedOkModule module) {
    return new InstrumentedOkModule_LanguageInterceptorFactory(module);
  }

  public static LanguageInterceptor languageInterceptor(InstrumentedOkModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching the
    // interceptor list.
    return Preconditions.checkNotNullFromProvides(instance.languageInterceptor());
  }
}
