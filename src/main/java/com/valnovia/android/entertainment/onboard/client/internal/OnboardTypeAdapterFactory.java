/*
 * Gives Gson a single TypeAdapterFactory for the client's value types; create() returns an
 * AutoValueGson_OnboardTypeAdapterFactory, which supplies the create(gson, typeToken) body.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public abstract class OnboardTypeAdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory create() {
    return new AutoValueGson_OnboardTypeAdapterFactory();
  }

  @Override
  public abstract <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken);

}
