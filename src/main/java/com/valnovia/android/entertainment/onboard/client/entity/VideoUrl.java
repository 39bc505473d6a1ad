/*
 * Wraps a single video URL string in an immutable value that Gson reads and Android can parcel.
 * The URL defaults to "", and PreRoll and VideoItem use PLACEHOLDER as the default for their video
 * fields.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VideoUrl implements Parcelable {

  public static final VideoUrl PLACEHOLDER = VideoUrl.builder().build();

  VideoUrl() {}

  static Builder builder() {
    return new AutoValue_VideoUrl.Builder().url("");
  }

  @SerializedName("url") public abstract String url();

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder url(String url);

    abstract VideoUrl build();
  }

  public static TypeAdapter<VideoUrl> typeAdapter(Gson gson) {
    return new $AutoValue_VideoUrl.GsonTypeAdapter(gson);
  }
}
