/*
 * Writes a genre's uid and name to a Parcel as two strings and reads them back in the same order
 * through CREATOR.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Genre extends $AutoValue_Genre {

    public static final Parcelable.Creator<AutoValue_Genre> CREATOR = new Parcelable.Creator<AutoValue_Genre>() {
        @Override
        public AutoValue_Genre createFromParcel(Parcel parcel) {
            // uid is read first and name second, matching writeToParcel. Swapping either side
            // would exchange the two values without any error.
            return new AutoValue_Genre(
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public AutoValue_Genre[] newArray(int size) {
            return new AutoValue_Genre[size];
        }
    };

    AutoValue_Genre(String uid, String name) {
        super(uid, name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid());
        dest.writeString(name());
    }

}
