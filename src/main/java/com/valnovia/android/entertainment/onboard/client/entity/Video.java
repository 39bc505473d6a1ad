/*
 * Adds a review rating and lists of genre and category names to Media; VideoGroup and VideoItem
 * build on these shared fields.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Video extends Media {

  @SerializedName("reviewRating") public abstract int reviewRating();

  @SerializedName("genres") public abstract List<String> genres();

  @SerializedName("categories") public abstract List<String> categories();
}
