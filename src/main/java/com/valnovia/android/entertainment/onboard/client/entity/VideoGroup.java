/*
 * Holds a group of videos: the shared Video fields plus the VideoItem entries it contains, read by
 * Gson through typeAdapter(). builder() sets every property, including uid and attributes, which
 * come from above Media, so PLACEHOLDER and partial builds always succeed.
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
public abstract class VideoGroup extends Video {

  public static final VideoGroup PLACEHOLDER = VideoGroup.builder().build();

  VideoGroup() {}

  static Builder builder() {
    return new AutoValue_VideoGroup.Builder()
        .uid("")
        .attributes(Bundle.EMPTY)
        .type(MediaType.VIDEO_GROUP)
        .title("")
        .subtitle("")
        .description("")
        .genres(Collections.<String>emptyList())
        .galleryImages(Collections.<Image>emptyList())
        .titleImages(Collections.<Image>emptyList())
        .categories(Collections.<String>emptyList())
        .reviewRating(0)
        .items(Collections.<VideoItem>emptyList());
  }

  /**
   * The elements are full VideoItem values, so each carries its own season and episode numbers,
   * which are NO_GROUP when they were never set.
   */
  @SerializedName("items") public abstract List<VideoItem> items();

  @AutoValue.Builder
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

    abstract Builder items(List<VideoItem> items);

    abstract VideoGroup build();
  }

  public static TypeAdapter<VideoGroup> typeAdapter(Gson gson) {
    return new $AutoValue_VideoGroup.GsonTypeAdapter(gson);
  }
}
