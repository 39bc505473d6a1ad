/*
 * Describes an ad category as a media type plus a category id, readable from JSON and passable in
 * a Parcel.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AdCategory
  implements Parcelable
{
  public static final AdCategory PLACEHOLDER = builder().build();

  AdCategory() {}

  /**
   * The JSON keys differ from the accessor names: mediaType fills type() and categoryId fills
   * categoryUid().
   */
  @SerializedName("mediaType")
  public abstract MediaType type();

  @SerializedName("categoryId")
  public abstract String categoryUid();

  static AdCategory.Builder builder()
  {
    // Defaults are MediaType.UNKNOWN and an empty id, which is what PLACEHOLDER holds.
    return new $$AutoValue_AdCategory.Builder().type(MediaType.UNKNOWN).categoryUid("");
  }

  public static TypeAdapter<AdCategory> typeAdapter(final Gson gson)
  {
    return new $AutoValue_AdCategory.GsonTypeAdapter(gson);
  }

  abstract static class Builder
  {
    abstract AdCategory.Builder type(MediaType type);

    abstract AdCategory.Builder categoryUid(String categoryUid);

    abstract AdCategory build();
  }
}
