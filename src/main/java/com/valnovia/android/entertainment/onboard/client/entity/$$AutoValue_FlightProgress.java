/*
 * Holds one snapshot of an aircraft's state in flight as an immutable value: position, altitude,
 * heading, speeds, air temperature, distances, elapsed and remaining minutes, progress, door and
 * weight-on-wheels flags, take-off and ETA strings, and the tracked route. Only position,
 * takeOffTime, eta and trackedRoutePoints are references and are null-checked; the other twelve
 * fields are primitives. The nested Builder keeps those primitives boxed so that build() can name
 * every field never set before it constructs AutoValue_FlightProgress. equals, hashCode and
 * toString walk the same sixteen fields in order, so a new field must be added to each of them and
 * to the Builder.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract and package-private; the Builder below names AutoValue_FlightProgress as the concrete
 * class it creates, and callers outside this package see only FlightProgress.
 */
abstract class $$AutoValue_FlightProgress extends FlightProgress {

  private final Point position;

  /**
   * None of the double fields has a range check, so negative values, NaN and infinities are all
   * stored as given.
   */
  private final double altitude;

  private final double heading;

  private final double airSpeed;

  private final double groundSpeed;

  private final double airTemperature;

  private final int distanceToDest;

  private final int distanceFromDeparture;

  private final int timeToDestInMinutes;

  private final int timeInAirInMinutes;

  private final double progress;

  private final boolean doorOpen;

  private final boolean weightOffWheels;

  /**
   * takeOffTime and eta are kept as plain strings and are not parsed here, so their format is
   * whatever the caller supplies.
   */
  private final String takeOffTime;

  private final String eta;

  /**
   * The list reference is stored as passed, without a copy here, so later changes to it show
   * through equals and hashCode.
   */
  private final List<Point> trackedRoutePoints;

  $$AutoValue_FlightProgress(
      Point position,
      double altitude,
      double heading,
      double airSpeed,
      double groundSpeed,
      double airTemperature,
      int distanceToDest,
      int distanceFromDeparture,
      int timeToDestInMinutes,
      int timeInAirInMinutes,
      double progress,
      boolean doorOpen,
      boolean weightOffWheels,
      String takeOffTime,
      String eta,
      List<Point> trackedRoutePoints) {
    // Only four parameters are checked for null; the twelve primitives cannot be null. When
    // several references are null, the first in declaration order names the exception.
    if (position == null) {
      throw new NullPointerException("Null position");
    }
    this.position = position;
    this.altitude = altitude;
    this.heading = heading;
    this.airSpeed = airSpeed;
    this.groundSpeed = groundSpeed;
    this.airTemperature = airTemperature;
    this.distanceToDest = distanceToDest;
    this.distanceFromDeparture = distanceFromDeparture;
    this.timeToDestInMinutes = timeToDestInMinutes;
    this.timeInAirInMinutes = timeInAirInMinutes;
    this.progress = progress;
    this.doorOpen = doorOpen;
    this.weightOffWheels = weightOffWheels;
    if (takeOffTime == null) {
      throw new NullPointerException("Null takeOffTime");
    }
    this.takeOffTime = takeOffTime;
    if (eta == null) {
      throw new NullPointerException("Null eta");
    }
    this.eta = eta;
    if (trackedRoutePoints == null) {
      throw new NullPointerException("Null trackedRoutePoints");
    }
    this.trackedRoutePoints = trackedRoutePoints;
  }

  @Override
  @SerializedName("position")
  public Point position() {
    return position;
  }

  @Override
  @SerializedName("altitude")
  public double altitude() {
    return altitude;
  }

  @Override
  @SerializedName("heading")
  public double heading() {
    return heading;
  }

  @Override
  @SerializedName("airSpeed")
  public double airSpeed() {
    return airSpeed;
  }

  @Override
  @SerializedName("groundSpeed")
  public double groundSpeed() {
    return groundSpeed;
  }

