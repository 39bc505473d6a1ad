package com.valnovia.android.entertainment.di.module;

import factory.NullChecks;
import factory.Provider;

import com.google.gson.Gson;

/**
 * create() returns one shared factory, but each get() still builds a new Gson through
 * JsonModule.gson().
 */
public final class JsonModule_GsonFactory implements Provider {
  @Override
  public Gson get() {
    return gson();
  }

  public static JsonModule_GsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson gson() {
    return (Gson) NullChecks.requireNonNull(JsonModule.gson());
  }

  private static final class InstanceHolder {
    private static final JsonModule_GsonFactory INSTANCE = new JsonModule_GsonFactory();
  }
}
