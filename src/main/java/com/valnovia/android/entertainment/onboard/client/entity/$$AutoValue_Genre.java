/*
 * Holds a genre as a uid and name string pair, both non-null, with value equality on both fields.
 * Builder gathers the two strings through public chained setters. build() returns an
 * AutoValue_Genre once both are set and otherwise throws one exception that lists the missing
 * ones.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields, accessors, equals/hashCode/toString and builder of Genre.
 */
abstract class $$AutoValue_Genre extends Genre {

  private final String uid;
  private final String name;

  /**
   * The uid check runs first, so with both arguments null only uid is named.
   */
  $$AutoValue_Genre(
      String uid,
      String name) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  @SerializedName("uid")
  public String uid() {
    return uid;
  }

  @Override
  @SerializedName("name")
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Genre{"
        + "uid=" + uid + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Genre) {
      Genre that = (Genre) o;
      // Two genres with the same uid but different names are not equal; both strings must match.
      return this.uid.equals(that.uid())
          && this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Follows the same field order as equals: multiply by 1000003, XOR in uid's hash, then repeat
    // for name.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  static class Builder extends Genre.Builder {
    private String uid;
    private String name;

    Builder() {
    }

    @Override
    public Builder uid(String uid) {
      // Null is refused as soon as it is passed, and a second call replaces the earlier uid.
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    @Override
    public Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public Genre build() {
      // With only name unset, the message is 'Missing required properties: name'.
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Genre(
          this.uid,
          this.name);
    }
  }
}
