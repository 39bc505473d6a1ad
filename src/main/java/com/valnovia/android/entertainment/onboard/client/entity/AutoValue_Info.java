/*
 * Makes Info Parcelable by writing its seven string fields into a Parcel and rebuilding an
 * instance from them. A Parcel carries no field names, so writeToParcel and createFromParcel must
 * keep the same order. Swapping two writes would swap those two values on read without any error.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable Info; fields are written and read in constructor order.
 */
final class AutoValue_Info extends $AutoValue_Info {

  /**
   * Each readString consumes the next value in write order, so the argument positions map to
   * dateTime through apiVersion as writeToParcel emits them.
   */
  public static final Parcelable.Creator<AutoValue_Info> CREATOR = new Parcelable.Creator<AutoValue_Info>() {
    @Override
    public AutoValue_Info createFromParcel(Parcel parcel) {
      return new AutoValue_Info(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString());
    }

    @Override
    public AutoValue_Info[] newArray(int size) {
      return new AutoValue_Info[size];
    }
  };

  AutoValue_Info(
      String dateTime,
      String serverId,
      String serverVersion,
      String serverBuildDate,
      String aircraftId,
      String snapshotId,
      String apiVersion) {
    super(dateTime, serverId, serverVersion, serverBuildDate, aircraftId, snapshotId, apiVersion);
  }

  /**
   * Zero, since the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(dateTime());
    dest.writeString(serverId());
    dest.writeString(serverVersion());
    dest.writeString(serverBuildDate());
    dest.writeString(aircraftId());
    dest.writeString(snapshotId());
    dest.writeString(apiVersion());
  }
}
