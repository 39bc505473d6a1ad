/*
 * Pairs a language code with its display name as an immutable AutoValue that Gson reads and
 * Android can parcel. Both fields default to "" in builder(), so PLACEHOLDER builds without error.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Language implements Parcelable {

  public static final Language PLACEHOLDER = Language.builder().build();

  Language() {}

  /**
   * Each call returns a new builder with both fields empty; a caller sets what it needs and the
   * rest stay "".
   */
  static Builder builder() {
    return new AutoValue_Language.Builder().code("").name("");
  }

  @SerializedName("code") public abstract String code();

  @SerializedName("name") public abstract String name();

  @AutoValue.Builder
  abstract static class Builder {

    public abstract Builder code(String code);

    public abstract Builder name(String name);

    public abstract Language build();
  }

  public static TypeAdapter<Language> typeAdapter(Gson gson) {
    new $AutoValue_Language.GsonTypeAdapter(gson);

    return new $AutoValue_Language.GsonTypeAdapter(gson);
  }
}
