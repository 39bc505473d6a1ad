/*
 * Groups flight information and flight progress into one immutable value that Gson reads from JSON
 * and Android can parcel. builder() fills both parts with their own PLACEHOLDER instances, so a
 * MovingMap built that way never holds a null part.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MovingMap implements Parcelable {

  public static final MovingMap PLACEHOLDER = MovingMap.builder().build();

  MovingMap() {}

  static Builder builder() {
    // These PLACEHOLDER reads run during this class's static init, so FlightInfo and
    // FlightProgress initialize first and must not in turn depend on MovingMap.PLACEHOLDER.
    return new AutoValue_MovingMap.Builder()
        .flightInfo(FlightInfo.PLACEHOLDER)
        .flightProgress(FlightProgress.PLACEHOLDER);
  }

  @SerializedName("flightInfo") public abstract FlightInfo flightInfo();

  @SerializedName("flightProgress") public abstract FlightProgress flightProgress();

  @AutoValue.Builder
  abstract static class Builder {

    public abstract Builder flightInfo(FlightInfo flightInfo);

    public abstract Builder flightProgress(FlightProgress flightProgress);

    public abstract MovingMap build();
  }

  public static TypeAdapter<MovingMap> typeAdapter(Gson gson) {
    return new $AutoValue_MovingMap.GsonTypeAdapter(gson);
  }
}
