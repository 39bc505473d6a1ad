/*
 * Describes a single audio entry as an Audio value with a length and a Price. The builder presets
 * every property. JSON conversion is done by $AutoValue_AudioItem.GsonTypeAdapter, and the Parcel
 * form lives in AutoValue_AudioItem.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class AudioItem extends Audio
{
  public static final AudioItem PLACEHOLDER = builder().build();

  AudioItem() {}

  static AudioItem.Builder builder()
  {
    // Defaults are empty strings and lists, Bundle.EMPTY, type AUDIO_ITEM, zero for both length
    // and reviewRating, and Price.PLACEHOLDER for the price. As a result, PLACEHOLDER carries a
    // non-null price even with no price data.
    return new $$AutoValue_AudioItem.Builder().uid("").attributes(Bundle.EMPTY).type(MediaType.AUDIO_ITEM).title("").subtitle("").description("").galleryImages(Collections.emptyList()).titleImages(Collections.emptyList()).genres(Collections.emptyList()).releaseDate("").artist("").length(0).categories(Collections.emptyList()).reviewRating(0).price(Price.PLACEHOLDER);
  }

  /**
   * A plain int; this class fixes no unit for it, and the default is 0.
   */
  @SerializedName("length")
  public abstract int length();

  /**
   * Defaults to Price.PLACEHOLDER. AutoValue_AudioItem writes it to a Parcel as a nested
   * Parcelable.
   */
  @SerializedName("price")
  public abstract Price price();

  public static TypeAdapter<AudioItem> typeAdapter(final Gson gson)
  {
    return new $AutoValue_AudioItem.GsonTypeAdapter(gson);
  }

  abstract static class Builder
  {
    abstract AudioItem.Builder uid(String uid);

    abstract AudioItem.Builder type(MediaType type);

    abstract AudioItem.Builder attributes(Bundle attributes);

    abstract AudioItem.Builder title(String title);

    abstract AudioItem.Builder subtitle(String subtitle);

    abstract AudioItem.Builder description(String description);

    abstract AudioItem.Builder galleryImages(List<Image> galleryImages);

    abstract AudioItem.Builder titleImages(List<Image> titleImages);

    abstract AudioItem.Builder genres(List<String> genres);

    abstract AudioItem.Builder releaseDate(String releaseDate);

    abstract AudioItem.Builder artist(String artist);

    abstract AudioItem.Builder length(int length);

    abstract AudioItem.Builder categories(List<String> categories);

    abstract AudioItem.Builder reviewRating(int reviewRating);

    abstract AudioItem.Builder price(Price price);

    abstract AudioItem build();
  }
}
