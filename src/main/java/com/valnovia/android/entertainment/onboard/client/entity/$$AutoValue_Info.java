/*
 * Carries seven required string properties as one immutable value, created through the nested
 * builder, which gathers them one call at a time and then passes them to the concrete subclass
 * AutoValue_Info. None of the properties may be null: each builder setter and the constructor
 * reject null at once, and build() reports every property still unset. Equality, hashing and
 * toString cover all seven, and @SerializedName fixes each accessor's JSON key to its own name.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields, accessors, equals/hashCode/toString and builder of Info.
 */
abstract class $$AutoValue_Info extends Info {

  private final String dateTime;
  private final String serverId;
  private final String serverVersion;
  private final String serverBuildDate;
  private final String aircraftId;
  private final String snapshotId;
  private final String apiVersion;

  /**
   * Checks and assigns each argument in declaration order, so with several nulls the exception
   * names the first one, dateTime before serverId and so on; once the constructor returns, no
   * field is null.
   */
  $$AutoValue_Info(
      String dateTime,
      String serverId,
      String serverVersion,
      String serverBuildDate,
      String aircraftId,
      String snapshotId,
      String apiVersion) {
    if (dateTime == null) {
      throw new NullPointerException("Null dateTime");
    }
    this.dateTime = dateTime;
    if (serverId == null) {
      throw new NullPointerException("Null serverId");
    }
    this.serverId = serverId;
    if (serverVersion == null) {
      throw new NullPointerException("Null serverVersion");
    }
    this.serverVersion = serverVersion;
    if (serverBuildDate == null) {
      throw new NullPointerException("Null serverBuildDate");
    }
    this.serverBuildDate = serverBuildDate;
    if (aircraftId == null) {
      throw new NullPointerException("Null aircraftId");
    }
    this.aircraftId = aircraftId;
    if (snapshotId == null) {
      throw new NullPointerException("Null snapshotId");
    }
    this.snapshotId = snapshotId;
    if (apiVersion == null) {
      throw new NullPointerException("Null apiVersion");
    }
    this.apiVersion = apiVersion;
  }

  @Override
  @SerializedName("dateTime")
  public String dateTime() {
    return dateTime;
  }

  @Override
  @SerializedName("serverId")
  public String serverId() {
    return serverId;
  }

  @Override
  @SerializedName("serverVersion")
  public String serverVersion() {
    return serverVersion;
  }

  @Override
  @SerializedName("serverBuildDate")
  public String serverBuildDate() {
    return serverBuildDate;
  }

  @Override
  @SerializedName("aircraftId")
  public String aircraftId() {
    return aircraftId;
  }

  @Override
  @SerializedName("snapshotId")
  public String snapshotId() {
    return snapshotId;
  }

  @Override
  @SerializedName("apiVersion")
  public String apiVersion() {
    return apiVersion;
  }

