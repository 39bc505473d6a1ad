/*
 * Adds Android Parcelable support to the PlaybackError value. writeToParcel writes the code and
 * then the message, and CREATOR reads them back in the same order into a new instance through the
 * inherited constructor.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PlaybackError extends $AutoValue_PlaybackError {
  AutoValue_PlaybackError(
      final int code,
      final String message) {
    super(code, message);
  }

  public static final Parcelable.Creator<AutoValue_PlaybackError> CREATOR = new Parcelable.Creator<AutoValue_PlaybackError>() {
    @Override
    public AutoValue_PlaybackError createFromParcel(final Parcel in) {
      // Java evaluates arguments from left to right, so readInt runs before readString, which
      // matches the order writeToParcel used.
      return new AutoValue_PlaybackError(
          in.readInt(),
          in.readString());
    }

    @Override
    public AutoValue_PlaybackError[] newArray(final int size) {
      return new AutoValue_PlaybackError[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(code());
    dest.writeString(message());
  }

}
