/*
 * Holds an image's url, width and height as an immutable value. The value is made either through
 * the constructor or through the nested builder, which checks that all three were set before
 * handing them to the concrete subclass AutoValue_ImageVariant. Equality and hashing use all three
 * fields, and the @SerializedName tags give the JSON key of each accessor.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields, accessors, equals/hashCode/toString and builder of ImageVariant.
 */
abstract class $$AutoValue_ImageVariant extends ImageVariant {

  private final String url;
  private final int width;
  private final int height;

  /**
   * Rejects a null url up front, so equals, hashCode and toString can dereference it without a
   * check; width and height are plain ints and take any value, including zero or negatives.
   */
  $$AutoValue_ImageVariant(
      String url,
      int width,
      int height) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.width = width;
    this.height = height;
  }

  @Override
  @SerializedName("url")
  public String url() {
    return url;
  }

  @Override
  @SerializedName("width")
  public int width() {
    return width;
  }

  @Override
  @SerializedName("height")
  public int height() {
    return height;
  }

  @Override
  public String toString() {
    return "ImageVariant{"
        + "url=" + url + ", "
        + "width=" + width + ", "
        + "height=" + height
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageVariant) {
      ImageVariant that = (ImageVariant) o;
      return this.url.equals(that.url())
          && this.width == that.width()
          && this.height == that.height();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs the field in;
    // for url "a" (hash 97) the first step gives 1000003 ^ 97 = 999970. Because of the multiply
    // between steps, swapping width and height usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    return h$;
  }

  static class Builder extends ImageVariant.Builder {
    private String url;
    /**
     * Boxed so that null can mean "never set"; an int would default to 0 and hide a missing width
     * or height.
     */
    private Integer width;
    private Integer height;

    Builder() {
    }

    @Override
    Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    Builder width(int width) {
      this.width = width;
      return this;
    }

    @Override
    Builder height(int height) {
      this.height = height;
      return this;
    }

    @Override
    ImageVariant build() {
      // Collects the name of each unset property with a leading space, so a builder with only url
      // set fails with "Missing required properties: width height".
      String missing = "";
      if (this.url == null) {
        missing += " url";
      }
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // width and height are unboxed here; the checks above guarantee neither is null.
      return new AutoValue_ImageVariant(
          this.url,
          this.width,
          this.height);
    }
  }
}
