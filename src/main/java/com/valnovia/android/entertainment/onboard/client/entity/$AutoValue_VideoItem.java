/*
 * Holds the 25 properties of a VideoItem in final fields and supplies a builder, value-based
 * equals, hashCode and toString, and a Gson streaming adapter. Every instance passes through the
 * constructor, which rejects null for all 21 reference properties, so Builder.build() first checks
 * that all 25 properties were set. The GsonTypeAdapter writes every property under a fixed JSON
 * key and reads them back into VideoItem.builder() before calling build(). The Builder in this
 * class rejects null in its setters and any unset property in build(). displayDimensions travels
 * under the JSON key "video" in both directions.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Bundle;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Fields, builder and equals/hashCode/toString of VideoItem with a nested Gson adapter that writes and reads its JSON fields.
 */
abstract class $AutoValue_VideoItem extends VideoItem {

  /**
   * Assigned once in the constructor. Each reference field is non-null by then, which lets equals
   * and hashCode dereference them without checks.
   */
  private final String uid;
  private final Bundle attributes;
  private final MediaType type;
  private final String title;
  private final String subtitle;
  private final String description;
  private final List<Image> galleryImages;
  private final List<Image> titleImages;
  private final List<String> genres;
  private final List<String> categories;
  /**
   * Primitive int, so no null check applies and any value, including 0 or a negative one, is
   * stored as given; the same holds for durationMinutes, season and episode.
   */
  private final int reviewRating;
  private final String cast;
  private final String releaseDate;
  private final String ageRating;
  private final int durationMinutes;
  private final VideoUrl trailerVideo;
  private final DisplayDimensions displayDimensions;
  private final String aspectRatio;
  private final String director;
  private final String ageRatingAdvisory;
  private final List<VideoAudioTrack> audioTracks;
  private final List<VideoTextTrack> textTracks;
  private final int season;
  private final int episode;
  private final Price price;

  /**
   * Checks each reference argument in parameter order and throws NullPointerException naming the
   * first null one; if both title and price are null, only "Null title" is reported. The four int
   * parameters are not checked. The lists and the Bundle are stored by reference without copying.
   */
  $AutoValue_VideoItem(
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
      String cast,
      String releaseDate,
      String ageRating,
      int durationMinutes,
      VideoUrl trailerVideo,
      DisplayDimensions displayDimensions,
      String aspectRatio,
      String director,
      String ageRatingAdvisory,
      List<VideoAudioTrack> audioTracks,
      List<VideoTextTrack> textTracks,
      int season,
      int episode,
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
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
    this.reviewRating = reviewRating;
    if (cast == null) {
      throw new NullPointerException("Null cast");
    }
    this.cast = cast;
    if (releaseDate == null) {
      throw new NullPointerException("Null releaseDate");
    }
    this.releaseDate = releaseDate;
    if (ageRating == null) {
      throw new NullPointerException("Null ageRating");
    }
    this.ageRating = ageRating;
    this.durationMinutes = durationMinutes;
    if (trailerVideo == null) {
      throw new NullPointerException("Null trailerVideo");
    }
    this.trailerVideo = trailerVideo;
    if (displayDimensions == null) {
      throw new NullPointerException("Null displayDimensions");
    }
    this.displayDimensions = displayDimensions;
    if (aspectRatio == null) {
      throw new NullPointerException("Null aspectRatio");
    }
    this.aspectRatio = aspectRatio;
    if (director == null) {
      throw new NullPointerException("Null director");
    }
    this.director = director;
    if (ageRatingAdvisory == null) {
      throw new NullPointerException("Null ageRatingAdvisory");
    }
    this.ageRatingAdvisory = ageRatingAdvisory;
    if (audioTracks == null) {
      throw new NullPointerException("Null audioTracks");
    }
    this.audioTracks = audioTracks;
    if (textTracks == null) {
      throw new NullPointerException("Null textTracks");
    }
    this.textTracks = textTracks;
    this.season = season;
    this.episode = episode;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
  }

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
  @SerializedName("categories")
  public List<String> categories() {
    return categories;
  }

  @Override
  @SerializedName("reviewRating")
  public int reviewRating() {
    return reviewRating;
  }

  @Override
  @SerializedName("cast")
  public String cast() {
    return cast;
  }

  @Override
  @SerializedName("releaseDate")
  public String releaseDate() {
    return releaseDate;
  }

