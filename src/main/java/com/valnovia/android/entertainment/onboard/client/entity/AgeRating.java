/*
 * Holds one age rating as a code and a label, created through a builder and converted to and from
 * JSON by a Gson adapter.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AgeRating
  implements Parcelable
{
  public static final AgeRating PLACEHOLDER = builder().build();

  AgeRating() {}

  static AgeRating.Builder builder()
  {
    // Both strings default to empty, so PLACEHOLDER has an empty code and an empty label.
    return new $$AutoValue_AgeRating.Builder().code("").label("");
  }

  @SerializedName("code")
  public abstract String code();

  @SerializedName("label")
  public abstract String label();

  /**
   * JSON conversion uses the GsonTypeAdapter of $AutoValue_AgeRating.
   */
  public static TypeAdapter<AgeRating> typeAdapter(final Gson gson)
  {
    return new $AutoValue_AgeRating.GsonTypeAdapter(gson);
  }

  abstract static class Builder
  {
    public abstract AgeRating.Builder code(String code);

    public abstract AgeRating.Builder label(String label);

    public abstract AgeRating build();
  }
}
