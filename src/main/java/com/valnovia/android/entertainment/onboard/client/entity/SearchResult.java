/*
 * Holds one page of search hits as Media entries, together with the next value, read from JSON by
 * Gson. builder() gives an empty list and next set to 0, which is what PLACEHOLDER carries.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class SearchResult implements Parcelable {

  public static final SearchResult PLACEHOLDER = SearchResult.builder().build();

  SearchResult() {}

  static Builder builder() {
    return new AutoValue_SearchResult.Builder().items(Collections.<Media>emptyList()).next(0);
  }

  /**
   * Media is abstract, so Gson can decode this list only through an adapter for Media that the
   * Gson instance already has.
   */
  @SerializedName("items") public abstract List<Media> items();

  @SerializedName("next") public abstract int next();

  @AutoValue.Builder
  abstract static class Builder {

    abstract Builder items(List<Media> items);

    abstract Builder next(int index);

    abstract SearchResult build();
  }

  public static TypeAdapter<SearchResult> typeAdapter(Gson gson) {
    return new AutoValue_SearchResult.GsonTypeAdapter(gson);
  }
}
