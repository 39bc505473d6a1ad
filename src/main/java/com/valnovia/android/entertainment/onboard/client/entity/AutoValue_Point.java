/*
 * Parcels a point as two doubles, latitude then longitude, and rebuilds it through CREATOR from
 * the same two values in the same order.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Point extends $AutoValue_Point {

    public static final Parcelable.Creator<AutoValue_Point> CREATOR = new Parcelable.Creator<AutoValue_Point>() {
        @Override
        public AutoValue_Point createFromParcel(Parcel parcel) {
            // The first double goes to lat and the second to lng. A point at (51.5, -0.12) is
            // written and read back in that order, so swapping either side would yield (-0.12,
            // 51.5).
            return new AutoValue_Point(
                    parcel.readDouble(),
                    parcel.readDouble());
        }

        @Override
        public AutoValue_Point[] newArray(int size) {
            return new AutoValue_Point[size];
        }
    };

    AutoValue_Point(double lat, double lng) {
        super(lat, lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // latitude() is written first because the first double read in CREATOR becomes lat.
        dest.writeDouble(latitude());
        dest.writeDouble(longitude());
    }

}
