/*
 * Parcels a moving-map snapshot as two nested Parcelables, the flight info first and then the
 * flight progress. Each one delegates to its own writeToParcel and CREATOR.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MovingMap extends $AutoValue_MovingMap {

    public static final Parcelable.Creator<AutoValue_MovingMap> CREATOR = new Parcelable.Creator<AutoValue_MovingMap>() {
        @Override
        public AutoValue_MovingMap createFromParcel(Parcel parcel) {
            // Both reads use the MovingMap class loader to find the concrete classes recorded by
            // writeParcelable. Either value reads back as null if it was written as null.
            return new AutoValue_MovingMap(
                    (FlightInfo) parcel.readParcelable(MovingMap.class.getClassLoader()),
                    (FlightProgress) parcel.readParcelable(MovingMap.class.getClassLoader()));
        }

        @Override
        public AutoValue_MovingMap[] newArray(int size) {
            return new AutoValue_MovingMap[size];
        }
    };

    AutoValue_MovingMap(FlightInfo flightInfo, FlightProgress flightProgress) {
        super(flightInfo, flightProgress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed through unchanged to both nested objects, so their own write behaviour
        // sees the same flags as this call.
        dest.writeParcelable(flightInfo(), flags);
        dest.writeParcelable(flightProgress(), flags);
    }

}
