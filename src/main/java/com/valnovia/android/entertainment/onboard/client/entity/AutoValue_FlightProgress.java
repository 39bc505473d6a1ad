/*
 * Moves a snapshot of flight progress through an Android Parcel and back. The snapshot holds a
 * position, altitude, heading, speeds, temperature, distances, times, a progress fraction, two
 * flags, two time strings and the route points tracked so far. writeToParcel and CREATOR must list
 * the fields in the same sequence because a Parcel has no field names. Booleans are encoded as
 * ints because the reads and writes here use only int, double, string, parcelable and list calls.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_FlightProgress extends $AutoValue_FlightProgress {

    public static final Parcelable.Creator<AutoValue_FlightProgress> CREATOR =
        new Parcelable.Creator<AutoValue_FlightProgress>() {
        @Override
        public AutoValue_FlightProgress createFromParcel(Parcel parcel) {
            // Sixteen values are read in exactly the order writeToParcel writes them: a point,
            // five doubles, four ints, a double, two flags, two strings and a list of points.
            return new AutoValue_FlightProgress(
                    (Point) parcel.readParcelable(FlightProgress.class.getClassLoader()),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt() == 1,
                    parcel.readInt() == 1,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.<Point>readArrayList(FlightProgress.class.getClassLoader()));
        }

        @Override
        public AutoValue_FlightProgress[] newArray(int size) {
            return new AutoValue_FlightProgress[size];
        }
    };

    AutoValue_FlightProgress(Point position, double altitude, double heading,
        double airSpeed, double groundSpeed, double airTemperature, int distanceToDest,
        int distanceFromDeparture, int timeToDestInMinutes, int timeInAirInMinutes,
        double progress, boolean doorOpen, boolean weightOffWheels, String takeOffTime,
        String eta, List<Point> trackedRoutePoints) {
        super(position, altitude, heading, airSpeed, groundSpeed, airTemperature, distanceToDest,
                distanceFromDeparture, timeToDestInMinutes, timeInAirInMinutes, progress, doorOpen,
                weightOffWheels, takeOffTime, eta, trackedRoutePoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The point is written with its class name first so that readParcelable can recreate it
        // with the FlightProgress class loader.
        dest.writeParcelable(position(), flags);
        dest.writeDouble(altitude());
        dest.writeDouble(heading());
        dest.writeDouble(airSpeed());
        dest.writeDouble(groundSpeed());
        dest.writeDouble(airTemperature());
        dest.writeInt(distanceToDest());
        dest.writeInt(distanceFromDeparture());
        dest.writeInt(timeToDestInMinutes());
        dest.writeInt(timeInAirInMinutes());
        dest.writeDouble(progress());
        // For example, doorOpen true is stored as 1 and weightOffWheels false as 0, and the reads
        // above turn them back into true and false.
        dest.writeInt(doorOpen() ? 1 : 0);
        dest.writeInt(weightOffWheels() ? 1 : 0);
        dest.writeString(takeOffTime());
        dest.writeString(eta());
        dest.writeList(trackedRoutePoints());
    }

}
