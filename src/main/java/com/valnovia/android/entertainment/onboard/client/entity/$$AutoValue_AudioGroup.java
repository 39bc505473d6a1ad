/*
 * Holds an audio group in final fields: identity, an attributes Bundle, media type, display text,
 * two image lists, genres, release date, artist, categories, an int review rating and the list of
 * AudioItem entries. Every reference property must be non-null, which each Builder setter checks
 * first and the constructor checks again. build() confirms that all fourteen properties, review
 * rating included, were set before calling the AutoValue_AudioGroup constructor. equals, hashCode
 * and toString walk the same fourteen properties in the same order, so a property added to one
 * belongs in the others too.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Fields, accessors, equals/hashCode/toString and builder of AudioGroup.
 */
abstract class $$AutoValue_AudioGroup extends AudioGroup {

  private final String uid;
  private final Bundle attributes;
  private final MediaType type;
  private final String title;
  private final String subtitle;
  private final String description;
  /**
   * The list fields keep the caller's list objects, not copies; a later change to one of them
   * alters this group's equals and hashCode results.
   */
  private final List<Image> galleryImages;
  private final List<Image> titleImages;
  private final List<String> genres;
  private final String releaseDate;
  private final String artist;
  private final List<String> categories;
  /**
   * Primitive, so it can never be null and takes no null check; any int, including zero and
   * negatives, is stored as given.
   */
  private final int reviewRating;
  private final List<AudioItem> items;

