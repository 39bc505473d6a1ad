/*
 * Carries server and snapshot metadata, all as plain strings, in an immutable AutoValue that Gson
 * deserializes and Android can parcel. No value is parsed here, so dateTime and serverBuildDate
 * stay as raw text. builder() gives every property the empty string, so PLACEHOLDER and partial
 * builds always succeed.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Info implements Parcelable {

  public static final Info PLACEHOLDER = Info.builder().build();

  Info() {}

  static Builder builder() {
    // AutoValue's build() throws if any of these seven properties was never set, which is why each
    // one gets "" here before a caller sets the ones it knows.
    return new AutoValue_Info.Builder()
        .dateTime("")
        .serverId("")
        .serverVersion("")
        .serverBuildDate("")
        .aircraftId("")
        .snapshotId("")
        .apiVersion("");
  }

  @SerializedName("dateTime") public abstract String dateTime();

  @SerializedName("serverId") public abstract String serverId();

  @SerializedName("serverVersion") public abstract String serverVersion();

  @SerializedName("serverBuildDate") public abstract String serverBuildDate();

  @SerializedName("aircraftId") public abstract String aircraftId();

  @SerializedName("snapshotId") public abstract String snapshotId();

  @SerializedName("apiVersion") public abstract String apiVersion();

  /**
   * The setters are public, but this Builder and builder() are package-private, so only code in
   * this package can assemble an Info by hand.
   */
  @AutoValue.Builder
  abstract static class Builder {

    public abstract Builder dateTime(String dateTime);

    public abstract Builder serverId(String serverId);

    public abstract Builder serverVersion(String serverVersion);

    public abstract Builder serverBuildDate(String serverBuildData);

    public abstract Builder aircraftId(String aircraftId);

    public abstract Builder snapshotId(String snapshotId);

    public abstract Builder apiVersion(String apiVersion);

    public abstract Info build();
  }

  public static TypeAdapter<Info> typeAdapter(Gson gson) {
    return new $AutoValue_Info.GsonTypeAdapter(gson);
  }
}
