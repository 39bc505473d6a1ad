/*
 * Parcel form of a video text track: writeToParcel stores the VideoTextTrackType by enum name,
 * then language and description, and CREATOR reads the same three strings in the same order before
 * passing them to the constructor.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VideoTextTrack extends $AutoValue_VideoTextTrack {
  public static final Parcelable.Creator<AutoValue_VideoTextTrack> CREATOR = new Parcelable.Creator<AutoValue_VideoTextTrack>() {
    @Override public AutoValue_VideoTextTrack createFromParcel(Parcel in) {
      // Enum.valueOf throws if the first string is null or names no VideoTextTrackType constant,
      // so both methods must keep the type in the first slot.
      return new AutoValue_VideoTextTrack(
          Enum.valueOf(VideoTextTrackType.class, in.readString()),
          in.readString(),
          in.readString());
    }

    @Override public AutoValue_VideoTextTrack[] newArray(int size) {
      return new AutoValue_VideoTextTrack[size];
    }
  };

  AutoValue_VideoTextTrack(
      VideoTextTrackType type,
      String language,
      String description) {
    super(type, language, description);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type().name());
    dest.writeString(language());
    dest.writeString(description());
  }
}
