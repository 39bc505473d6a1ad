/*
 * Describes one text track of a video, with its VideoTextTrackType, language and description, as
 * an immutable value that Gson reads and Android can parcel. builder() starts from UNKNOWN and
 * empty strings, so PLACEHOLDER and partial builds succeed.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VideoTextTrack implements Parcelable {
  public static final VideoTextTrack PLACEHOLDER = builder().build();

  VideoTextTrack() {}

  static Builder builder() {
    return new AutoValue_VideoTextTrack.Builder()
        .type(VideoTextTrackType.UNKNOWN)
        .language("")
        .description("");
  }

  @SerializedName("type")
  public abstract VideoTextTrackType type();

  /**
   * The language is free text; nothing here checks it against any Language entry.
   */
  @SerializedName("language")
  public abstract String language();

  @SerializedName("description")
  public abstract String description();

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder type(VideoTextTrackType type);

    abstract Builder language(String language);

    abstract Builder description(String description);

    abstract VideoTextTrack build();
  }

  public static TypeAdapter<VideoTextTrack> typeAdapter(Gson gson) {
    return new $AutoValue_VideoTextTrack.GsonTypeAdapter(gson);
  }
}
