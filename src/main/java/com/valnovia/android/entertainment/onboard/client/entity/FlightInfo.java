/*
 * Immutable flight description that is both an Event and a Parcelable and is read from JSON
 * through a Gson adapter. It holds identifiers, the origin and destination airports with their
 * codes and points, the planned duration and the route as a list of points. builder() gives each
 * of its fourteen properties a default, so partial builds succeed. PLACEHOLDER is therefore a
 * terminated flight with empty strings, placeholder points, zero duration and no route.
 */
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
 * FlightInfo is an event carrying flight information.
 */
@AutoValue
public abstract class FlightInfo implements Event, Parcelable {

  /** Placeholder value. */
  public static final FlightInfo PLACEHOLDER = FlightInfo.builder().build();

  /**
   * Package-private, which limits subclasses to this package.
   */
  FlightInfo() { }

  static Builder builder() {
    // TERMINATED is the default status, so a flight is ACTIVE only when that status is set
    // explicitly or read from JSON.
    return new $$AutoValue_FlightInfo.Builder()
        .flightStatus(FlightStatus.TERMINATED)
        .flightId("")
        .aircraftId("")
        .flightNumber("")
        .originIata("")
        .originIcao("")
        .originName("")
        .originPoint(Point.PLACEHOLDER)
        .destinationIata("")
        .destinationIcao("")
        .destinationName("")
        .destinationPoint(Point.PLACEHOLDER)
        .flightDurationInMinutes(0)
        .routePoints(Collections.emptyList());
  }

  /** Current status of the flight. */
  @SerializedName("status")
  public abstract FlightStatus flightStatus();

  /** Aircraft id. **/
  @SerializedName("aircraftId")
  public abstract String aircraftId();

  /** Flight id. **/
  @SerializedName("flightId")
  public abstract String flightId();

  /** Flight number. **/
  @SerializedName("flightNumber")
  public abstract String flightNumber();

  /** Origin of departure IATA code. **/
  @SerializedName("originIata")
  public abstract String originIata();

  /** Origin of departure ICAO code. **/
  @SerializedName("originIcao")
  public abstract String originIcao();

  /** Origin of departure airport name. **/
  @SerializedName("originName")
  public abstract String originName();

  /** Point of departure. **/
  @SerializedName("originPoint")
  public abstract Point originPoint();

  /** Destination IATA code. **/
  @SerializedName("destinationIata")
  public abstract String destinationIata();

  /** Destination ICAO code. **/
  @SerializedName("destinationIcao")
  public abstract String destinationIcao();

  /** Destination airport name. **/
  @SerializedName("destinationName")
  public abstract String destinationName();

  /** Point of destination. **/
  @SerializedName("destinationPoint")
  public abstract Point destinationPoint();

  /** Flight planned duration (in minutes) **/
  @SerializedName("flightDurationInMinutes")
  public abstract int flightDurationInMinutes();

  /**
   * Flight route points - list of points describing the route path,
   * from departure point to destination.
   */
  @SerializedName("routePoints")
  public abstract List<Point> routePoints();

  public static TypeAdapter typeAdapter(Gson gson) {
    return new $AutoValue_FlightInfo.GsonTypeAdapter(gson);
  }

  @AutoValue.Builder
  abstract static class Builder {

    /**
     * Sets the value that the JSON key "status" maps to; that key differs from the accessor name,
     * while the other thirteen properties use their accessor names.
     */
    public abstract Builder flightStatus(FlightStatus flightStatus);

    public abstract Builder aircraftId(String setAircraftId);

    public abstract Builder flightId(String setFlightId);

    public abstract Builder flightNumber(String setFlightNumber);

    public abstract Builder originIata(String setOriginIata);

    public abstract Builder originIcao(String setOriginIcao);

    public abstract Builder originName(String setOriginName);

    /**
     * The origin and destination points default to Point.PLACEHOLDER rather than null.
     */
    public abstract Builder originPoint(Point setOriginPoint);

    public abstract Builder destinationIata(String setDestinationIata);

    public abstract Builder destinationIcao(String setDestinationIcao);

    public abstract Builder destinationName(String setDestinationName);

    public abstract Builder destinationPoint(Point setDestinationPoint);

    /**
     * A flight of 1 h 30 min is set as 90.
     */
    public abstract Builder flightDurationInMinutes(int setFlightDurationInMinutes);

    /**
     * The default is Collections.emptyList(), which is immutable, so the route has to be supplied
     * as a whole list rather than appended to.
     */
    public abstract Builder routePoints(List<Point> setRoutePoints);

    /**
     * Every property is preset by builder(), so build() does not fail for want of a value.
     */
    public abstract FlightInfo build();
  }
}
