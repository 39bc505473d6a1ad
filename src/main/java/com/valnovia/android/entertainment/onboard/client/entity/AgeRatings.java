/*
 * Wraps a list of AgeRating values under the JSON key ageRatings, with a builder, a placeholder
 * and a Gson adapter.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class AgeRatings
  implements Parcelable
{
  public static final AgeRatings PLACEHOLDER = builder().build();

  AgeRatings() {}

  static AgeRatings.Builder builder()
  {
    // The list defaults to an empty list, so PLACEHOLDER, and any build() without a call to
    // ageRatings(...), return no ratings rather than null.
    return new $$AutoValue_AgeRatings.Builder().ageRatings(Collections.emptyList());
  }

  @SerializedName("ageRatings")
  public abstract List<AgeRating> ageRatings();

  public static TypeAdapter<AgeRatings> typeAdapter(final Gson gson)
  {
    return new $AutoValue_AgeRatings.GsonTypeAdapter(gson);
  }

  abstract static class Builder
  {
    public abstract AgeRatings.Builder ageRatings(List<AgeRating> ageRatings);

    public abstract AgeRatings build();
  }
}
