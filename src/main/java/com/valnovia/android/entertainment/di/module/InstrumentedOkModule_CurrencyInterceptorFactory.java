/*
 * Asks one InstrumentedOkModule instance for a CurrencyInterceptor on each get(). The module
 * builds a new interceptor on every call, so this class never shares an instance between calls.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.valnovia.android.entertainment.network.CurrencyInterceptor;

public final class InstrumentedOkModule_CurrencyInterceptorFactory implements Factory<CurrencyInterceptor> {
  private final InstrumentedOkModule module;

  public InstrumentedOkModule_CurrencyInterceptorFactory(InstrumentedOkModule module) {
    this.module = module;
  }

  @Override
  public CurrencyInterceptor get() {
    return currencyInterceptor(module);
  }

  public static InstrumentedOkModule_CurrencyInterceptorFactory create(InstrumentedOkModule module) {
    return new InstrumentedOkModule_CurrencyInterceptorFactory(module);
  }

  public static CurrencyInterceptor currencyInterceptor(InstrumentedOkModule instance) {
    // A null from the module raises a NullPointerException here instead of reaching the
    // interceptor list.
    return Preconditions.checkNotNullFromProvides(instance.currencyInterceptor());
  }
}
