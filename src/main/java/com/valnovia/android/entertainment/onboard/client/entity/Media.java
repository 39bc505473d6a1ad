/*
 * Adds the fields shared by every media entry, namely its MediaType, its texts and two image
 * lists, on top of Content; Video extends it further, and AutoValue subclasses supply the values.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Media extends Content {

  @SerializedName("type") public abstract MediaType type();

  @SerializedName("title") public abstract String title();

  @SerializedName("subtitle") public abstract String subtitle();

  @SerializedName("description") public abstract String description();

  @SerializedName("galleryImages") public abstract List<Image> galleryImages();

  @SerializedName("titleImages") public abstract List<Image> titleImages();
}
