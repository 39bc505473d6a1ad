/*
 * Wraps the DRM settings for a player in an immutable value that Gson reads and Android can
 * parcel. builder() supplies Drm.PLACEHOLDER, so PLACEHOLDER and any build made without drm(...)
 * carry that default instead of null.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PlayerConfig implements Parcelable {

  public static final PlayerConfig PLACEHOLDER = PlayerConfig.builder().build();

  PlayerConfig() {}

  static Builder builder() {
    return new AutoValue_PlayerConfig.Builder().drm(Drm.PLACEHOLDER);
  }

  @SerializedName("drm") public abstract Drm drm();

  @AutoValue.Builder
  abstract static class Builder {

    public abstract Builder drm(Drm drm);

    public abstract PlayerConfig build();
  }

  public static TypeAdapter<PlayerConfig> typeAdapter(Gson gson) {
    return new $AutoValue_PlayerConfig.GsonTypeAdapter(gson);
  }
}
