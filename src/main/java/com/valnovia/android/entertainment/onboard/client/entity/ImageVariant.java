/*
 * Holds one image's URL and pixel size as an immutable AutoValue that Gson reads and Android can
 * parcel. builder() pre-fills every property, so build() never fails for a missing value, and
 * PLACEHOLDER is that all-default instance.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ImageVariant implements Parcelable {

  public static final ImageVariant PLACEHOLDER = ImageVariant.builder().build();

  ImageVariant() {}

  static Builder builder() {
    // The defaults are an empty URL and a 0 by 0 size; any setter called afterwards overrides
    // them.
    return new AutoValue_ImageVariant.Builder().url("").width(0).height(0);
  }

  @SerializedName("url") public abstract String url();

  @SerializedName("width") public abstract int width();

  @SerializedName("height") public abstract int height();

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder url(String url);

    abstract Builder width(int width);

    abstract Builder height(int height);

    abstract ImageVariant build();
  }

  public static TypeAdapter<ImageVariant> typeAdapter(Gson gson) {
    return new $AutoValue_ImageVariant.GsonTypeAdapter(gson);
  }
}
