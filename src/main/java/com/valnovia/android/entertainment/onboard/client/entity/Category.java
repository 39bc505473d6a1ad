/*
 * Immutable media category that can be parceled and read from JSON through a Gson type adapter,
 * with nested subcategories of the same type. builder() presets every property, so a caller sets
 * only what differs and build() never finds a value unset. PLACEHOLDER is the category with all
 * defaults.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Category represents a media category.
 */
@AutoValue
public abstract class Category implements Parcelable {

  /** Placeholder value. */
  public static final Category PLACEHOLDER = Category.builder().build();

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Category() { }

  static Builder builder() {
    // The defaults are empty strings, empty immutable lists and the shared Bundle.EMPTY; any
    // setter called later replaces them.
    return new $$AutoValue_Category.Builder()
        .uid("")
        .title("")
        .subtitle("")
        .subcategories(Collections.emptyList())
        .titleImages(Collections.emptyList())
        .attributes(Bundle.EMPTY);
  }

  /** Unique identifier. */
  @SerializedName("uid")
  public abstract String uid();

  /** Title. */
  @SerializedName("title")
  public abstract String title();

  /** Sub-title. */
  @SerializedName("subtitle")
  public abstract String subtitle();

  /** Additional information. */
  @SerializedName("attributes")
  public abstract Bundle attributes();

  /** List of sub-categories. */
  @SerializedName("subcategories")
  public abstract List<Category> subcategories();

  /** List of title images. */
  @SerializedName("titleImages")
  public abstract List<Image> titleImages();

  public static TypeAdapter typeAdapter(Gson gson) {
    // The SerializedName annotations above give the JSON keys this adapter reads and writes.
    return new $AutoValue_Category.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  abstract static class Builder {
    public abstract Builder uid(String setUid);

    public abstract Builder title(String setTitle);

    public abstract Builder subtitle(String setSubtitle);

    public abstract Builder attributes(Bundle setAttributes);

    public abstract Builder subcategories(List<Category> setSubcategories);

    public abstract Builder titleImages(List<Image> setTitleImages);

    public abstract Category build();
  }
}
