/*
 * Holds a default-language string and the list of Language entries as one immutable value, built
 * through the nested builder. The JSON key "default" is mapped onto defaultLanguage because
 * default is a reserved word in Java and cannot name an accessor. Equality and hashing depend on
 * the list's own equals and hashCode.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Fields, accessors, equals/hashCode/toString and builder of Languages.
 */
abstract class $$AutoValue_Languages extends Languages {

  private final String defaultLanguage;
  private final List<Language> languages;

  $$AutoValue_Languages(
      String defaultLanguage,
      List<Language> languages) {
    if (defaultLanguage == null) {
      throw new NullPointerException("Null defaultLanguage");
    }
    this.defaultLanguage = defaultLanguage;
    if (languages == null) {
      throw new NullPointerException("Null languages");
    }
    // Keeps the list reference it was given, so later changes by whoever holds that list show
    // through languages(), equals and hashCode; an empty list passes, only null is rejected.
    this.languages = languages;
  }

  @Override
  @SerializedName("default")
  public String defaultLanguage() {
    return defaultLanguage;
  }

  @Override
  @SerializedName("languages")
  public List<Language> languages() {
    return languages;
  }

  @Override
  public String toString() {
    return "Languages{"
        + "defaultLanguage=" + defaultLanguage + ", "
        + "languages=" + languages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Languages) {
      Languages that = (Languages) o;
      // List equality goes element by element in order, so the same languages in a different order
      // make the two values unequal.
      return this.defaultLanguage.equals(that.defaultLanguage())
          && this.languages.equals(that.languages());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= defaultLanguage.hashCode();
    h$ *= 1000003;
    h$ ^= languages.hashCode();
    return h$;
  }

  static class Builder extends Languages.Builder {
    private String defaultLanguage;
    private List<Language> languages;

    Builder() {
    }

    @Override
    public Builder defaultLanguage(String defaultLanguage) {
      if (defaultLanguage == null) {
        throw new NullPointerException("Null defaultLanguage");
      }
      this.defaultLanguage = defaultLanguage;
      return this;
    }

    @Override
    public Builder languages(List<Language> languages) {
      if (languages == null) {
        throw new NullPointerException("Null languages");
      }
      // Stores the caller's list as it is; an empty list counts as set for build().
      this.languages = languages;
      return this;
    }

    @Override
    public Languages build() {
      String missing = "";
      if (this.defaultLanguage == null) {
        missing += " defaultLanguage";
      }
      if (this.languages == null) {
        missing += " languages";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Languages(
          this.defaultLanguage,
          this.languages);
    }
  }
}
