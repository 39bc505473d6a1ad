/*
 * Describes one audio track of a video, with its VideoAudioTrackType, language and description, as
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
public abstract class VideoAudioTrack implements Parcelable {
  public static final VideoAudioTrack PLACEHOLDER = builder().build();

  VideoAudioTrack() {}

  static Builder builder() {
    return new AutoValue_VideoAudioTrack.Builder()
        .type(VideoAudioTrackType.UNKNOWN)
        .language("")
        .description("");
  }

  @SerializedName("type")
  public abstract VideoAudioTrackType type();

  /**
   * The language is free text; nothing here checks it against any Language entry.
   */
  @SerializedName("language")
  public abstract String language();

  @SerializedName("description")
  public abstract String description();

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder type(VideoAudioTrackType type);

    abstract Builder language(String language);

    abstract Builder description(String description);

    abstract VideoAudioTrack build();
  }

  public static TypeAdapter<VideoAudioTrack> typeAdapter(Gson gson) {
    return new $AutoValue_VideoAudioTrack.GsonTypeAdapter(gson);
  }
}
