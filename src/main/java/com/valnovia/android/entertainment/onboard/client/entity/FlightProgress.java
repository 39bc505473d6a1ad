package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.valnovia.android.entertainment.event.Event;

import java.util.Collections;
import java.util.List;

/**
 * FlightProgress holds instantaneous data about flight.
 */
@AutoValue
public abstract class FlightProgress implements Event, Parcelable {

  /** Placeholder value. */
  public static final FlightProgress PLACEHOLDER = FlightProgress.builder().build();

  /**
   * Package-private, so only classes in this package can extend FlightProgress.
   */
  FlightProgress() { }

  static Builder builder() {
    // Every number starts at 0, both flags at false and both times at "". A PLACEHOLDER reading
    // cannot be told apart by value from a real report of zero altitude, speed or progress.
    return new $$AutoValue_FlightProgress.Builder()
        .position(Point.PLACEHOLDER)
        .altitude(0.)
        .heading(0.)
        .airSpeed(0.)
        .groundSpeed(0.)
        .airTemperature(0.)
        .distanceToDest(0)
        .distanceFromDeparture(0)
        .timeToDestInMinutes(0)
        .timeInAirInMinutes(0)
        .progress(0.)
        .doorOpen(false)
        .weightOffWheels(false)
        .takeOffTime("")
        .eta("")
        .trackedRoutePoints(Collections.emptyList());
  }

  /** Current flight position. */
  @SerializedName("position")
  public abstract Point position();

  /** Current airplane altitude. */
  @SerializedName("altitude")
  public abstract double altitude();

  /** Current airplane heading. */
  @SerializedName("heading")
  public abstract double heading();

  /** Current airplane airspeed. */
  @SerializedName("airSpeed")
  public abstract double airSpeed();

  /** Current airplane groundspeed. */
  @SerializedName("groundSpeed")
  public abstract double groundSpeed();

  /** Current outside air temperature. */
  @SerializedName("airTemperature")
  public abstract double airTemperature();

  /** The distance from the current point to the destination. */
  @SerializedName("distanceToDest")
  public abstract int distanceToDest();

  /** The distance from the departure point to the current point. */
  @SerializedName("distanceFromDeparture")
  public abstract int distanceFromDeparture();

  /** Estimated time left to flight end, in minutes. */
  @SerializedName("timeToDestInMinutes")
  public abstract int timeToDestInMinutes();

  /** Elapsed time from flight begin, in minutes. */
  @SerializedName("timeInAirInMinutes")
  public abstract int timeInAirInMinutes();

  /** Flight progress. */
  @SerializedName("progress")
  public abstract double progress();

  /** 'true' - airplane exit door opened, 'false' - exit door closed. */
  @SerializedName("doorOpen")
  public abstract boolean doorOpen();

  /** Whether the airplane's weight is off its wheels. */
  @SerializedName("weightOffWheels")
  public abstract boolean weightOffWheels();

  /** Take off time. */
  @SerializedName("takeOffTime")
  public abstract String takeOffTime();

  /** Expected arrival time. */
  @SerializedName("eta")
  public abstract String eta();

  /** List of flight passed points. */
  @SerializedName("trackedRoutePoints")
  public abstract List<Point> trackedRoutePoints();

  /**
   * Builds the Gson adapter for FlightProgress around the given Gson, which supplies the adapters
   * for the nested Point values. The adapter is returned as a raw type.
   */
  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_FlightProgress.GsonTypeAdapter(gson);
  }

  /**
   * The setters are public but builder() is package-private, so a Builder can only be obtained
   * inside this package.
   */
  @AutoValue.Builder
  abstract static class Builder {
    public abstract Builder position(Point setPosition);

    public abstract Builder altitude(double setAltitude);

    public abstract Builder heading(double setHeading);

    public abstract Builder airSpeed(double setAirSpeed);

    public abstract Builder groundSpeed(double setGroundSpeed);

    public abstract Builder airTemperature(double setAirTemperature);

    /**
     * The distances and the two minute counts are ints, while speeds, altitude, heading,
     * temperature and progress are doubles. Fractional distances are cut to whole numbers.
     */
    public abstract Builder distanceToDest(int setDistanceToDest);

    public abstract Builder distanceFromDeparture(int setDistanceFromDeparture);

    public abstract Builder timeToDestInMinutes(int setTimeToDestInMinutes);

    public abstract Builder timeInAirInMinutes(int setTimeInAirInMinutes);

    public abstract Builder progress(double setProgress);

    public abstract Builder doorOpen(boolean setDoorOpen);

    public abstract Builder weightOffWheels(boolean setWeightOffWheels);

    public abstract Builder takeOffTime(String setTakeOffTime);

    public abstract Builder eta(String setEta);

    public abstract Builder trackedRoutePoints(List<Point> setTrackedRoutePoints);

    public abstract FlightProgress build();
  }
}
