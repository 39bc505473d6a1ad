/*
 * Represents a catalogue category as six non-null properties, one of which is a list of child
 * categories, so categories nest into a tree. equals, hashCode and toString all take in every
 * property, including the subcategory list, which makes each of them walk the whole subtree.
 * Instances come from the constructor or from the nested Builder. The Builder's setters collect
 * values, and its build() confirms all six were set before calling the AutoValue_Category
 * constructor.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import java.util.List;

abstract class $$AutoValue_Category extends Category {

  private final String uid;

  private final String title;

  private final String subtitle;

  /**
   * Child categories. List.equals and List.hashCode call back into Category's equals and hashCode
   * for each child, so comparison cost grows with the size of the subtree.
   */
  private final List<Category> subcategories;

  private final List<Image> titleImages;

  private final Bundle attributes;

  /**
   * Rejects the first null argument in parameter order with a NullPointerException naming it.
   * Lists and the Bundle are stored as passed, not copied.
   */
  $$AutoValue_Category(
      String uid,
      String title,
      String subtitle,
      List<Category> subcategories,
      List<Image> titleImages,
      Bundle attributes) {
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (subcategories == null) {
      throw new NullPointerException("Null subcategories");
    }
    this.subcategories = subcategories;
    if (titleImages == null) {
      throw new NullPointerException("Null titleImages");
    }
    this.titleImages = titleImages;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @SerializedName("uid")
  @Override
  public String uid() {
    return uid;
  }

  @SerializedName("title")
  @Override
  public String title() {
    return title;
  }

  @SerializedName("subtitle")
  @Override
  public String subtitle() {
    return subtitle;
  }

  @SerializedName("subcategories")
  @Override
  public List<Category> subcategories() {
    return subcategories;
  }

  @SerializedName("titleImages")
  @Override
  public List<Image> titleImages() {
    return titleImages;
  }

  @SerializedName("attributes")
  @Override
  public Bundle attributes() {
    return attributes;
  }

  /**
   * Subcategories print through the list's toString, which prints each child Category the same
   * way, so a deep tree yields a long string.
   */
  @Override
  public String toString() {
    return "Category{"
        + "uid=" + uid + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "subcategories=" + subcategories + ", "
        + "titleImages=" + titleImages + ", "
        + "attributes=" + attributes
        + "}";
  }

  /**
   * Any Category with equal properties matches, whatever its concrete class. An empty subcategory
   * list equals only another empty list.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Category) {
      Category that = (Category) o;
      return (this.uid.equals(that.uid()))
          && (this.title.equals(that.title()))
          && (this.subtitle.equals(that.subtitle()))
          && (this.subcategories.equals(that.subcategories()))
          && (this.titleImages.equals(that.titleImages()))
          && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  /**
   * Uses the same fold as AudioItem: multiply by 1000003, then XOR in the next hash, with wrapping
   * overflow, in the same order as equals.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= subcategories.hashCode();
    h$ *= 1000003;
    h$ ^= titleImages.hashCode();
    h$ *= 1000003;
    h$ ^= attributes.hashCode();
    return h$;
  }

  /**
   * Unlike the other builders here, its setters and build() are public, so code outside the
   * package can assemble categories.
   */
  static class Builder extends Category.Builder {

    private String uid;

    private String title;

    private String subtitle;

    private List<Category> subcategories;

    private List<Image> titleImages;

    private Bundle attributes;

    Builder() {
    }

    @Override
    public Category.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    @Override
    public Category.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public Category.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public Category.Builder subcategories(List<Category> subcategories) {
      if (subcategories == null) {
        throw new NullPointerException("Null subcategories");
      }
      this.subcategories = subcategories;
      return this;
    }

    @Override
    public Category.Builder titleImages(List<Image> titleImages) {
      if (titleImages == null) {
        throw new NullPointerException("Null titleImages");
      }
      this.titleImages = titleImages;
      return this;
    }

    @Override
    public Category.Builder attributes(Bundle attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }

    /**
     * Collects the name of every unset property, for example " uid attributes" when only those two
     * are missing, and throws an IllegalStateException listing them. Otherwise it passes all six
     * values to AutoValue_Category.
     */
    @Override
    public Category build() {
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.subcategories == null) {
        missing += " subcategories";
      }
      if (this.titleImages == null) {
        missing += " titleImages";
      }
      if (this.attributes == null) {
        missing += " attributes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Category(
          this.uid,
          this.title,
          this.subtitle,
          this.subcategories,
          this.titleImages,
          this.attributes);
    }

  }

}
