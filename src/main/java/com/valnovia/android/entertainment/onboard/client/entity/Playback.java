/*
 * Holds a stream source and its DRM token, and turns them into the Uri a player opens. uri() uses
 * hasAccessControl() to choose between the raw source and a DASH manifest path under it.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.net.Uri;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Playback implements Parcelable {

  public static final Playback PLACEHOLDER = Playback.builder().build();

  Playback() {}

  static Builder builder() {
    return new AutoValue_Playback.Builder().source("").drmToken("");
  }

  @SerializedName("src")
  public abstract String source();

  @SerializedName("drmToken")
  public abstract String drmToken();

  private boolean hasAccessControl() {
    // Both conditions must hold: a non-empty token and a source ending in ".ism". An empty token
    // alone keeps the plain source.
    return !drmToken().isEmpty() && source().endsWith(".ism");
  }

  public String manifest() {
    return source() + "/manifest.mpd";
  }

  public Uri uri() {
    // For source "a/movie.ism" with a token, this parses "a/movie.ism/manifest.mpd"; without a
    // token it parses "a/movie.ism" unchanged.
    return Uri.parse(hasAccessControl() ? manifest() : source());
  }

  @AutoValue.Builder
  abstract static class Builder {

    public abstract Builder source(String source);

    public abstract Builder drmToken(String drmToken);

    public abstract Playback build();
  }

  public static TypeAdapter<Playback> typeAdapter(Gson gson) {
    return new $AutoValue_Playback.GsonTypeAdapter(gson);
  }
}
