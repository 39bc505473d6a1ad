/*
 * Immutable, parcelable set of license and certificate URLs for the Fairplay, Widevine and
 * PlayReady DRM systems, mapped from JSON through a Gson adapter. Every URL defaults to an empty
 * string rather than null.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Contains information about media DRM.
 */
@AutoValue
public abstract class Drm implements Parcelable {

  /**
   * Shared instance with all four URLs empty, built once when the class loads.
   */
  public static final Drm PLACEHOLDER = Drm.builder().build();

  Drm() { }

  static Builder builder() {
    // Presetting all four properties lets build() succeed whatever subset of setters a caller
    // uses.
    return new $$AutoValue_Drm.Builder()
        .fairplayCertificateUrl("")
        .fairplayLicenseUrl("")
        .widevineLicenseUrl("")
        .playReadyLicenseUrl("");
  }

  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_Drm.GsonTypeAdapter(gson);
  }

  /** Fairplay Certificate URL. */
  @SerializedName("fairplayCertificateUrl")
  public abstract String fairplayCertificateUrl();

  /** Fairplay License URL. */
  @SerializedName("fairplayLicenseUrl")
  public abstract String fairplayLicenseUrl();

  /** Widevine License URL. */
  @SerializedName("widevineLicenseUrl")
  public abstract String widevineLicenseUrl();

  /** PlayReady License URL. */
  @SerializedName("playReadyLicenseUrl")
  public abstract String playReadyLicenseUrl();

  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder fairplayCertificateUrl(String setFairplayCertificateUrl);

    abstract Builder fairplayLicenseUrl(String setFairplayLicenseUrl);

    abstract Builder widevineLicenseUrl(String setWidevineLicenseUrl);

    abstract Builder playReadyLicenseUrl(String setPlayReadyLicenseUrl);

    abstract Drm build();
  }
}
