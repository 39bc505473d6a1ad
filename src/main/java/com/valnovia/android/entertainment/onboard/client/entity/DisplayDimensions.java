/*
 * Immutable, parcelable width and height pair for showing a video or image, read from JSON through
 * a Gson adapter; both values default to 0, so PLACEHOLDER is a 0 by 0 size.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * DisplayDimensions represent media item display dimensions.
 */
@AutoValue
public abstract class DisplayDimensions implements Parcelable {

  /** Placeholder value. */
  public static final DisplayDimensions PLACEHOLDER = DisplayDimensions.builder().build();

  DisplayDimensions() { }

  /**
   * Setting both ints here means build() succeeds even if a caller sets neither.
   */
  static Builder builder() {
    return new $$AutoValue_DisplayDimensions.Builder()
        .displayWidth(0)
        .displayHeight(0);
  }

  /** Video/image display width. */
  @SerializedName("displayWidth")
  public abstract int displayWidth();

  /** Video/image display height. */
  @SerializedName("displayHeight")
  public abstract int displayHeight();

  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_DisplayDimensions.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  abstract static class Builder {

    /**
     * The setters are package-private, so only this package can build instances.
     */
    abstract Builder displayWidth(int displayWidth);

    abstract Builder displayHeight(int displayHeight);

    abstract DisplayDimensions build();
  }
}
