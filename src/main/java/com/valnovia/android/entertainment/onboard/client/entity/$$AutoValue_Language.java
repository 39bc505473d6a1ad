/*
 * Pairs a language code with its display name as an immutable value, both required and non-null,
 * made through the nested builder and compared and hashed on both strings.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields, accessors, equals/hashCode/toString and builder of Language.
 */
abstract class $$AutoValue_Language extends Language {

  private final String code;
  private final String name;

  /**
   * Both arguments must be non-null; code is checked first, so a call with both null fails with
   * "Null code".
   */
  $$AutoValue_Language(
      String code,
      String name) {
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  @SerializedName("code")
  public String code() {
    return code;
  }

  @Override
  @SerializedName("name")
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Language{"
        + "code=" + code + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Language) {
      Language that = (Language) o;
      // Matches any Language through its accessors, comparing code first and then name, so equal
      // codes alone are not enough.
      return this.code.equals(that.code())
          && this.name.equals(that.name());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With two fields the result is ((1 * 1000003) ^ code.hashCode()) * 1000003 ^ name.hashCode(),
    // with int overflow wrapping silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  static class Builder extends Language.Builder {
    private String code;
    private String name;

    Builder() {
    }

    @Override
    public Builder code(String code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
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
    public Language build() {
      // If neither setter was called, the message is "Missing required properties: code name".
      String missing = "";
      if (this.code == null) {
        missing += " code";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Language(
          this.code,
          this.name);
    }
  }
}
