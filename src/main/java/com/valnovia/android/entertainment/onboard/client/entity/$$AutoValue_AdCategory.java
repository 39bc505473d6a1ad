/*
 * Holds a MediaType and a category id string, neither of which may be null, and gives value
 * equality over those two fields. Callers set both on Builder in any order and call build(), which
 * reports every unset property in one exception before passing them to the AutoValue_AdCategory
 * constructor. The constructor here rejects null a second time.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields, accessors, equals/hashCode/toString and builder of AdCategory.
 */
abstract class $$AutoValue_AdCategory extends AdCategory {

  private final MediaType type;
  private final String categoryUid;

  /**
   * Checks run in declaration order, so if both arguments are null the exception names only type.
   */
  $$AutoValue_AdCategory(
      MediaType type,
      String categoryUid) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (categoryUid == null) {
      throw new NullPointerException("Null categoryUid");
    }
    this.categoryUid = categoryUid;
  }

  @Override
  @SerializedName("mediaType")
  public MediaType type() {
    return type;
  }

  /**
   * The serialized name categoryId differs from the accessor name categoryUid.
   */
  @Override
  @SerializedName("categoryId")
  public String categoryUid() {
    return categoryUid;
  }

  @Override
  public String toString() {
    return "AdCategory{"
        + "type=" + type + ", "
        + "categoryUid=" + categoryUid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdCategory) {
      AdCategory that = (AdCategory) o;
      return this.type.equals(that.type())
          && this.categoryUid.equals(that.categoryUid());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with 1, then for each field multiplies by 1000003 and XORs in that field's hash; int
    // overflow simply wraps, and the same two fields as equals feed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= categoryUid.hashCode();
    return h$;
  }

  static class Builder extends AdCategory.Builder {
    private MediaType type;
    private String categoryUid;

    Builder() {
    }

    @Override
    AdCategory.Builder type(MediaType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    AdCategory.Builder categoryUid(String categoryUid) {
      if (categoryUid == null) {
        throw new NullPointerException("Null categoryUid");
      }
      this.categoryUid = categoryUid;
      return this;
    }

    @Override
    AdCategory build() {
      // With neither property set, the message is 'Missing required properties: type categoryUid'.
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.categoryUid == null) {
        missing += " categoryUid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AdCategory(
          this.type,
          this.categoryUid);
    }
  }
}
