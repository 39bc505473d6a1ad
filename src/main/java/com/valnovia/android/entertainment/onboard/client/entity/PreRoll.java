/*
 * Describes a video played before other content: an id, a title, the video URL and two playback
 * rules. builder() fills every property, with video set to VideoUrl.PLACEHOLDER, fast-forward not
 * blocked and skippableAfter at -1, so PLACEHOLDER and partial builds never fail.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PreRoll implements Parcelable {

  public static final PreRoll PLACEHOLDER = PreRoll.builder().build();

  PreRoll() {}

  static Builder builder() {
    return new AutoValue_PreRoll.Builder()
        .uid("")
        .title("")
        .video(VideoUrl.PLACEHOLDER)
        .blockFastForward(false)
        .skippableAfter(-1);
  }

  @SerializedName("uid") public abstract String uid();

  @SerializedName("title") public abstract String title();

  @SerializedName("video") public abstract VideoUrl video();

  @SerializedName("blockFastForward") public abstract boolean blockFastForward();

  @SerializedName("skippableAfter") public abstract int skippableAfter();

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder uid(String uid);

    abstract Builder title(String title);

    abstract Builder video(VideoUrl video);

    abstract Builder blockFastForward(boolean blockFastForward);

    abstract Builder skippableAfter(int skippableAfter);

    abstract PreRoll build();
  }

  public static TypeAdapter<PreRoll> typeAdapter(Gson gson) {
    return new $AutoValue_PreRoll.GsonTypeAdapter(gson);
  }
}
