/*
 * Holds the fifteen properties of an audio catalogue entry in final fields and gives value
 * semantics over them: equality, hashing and the text form all use every property in one fixed
 * order. An instance is made either by calling the constructor directly or through the nested
 * Builder. The Builder's setters record values one at a time, and its build() checks that all
 * fifteen are set before passing them to the AutoValue_AudioItem constructor. Both routes refuse
 * null for each reference property, so none of these fields holds null. Lists and the Bundle are
 * kept as the caller passed them, not copied, so later changes by the caller show through.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import java.util.List;

abstract class $$AutoValue_AudioItem extends AudioItem {

  private final String uid;

  private final Bundle attributes;

  private final MediaType type;

  private final String title;

  private final String subtitle;

  private final String description;

  /**
   * Kept by reference. Equality compares this list position by position through List.equals, so
   * element order and duplicates both count.
   */
  private final List<Image> galleryImages;

  private final List<Image> titleImages;

  /**
   * The same list rules apply as for galleryImages: order and repeated genres affect equals and
   * hashCode.
   */
  private final List<String> genres;

  private final String releaseDate;

  private final String artist;

  private final List<String> categories;

  /**
   * A plain int with no range check, so zero or negative ratings are stored as given.
   */
  private final int reviewRating;

  /**
   * Also an unchecked int. Any value, including 0, is accepted.
   */
  private final int length;

  private final Price price;

  /**
   * Checks each reference argument in declaration order and throws a NullPointerException naming
   * the first null one. For example, a null title together with a null price reports only "Null
   * title". The two int arguments need no check.
   */
  $$AutoValue_AudioItem(
      String uid,
      Bundle attributes,
      MediaType type,
      String title,
      String subtitle,
      String description,
      List<Image> galleryImages,
      List<Image> titleImages,
      List<String> genres,
      String releaseDate,
      String artist,
      List<String> categories,
      int reviewRating,
      int length,
      Price price) {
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
    if (releaseDate == null) {
      throw new NullPointerException("Null releaseDate");
    }
    this.releaseDate = releaseDate;
    if (artist == null) {
      throw new NullPointerException("Null artist");
    }
    this.artist = artist;
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
    // reviewRating and length are primitives, so they cannot be null and are stored without a
    // test.
    this.reviewRating = reviewRating;
    this.length = length;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
  }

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

  @SerializedName("releaseDate")
  @Override
  public String releaseDate() {
    return releaseDate;
  }

  @SerializedName("artist")
  @Override
  public String artist() {
    return artist;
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

  @SerializedName("length")
  @Override
  public int length() {
    return length;
  }

  @SerializedName("price")
  @Override
  public Price price() {
    return price;
  }

  /**
   * Joins every property as name=value in declaration order. Lists, the Bundle and Price print
   * through their own toString.
   */
  @Override
  public String toString() {
    return "AudioItem{"
        + "uid=" + uid + ", "
        + "attributes=" + attributes + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "description=" + description + ", "
        + "galleryImages=" + galleryImages + ", "
        + "titleImages=" + titleImages + ", "
        + "genres=" + genres + ", "
        + "releaseDate=" + releaseDate + ", "
        + "artist=" + artist + ", "
        + "categories=" + categories + ", "
        + "reviewRating=" + reviewRating + ", "
        + "length=" + length + ", "
        + "price=" + price
        + "}";
  }

  /**
   * Accepts any AudioItem, not only this class, and reads the other side through its accessors. It
   * returns true only when all fifteen properties match, using equals for objects and == for the
   * two ints. A null argument fails the instanceof test and gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioItem) {
      AudioItem that = (AudioItem) o;
      return (this.uid.equals(that.uid()))
          && (this.attributes.equals(that.attributes()))
          && (this.type.equals(that.type()))
          && (this.title.equals(that.title()))
          && (this.subtitle.equals(that.subtitle()))
          && (this.description.equals(that.description()))
          && (this.galleryImages.equals(that.galleryImages()))
          && (this.titleImages.equals(that.titleImages()))
          && (this.genres.equals(that.genres()))
          && (this.releaseDate.equals(that.releaseDate()))
          && (this.artist.equals(that.artist()))
          && (this.categories.equals(that.categories()))
          && (this.reviewRating == that.reviewRating())
          && (this.length == that.length())
          && (this.price.equals(that.price()));
    }
    return false;
  }

  /**
   * Folds the properties in the same order as equals: multiply the running value by 1000003, then
   * XOR in the next property's hash, letting int overflow wrap. Items that are equal therefore
   * hash alike. Because the order matters, moving any pair of lines changes every hash value.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= uid.hashCode();
    h$ *= 1000003;
    h$ ^= attributes.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= galleryImages.hashCode();
    h$ *= 1000003;
    h$ ^= titleImages.hashCode();
    h$ *= 1000003;
    h$ ^= genres.hashCode();
    h$ *= 1000003;
    h$ ^= releaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= artist.hashCode();
    h$ *= 1000003;
    h$ ^= categories.hashCode();
    h$ *= 1000003;
    // The ints are XORed in directly as their own hash.
    h$ ^= reviewRating;
    h$ *= 1000003;
    h$ ^= length;
    h$ *= 1000003;
    h$ ^= price.hashCode();
    return h$;
  }

  /**
   * Mutable accumulator for an AudioItem. Each setter returns this so calls can chain, and a later
   * call for the same property replaces the earlier value. Completeness is not checked until
   * build().
   */
  static class Builder extends AudioItem.Builder {

    private String uid;

    private Bundle attributes;

    private MediaType type;

    private String title;

    private String subtitle;

    private String description;

    private List<Image> galleryImages;

    private List<Image> titleImages;

    private List<String> genres;

    private String releaseDate;

    private String artist;

    private List<String> categories;

    /**
     * Boxed Integer rather than int, so that null can mean "never set". build() relies on this to
     * report reviewRating as missing, even though the setter accepts 0.
     */
    private Integer reviewRating;

    private Integer length;

    private Price price;

    Builder() {
    }

    /**
     * Setters fail fast on null, so a property can only be missing at build() time if its setter
     * was never called.
     */
    @Override
    AudioItem.Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    @Override
    AudioItem.Builder attributes(Bundle attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }

    @Override
    AudioItem.Builder type(MediaType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    AudioItem.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    AudioItem.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    AudioItem.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    AudioItem.Builder galleryImages(List<Image> galleryImages) {
      if (galleryImages == null) {
        throw new NullPointerException("Null galleryImages");
      }
      this.galleryImages = galleryImages;
      return this;
    }

    @Override
    AudioItem.Builder titleImages(List<Image> titleImages) {
      if (titleImages == null) {
        throw new NullPointerException("Null titleImages");
      }
      this.titleImages = titleImages;
      return this;
    }

    @Override
    AudioItem.Builder genres(List<String> genres) {
      if (genres == null) {
        throw new NullPointerException("Null genres");
      }
      this.genres = genres;
      return this;
    }

    @Override
    AudioItem.Builder releaseDate(String releaseDate) {
      if (releaseDate == null) {
        throw new NullPointerException("Null releaseDate");
      }
      this.releaseDate = releaseDate;
      return this;
    }

    @Override
    AudioItem.Builder artist(String artist) {
      if (artist == null) {
        throw new NullPointerException("Null artist");
      }
      this.artist = artist;
      return this;
    }

    @Override
    AudioItem.Builder categories(List<String> categories) {
      if (categories == null) {
        throw new NullPointerException("Null categories");
      }
      this.categories = categories;
      return this;
    }

    /**
     * No null check is needed: the int is boxed into the Integer field, which becomes non-null
     * only once this runs.
     */
    @Override
    AudioItem.Builder reviewRating(int reviewRating) {
      this.reviewRating = reviewRating;
      return this;
    }

    @Override
    AudioItem.Builder length(int length) {
      this.length = length;
      return this;
    }

    @Override
    AudioItem.Builder price(Price price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }

    /**
     * Tests every property and appends " name" for each unset one before deciding, so a single
     * exception lists all gaps at once. For example, with only title and price unset the message
     * is "Missing required properties: title price".
     */
    @Override
    AudioItem build() {
      String missing = "";
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.attributes == null) {
        missing += " attributes";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.subtitle == null) {
        missing += " subtitle";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.galleryImages == null) {
        missing += " galleryImages";
      }
      if (this.titleImages == null) {
        missing += " titleImages";
      }
      if (this.genres == null) {
        missing += " genres";
      }
      if (this.releaseDate == null) {
        missing += " releaseDate";
      }
      if (this.artist == null) {
        missing += " artist";
      }
      if (this.categories == null) {
        missing += " categories";
      }
      if (this.reviewRating == null) {
        missing += " reviewRating";
      }
      if (this.length == null) {
        missing += " length";
      }
      if (this.price == null) {
        missing += " price";
      }
      // missing starts empty and only grows, so an empty string here means all fifteen properties
      // were set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer fields unbox here. The checks above guarantee they are non-null, so the
      // unboxing cannot throw.
      return new AutoValue_AudioItem(
          this.uid,
          this.attributes,
          this.type,
          this.title,
          this.subtitle,
          this.description,
          this.galleryImages,
          this.titleImages,
          this.genres,
          this.releaseDate,
          this.artist,
          this.categories,
          this.reviewRating,
          this.length,
          this.price);
    }

  }

}
