/*
 * Holds a code and label string pair in final fields, both required to be non-null, with equality,
 * hashing and printing defined by those two strings. Builder collects the two values through
 * public setters, and build() turns them into an AutoValue_AgeRating. If any property was left
 * unset, build() fails with one IllegalStateException that names every such property.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields, accessors, equals/hashCode/toString and builder of AgeRating.
 */
abstract class $$AutoValue_AgeRating extends AgeRating {

  private final String code;
  private final String label;

  $$AutoValue_AgeRating(
      String code,
      String label) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
  }

  @Override
  @SerializedName("code")
  public String code() {
    return code;
  }

  @Override
  @SerializedName("label")
  public String label() {
    return label;
  }

  @Override
  public String toString() {
    return "AgeRating{"
        + "code=" + code + ", "
        + "label=" + label
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AgeRating is accepted and read through its accessors, so this side's result does not
    // depend on the concrete class of the other object.
    if (o instanceof AgeRating) {
      AgeRating that = (AgeRating) o;
      return this.code.equals(that.code())
          && this.label.equals(that.label());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For code c and label l the result is ((1000003 ^ c.hashCode()) * 1000003) ^ l.hashCode(),
    // computed in wrapping int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= label.hashCode();
    return h$;
  }

  static class Builder extends AgeRating.Builder {
    private String code;
    private String label;

    Builder() {
    }

    @Override
    public AgeRating.Builder code(String code) {
      // A null is refused here at once, and calling a setter again simply replaces the earlier
      // value.
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }

    @Override
    public AgeRating.Builder label(String label) {
      if (label == null) {
        throw new NullPointerException("Null label");
      }
      this.label = label;
      return this;
    }

    @Override
    public AgeRating build() {
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.label == null) {
        missing += " label";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AgeRating(
          this.code,
          this.label);
    }
  }
}
