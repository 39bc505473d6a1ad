/*
 * Media entry for a bundle of HTML content, read from JSON through a Gson adapter. It adds the
 * bundle's URL and a list of category names to the fields it shares with other media. builder()
 * fills each field it sets with an empty value and fixes the type to HTML_BUNDLE, and PLACEHOLDER
 * is built from those defaults.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Html Bundle.
 */
@AutoValue
public abstract class HtmlBundle extends Media {

  /** Placeholder value. */
  public static final HtmlBundle PLACEHOLDER = HtmlBundle.builder().build();

  HtmlBundle() { }

  static Builder builder() {
    // type is preset to HTML_BUNDLE so instances carry the right type without callers setting it;
    // the package-private type setter can still replace it.
    return new $$AutoValue_HtmlBundle.Builder()
        .uid("")
        .attributes(Bundle.EMPTY)
        .type(MediaType.HTML_BUNDLE)
        .title("")
        .subtitle("")
        .description("")
        .galleryImages(Collections.emptyList())
        .titleImages(Collections.emptyList())
        .htmlBundleUrl("")
        .categories(Collections.emptyList());
  }

  /** Url of the HTML bundle. */
  @SerializedName("htmlBundleUrl")
  public abstract String htmlBundleUrl();

  /** Categories */
  @SerializedName("categories")
  public abstract List<String> categories();

  @AutoValue.Builder
  abstract static class Builder {
    abstract Builder uid(String setUid);

    abstract Builder attributes(Bundle setAttributes);

    abstract Builder type(MediaType setType);

    abstract Builder title(String setTitle);

    abstract Builder subtitle(String setSubtitle);

    abstract Builder description(String setDescription);

    abstract Builder galleryImages(List<Image> setGalleryImages);

    abstract Builder titleImages(List<Image> setTitleImages);

    abstract Builder htmlBundleUrl(String setHtmlBundleUrl);

    abstract Builder categories(List<String> setCategories);

    abstract HtmlBundle build();
  }

  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_HtmlBundle.GsonTypeAdapter(gson);
  }
}
