/*
 * Adds the properties shared by audio entries to Media: artist, release date, genres, categories
 * and an integer review rating, each read from the JSON key of the same name.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Audio extends Media
{
  @SerializedName("artist")
  public abstract String artist();

  @SerializedName("releaseDate")
  public abstract String releaseDate();

  @SerializedName("genres")
  public abstract List<String> genres();

  @SerializedName("categories")
  public abstract List<String> categories();

  @SerializedName("reviewRating")
  public abstract int reviewRating();
}