  @Override
  @SerializedName("ageRating")
  public String ageRating() {
    return ageRating;
  }

  @Override
  @SerializedName("durationMinutes")
  public int durationMinutes() {
    return durationMinutes;
  }

  @Override
  @SerializedName("trailerVideo")
  public VideoUrl trailerVideo() {
    return trailerVideo;
  }

  /**
   * Exposed to JSON as "video" rather than displayDimensions. The adapter's write and read both
   * use "video", while toString prints displayDimensions=.
   */
  @Override
  @SerializedName("video")
  public DisplayDimensions displayDimensions() {
    return displayDimensions;
  }

  @Override
  @SerializedName("aspectRatio")
  public String aspectRatio() {
    return aspectRatio;
  }

  @Override
  @SerializedName("director")
  public String director() {
    return director;
  }

  @Override
  @SerializedName("ageRatingAdvisory")
  public String ageRatingAdvisory() {
    return ageRatingAdvisory;
  }

  @Override
  @SerializedName("audioTracks")
  public List<VideoAudioTrack> audioTracks() {
    return audioTracks;
  }

  @Override
  @SerializedName("textTracks")
  public List<VideoTextTrack> textTracks() {
    return textTracks;
  }

  @Override
  @SerializedName("season")
  public int season() {
    return season;
  }

  @Override
  @SerializedName("episode")
  public int episode() {
    return episode;
  }

  @Override
  @SerializedName("price")
  public Price price() {
    return price;
  }

