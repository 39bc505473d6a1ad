/*
 * Holds one flight's fixed description (status, identifiers, origin and destination codes, names
 * and points, planned duration and route) as an immutable value whose reference fields are never
 * null. Instances come from the package-private constructor or from the nested Builder. The
 * Builder's setters collect fields one at a time, and build() checks that all fourteen were set
 * before constructing AutoValue_FlightInfo. The accessors carry Gson SerializedName keys. equals,
 * hashCode and toString all walk the same fourteen fields in the same order, so a new field must
 * be added to each of them and to the Builder.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract and package-private, so outside this package instances are seen only through the
 * FlightInfo type; the Builder below names AutoValue_FlightInfo as the concrete class it creates.
 */
abstract class $$AutoValue_FlightInfo extends FlightInfo {

  private final FlightStatus flightStatus;

  private final String flightId;

  private final String aircraftId;

  private final String flightNumber;

  private final String originIata;

  private final String originIcao;

  private final String originName;

  private final Point originPoint;

  private final String destinationIata;

  private final String destinationIcao;

  private final String destinationName;

  private final Point destinationPoint;

  /**
   * A primitive with no range check, so zero or negative durations are stored as given.
   */
  private final int flightDurationInMinutes;

  /**
   * The list reference is kept exactly as passed, with no copy made here. If its holder changes it
   * later, the results of equals, hashCode and toString change with it. An empty list is accepted.
   */
  private final List<Point> routePoints;

  /**
   * Rejects null for every reference parameter, in declaration order, so the first null met
   * decides the message: passing null for both originName and destinationName reports only "Null
   * originName". Because the constructor throws, the partly assigned object is never handed out.
   */
  $$AutoValue_FlightInfo(
      FlightStatus flightStatus,
      String flightId,
      String aircraftId,
      String flightNumber,
      String originIata,
      String originIcao,
      String originName,
      Point originPoint,
      String destinationIata,
      String destinationIcao,
      String destinationName,
      Point destinationPoint,
      int flightDurationInMinutes,
      List<Point> routePoints) {
    if (flightStatus == null) {
      throw new NullPointerException("Null flightStatus");
    }
    this.flightStatus = flightStatus;
    if (flightId == null) {
      throw new NullPointerException("Null flightId");
    }
    this.flightId = flightId;
    if (aircraftId == null) {
      throw new NullPointerException("Null aircraftId");
    }
    this.aircraftId = aircraftId;
    if (flightNumber == null) {
      throw new NullPointerException("Null flightNumber");
    }
    this.flightNumber = flightNumber;
    if (originIata == null) {
      throw new NullPointerException("Null originIata");
    }
    this.originIata = originIata;
    if (originIcao == null) {
      throw new NullPointerException("Null originIcao");
    }
    this.originIcao = originIcao;
    if (originName == null) {
      throw new NullPointerException("Null originName");
    }
    this.originName = originName;
    if (originPoint == null) {
      throw new NullPointerException("Null originPoint");
    }
    this.originPoint = originPoint;
    if (destinationIata == null) {
      throw new NullPointerException("Null destinationIata");
    }
    this.destinationIata = destinationIata;
    if (destinationIcao == null) {
      throw new NullPointerException("Null destinationIcao");
    }
    this.destinationIcao = destinationIcao;
    if (destinationName == null) {
      throw new NullPointerException("Null destinationName");
    }
    this.destinationName = destinationName;
    if (destinationPoint == null) {
      throw new NullPointerException("Null destinationPoint");
    }
    this.destinationPoint = destinationPoint;
    // An int cannot be null, so this is the one field stored without a check.
    this.flightDurationInMinutes = flightDurationInMinutes;
    if (routePoints == null) {
      throw new NullPointerException("Null routePoints");
    }
    this.routePoints = routePoints;
  }

  /**
   * The JSON key "status" differs from the accessor name; it is the only key in this class that
   * does not match its accessor.
   */
  @Override
  @SerializedName("status")
  public FlightStatus flightStatus() {
    return flightStatus;
  }

  @Override
  @SerializedName("flightId")
  public String flightId() {
    return flightId;
  }

  @Override
  @SerializedName("aircraftId")
  public String aircraftId() {
    return aircraftId;
  }

  @Override
  @SerializedName("flightNumber")
  public String flightNumber() {
    return flightNumber;
  }

  @Override
  @SerializedName("originIata")
  public String originIata() {
    return originIata;
  }

  @Override
  @SerializedName("originIcao")
  public String originIcao() {
    return originIcao;
  }

  @Override
  @SerializedName("originName")
  public String originName() {
    return originName;
  }

  @Override
  @SerializedName("originPoint")
  public Point originPoint() {
    return originPoint;
  }

  @Override
  @SerializedName("destinationIata")
  public String destinationIata() {
    return destinationIata;
  }

  @Override
  @SerializedName("destinationIcao")
  public String destinationIcao() {
    return destinationIcao;
  }

