package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Image holds static information about an image url.
 */
@AutoValue
public abstract class Image implements Parcelable {

  /**
   * JSON key of the original variant. ImageDeserializer sends this key to original() and every
   * other key to extraVariants().
   */
  static final String ORIGINAL_VARIANT = "original";

  /** Placeholder value. */
  public static final Image PLACEHOLDER = Image.builder().build();

  /**
   * Package-private, so only classes in this package can extend Image.
   */
  Image() { }

  static Builder builder() {
    // With no "original" key in the JSON, original() keeps ImageVariant.PLACEHOLDER, and with no
    // other keys the extra variants stay empty.
    return new $AutoValue_Image.Builder()
        .original(ImageVariant.PLACEHOLDER)
        .extraVariants(Bundle.EMPTY);
  }

  /** The original image variant. */
  @SerializedName(ORIGINAL_VARIANT)
  public abstract ImageVariant original();

  /** Extra variants mapped by string keys. */
  abstract Bundle extraVariants();

  /** Returns the extra variant stored under the given key, or null if there is none. */
  public ImageVariant getVariant(String key) {
    return extraVariants().getParcelable(key);
  }

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder original(ImageVariant original);

    abstract Builder extraVariants(Bundle setExtraVariants);

    abstract Image build();
  }
}