  @Override
  @SerializedName("airTemperature")
  public double airTemperature() {
    return airTemperature;
  }

  @Override
  @SerializedName("distanceToDest")
  public int distanceToDest() {
    return distanceToDest;
  }

  @Override
  @SerializedName("distanceFromDeparture")
  public int distanceFromDeparture() {
    return distanceFromDeparture;
  }

  @Override
  @SerializedName("timeToDestInMinutes")
  public int timeToDestInMinutes() {
    return timeToDestInMinutes;
  }

  @Override
  @SerializedName("timeInAirInMinutes")
  public int timeInAirInMinutes() {
    return timeInAirInMinutes;
  }

  @Override
  @SerializedName("progress")
  public double progress() {
    return progress;
  }

  @Override
  @SerializedName("doorOpen")
  public boolean doorOpen() {
    return doorOpen;
  }

  @Override
  @SerializedName("weightOffWheels")
  public boolean weightOffWheels() {
    return weightOffWheels;
  }

  @Override
  @SerializedName("takeOffTime")
  public String takeOffTime() {
    return takeOffTime;
  }

  @Override
  @SerializedName("eta")
  public String eta() {
    return eta;
  }

  @Override
  @SerializedName("trackedRoutePoints")
  public List<Point> trackedRoutePoints() {
    return trackedRoutePoints;
  }

  /**
   * Doubles and booleans print through string concatenation, so NaN appears as "NaN" and flags
   * appear as "true" or "false".
   */
  @Override
  public String toString() {
    return "FlightProgress{"
        + "position=" + position + ", "
        + "altitude=" + altitude + ", "
        + "heading=" + heading + ", "
        + "airSpeed=" + airSpeed + ", "
        + "groundSpeed=" + groundSpeed + ", "
        + "airTemperature=" + airTemperature + ", "
        + "distanceToDest=" + distanceToDest + ", "
        + "distanceFromDeparture=" + distanceFromDeparture + ", "
        + "timeToDestInMinutes=" + timeToDestInMinutes + ", "
        + "timeInAirInMinutes=" + timeInAirInMinutes + ", "
        + "progress=" + progress + ", "
        + "doorOpen=" + doorOpen + ", "
        + "weightOffWheels=" + weightOffWheels + ", "
        + "takeOffTime=" + takeOffTime + ", "
        + "eta=" + eta + ", "
        + "trackedRoutePoints=" + trackedRoutePoints
        + "}";
  }

