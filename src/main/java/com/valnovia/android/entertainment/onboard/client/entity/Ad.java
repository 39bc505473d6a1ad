/*
 * Describes an ad as a Media value that also holds a target URL and a list of AdCategory entries,
 * with JSON names set by SerializedName. Instances come from the package-private builder. JSON
 * conversion is delegated to $AutoValue_Ad.GsonTypeAdapter.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

public abstract class Ad extends Media
{
  public static final Ad PLACEHOLDER = builder().build();

  Ad() {}

  static Ad.Builder builder()
  {
    // Every property is preset: strings to empty, lists to empty, attributes to Bundle.EMPTY and
    // type to AD. This gives build() a value for each property even when a caller sets none, and
    // PLACEHOLDER holds exactly these defaults.
    return new $$AutoValue_Ad.Builder().uid("").title("").type(MediaType.AD).subtitle("").description("").galleryImages(Collections.emptyList()).titleImages(Collections.emptyList()).targetUrl("").categories(Collections.emptyList()).attributes(Bundle.EMPTY);
  }

  @SerializedName("targetUrl")
  public abstract String targetUrl();

  @SerializedName("categories")
  public abstract List<AdCategory> categories();

  public static TypeAdapter<Ad> typeAdapter(final Gson gson)
  {
    return new $AutoValue_Ad.GsonTypeAdapter(gson);
  }

  abstract static class Builder
  {
    abstract Ad.Builder uid(String uid);

    abstract Ad.Builder type(MediaType type);

    abstract Ad.Builder attributes(Bundle attributes);

    abstract Ad.Builder title(String title);

    abstract Ad.Builder subtitle(String subtitle);

    abstract Ad.Builder description(String description);

    abstract Ad.Builder galleryImages(List<Image> galleryImages);

    abstract Ad.Builder titleImages(List<Image> titleImages);

    abstract Ad.Builder targetUrl(String targetUrl);

    abstract Ad.Builder categories(List<AdCategory> categories);

    abstract Ad build();
  }
}
