package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * CustomStat represents an exchangeable custom statistical data.
 */
@AutoValue
public abstract class CustomStat implements Parcelable {

  /**
   * The generated constructor takes key, value, itemId in that order.
   */
  public static synchronized CustomStat create(String itemId, Bundle value, String key) {
    return new AutoValue_CustomStat(key, value, itemId);
  }

  /** Identifier of a content item this stats relates to. */
  @SerializedName("itemId")
  public abstract String itemId();

  /** Arbitrary information being exchanged. */
  @SerializedName("value")
  public abstract Bundle value();

  /** Statistics category/key. */
  @SerializedName("key")
  public abstract String key();

  /**
   * Builds the Gson adapter for CustomStat around the given Gson. The adapter is returned as a raw
   * type.
   */
  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_CustomStat.GsonTypeAdapter(gson);
  }
}