  /**
   * Accepts any FlightProgress and reads the other side through its accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightProgress) {
      FlightProgress that = (FlightProgress) o;
      // The doubles are compared by their doubleToLongBits patterns rather than with ==. As a
      // result NaN equals NaN and 0.0 differs from -0.0. This matches hashCode, which hashes the
      // same bits, so equal objects always share a hash.
      return (this.position.equals(that.position()))
           && (Double.doubleToLongBits(this.altitude) == Double.doubleToLongBits(that.altitude()))
           && (Double.doubleToLongBits(this.heading) == Double.doubleToLongBits(that.heading()))
           && (Double.doubleToLongBits(this.airSpeed) == Double.doubleToLongBits(that.airSpeed()))
           && (Double.doubleToLongBits(this.groundSpeed) == Double.doubleToLongBits(that.groundSpeed()))
           && (Double.doubleToLongBits(this.airTemperature) == Double.doubleToLongBits(that.airTemperature()))
           && (this.distanceToDest == that.distanceToDest())
           && (this.distanceFromDeparture == that.distanceFromDeparture())
           && (this.timeToDestInMinutes == that.timeToDestInMinutes())
           && (this.timeInAirInMinutes == that.timeInAirInMinutes())
           && (Double.doubleToLongBits(this.progress) == Double.doubleToLongBits(that.progress()))
           && (this.doorOpen == that.doorOpen())
           && (this.weightOffWheels == that.weightOffWheels())
           && (this.takeOffTime.equals(that.takeOffTime()))
           && (this.eta.equals(that.eta()))
           && (this.trackedRoutePoints.equals(that.trackedRoutePoints()));
    }
    return false;
  }

  /**
   * Starts at 1 and, per field, multiplies by 1000003 and then XORs in the field's hash, so field
   * order matters and overflow wraps.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= position.hashCode();
    h$ *= 1000003;
    // Folds each double's 64 bits by XORing the high half into the whole; the compound ^= then
    // narrows the result to int, keeping the low 32 bits. For altitude 1.0, the bits
    // 0x3FF0000000000000 shifted right by 32 give 0x3FF00000. XORing gives 0x3FF000003FF00000, so
    // 0x3FF00000 is mixed in, the same value Double.hashCode gives.
    h$ ^= (Double.doubleToLongBits(altitude) >>> 32) ^ Double.doubleToLongBits(altitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(heading) >>> 32) ^ Double.doubleToLongBits(heading);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(airSpeed) >>> 32) ^ Double.doubleToLongBits(airSpeed);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(groundSpeed) >>> 32) ^ Double.doubleToLongBits(groundSpeed);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(airTemperature) >>> 32) ^ Double.doubleToLongBits(airTemperature);
    h$ *= 1000003;
    h$ ^= distanceToDest;
    h$ *= 1000003;
    h$ ^= distanceFromDeparture;
    h$ *= 1000003;
    h$ ^= timeToDestInMinutes;
    h$ *= 1000003;
    h$ ^= timeInAirInMinutes;
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(progress) >>> 32) ^ Double.doubleToLongBits(progress);
    h$ *= 1000003;
    // A true flag mixes in 1231 and a false one 1237, the same values Boolean.hashCode uses. The
    // two states therefore always hash differently.
    h$ ^= doorOpen ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= weightOffWheels ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= takeOffTime.hashCode();
    h$ *= 1000003;
    h$ ^= eta.hashCode();
    h$ *= 1000003;
    h$ ^= trackedRoutePoints.hashCode();
    return h$;
  }

  /**
   * Every primitive property is held boxed (Double, Integer, Boolean) so that null can mean "never
   * set". An explicit 0, 0.0 or false counts as set.
   */
  static class Builder extends FlightProgress.Builder {
    private Point position;
    private Double altitude;
    private Double heading;
    private Double airSpeed;
    private Double groundSpeed;
    private Double airTemperature;
    private Integer distanceToDest;
    private Integer distanceFromDeparture;
    private Integer timeToDestInMinutes;
    private Integer timeInAirInMinutes;
    private Double progress;
    private Boolean doorOpen;
    private Boolean weightOffWheels;
    private String takeOffTime;
    private String eta;
    private List<Point> trackedRoutePoints;
    @Override
    public FlightProgress.Builder position(Point position) {
      if (position == null) {
        throw new NullPointerException("Null position");
      }
      this.position = position;
      return this;
    }
    /**
     * The double is autoboxed on the way in, so NaN or any other value marks altitude as set. The
     * primitive setters below work the same way.
     */
    @Override
    public FlightProgress.Builder altitude(double altitude) {
      this.altitude = altitude;
      return this;
    }
    @Override
    public FlightProgress.Builder heading(double heading) {
      this.heading = heading;
      return this;
    }
    @Override
    public FlightProgress.Builder airSpeed(double airSpeed) {
      this.airSpeed = airSpeed;
      return this;
    }
    @Override
    public FlightProgress.Builder groundSpeed(double groundSpeed) {
      this.groundSpeed = groundSpeed;
      return this;
    }
    @Override
    public FlightProgress.Builder airTemperature(double airTemperature) {
      this.airTemperature = airTemperature;
      return this;
    }
    @Override
    public FlightProgress.Builder distanceToDest(int distanceToDest) {
      this.distanceToDest = distanceToDest;
      return this;
    }
    @Override
    public FlightProgress.Builder distanceFromDeparture(int distanceFromDeparture) {
      this.distanceFromDeparture = distanceFromDeparture;
      return this;
    }
    @Override
    public FlightProgress.Builder timeToDestInMinutes(int timeToDestInMinutes) {
      this.timeToDestInMinutes = timeToDestInMinutes;
      return this;
    }
    @Override
    public FlightProgress.Builder timeInAirInMinutes(int timeInAirInMinutes) {
      this.timeInAirInMinutes = timeInAirInMinutes;
      return this;
    }
    @Override
    public FlightProgress.Builder progress(double progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public FlightProgress.Builder doorOpen(boolean doorOpen) {
      this.doorOpen = doorOpen;
      return this;
    }
    @Override
    public FlightProgress.Builder weightOffWheels(boolean weightOffWheels) {
      this.weightOffWheels = weightOffWheels;
      return this;
    }
    /**
     * Reference setters reject null immediately, so the failure points at the caller rather than
     * at build(); every setter returns this for chaining.
     */
    @Override
    public FlightProgress.Builder takeOffTime(String takeOffTime) {
      if (takeOffTime == null) {
        throw new NullPointerException("Null takeOffTime");
      }
      this.takeOffTime = takeOffTime;
      return this;
    }
    @Override
    public FlightProgress.Builder eta(String eta) {
      if (eta == null) {
        throw new NullPointerException("Null eta");
      }
      this.eta = eta;
      return this;
    }
    @Override
    public FlightProgress.Builder trackedRoutePoints(List<Point> trackedRoutePoints) {
      if (trackedRoutePoints == null) {
        throw new NullPointerException("Null trackedRoutePoints");
      }
      this.trackedRoutePoints = trackedRoutePoints;
      return this;
    }
    /**
     * Gathers the name of every unset field in declaration order before failing. If a caller set
     * everything except doorOpen and eta, the exception text is "Missing required properties:
     * doorOpen eta".
     */
    @Override
    public FlightProgress build() {
      String missing = "";
      if (this.position == null) {
        missing += " position";
      }
      if (this.altitude == null) {
        missing += " altitude";
      }
      if (this.heading == null) {
        missing += " heading";
      }
      if (this.airSpeed == null) {
        missing += " airSpeed";
      }
      if (this.groundSpeed == null) {
        missing += " groundSpeed";
      }
      if (this.airTemperature == null) {
        missing += " airTemperature";
      }
      if (this.distanceToDest == null) {
        missing += " distanceToDest";
      }
      if (this.distanceFromDeparture == null) {
        missing += " distanceFromDeparture";
      }
      if (this.timeToDestInMinutes == null) {
        missing += " timeToDestInMinutes";
      }
      if (this.timeInAirInMinutes == null) {
        missing += " timeInAirInMinutes";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.doorOpen == null) {
        missing += " doorOpen";
      }
      if (this.weightOffWheels == null) {
        missing += " weightOffWheels";
      }
      if (this.takeOffTime == null) {
        missing += " takeOffTime";
      }
      if (this.eta == null) {
        missing += " eta";
      }
      if (this.trackedRoutePoints == null) {
        missing += " trackedRoutePoints";
      }
      // Reaching the constructor call requires that no check above appended a name.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed here, and none can be null because each was checked above;
      // the Builder keeps its state, so it can be reused for the next snapshot.
      return new AutoValue_FlightProgress(
          this.position,
          this.altitude,
          this.heading,
          this.airSpeed,
          this.groundSpeed,
          this.airTemperature,
          this.distanceToDest,
          this.distanceFromDeparture,
          this.timeToDestInMinutes,
          this.timeInAirInMinutes,
          this.progress,
          this.doorOpen,
          this.weightOffWheels,
          this.takeOffTime,
          this.eta,
          this.trackedRoutePoints);
    }
  }

}
