/*
 * Immutable, parcelable genre with an identifier and a name, read from JSON through a Gson
 * adapter; builder() defaults both to empty strings, which is what PLACEHOLDER holds.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Genre holds static information about a genre.
 */
@AutoValue
public abstract class Genre implements Parcelable {

  /** Placeholder value. */
  public static final Genre PLACEHOLDER = Genre.builder().build();

  /**
   * Package-private, so only this package can subclass it.
   */
  Genre() { }

  static Builder builder() {
    return new $$AutoValue_Genre.Builder()
        .uid("")
        .name("");
  }

  /** Unique identifier. */
  @SerializedName("uid")
  public abstract String uid();

  /** Genre name. */
  @SerializedName("name")
  public abstract String name();

  public static TypeAdapter typeAdapter(Gson gson) {
    // The adapter uses the "uid" and "name" keys from the SerializedName annotations.
    return new $AutoValue_Genre.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  abstract static class Builder {
    public abstract Builder uid(String setUid);

    public abstract Builder name(String setName);

    public abstract Genre build();
  }
}