  @Override
  @SerializedName("destinationName")
  public String destinationName() {
    return destinationName;
  }

  @Override
  @SerializedName("destinationPoint")
  public Point destinationPoint() {
    return destinationPoint;
  }

  @Override
  @SerializedName("flightDurationInMinutes")
  public int flightDurationInMinutes() {
    return flightDurationInMinutes;
  }

  @Override
  @SerializedName("routePoints")
  public List<Point> routePoints() {
    return routePoints;
  }

  /**
   * Each field is rendered by string concatenation, so the Points and the route list appear
   * through their own toString results.
   */
  @Override
  public String toString() {
    return "FlightInfo{"
        + "flightStatus=" + flightStatus + ", "
        + "flightId=" + flightId + ", "
        + "aircraftId=" + aircraftId + ", "
        + "flightNumber=" + flightNumber + ", "
        + "originIata=" + originIata + ", "
        + "originIcao=" + originIcao + ", "
        + "originName=" + originName + ", "
        + "originPoint=" + originPoint + ", "
        + "destinationIata=" + destinationIata + ", "
        + "destinationIcao=" + destinationIcao + ", "
        + "destinationName=" + destinationName + ", "
        + "destinationPoint=" + destinationPoint + ", "
        + "flightDurationInMinutes=" + flightDurationInMinutes + ", "
        + "routePoints=" + routePoints
        + "}";
  }