  /**
   * Arguments are checked in declaration order and construction stops at the first null, so the
   * exception names only that one property even if several are null.
   */
  $$AutoValue_AudioGroup(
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
      List<AudioItem> items) {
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
    // Any non-null string is accepted as the release date; no format is checked here.
    this.releaseDate = releaseDate;
    if (artist == null) {
      throw new NullPointerException("Null artist");
    }
    this.artist = artist;
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
    this.reviewRating = reviewRating;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  /**
   * Each serialized name below matches its accessor name.
   */
  @Override
  @SerializedName("uid")
  public String uid() {
    return uid;
  }

  @Override
  @SerializedName("attributes")
  public Bundle attributes() {
    return attributes;
  }

  @Override
  @SerializedName("type")
  public MediaType type() {
    return type;
  }

  @Override
  @SerializedName("title")
  public String title() {
    return title;
  }

  @Override
  @SerializedName("subtitle")
  public String subtitle() {
    return subtitle;
  }

  @Override
  @SerializedName("description")
  public String description() {
    return description;
  }

  @Override
  @SerializedName("galleryImages")
  public List<Image> galleryImages() {
    return galleryImages;
  }

  @Override
  @SerializedName("titleImages")
  public List<Image> titleImages() {
    return titleImages;
  }

  @Override
  @SerializedName("genres")
  public List<String> genres() {
    return genres;
  }

  @Override
  @SerializedName("releaseDate")
  public String releaseDate() {
    return releaseDate;
  }

  @Override
  @SerializedName("artist")
  public String artist() {
    return artist;
  }

  @Override
  @SerializedName("categories")
  public List<String> categories() {
    return categories;
  }

  @Override
  @SerializedName("reviewRating")
  public int reviewRating() {
    return reviewRating;
  }

  /**
   * Returns the stored list object itself, so a caller's change to it, where the list allows
   * changes, shows up in this group.
   */
  @Override
  @SerializedName("items")
  public List<AudioItem> items() {
    return items;
  }

  /**
   * Prints every property, including whole nested lists and the Bundle, so output size grows with
   * the number of items and images.
   */
  @Override
  public String toString() {
    return "AudioGroup{"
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
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AudioGroup) {
      AudioGroup that = (AudioGroup) o;
      // The other object is read through AudioGroup accessors, comparison stops at the first
      // differing property, and reviewRating is compared with == because it is an int.
      return this.uid.equals(that.uid())
          && this.attributes.equals(that.attributes())
          && this.type.equals(that.type())
          && this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.description.equals(that.description())
          && this.galleryImages.equals(that.galleryImages())
          && this.titleImages.equals(that.titleImages())
          && this.genres.equals(that.genres())
          && this.releaseDate.equals(that.releaseDate())
          && this.artist.equals(that.artist())
          && this.categories.equals(that.categories())
          && this.reviewRating == that.reviewRating()
          && this.items.equals(that.items());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the properties in the same order that equals compares them: multiply by 1000003, then
    // XOR in the next hash, wrapping on int overflow.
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
    // The int rating is XORed in directly as its own hash; for example, a rating of 4 flips only
    // bit 2 of the running value.
    h$ ^= reviewRating;
    h$ *= 1000003;
    h$ ^= items.hashCode();
    return h$;
  }

  static class Builder extends AudioGroup.Builder {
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
     * Boxed as Integer, unlike the int in the built value, so that null can mean never set; a
     * primitive would default to 0, and an unset rating could not be told apart from a real zero.
     */
    private Integer reviewRating;
    private List<AudioItem> items;

    /**
     * A fresh builder has every property null, so build() fails until all fourteen setters have
     * been called.
     */
    Builder() {
    }

    @Override
    AudioGroup.Builder uid(String uid) {
      // Each setter refuses null at once, so the failure points at the caller that passed it
      // instead of surfacing later in build(); calling a setter twice keeps the last value.
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    /**
     * The Bundle is held as the same object the caller passes; it is not copied here.
     */
    @Override
    AudioGroup.Builder attributes(Bundle attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }

    @Override
    AudioGroup.Builder type(MediaType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    AudioGroup.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    AudioGroup.Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    AudioGroup.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    AudioGroup.Builder galleryImages(List<Image> galleryImages) {
      if (galleryImages == null) {
        throw new NullPointerException("Null galleryImages");
      }
      this.galleryImages = galleryImages;
      return this;
    }

    @Override
    AudioGroup.Builder titleImages(List<Image> titleImages) {
      if (titleImages == null) {
        throw new NullPointerException("Null titleImages");
      }
      this.titleImages = titleImages;
      return this;
    }

    @Override
    AudioGroup.Builder genres(List<String> genres) {
      if (genres == null) {
        throw new NullPointerException("Null genres");
      }
      this.genres = genres;
      return this;
    }

    @Override
    AudioGroup.Builder releaseDate(String releaseDate) {
      if (releaseDate == null) {
        throw new NullPointerException("Null releaseDate");
      }
      this.releaseDate = releaseDate;
      return this;
    }

    @Override
    AudioGroup.Builder artist(String artist) {
      if (artist == null) {
        throw new NullPointerException("Null artist");
      }
      this.artist = artist;
      return this;
    }

    @Override
    AudioGroup.Builder categories(List<String> categories) {
      if (categories == null) {
        throw new NullPointerException("Null categories");
      }
      this.categories = categories;
      return this;
    }

    @Override
    AudioGroup.Builder reviewRating(int reviewRating) {
      // No null check is needed: the int argument is boxed on assignment and so is always non-null
      // after this call.
      this.reviewRating = reviewRating;
      return this;
    }

    @Override
    AudioGroup.Builder items(List<AudioItem> items) {
      if (items == null) {
        throw new NullPointerException("Null items");
      }
      this.items = items;
      return this;
    }

    @Override
    AudioGroup build() {
      // Every unset property is appended with a leading space, in declaration order, before one
      // exception is thrown; for example, with only uid and items missing, the message is 'Missing
      // required properties: uid items'.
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
      if (this.items == null) {
        missing += " items";
      }
      // The check comes only after all fourteen tests, so one failure reports every gap at once.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's fields are not cleared, so calling build() again gives another group with
      // the same values; the boxed rating is unboxed for the int parameter.
      return new AutoValue_AudioGroup(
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
          this.items);
    }
  }
}
