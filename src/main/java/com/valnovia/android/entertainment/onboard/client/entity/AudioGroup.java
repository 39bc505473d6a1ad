/*
 * Describes a group of audio entries as an Audio value that also carries a list of AudioItem
 * children. The builder presets every inherited and own property. JSON conversion goes through
 * $AutoValue_AudioGroup.GsonTypeAdapter.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class AudioGroup extends Audio
{
  public static final AudioGroup PLACEHOLDER = builder().build();

  AudioGroup() {}

  static AudioGroup.Builder builder()
  {
    // Defaults are empty strings and lists, Bundle.EMPTY, type AUDIO_GROUP and reviewRating 0, so
    // build() has a value for every property. Callers only override what they need, and
    // PLACEHOLDER is a group with no items.
    return new $$AutoValue_AudioGroup.Builder().uid("").attributes(Bundle.EMPTY).type(MediaType.AUDIO_GROUP).title("").subtitle("").description("").galleryImages(Collections.emptyList()).titleImages(Collections.emptyList()).genres(Collections.emptyList()).releaseDate("").artist("").items(Collections.emptyList()).categories(Collections.emptyList()).reviewRating(0);
  }

  /**
   * The children of the group; the default builder sets an empty list, not null.
   */
  @SerializedName("items")
  public abstract List<AudioItem> items();

  public static TypeAdapter<AudioGroup> typeAdapter(final Gson gson)
  {
    return new $AutoValue_AudioGroup.GsonTypeAdapter(gson);
  }

  /**
   * Each setter returns the Builder, so calls chain the way builder() uses them.
   */
  abstract static class Builder
  {
    abstract AudioGroup.Builder uid(String uid);

    abstract AudioGroup.Builder type(MediaType type);

    abstract AudioGroup.Builder attributes(Bundle attributes);

    abstract AudioGroup.Builder title(String title);

    abstract AudioGroup.Builder subtitle(String subtitle);

    abstract AudioGroup.Builder description(String description);

    abstract AudioGroup.Builder galleryImages(List<Image> galleryImages);

    abstract AudioGroup.Builder titleImages(List<Image> titleImages);

    abstract AudioGroup.Builder genres(List<String> genres);

    abstract AudioGroup.Builder releaseDate(String releaseDate);

    abstract AudioGroup.Builder artist(String artist);

    abstract AudioGroup.Builder items(List<AudioItem> items);

    abstract AudioGroup.Builder categories(List<String> categories);

    abstract AudioGroup.Builder reviewRating(int reviewRating);

    abstract AudioGroup build();
  }
}
