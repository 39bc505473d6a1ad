/*
 * Flattens flight details into a Parcel and back: a status, identifiers, origin and destination
 * codes, names and points, a duration in minutes and a list of route points. writeToParcel and
 * CREATOR share one fixed field order. The status travels as its enum constant name, the two
 * points travel as nested Parcelables and the route travels as a list. Adding or moving a field
 * means changing both sides in step.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_FlightInfo extends $AutoValue_FlightInfo {

    public static final Parcelable.Creator<AutoValue_FlightInfo> CREATOR =
        new Parcelable.Creator<AutoValue_FlightInfo>() {
        @Override
        public AutoValue_FlightInfo createFromParcel(Parcel parcel) {
            // Fourteen values are read positionally: one status, six strings, a point, three
            // strings, a point, an int and a list. This order mirrors writeToParcel exactly.
            return new AutoValue_FlightInfo(
                    Enum.valueOf(FlightStatus.class, parcel.readString()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (Point) parcel.readParcelable(FlightInfo.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    (Point) parcel.readParcelable(FlightInfo.class.getClassLoader()),
                    parcel.readInt(),
                    parcel.<Point>readArrayList(FlightInfo.class.getClassLoader()));
        }

        @Override
        public AutoValue_FlightInfo[] newArray(int size) {
            return new AutoValue_FlightInfo[size];
        }
    };

    AutoValue_FlightInfo(FlightStatus flightStatus, String flightId,
        String aircraftId, String flightNumber, String originIata,
        String originIcao, String originName, Point originPoint,
        String destinationIata, String destinationIcao,
        String destinationName, Point destinationPoint, int flightDurationInMinutes,
        List<Point> routePoints) {
        super(flightStatus, flightId, aircraftId, flightNumber, originIata, originIcao, originName,
                originPoint, destinationIata, destinationIcao, destinationName, destinationPoint,
                flightDurationInMinutes, routePoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // name() needs a non-null status, and the string written here is the key Enum.valueOf
        // looks up on read.
        dest.writeString(flightStatus().name());
        dest.writeString(flightId());
        dest.writeString(aircraftId());
        dest.writeString(flightNumber());
        dest.writeString(originIata());
        dest.writeString(originIcao());
        dest.writeString(originName());
        // writeParcelable records the concrete class before the point's own fields, which is what
        // lets readParcelable rebuild it.
        dest.writeParcelable(originPoint(), flags);
        dest.writeString(destinationIata());
        dest.writeString(destinationIcao());
        dest.writeString(destinationName());
        dest.writeParcelable(destinationPoint(), flags);
        dest.writeInt(flightDurationInMinutes());
        dest.writeList(routePoints());
    }

}
