/*
 * Stores the twelve VideoGroup properties in final fields and rejects null for each
 * reference-typed one. It supplies accessors, plus equals, hashCode and toString built over all
 * twelve values. The nested Builder collects the same properties through chained setters. In
 * build() it reports every unset property at once, and only when all twelve are set does it pass
 * them to the AutoValue_VideoGroup constructor. Setters may be called in any order, and a repeated
 * call replaces the earlier value.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import java.util.List;

abstract class $$AutoValue_VideoGroup extends VideoGroup {
  private final String uid;
  private final Bundle attributes;
  private final MediaType type;
  private final String title;
  private final String subtitle;
  private final String description;
  /**
   * The list fields keep the caller's own references because no copy is made here, so later
   * changes to a passed-in list show through the accessors and change equals and hashCode results.
   */
  private final List<Image> galleryImages;
  private final List<Image> titleImages;
  private final List<String> genres;
  private final List<String> categories;
  /**
   * This is a primitive, so it has no null state; any int is stored, including zero and negative
   * values.
   */
  private final int reviewRating;
  private final List<VideoItem> items;

  $$AutoValue_VideoGroup(
      String uid,
      Bundle attributes,
      MediaType type,
      String title,
      String subtitle,
      String description,
      List<Image> galleryImages,
      List<Image> titleImages,
      List<String> genres,
      List<String> categories,
      int reviewRating,
      List<VideoItem> items) {
    // The checks run in parameter order, and the first null throws a NullPointerException naming
    // that field; if both title and items are null, the message is "Null title".
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (galleryImages == null) {
      throw new NullPointerException("Null galleryImages");
    }
    this.galleryImages = galleryImages;
    if (titleImages == null) {
      throw new NullPointerException("Null titleImages");
    }
    this.titleImages = titleImages;
    if (genres == null) {
      throw new NullPointerException("Null genres");
    }
    this.genres = genres;
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
    // No check is needed here because an int cannot be null.
    this.reviewRating = reviewRating;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  /**
   * Every accessor returns the stored reference directly, so a returned list or Bundle is the same
   * object the constructor received.
   */
  @SerializedName("uid")
  @Override
  public String uid() {
    return uid;
  }

  @SerializedName("attributes")
  @Override
  public Bundle attributes() {
    return attributes;
  }

  @SerializedName("type")
  @Override
  public MediaType type() {
    return type;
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

  @SerializedName("description")
  @Override
  public String description() {
    return description;
  }

  @SerializedName("galleryImages")
  @Override
  public List<Image> galleryImages() {
    return galleryImages;
  }

  @SerializedName("titleImages")
  @Override
  public List<Image> titleImages() {
    return titleImages;
  }

  @SerializedName("genres")
  @Override
  public List<String> genres() {
    return genres;
  }

  @SerializedName("categories")
  @Override
  public List<String> categories() {
    return categories;
  }

  @SerializedName("reviewRating")
  @Override
  public int reviewRating() {
    return reviewRating;
  }

  @SerializedName("items")
  @Override
  public List<VideoItem> items() {
    return items;
  }

  @Override
  public String toString() {
    return "VideoGroup{"
        + "uid=" + uid + ", "
        + "attributes=" + attributes + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "description=" + description + ", "
        + "galleryImages=" + galleryImages + ", "
        + "titleImages=" + titleImages + ", "
        + "genres=" + genres + ", "
        + "categories=" + categories + ", "
        + "reviewRating=" + reviewRating + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // An identity match returns true without comparing any fields.
    if (o == this) {
      return true;
    }
    // Any VideoGroup is accepted and read through its accessors, so another implementation holding
    // equal values also compares equal; a null argument fails instanceof and falls through to
    // false.
    if (o instanceof VideoGroup) {
      VideoGroup that = (VideoGroup) o;
      // The && chain stops at the first field that differs, and reviewRating is compared with ==
      // because it is an int.
      return (this.uid.equals(that.uid()))
           && (this.attributes.equals(that.attributes()))
           && (this.type.equals(that.type()))
           && (this.title.equals(that.title()))
           && (this.subtitle.equals(that.subtitle()))
           && (this.description.equals(that.description()))
           && (this.galleryImages.equals(that.galleryImages()))
           && (this.titleImages.equals(that.titleImages()))
           && (this.genres.equals(that.genres()))
           && (this.categories.equals(that.categories()))
           && (this.reviewRating == that.reviewRating())
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, and for each field in declaration order it multiplies by 1000003 and
    // then XORs in that field's hash, so field order affects the result and int overflow simply
    // wraps. For example, the first step gives 1 * 1000003 = 1000003, and if uid's hash were 5,
    // then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.uid.hashCode();
    h *= 1000003;
    h ^= this.attributes.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.subtitle.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.galleryImages.hashCode();
    h *= 1000003;
    h ^= this.titleImages.hashCode();
    h *= 1000003;
    h ^= this.genres.hashCode();
    h *= 1000003;
    h ^= this.categories.hashCode();
    h *= 1000003;
    // The int rating is XORed in as its own hash value.
    h ^= this.reviewRating;
    h *= 1000003;
    h ^= this.items.hashCode();
    return h;
  }

  /**
   * The Builder holds each property until build(), and a null field means that property was never
   * set.
   */
  static class Builder extends VideoGroup.Builder {
    private String uid;
    private Bundle attributes;
    private MediaType type;
    private String title;
    private String subtitle;
    private String description;
    private List<Image> galleryImages;
    private List<Image> titleImages;
    private List<String> genres;
    private List<String> categories;
    /**
     * This field is boxed so that null can mean "not set", which keeps a rating of 0
     * distinguishable from a missing one.
     */
    private Integer reviewRating;
    private List<VideoItem> items;
    Builder() {
    }
    /**
     * Each reference setter throws at once on null, so build() only ever sees null for properties
     * that were never called; each setter returns this so calls can be chained.
     */
    @Override
    VideoGroup.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }
    @Override
    VideoGroup.Builder attributes(Bundle attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }
    @Override
    VideoGroup.Builder type(MediaType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    VideoGroup.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    VideoGroup.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }
    @Override
    VideoGroup.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    VideoGroup.Builder galleryImages(List<Image> galleryImages) {
      if (galleryImages == null) {
        throw new NullPointerException("Null galleryImages");
      }
      this.galleryImages = galleryImages;
      return this;
    }
    @Override
    VideoGroup.Builder titleImages(List<Image> titleImages) {
      if (titleImages == null) {
        throw new NullPointerException("Null titleImages");
      }
      this.titleImages = titleImages;
      return this;
    }
    @Override
    VideoGroup.Builder genres(List<String> genres) {
      if (genres == null) {
        throw new NullPointerException("Null genres");
      }
      this.genres = genres;
      return this;
    }
    @Override
    VideoGroup.Builder categories(List<String> categories) {
      if (categories == null) {
        throw new NullPointerException("Null categories");
      }
      this.categories = categories;
      return this;
    }
    /**
     * Any int is accepted and autoboxed into the Integer field, which marks the rating as set.
     */
    @Override
    VideoGroup.Builder reviewRating(int reviewRating) {
      this.reviewRating = reviewRating;
      return this;
    }
    @Override
    VideoGroup.Builder items(List<VideoItem> items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }
    @Override
    VideoGroup build() {
      // Names of unset properties are appended here, each with a leading space. With uid and items
      // left unset, the exception reads "Missing required properties: uid items".
      String missing = "";
      if (uid == null) {
        missing += " uid";
      }
      if (attributes == null) {
        missing += " attributes";
      }
      if (type == null) {
        missing += " type";
      }
      if (title == null) {
        missing += " title";
      }
      if (subtitle == null) {
        missing += " subtitle";
      }
      if (description == null) {
        missing += " description";
      }
      if (galleryImages == null) {
        missing += " galleryImages";
      }
      if (titleImages == null) {
        missing += " titleImages";
      }
      if (genres == null) {
        missing += " genres";
      }
      if (categories == null) {
        missing += " categories";
      }
      if (reviewRating == null) {
        missing += " reviewRating";
      }
      if (items == null) {
        missing += " items";
      }
      // An empty string means all twelve properties were set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // reviewRating unboxes here without risk of a NullPointerException, because the check above
      // already threw if it was null. The Builder is not reset, so calling build() again yields
      // another object that shares the same list and Bundle references.
      return new AutoValue_VideoGroup(
          this.uid,
          this.attributes,
          this.type,
          this.title,
          this.subtitle,
          this.description,
          this.galleryImages,
          this.titleImages,
          this.genres,
          this.categories,
          this.reviewRating,
          this.items);
    }
  }

}
