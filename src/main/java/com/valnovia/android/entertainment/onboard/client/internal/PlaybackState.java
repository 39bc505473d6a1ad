/*
 * Immutable value that holds duration, position and playingTime as longs, is serialised by Gson
 * under those keys and is Parcelable so it can pass between Android components.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PlaybackState implements Parcelable {

  /**
   * Every field of the placeholder is 0, the value the builder presets.
   */
  public static final PlaybackState PLACEHOLDER = builder().build();

  @SerializedName("duration")
  public abstract long duration();

  @SerializedName("position")
  public abstract long position();

  @SerializedName("playingTime")
  public abstract long playingTime();

  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_PlaybackState.GsonTypeAdapter(gson);
  }

  /**
   * All three fields are preset, so build() succeeds even when a caller sets none of them.
   */
  public static Builder builder() {
    return new $$AutoValue_PlaybackState.Builder().duration(0L).position(0L).playingTime(0L);
  }

  public abstract static class Builder {

    public abstract Builder duration(long duration);

    public abstract Builder position(long position);

    public abstract Builder playingTime(long playingTime);

    public abstract PlaybackState build();
  }
}
