/*
 * Stores a latitude and a longitude as doubles in an immutable value that Gson reads and Android
 * can parcel. Both default to 0, so PLACEHOLDER is equal by value to any point built or read at 0,
 * 0, and equals cannot tell the two apart.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Point implements Parcelable {

  public static final Point PLACEHOLDER = Point.builder().build();

  Point() {}

  static Builder builder() {
    return new AutoValue_Point.Builder().latitude(0).longitude(0);
  }

  @SerializedName("latitude") public abstract double latitude();

  @SerializedName("longitude") public abstract double longitude();

  @AutoValue.Builder
  abstract static class Builder {

    public abstract Builder latitude(double latitude);

    public abstract Builder longitude(double longitude);

    public abstract Point build();
  }

  public static TypeAdapter<Point> typeAdapter(Gson gson) {
    return new AutoValue_Point.GsonTypeAdapter(gson);
  }
}
