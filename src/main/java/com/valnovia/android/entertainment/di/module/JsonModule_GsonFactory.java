/*
 * Supplies JsonModule's Gson through a provider with no dependencies. create() hands out one
 * shared factory, held in a nested class so it is only built when first requested.
 */
package com.valnovia.android.entertainment.di.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;

public final class JsonModule_GsonFactory implements Provider {
  @Override
  public Gson get() {
    return gson();
  }

  public static JsonModule_GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson gson() {
    return (Gson) Preconditions.checkNotNull(JsonModule.gson());
  }

  private static final class InstanceHolder {
    private static final JsonModule_GsonFactory INSTANCE = new JsonModule_GsonFactory();
  }
}
