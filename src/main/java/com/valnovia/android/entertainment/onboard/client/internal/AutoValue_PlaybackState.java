/*
 * Makes the PlaybackState value Parcelable by writing duration, position and playingTime as three
 * longs. CREATOR reads them back in that order.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PlaybackState extends $AutoValue_PlaybackState {
  AutoValue_PlaybackState(
      final long duration,
      final long position,
      final long playingTime) {
    super(duration, position, playingTime);
  }

  public static final Parcelable.Creator<AutoValue_PlaybackState> CREATOR = new Parcelable.Creator<AutoValue_PlaybackState>() {
    @Override
    public AutoValue_PlaybackState createFromParcel(final Parcel in) {
      // All three fields are longs, so the parcel cannot tell them apart; only the left-to-right
      // argument order keeps duration, position and playingTime matched to the order of the writes
      // below. Reordering either side would swap values without any error.
      return new AutoValue_PlaybackState(
          in.readLong(),
          in.readLong(),
          in.readLong());
    }

    @Override
    public AutoValue_PlaybackState[] newArray(final int size) {
      return new AutoValue_PlaybackState[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeLong(duration());
    dest.writeLong(position());
    dest.writeLong(playingTime());
  }

}