  /**
   * Prints values as they are, without quoting, so a value that itself contains ", " cannot be
   * told apart from a field separator in the output.
   */
  @Override
  public String toString() {
    return "Info{"
        + "dateTime=" + dateTime + ", "
        + "serverId=" + serverId + ", "
        + "serverVersion=" + serverVersion + ", "
        + "serverBuildDate=" + serverBuildDate + ", "
        + "aircraftId=" + aircraftId + ", "
        + "snapshotId=" + snapshotId + ", "
        + "apiVersion=" + apiVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Info, not just this class, and reads the other side through its accessors, so
    // two different Info implementations holding equal strings compare equal; the calls on this
    // side cannot throw since the constructor rejected nulls.
    if (o instanceof Info) {
      Info that = (Info) o;
      return this.dateTime.equals(that.dateTime())
          && this.serverId.equals(that.serverId())
          && this.serverVersion.equals(that.serverVersion())
          && this.serverBuildDate.equals(that.serverBuildDate())
          && this.aircraftId.equals(that.aircraftId())
          && this.snapshotId.equals(that.snapshotId())
          && this.apiVersion.equals(that.apiVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the seven string hashes in field order, multiplying by 1000003 before each XOR; it
    // covers the same fields as equals above, which keeps equal values hashing alike, so both must
    // change together.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= dateTime.hashCode();
    h$ *= 1000003;
    h$ ^= serverId.hashCode();
    h$ *= 1000003;
    h$ ^= serverVersion.hashCode();
    h$ *= 1000003;
    h$ ^= serverBuildDate.hashCode();
    h$ *= 1000003;
    h$ ^= aircraftId.hashCode();
    h$ *= 1000003;
    h$ ^= snapshotId.hashCode();
    h$ *= 1000003;
    h$ ^= apiVersion.hashCode();
    return h$;
  }

  /**
   * Fields start null and stay null until their setter is called; null is how build() tells an
   * unset property apart.
   */
  static class Builder extends Info.Builder {
    private String dateTime;
    private String serverId;
    private String serverVersion;
    private String serverBuildDate;
    private String aircraftId;
    private String snapshotId;
    private String apiVersion;

    Builder() {
    }

    /**
     * Each setter throws on null straight away, so the error points at the call site instead of
     * surfacing later in build(); setters return this for chaining and a second call simply
     * overwrites the first.
     */
    @Override
    public Builder dateTime(String dateTime) {
      if (dateTime == null) {
        throw new NullPointerException("Null dateTime");
      }
      this.dateTime = dateTime;
      return this;
    }

    @Override
    public Builder serverId(String serverId) {
      if (serverId == null) {
        throw new NullPointerException("Null serverId");
      }
      this.serverId = serverId;
      return this;
    }

    @Override
    public Builder serverVersion(String serverVersion) {
      if (serverVersion == null) {
        throw new NullPointerException("Null serverVersion");
      }
      this.serverVersion = serverVersion;
      return this;
    }

    @Override
    public Builder serverBuildDate(String serverBuildDate) {
      if (serverBuildDate == null) {
        throw new NullPointerException("Null serverBuildDate");
      }
      this.serverBuildDate = serverBuildDate;
      return this;
    }

    @Override
    public Builder aircraftId(String aircraftId) {
      if (aircraftId == null) {
        throw new NullPointerException("Null aircraftId");
      }
      this.aircraftId = aircraftId;
      return this;
    }

    @Override
    public Builder snapshotId(String snapshotId) {
      if (snapshotId == null) {
        throw new NullPointerException("Null snapshotId");
      }
      this.snapshotId = snapshotId;
      return this;
    }

    @Override
    public Builder apiVersion(String apiVersion) {
      if (apiVersion == null) {
        throw new NullPointerException("Null apiVersion");
      }
      this.apiVersion = apiVersion;
      return this;
    }

    @Override
    public Info build() {
      // Appends each missing name in declaration order; for a builder where only dateTime and
      // apiVersion were set, the message reads "Missing required properties: serverId
      // serverVersion serverBuildDate aircraftId snapshotId".
      String missing = "";
      if (this.dateTime == null) {
        missing += " dateTime";
      }
      if (this.serverId == null) {
        missing += " serverId";
      }
      if (this.serverVersion == null) {
        missing += " serverVersion";
      }
      if (this.serverBuildDate == null) {
        missing += " serverBuildDate";
      }
      if (this.aircraftId == null) {
        missing += " aircraftId";
      }
      if (this.snapshotId == null) {
        missing += " snapshotId";
      }
      if (this.apiVersion == null) {
        missing += " apiVersion";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Only reached when all seven are set; the constructor repeats the null checks on its own.
      return new AutoValue_Info(
          this.dateTime,
          this.serverId,
          this.serverVersion,
          this.serverBuildDate,
          this.aircraftId,
          this.snapshotId,
          this.apiVersion);
    }
  }
}
