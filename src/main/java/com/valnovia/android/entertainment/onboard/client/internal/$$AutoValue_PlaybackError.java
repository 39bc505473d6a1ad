/*
 * Immutable value holding an integer code and a non-null message, with value-based equality and
 * hashing and a builder that refuses to build until both properties are set. The builder creates
 * the concrete object by calling the AutoValue_PlaybackError constructor.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PlaybackError extends PlaybackError {

  private final int code;
  private final String message;

  $$AutoValue_PlaybackError(
      int code,
      String message) {
    this.code = code;
    // Null is rejected here as well as in the builder, so every instance, however it was built,
    // has a message that equals and hashCode can dereference.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
  }

  @SerializedName("code")
  @Override
  public int code() {
    return code;
  }

  @SerializedName("message")
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "PlaybackError{"
        + "code=" + code + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaybackError) {
      PlaybackError that = (PlaybackError) o;
      return (this.code == that.code())
           && (this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= code;
    h *= 1000003;
    h ^= message.hashCode();
    return h;
  }

  static class Builder extends PlaybackError.Builder {
    /**
     * Boxed so that an unset code (null) can be told apart from an explicit 0.
     */
    private Integer code;
    private String message;
    Builder() {
    }
    @Override
    public PlaybackError.Builder code(int code) {
      this.code = code;
      return this;
    }
    @Override
    public PlaybackError.Builder message(String message) {
      if (message == null) {
        throw new NullPointerException("Null message");
      }
      this.message = message;
      return this;
    }
    @Override
    public PlaybackError build() {
      // Names of unset properties are appended in declaration order; with neither set, the
      // exception reads "Missing required properties: code message".
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.message == null) {
        missing += " message";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PlaybackError(
          this.code,
          this.message);
    }
  }

}
