/*
 * Holds an Image's two required properties, original and extraVariants, in an abstract value base
 * that rejects nulls in both its constructor and its Builder. It defines equals, hashCode and
 * toString from those two values. The nested Builder collects values through chained setters, and
 * build() reports every unset property at once before creating an AutoValue_Image.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_Image extends Image {

  private final ImageVariant original;
  private final Bundle extraVariants;

  $AutoValue_Image(
      ImageVariant original,
      Bundle extraVariants) {
    // Nulls are rejected at construction, so equals and hashCode can dereference both fields
    // without checks.
    if (original == null) {
      throw new NullPointerException("Null original");
    }
    this.original = original;
    if (extraVariants == null) {
      throw new NullPointerException("Null extraVariants");
    }
    this.extraVariants = extraVariants;
  }

  @SerializedName("original")
  @Override
  public ImageVariant original() {
    return original;
  }

  @Override
  Bundle extraVariants() {
    return extraVariants;
  }

  @Override
  public String toString() {
    return "Image{" +
        "original=" + original + ", " +
        "extraVariants=" + extraVariants +
        "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Image) {
      Image that = (Image) o;
      // Compares against any Image through its accessors, so equality holds across different Image
      // implementations with equal values.
      return this.original.equals(that.original())
          && this.extraVariants.equals(that.extraVariants());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in with the odd multiplier 1000003: h = ((1 * 1000003) ^
    // original.hashCode()) * 1000003 ^ extraVariants.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= original.hashCode();
    h *= 1000003;
    h ^= extraVariants.hashCode();
    return h;
  }

  static class Builder extends Image.Builder {
    private ImageVariant original;
    private Bundle extraVariants;
    Builder() {
    }
    @Override
    Image.Builder original(ImageVariant original) {
      if (original == null) {
        throw new NullPointerException("Null original");
      }
      this.original = original;
      return this;
    }
    @Override
    Image.Builder extraVariants(Bundle extraVariants) {
      if (extraVariants == null) {
        throw new NullPointerException("Null extraVariants");
      }
      this.extraVariants = extraVariants;
      return this;
    }
    @Override
    Image build() {
      // Missing names are appended in turn. With neither set, the message reads "Missing required
      // properties: original extraVariants".
      String missing = "";
      if (this.original == null) {
        missing += " original";
      }
      if (this.extraVariants == null) {
        missing += " extraVariants";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Image(
          this.original,
          this.extraVariants);
    }
  }

}
