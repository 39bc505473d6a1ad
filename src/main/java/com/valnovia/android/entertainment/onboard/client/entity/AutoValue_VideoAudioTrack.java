/*
 * Lets a video audio track cross process boundaries as a Parcel: writeToParcel stores the type by
 * enum name, then language and description, and CREATOR reads the three strings back in the same
 * order to rebuild the track.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VideoAudioTrack extends $AutoValue_VideoAudioTrack {
  public static final Parcelable.Creator<AutoValue_VideoAudioTrack> CREATOR = new Parcelable.Creator<AutoValue_VideoAudioTrack>() {
    @Override public AutoValue_VideoAudioTrack createFromParcel(Parcel in) {
      // Enum.valueOf throws if the first string is null or matches no VideoAudioTrackType
      // constant.
      return new AutoValue_VideoAudioTrack(
          Enum.valueOf(VideoAudioTrackType.class, in.readString()),
          in.readString(),
          in.readString());
    }

    @Override public AutoValue_VideoAudioTrack[] newArray(int size) {
      return new AutoValue_VideoAudioTrack[size];
    }
  };

  AutoValue_VideoAudioTrack(
      VideoAudioTrackType type,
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