  /**
   * Accepts any FlightInfo, not just this class, and reads the other side only through its
   * accessors. Two objects of different FlightInfo subclasses are therefore equal when all
   * fourteen values match.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlightInfo) {
      FlightInfo that = (FlightInfo) o;
      // The fields on this side are non-null because the constructor enforces it, so calling
      // equals on them cannot throw. routePoints uses List.equals, which compares elements
      // pairwise in order, so the same points in a different order are not equal.
      return (this.flightStatus.equals(that.flightStatus()))
           && (this.flightId.equals(that.flightId()))
           && (this.aircraftId.equals(that.aircraftId()))
           && (this.flightNumber.equals(that.flightNumber()))
           && (this.originIata.equals(that.originIata()))
           && (this.originIcao.equals(that.originIcao()))
           && (this.originName.equals(that.originName()))
           && (this.originPoint.equals(that.originPoint()))
           && (this.destinationIata.equals(that.destinationIata()))
           && (this.destinationIcao.equals(that.destinationIcao()))
           && (this.destinationName.equals(that.destinationName()))
           && (this.destinationPoint.equals(that.destinationPoint()))
           && (this.flightDurationInMinutes == that.flightDurationInMinutes())
           && (this.routePoints.equals(that.routePoints()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in that field's
   * hash. Field order therefore changes the result, and int overflow simply wraps. The first step
   * gives 1 * 1000003 = 1000003, XOR flightStatus.hashCode(). Hashing exactly the fields that
   * equals compares keeps equal objects at equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= flightStatus.hashCode();
    h$ *= 1000003;
    h$ ^= flightId.hashCode();
    h$ *= 1000003;
    h$ ^= aircraftId.hashCode();
    h$ *= 1000003;
    h$ ^= flightNumber.hashCode();
    h$ *= 1000003;
    h$ ^= originIata.hashCode();
    h$ *= 1000003;
    h$ ^= originIcao.hashCode();
    h$ *= 1000003;
    h$ ^= originName.hashCode();
    h$ *= 1000003;
    h$ ^= originPoint.hashCode();
    h$ *= 1000003;
    h$ ^= destinationIata.hashCode();
    h$ *= 1000003;
    h$ ^= destinationIcao.hashCode();
    h$ *= 1000003;
    h$ ^= destinationName.hashCode();
    h$ *= 1000003;
    h$ ^= destinationPoint.hashCode();
    h$ *= 1000003;
    // The int is mixed in as its own value, so a duration of 90 XORs in 90.
    h$ ^= flightDurationInMinutes;
    h$ *= 1000003;
    h$ ^= routePoints.hashCode();
    return h$;
  }

  /**
   * Each field starts as null, meaning "not yet set". flightDurationInMinutes is a boxed Integer
   * so that build() can tell an unset duration from an explicit 0.
   */
  static class Builder extends FlightInfo.Builder {
    private FlightStatus flightStatus;
    private String flightId;
    private String aircraftId;
    private String flightNumber;
    private String originIata;
    private String originIcao;
    private String originName;
    private Point originPoint;
    private String destinationIata;
    private String destinationIcao;
    private String destinationName;
    private Point destinationPoint;
    private Integer flightDurationInMinutes;
    private List<Point> routePoints;
    /**
     * Every reference setter rejects null at once, so bad input fails at the call site rather than
     * later in build(). Each setter returns this for chaining, and calling one twice keeps the
     * last value.
     */
    @Override
    public FlightInfo.Builder flightStatus(FlightStatus flightStatus) {
      if (flightStatus == null) {
        throw new NullPointerException("Null flightStatus");
      }
      this.flightStatus = flightStatus;
      return this;
    }
    @Override
    public FlightInfo.Builder flightId(String flightId) {
      if (flightId == null) {
        throw new NullPointerException("Null flightId");
      }
      this.flightId = flightId;
      return this;
    }
    @Override
    public FlightInfo.Builder aircraftId(String aircraftId) {
      if (aircraftId == null) {
        throw new NullPointerException("Null aircraftId");
      }
      this.aircraftId = aircraftId;
      return this;
    }
    @Override
    public FlightInfo.Builder flightNumber(String flightNumber) {
      if (flightNumber == null) {
        throw new NullPointerException("Null flightNumber");
      }
      this.flightNumber = flightNumber;
      return this;
    }
    @Override
    public FlightInfo.Builder originIata(String originIata) {
      if (originIata == null) {
        throw new NullPointerException("Null originIata");
      }
      this.originIata = originIata;
      return this;
    }
    @Override
    public FlightInfo.Builder originIcao(String originIcao) {
      if (originIcao == null) {
        throw new NullPointerException("Null originIcao");
      }
      this.originIcao = originIcao;
      return this;
    }
    @Override
    public FlightInfo.Builder originName(String originName) {
      if (originName == null) {
        throw new NullPointerException("Null originName");
      }
      this.originName = originName;
      return this;
    }
    @Override
    public FlightInfo.Builder originPoint(Point originPoint) {
      if (originPoint == null) {
        throw new NullPointerException("Null originPoint");
      }
      this.originPoint = originPoint;
      return this;
    }
    @Override
    public FlightInfo.Builder destinationIata(String destinationIata) {
      if (destinationIata == null) {
        throw new NullPointerException("Null destinationIata");
      }
      this.destinationIata = destinationIata;
      return this;
    }
    @Override
    public FlightInfo.Builder destinationIcao(String destinationIcao) {
      if (destinationIcao == null) {
        throw new NullPointerException("Null destinationIcao");
      }
      this.destinationIcao = destinationIcao;
      return this;
    }
    @Override
    public FlightInfo.Builder destinationName(String destinationName) {
      if (destinationName == null) {
        throw new NullPointerException("Null destinationName");
      }
      this.destinationName = destinationName;
      return this;
    }
    @Override
    public FlightInfo.Builder destinationPoint(Point destinationPoint) {
      if (destinationPoint == null) {
        throw new NullPointerException("Null destinationPoint");
      }
      this.destinationPoint = destinationPoint;
      return this;
    }
    /**
     * The int is autoboxed, so no null can arrive here, and any value, including 0, marks the
     * field as set.
     */
    @Override
    public FlightInfo.Builder flightDurationInMinutes(int flightDurationInMinutes) {
      this.flightDurationInMinutes = flightDurationInMinutes;
      return this;
    }
    @Override
    public FlightInfo.Builder routePoints(List<Point> routePoints) {
      if (routePoints == null) {
        throw new NullPointerException("Null routePoints");
      }
      this.routePoints = routePoints;
      return this;
    }
    /**
     * Collects the name of every unset field, in declaration order, instead of stopping at the
     * first one. If only flightId and routePoints were never set, the exception text is "Missing
     * required properties: flightId routePoints". The Builder is not cleared afterwards, so it can
     * be adjusted and built again; each successful call returns a new object.
     */
    @Override
    public FlightInfo build() {
      String missing = "";
      if (this.flightStatus == null) {
        missing += " flightStatus";
      }
      if (this.flightId == null) {
        missing += " flightId";
      }
      if (this.aircraftId == null) {
        missing += " aircraftId";
      }
      if (this.flightNumber == null) {
        missing += " flightNumber";
      }
      if (this.originIata == null) {
        missing += " originIata";
      }
      if (this.originIcao == null) {
        missing += " originIcao";
      }
      if (this.originName == null) {
        missing += " originName";
      }
      if (this.originPoint == null) {
        missing += " originPoint";
      }
      if (this.destinationIata == null) {
        missing += " destinationIata";
      }
      if (this.destinationIcao == null) {
        missing += " destinationIcao";
      }
      if (this.destinationName == null) {
        missing += " destinationName";
      }
      if (this.destinationPoint == null) {
        missing += " destinationPoint";
      }
      if (this.flightDurationInMinutes == null) {
        missing += " flightDurationInMinutes";
      }
      if (this.routePoints == null) {
        missing += " routePoints";
      }
      // missing grows only when a check above finds an unset field, so passing this test means all
      // fourteen were supplied.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Integer duration is unboxed here; it cannot be null at this point because the check
      // above would already have thrown.
      return new AutoValue_FlightInfo(
          this.flightStatus,
          this.flightId,
          this.aircraftId,
          this.flightNumber,
          this.originIata,
          this.originIcao,
          this.originName,
          this.originPoint,
          this.destinationIata,
          this.destinationIcao,
          this.destinationName,
          this.destinationPoint,
          this.flightDurationInMinutes,
          this.routePoints);
    }
  }

}
