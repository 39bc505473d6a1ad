/*
 * Immutable code-and-message value that Gson reads and writes under the code and message keys and
 * that can be passed in a Parcel; instances come from builder().
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PlaybackError implements Parcelable {

  /**
   * Built from the builder defaults when the class loads, so it holds code 0 and an empty message.
   */
  public static final PlaybackError PLACEHOLDER = builder().build();

  @SerializedName("code")
  public abstract int code();

  @SerializedName("message")
  public abstract String message();

  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_PlaybackError.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_PlaybackError.Builder().code(0).message("");
  }

  public abstract static class Builder {

    public abstract Builder code(int code);

    public abstract Builder message(String message);

    public abstract PlaybackError build();
  }
}