  @Override
  public String toString() {
    // Builds VideoItem{uid=..., attributes=..., ...} with all 25 properties in declaration order,
    // separated by ", ". The lists and the Bundle contribute their own toString output.
    return "VideoItem{"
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
        + "cast=" + cast + ", "
        + "releaseDate=" + releaseDate + ", "
        + "ageRating=" + ageRating + ", "
        + "durationMinutes=" + durationMinutes + ", "
        + "trailerVideo=" + trailerVideo + ", "
        + "displayDimensions=" + displayDimensions + ", "
        + "aspectRatio=" + aspectRatio + ", "
        + "director=" + director + ", "
        + "ageRatingAdvisory=" + ageRatingAdvisory + ", "
        + "audioTracks=" + audioTracks + ", "
        + "textTracks=" + textTracks + ", "
        + "season=" + season + ", "
        + "episode=" + episode + ", "
        + "price=" + price
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null and for non-VideoItem objects, so both fall through to false.
    // Any VideoItem is accepted, not only this class, and the other side is compared through its
    // accessors.
    if (o instanceof VideoItem) {
      VideoItem that = (VideoItem) o;
      // Comparison runs left to right and stops at the first difference. The fields here are never
      // null, so calling equals on them cannot throw a NullPointerException; if the other side's
      // accessor returns null, the general equals contract makes that comparison false. Ints are
      // compared with ==.
      return this.uid.equals(that.uid())
          && this.attributes.equals(that.attributes())
          && this.type.equals(that.type())
          && this.title.equals(that.title())
          && this.subtitle.equals(that.subtitle())
          && this.description.equals(that.description())
          && this.galleryImages.equals(that.galleryImages())
          && this.titleImages.equals(that.titleImages())
          && this.genres.equals(that.genres())
          && this.categories.equals(that.categories())
          && this.reviewRating == that.reviewRating()
          && this.cast.equals(that.cast())
          && this.releaseDate.equals(that.releaseDate())
          && this.ageRating.equals(that.ageRating())
          && this.durationMinutes == that.durationMinutes()
          && this.trailerVideo.equals(that.trailerVideo())
          && this.displayDimensions.equals(that.displayDimensions())
          && this.aspectRatio.equals(that.aspectRatio())
          && this.director.equals(that.director())
          && this.ageRatingAdvisory.equals(that.ageRatingAdvisory())
          && this.audioTracks.equals(that.audioTracks())
          && this.textTracks.equals(that.textTracks())
          && this.season == that.season()
          && this.episode == that.episode()
          && this.price.equals(that.price());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in the same order that equals uses, multiplies by 1000003
    // and XORs in the property's hash. Int overflow wraps as usual in Java. For example, after the
    // first multiply h$ is 1000003, and if uid.hashCode() were 5 the XOR would give 1000006.
    // Objects that are equal under equals feed identical values in the same order, so they get
    // equal hashes.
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
    h$ ^= categories.hashCode();
    h$ *= 1000003;
    // Int properties are XORed in directly as their raw value, so a reviewRating of 0 leaves h$
    // unchanged after the multiply.
    h$ ^= reviewRating;
    h$ *= 1000003;
    h$ ^= cast.hashCode();
    h$ *= 1000003;
    h$ ^= releaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= ageRating.hashCode();
    h$ *= 1000003;
    h$ ^= durationMinutes;
    h$ *= 1000003;
    h$ ^= trailerVideo.hashCode();
    h$ *= 1000003;
    h$ ^= displayDimensions.hashCode();
    h$ *= 1000003;
    h$ ^= aspectRatio.hashCode();
    h$ *= 1000003;
    h$ ^= director.hashCode();
    h$ *= 1000003;
    h$ ^= ageRatingAdvisory.hashCode();
    h$ *= 1000003;
    h$ ^= audioTracks.hashCode();
    h$ *= 1000003;
    h$ ^= textTracks.hashCode();
    h$ *= 1000003;
    h$ ^= season;
    h$ *= 1000003;
    h$ ^= episode;
    h$ *= 1000003;
    h$ ^= price.hashCode();
    return h$;
  }

  /**
   * Collects properties one setter at a time. Every field starts null, including the four ints,
   * which are held as Integer so that build() can tell an unset int apart from a deliberate 0.
   */
  static class Builder extends VideoItem.Builder {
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
     * Boxed so that null means the setter was never called; reviewRating(0) stores 0 and counts as
     * set.
     */
    private Integer reviewRating;
    private String cast;
    private String releaseDate;
    private String ageRating;
    private Integer durationMinutes;
    private VideoUrl trailerVideo;
    private DisplayDimensions displayDimensions;
    private String aspectRatio;
    private String director;
    private String ageRatingAdvisory;
    private List<VideoAudioTrack> audioTracks;
    private List<VideoTextTrack> textTracks;
    private Integer season;
    private Integer episode;
    private Price price;

    /**
     * Package-private and empty, so a fresh builder has all 25 properties unset.
     */
    Builder() {
    }

    /**
     * Reference setters throw NullPointerException right away instead of waiting for build(), and
     * they return this for chaining. Calling a setter again replaces the earlier value.
     */
    @Override
    Builder uid(String uid) {
      if (uid == null) {
        throw new NullPointerException("Null uid");
      }
      this.uid = uid;
      return this;
    }

    @Override
    Builder attributes(Bundle attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }

    @Override
    Builder type(MediaType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    Builder subtitle(String subtitle) {
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      return this;
    }

    @Override
    Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }

    @Override
    Builder galleryImages(List<Image> galleryImages) {
      if (galleryImages == null) {
        throw new NullPointerException("Null galleryImages");
      }
      this.galleryImages = galleryImages;
      return this;
    }

    @Override
    Builder titleImages(List<Image> titleImages) {
      if (titleImages == null) {
        throw new NullPointerException("Null titleImages");
      }
      this.titleImages = titleImages;
      return this;
    }

    @Override
    Builder genres(List<String> genres) {
      if (genres == null) {
        throw new NullPointerException("Null genres");
      }
      this.genres = genres;
      return this;
    }

    @Override
    Builder categories(List<String> categories) {
      if (categories == null) {
        throw new NullPointerException("Null categories");
      }
      this.categories = categories;
      return this;
    }

    /**
     * int setters cannot receive null, so any call, even with 0, marks the property as set.
     */
    @Override
    Builder reviewRating(int reviewRating) {
      this.reviewRating = reviewRating;
      return this;
    }

    @Override
    Builder cast(String cast) {
      if (cast == null) {
        throw new NullPointerException("Null cast");
      }
      this.cast = cast;
      return this;
    }

    @Override
    Builder releaseDate(String releaseDate) {
      if (releaseDate == null) {
        throw new NullPointerException("Null releaseDate");
      }
      this.releaseDate = releaseDate;
      return this;
    }

    @Override
    Builder ageRating(String ageRating) {
      if (ageRating == null) {
        throw new NullPointerException("Null ageRating");
      }
      this.ageRating = ageRating;
      return this;
    }

    @Override
    Builder durationMinutes(int durationMinutes) {
      this.durationMinutes = durationMinutes;
      return this;
    }

    @Override
    Builder trailerVideo(VideoUrl trailerVideo) {
      if (trailerVideo == null) {
        throw new NullPointerException("Null trailerVideo");
      }
      this.trailerVideo = trailerVideo;
      return this;
    }

    @Override
    Builder displayDimensions(DisplayDimensions displayDimensions) {
      if (displayDimensions == null) {
        throw new NullPointerException("Null displayDimensions");
      }
      this.displayDimensions = displayDimensions;
      return this;
    }

    @Override
    Builder aspectRatio(String aspectRatio) {
      if (aspectRatio == null) {
        throw new NullPointerException("Null aspectRatio");
      }
      this.aspectRatio = aspectRatio;
      return this;
    }

    @Override
    Builder director(String director) {
      if (director == null) {
        throw new NullPointerException("Null director");
      }
      this.director = director;
      return this;
    }

    @Override
    Builder ageRatingAdvisory(String ageRatingAdvisory) {
      if (ageRatingAdvisory == null) {
        throw new NullPointerException("Null ageRatingAdvisory");
      }
      this.ageRatingAdvisory = ageRatingAdvisory;
      return this;
    }

    @Override
    Builder audioTracks(List<VideoAudioTrack> audioTracks) {
      if (audioTracks == null) {
        throw new NullPointerException("Null audioTracks");
      }
      this.audioTracks = audioTracks;
      return this;
    }

    @Override
    Builder textTracks(List<VideoTextTrack> textTracks) {
      if (textTracks == null) {
        throw new NullPointerException("Null textTracks");
      }
      this.textTracks = textTracks;
      return this;
    }

    @Override
    Builder season(int season) {
      this.season = season;
      return this;
    }

    @Override
    Builder episode(int episode) {
      this.episode = episode;
      return this;
    }

    @Override
    Builder price(Price price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }

    @Override
    VideoItem build() {
      // Each unset property appends a space and its name in declaration order. If only title and
      // price are unset, this becomes " title price" and the exception message reads "Missing
      // required properties: title price".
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
      if (this.categories == null) {
        missing += " categories";
      }
      // For the int properties the boxed field is tested, so only a setter that was never called
      // is reported, not a value of 0.
      if (this.reviewRating == null) {
        missing += " reviewRating";
      }
      if (this.cast == null) {
        missing += " cast";
      }
      if (this.releaseDate == null) {
        missing += " releaseDate";
      }
      if (this.ageRating == null) {
        missing += " ageRating";
      }
      if (this.durationMinutes == null) {
        missing += " durationMinutes";
      }
      if (this.trailerVideo == null) {
        missing += " trailerVideo";
      }
      if (this.displayDimensions == null) {
        missing += " displayDimensions";
      }
      if (this.aspectRatio == null) {
        missing += " aspectRatio";
      }
      if (this.director == null) {
        missing += " director";
      }
      if (this.ageRatingAdvisory == null) {
        missing += " ageRatingAdvisory";
      }
      if (this.audioTracks == null) {
        missing += " audioTracks";
      }
      if (this.textTracks == null) {
        missing += " textTracks";
      }
      if (this.season == null) {
        missing += " season";
      }
      if (this.episode == null) {
        missing += " episode";
      }
      if (this.price == null) {
        missing += " price";
      }
      // An empty string means all 25 properties were set. Otherwise the accumulated names follow
      // the colon directly, because each one carries its own leading space.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The four Integer fields unbox to int in this call; the checks above guarantee that none of
      // them is null, so the unboxing cannot throw.
      return new AutoValue_VideoItem(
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
          this.cast,
          this.releaseDate,
          this.ageRating,
          this.durationMinutes,
          this.trailerVideo,
          this.displayDimensions,
          this.aspectRatio,
          this.director,
          this.ageRatingAdvisory,
          this.audioTracks,
          this.textTracks,
          this.season,
          this.episode,
          this.price);
    }
  }

  /**
   * Streams a VideoItem to and from JSON using eleven delegate adapters. Each delegate is fetched
   * from gson the first time its type is needed and then reused for every property of that type;
   * string_adapter, for example, serves ten string properties and integer_adapter serves four int
   * properties.
   */
  static final class GsonTypeAdapter extends TypeAdapter<VideoItem> {

    private final Gson gson;
    /**
     * Each field stays null until first use. volatile lets a value stored by one thread be seen by
     * others; on a race, two threads may each call getAdapter and one stored result replaces the
     * other.
     */
    private volatile TypeAdapter<String> string_adapter;
    private volatile TypeAdapter<Bundle> bundle_adapter;
    private volatile TypeAdapter<MediaType> mediatype_adapter;
    private volatile TypeAdapter<List<Image>> list_image_adapter;
    private volatile TypeAdapter<List<String>> list_string_adapter;
    private volatile TypeAdapter<Integer> integer_adapter;
    private volatile TypeAdapter<VideoUrl> videourl_adapter;
    private volatile TypeAdapter<DisplayDimensions> displaydimensions_adapter;
    private volatile TypeAdapter<List<VideoAudioTrack>> list_videoaudiotrack_adapter;
    private volatile TypeAdapter<List<VideoTextTrack>> list_videotexttrack_adapter;
    private volatile TypeAdapter<Price> price_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads the field once into a local so that the null test and the return use the same
     * reference even if another thread stores a value in between.
     */
    private TypeAdapter<String> string_adapter() {
      TypeAdapter<String> adapter = this.string_adapter;
      if (adapter == null) {
        this.string_adapter = adapter = gson.getAdapter(String.class);
      }
      return adapter;
    }

    /**
     * The Bundle value is written and read by whatever adapter gson returns for Bundle; this class
     * adds no Bundle-specific handling.
     */
    private TypeAdapter<Bundle> bundle_adapter() {
      TypeAdapter<Bundle> adapter = this.bundle_adapter;
      if (adapter == null) {
        this.bundle_adapter = adapter = gson.getAdapter(Bundle.class);
      }
      return adapter;
    }

    /**
     * MediaType is handled by gson's adapter for that type, and nothing here constrains its JSON
     * form.
     */
    private TypeAdapter<MediaType> mediatype_adapter() {
      TypeAdapter<MediaType> adapter = this.mediatype_adapter;
      if (adapter == null) {
        this.mediatype_adapter = adapter = gson.getAdapter(MediaType.class);
      }
      return adapter;
    }

    /**
     * The anonymous TypeToken subclass captures List<Image> together with its element type, which
     * a plain List.class cannot express, so gson returns an adapter that knows its elements are
     * Image.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<List<Image>> list_image_adapter() {
      TypeAdapter<List<Image>> adapter = this.list_image_adapter;
      if (adapter == null) {
        this.list_image_adapter = adapter = (TypeAdapter<List<Image>>) gson.getAdapter(new TypeToken<List<Image>>() { });
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<String>> list_string_adapter() {
      TypeAdapter<List<String>> adapter = this.list_string_adapter;
      if (adapter == null) {
        this.list_string_adapter = adapter = (TypeAdapter<List<String>>) gson.getAdapter(new TypeToken<List<String>>() { });
      }
      return adapter;
    }

    /**
     * Serves reviewRating, durationMinutes, season and episode. Writing boxes the int, and reading
     * returns an Integer.
     */
    private TypeAdapter<Integer> integer_adapter() {
      TypeAdapter<Integer> adapter = this.integer_adapter;
      if (adapter == null) {
        this.integer_adapter = adapter = gson.getAdapter(Integer.class);
      }
      return adapter;
    }

    /**
     * Nested VideoUrl, DisplayDimensions and Price values are delegated to gson's adapters for
     * those types, each looked up at most once per successful store in this adapter instance.
     */
    private TypeAdapter<VideoUrl> videourl_adapter() {
      TypeAdapter<VideoUrl> adapter = this.videourl_adapter;
      if (adapter == null) {
        this.videourl_adapter = adapter = gson.getAdapter(VideoUrl.class);
      }
      return adapter;
    }

    private TypeAdapter<DisplayDimensions> displaydimensions_adapter() {
      TypeAdapter<DisplayDimensions> adapter = this.displaydimensions_adapter;
      if (adapter == null) {
        this.displaydimensions_adapter = adapter = gson.getAdapter(DisplayDimensions.class);
      }
      return adapter;
    }

    /**
     * The audio and text track lists use their own element-typed tokens, so each list gets a gson
     * adapter that knows its element type.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<List<VideoAudioTrack>> list_videoaudiotrack_adapter() {
      TypeAdapter<List<VideoAudioTrack>> adapter = this.list_videoaudiotrack_adapter;
      if (adapter == null) {
        this.list_videoaudiotrack_adapter = adapter = (TypeAdapter<List<VideoAudioTrack>>) gson.getAdapter(new TypeToken<List<VideoAudioTrack>>() { });
      }
      return adapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<VideoTextTrack>> list_videotexttrack_adapter() {
      TypeAdapter<List<VideoTextTrack>> adapter = this.list_videotexttrack_adapter;
      if (adapter == null) {
        this.list_videotexttrack_adapter = adapter = (TypeAdapter<List<VideoTextTrack>>) gson.getAdapter(new TypeToken<List<VideoTextTrack>>() { });
      }
      return adapter;
    }

    private TypeAdapter<Price> price_adapter() {
      TypeAdapter<Price> adapter = this.price_adapter;
      if (adapter == null) {
        this.price_adapter = adapter = gson.getAdapter(Price.class);
      }
      return adapter;
    }

    @Override
    public void write(JsonWriter jsonWriter, VideoItem object) throws IOException {
      // A null VideoItem is written as a bare JSON null with no surrounding object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys are written in declaration order. For instances built through this class's
      // constructor the null branches never run, because that constructor rejects nulls; they
      // apply only to a VideoItem whose accessors can return null.
      jsonWriter.name("uid");
      if (object.uid() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.uid());
      }
      jsonWriter.name("attributes");
      if (object.attributes() == null) {
        jsonWriter.nullValue();
      } else {
        bundle_adapter().write(jsonWriter, object.attributes());
      }
      jsonWriter.name("type");
      if (object.type() == null) {
        jsonWriter.nullValue();
      } else {
        mediatype_adapter().write(jsonWriter, object.type());
      }
      jsonWriter.name("title");
      if (object.title() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.title());
      }
      jsonWriter.name("subtitle");
      if (object.subtitle() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.subtitle());
      }
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.description());
      }
      jsonWriter.name("galleryImages");
      if (object.galleryImages() == null) {
        jsonWriter.nullValue();
      } else {
        list_image_adapter().write(jsonWriter, object.galleryImages());
      }
      jsonWriter.name("titleImages");
      if (object.titleImages() == null) {
        jsonWriter.nullValue();
      } else {
        list_image_adapter().write(jsonWriter, object.titleImages());
      }
      jsonWriter.name("genres");
      if (object.genres() == null) {
        jsonWriter.nullValue();
      } else {
        list_string_adapter().write(jsonWriter, object.genres());
      }
      jsonWriter.name("categories");
      if (object.categories() == null) {
        jsonWriter.nullValue();
      } else {
        list_string_adapter().write(jsonWriter, object.categories());
      }
      jsonWriter.name("reviewRating");
      // Primitive properties need no null branch. The int is boxed and written as a JSON number,
      // for example "reviewRating":0 when the rating is 0.
      integer_adapter().write(jsonWriter, object.reviewRating());
      jsonWriter.name("cast");
      if (object.cast() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.cast());
      }
      jsonWriter.name("releaseDate");
      if (object.releaseDate() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.releaseDate());
      }
      jsonWriter.name("ageRating");
      if (object.ageRating() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.ageRating());
      }
      jsonWriter.name("durationMinutes");
      integer_adapter().write(jsonWriter, object.durationMinutes());
      jsonWriter.name("trailerVideo");
      if (object.trailerVideo() == null) {
        jsonWriter.nullValue();
      } else {
        videourl_adapter().write(jsonWriter, object.trailerVideo());
      }
      // displayDimensions goes out under "video", the same key that read() maps back to it.
      // Changing only one side would leave displayDimensions unset on read.
      jsonWriter.name("video");
      if (object.displayDimensions() == null) {
        jsonWriter.nullValue();
      } else {
        displaydimensions_adapter().write(jsonWriter, object.displayDimensions());
      }
      jsonWriter.name("aspectRatio");
      if (object.aspectRatio() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.aspectRatio());
      }
      jsonWriter.name("director");
      if (object.director() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.director());
      }
      jsonWriter.name("ageRatingAdvisory");
      if (object.ageRatingAdvisory() == null) {
        jsonWriter.nullValue();
      } else {
        string_adapter().write(jsonWriter, object.ageRatingAdvisory());
      }
      jsonWriter.name("audioTracks");
      if (object.audioTracks() == null) {
        jsonWriter.nullValue();
      } else {
        list_videoaudiotrack_adapter().write(jsonWriter, object.audioTracks());
      }
      jsonWriter.name("textTracks");
      if (object.textTracks() == null) {
        jsonWriter.nullValue();
      } else {
        list_videotexttrack_adapter().write(jsonWriter, object.textTracks());
      }
      jsonWriter.name("season");
      integer_adapter().write(jsonWriter, object.season());
      jsonWriter.name("episode");
      integer_adapter().write(jsonWriter, object.episode());
      jsonWriter.name("price");
      if (object.price() == null) {
        jsonWriter.nullValue();
      } else {
        price_adapter().write(jsonWriter, object.price());
      }
      jsonWriter.endObject();
    }

    @Override
    public VideoItem read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object is consumed and returned as null, leaving the reader at
      // the following token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws if the next token is not the start of an object, such as an array, so malformed
      // input fails before any builder is created.
      jsonReader.beginObject();
      // Properties are collected into the builder, and no VideoItem exists until build() runs
      // after the closing brace.
      VideoItem.Builder builder = VideoItem.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its key ignored instead of being passed to a setter. The
        // Builder above would throw NullPointerException for such a value; with it, the property
        // stays unset and build() reports it as missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "uid": {
            builder.uid(string_adapter().read(jsonReader));
            break;
          }
          case "attributes": {
            builder.attributes(bundle_adapter().read(jsonReader));
            break;
          }
          case "type": {
            builder.type(mediatype_adapter().read(jsonReader));
            break;
          }
          case "title": {
            builder.title(string_adapter().read(jsonReader));
            break;
          }
          case "subtitle": {
            builder.subtitle(string_adapter().read(jsonReader));
            break;
          }
          case "description": {
            builder.description(string_adapter().read(jsonReader));
            break;
          }
          case "galleryImages": {
            builder.galleryImages(list_image_adapter().read(jsonReader));
            break;
          }
          case "titleImages": {
            builder.titleImages(list_image_adapter().read(jsonReader));
            break;
          }
          case "genres": {
            builder.genres(list_string_adapter().read(jsonReader));
            break;
          }
          case "categories": {
            builder.categories(list_string_adapter().read(jsonReader));
            break;
          }
          case "reviewRating": {
            // The Integer from the adapter is unboxed into the int setter. A null cannot reach it
            // because null tokens were skipped above, and a non-numeric token makes the read
            // throw.
            builder.reviewRating(integer_adapter().read(jsonReader));
            break;
          }
          case "cast": {
            builder.cast(string_adapter().read(jsonReader));
            break;
          }
          case "releaseDate": {
            builder.releaseDate(string_adapter().read(jsonReader));
            break;
          }
          case "ageRating": {
            builder.ageRating(string_adapter().read(jsonReader));
            break;
          }
          case "durationMinutes": {
            builder.durationMinutes(integer_adapter().read(jsonReader));
            break;
          }
          case "trailerVideo": {
            builder.trailerVideo(videourl_adapter().read(jsonReader));
            break;
          }
          // The JSON key "video" fills displayDimensions, mirroring write().
          case "video": {
            builder.displayDimensions(displaydimensions_adapter().read(jsonReader));
            break;
          }
          case "aspectRatio": {
            builder.aspectRatio(string_adapter().read(jsonReader));
            break;
          }
          case "director": {
            builder.director(string_adapter().read(jsonReader));
            break;
          }
          case "ageRatingAdvisory": {
            builder.ageRatingAdvisory(string_adapter().read(jsonReader));
            break;
          }
          case "audioTracks": {
            builder.audioTracks(list_videoaudiotrack_adapter().read(jsonReader));
            break;
          }
          case "textTracks": {
            builder.textTracks(list_videotexttrack_adapter().read(jsonReader));
            break;
          }
          case "season": {
            builder.season(integer_adapter().read(jsonReader));
            break;
          }
          case "episode": {
            builder.episode(integer_adapter().read(jsonReader));
            break;
          }
          case "price": {
            builder.price(price_adapter().read(jsonReader));
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, so extra JSON properties
            // are tolerated; a misspelled known key, however, leaves its property unset.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // With the Builder above, build() throws IllegalStateException listing every property that
      // never arrived; an object containing only uid fails with the other 24 names.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "VideoItem" + ")";
    }
  }
}
