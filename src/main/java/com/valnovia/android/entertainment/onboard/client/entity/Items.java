/*
 * Wraps a JSON object whose "items" array holds values of a single Parcelable type T. Unlike the
 * other entities it is not itself Parcelable, and its Gson adapter has to be given the concrete
 * type argument for T, as typeArguments, to decode the elements.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;
import java.util.List;

@AutoValue
public abstract class Items<T extends Parcelable> {

  public static <T extends Parcelable> Items<T> create(List<T> items) {
    return new AutoValue_Items<>(items);
  }

  @SerializedName("items") public abstract List<T> items();

  public static <T extends Parcelable> TypeAdapter<Items<T>> typeAdapter(
      Gson gson, Type[] typeArguments) {
    return new AutoValue_Items.GsonTypeAdapter<>(gson, typeArguments);
  }
}
