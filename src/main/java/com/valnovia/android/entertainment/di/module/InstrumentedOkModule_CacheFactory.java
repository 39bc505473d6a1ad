/*
 * Factory for the optional HTTP cache: it reads a Context from its provider and delegates to
 * InstrumentedOkModule.cache.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Factory;

import okhttp3.Cache;

import android.content.Context;

import javax.inject.Provider;

public final class InstrumentedOkModule_CacheFactory implements Factory<Cache> {
  private final Provider contextProvider;

  public InstrumentedOkModule_CacheFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return cache((Context) contextProvider.get());
  }

  public static Cache cache(Context context) {
    // Unlike the other factories here, this one does not null-check the result, because null is
    // the expected outcome when there is no cache directory, and okHttpClient handles it.
    return InstrumentedOkModule.cache(context);
  }

  public static InstrumentedOkModule_CacheFactory create(Provider contextProvider) {
    return new InstrumentedOkModule_CacheFactory(contextProvider);
  }
}
