/*
 * Holds one playable video: the shared Video fields plus credits, ratings, running time, trailer,
 * display dimensions, audio and text tracks, season, episode and price. builder() presets all 25
 * properties, so build() never fails and create() needs only a uid. Gson reads instances through
 * the adapter returned by typeAdapter().
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class VideoItem extends Video {

  /**
   * builder() puts this -1 into both season and episode, so an item built without season(...) or
   * episode(...) reports NO_GROUP for them.
   */
  public static final int NO_GROUP = -1;

  /**
   * This is built during static init and reads the VideoUrl, DisplayDimensions and Price
   * PLACEHOLDER values, so those classes initialize first. NO_GROUP is a compile-time constant and
   * is usable whatever the order.
   */
  public static final VideoItem PLACEHOLDER = VideoItem.builder().build();

  VideoItem() {}

  static Builder builder() {
    return new AutoValue_VideoItem.Builder()
        .uid("")
        .attributes(Bundle.EMPTY)
        .type(MediaType.VIDEO_ITEM)
        .title("")
        .subtitle("")
        .description("")
        .genres(Collections.<String>emptyList())
        .galleryImages(Collections.<Image>emptyList())
        .titleImages(Collections.<Image>emptyList())
        .categories(Collections.<String>emptyList())
        .reviewRating(0)
        .cast("")
        .releaseDate("")
        .ageRating("")
        .durationMinutes(0)
        .trailerVideo(VideoUrl.PLACEHOLDER)
        .displayDimensions(DisplayDimensions.PLACEHOLDER)
        .aspectRatio("")
        .director("")
        .ageRatingAdvisory("")
        .audioTracks(Collections.<VideoAudioTrack>emptyList())
        .textTracks(Collections.<VideoTextTrack>emptyList())
        .season(NO_GROUP)
        .episode(NO_GROUP)
        .price(Price.PLACEHOLDER);
  }

  /**
   * For example, create("x") gives an item with uid "x", type VIDEO_ITEM, season and episode at
   * -1, and every other field at its builder default.
   */
  public static VideoItem create(String uid) {
    return VideoItem.builder().uid(uid).build();
  }

  @SerializedName("cast") public abstract String cast();

  @SerializedName("releaseDate") public abstract String releaseDate();

  @SerializedName("ageRating") public abstract String ageRating();

  @SerializedName("durationMinutes") public abstract int durationMinutes();

  @SerializedName("trailerVideo") public abstract VideoUrl trailerVideo();

  /**
   * Unlike the other properties, displayDimensions is read from the JSON key "video", not from
   * "displayDimensions".
   */
  @SerializedName("video") public abstract DisplayDimensions displayDimensions();

  @SerializedName("aspectRatio") public abstract String aspectRatio();

  @SerializedName("director") public abstract String director();

  @SerializedName("ageRatingAdvisory") public abstract String ageRatingAdvisory();

  @SerializedName("audioTracks") public abstract List<VideoAudioTrack> audioTracks();

  @SerializedName("textTracks") public abstract List<VideoTextTrack> textTracks();

  @SerializedName("season") public abstract int season();

  @SerializedName("episode") public abstract int episode();

  /**
   * The price defaults to Price.PLACEHOLDER, whose amount is 0.00 and whose paid flag is false.
   */
  @SerializedName("price") public abstract Price price();

  @AutoValue.Builder()
  abstract static class Builder {

    abstract Builder uid(String uid);

    abstract Builder attributes(Bundle attributes);

    abstract Builder type(MediaType type);

    abstract Builder title(String title);

    abstract Builder subtitle(String subtitle);

    abstract Builder description(String description);

    abstract Builder reviewRating(int rating);

    abstract Builder genres(List<String> genres);

    abstract Builder galleryImages(List<Image> images);

    abstract Builder titleImages(List<Image> images);

    abstract Builder categories(List<String> categories);

    abstract Builder cast(String cast);

    abstract Builder releaseDate(String releaseDate);

    abstract Builder ageRating(String ageRating);

    abstract Builder durationMinutes(int duration);

    abstract Builder trailerVideo(VideoUrl trailerVideo);

    abstract Builder displayDimensions(DisplayDimensions displayDimensions);

    abstract Builder aspectRatio(String aspectRatio);

    abstract Builder director(String director);

    abstract Builder ageRatingAdvisory(String ageRatingAdvisory);

    abstract Builder audioTracks(List<VideoAudioTrack> tracks);

    abstract Builder textTracks(List<VideoTextTrack> tracks);

    abstract Builder season(int seasonNumber);

    abstract Builder episode(int episodeNumber);

    abstract Builder price(Price price);

    abstract VideoItem build();
  }

  public static TypeAdapter<VideoItem> typeAdapter(Gson gson) {
    return new $AutoValue_VideoItem.GsonTypeAdapter(gson);
  }
}
