/*
 * Parcels a playback description as a source string followed by a DRM token string, and reads them
 * back in that order through CREATOR.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Playback extends $AutoValue_Playback {

    public static final Parcelable.Creator<AutoValue_Playback> CREATOR = new Parcelable.Creator<AutoValue_Playback>() {
        @Override
        public AutoValue_Playback createFromParcel(Parcel parcel) {
            // The first read is the source and the second the token, matching writeToParcel.
            // Reordering either side would swap them without any error.
            return new AutoValue_Playback(
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public AutoValue_Playback[] newArray(int size) {
            return new AutoValue_Playback[size];
        }
    };

    AutoValue_Playback(
            String source, String drmToken) {
        super(source, drmToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source());
        dest.writeString(drmToken());
    }

}
