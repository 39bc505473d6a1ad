/*
 * Wraps a single required url string as an immutable value, compared and hashed on that string
 * alone and made through a builder with one setter.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields, accessors, equals/hashCode/toString and builder of VideoUrl.
 */
abstract class $$AutoValue_VideoUrl extends VideoUrl {

  private final String url;

  $$AutoValue_VideoUrl(
      String url) {
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  @SerializedName("url")
  public String url() {
    return url;
  }

  @Override
  public String toString() {
    return "VideoUrl{"
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoUrl) {
      VideoUrl that = (VideoUrl) o;
      return this.url.equals(that.url());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With one field the hash is 1000003 ^ url.hashCode(); for url "a" that is 1000003 ^ 97 =
    // 999970.
    h$ ^= url.hashCode();
    return h$;
  }

  static class Builder extends VideoUrl.Builder {
    private String url;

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
    VideoUrl build() {
      // The only possible message here is "Missing required properties: url", raised when the
      // builder's url setter was never called.
      String missing = "";
      if (this.url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VideoUrl(
          this.url);
    }
  }
}
