/*
 * Makes VideoUrl Parcelable by writing its single url string and reading it back through CREATOR
 * into a new instance.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable VideoUrl; fields are written and read in constructor order.
 */
final class AutoValue_VideoUrl extends $AutoValue_VideoUrl {

  /**
   * Android's Parcelable contract finds this public static CREATOR field to rebuild instances, and
   * newArray supplies typed arrays when arrays of them are read.
   */
  public static final Parcelable.Creator<AutoValue_VideoUrl> CREATOR = new Parcelable.Creator<AutoValue_VideoUrl>() {
    @Override
    public AutoValue_VideoUrl createFromParcel(Parcel parcel) {
      return new AutoValue_VideoUrl(
          parcel.readString());
    }

    @Override
    public AutoValue_VideoUrl[] newArray(int size) {
      return new AutoValue_VideoUrl[size];
    }
  };

  AutoValue_VideoUrl(
      String url) {
    super(url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url());
  }
}
