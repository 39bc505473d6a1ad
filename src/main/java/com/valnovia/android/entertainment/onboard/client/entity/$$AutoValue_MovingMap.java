/*
 * Immutable value holding a flight's info and its progress, both required and non-null. The
 * constructor rejects nulls, so the accessors, equals, hashCode and toString use the fields
 * without further checks. The nested Builder collects the two parts through chained setters. Its
 * build call hands them to the AutoValue_MovingMap constructor, which reaches this class. Equality
 * and hashing depend only on the two parts.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_MovingMap extends MovingMap {

    private final FlightInfo flightInfo;
    private final FlightProgress flightProgress;

    $$AutoValue_MovingMap(final FlightInfo flightInfo, final FlightProgress flightProgress) {
        if (flightInfo == null) {
            throw new NullPointerException("Null flightInfo");
        }
        this.flightInfo = flightInfo;
        if (flightProgress == null) {
            throw new NullPointerException("Null flightProgress");
        }
        this.flightProgress = flightProgress;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        // Matching on the MovingMap parent and reading through its accessors lets any MovingMap
        // subtype compare equal, not only this class.
        if (other instanceof MovingMap) {
            final MovingMap map = (MovingMap) other;
            return flightInfo.equals(map.flightInfo()) && flightProgress.equals(map.flightProgress());
        }
        return false;
    }

    @Override
    @SerializedName("flightInfo")
    public FlightInfo flightInfo() {
        return flightInfo;
    }

    @Override
    @SerializedName("flightProgress")
    public FlightProgress flightProgress() {
        return flightProgress;
    }

    @Override
    public int hashCode() {
        // Seeds with the first field's hash, multiplies by 1000003 and mixes in the second with
        // XOR, so swapping the two hashes usually changes the result.
        return (flightInfo.hashCode() ^ 1000003) * 1000003 ^ flightProgress.hashCode();
    }

    @Override
    public String toString() {
        return "MovingMap{flightInfo=" + flightInfo + ", flightProgress=" + flightProgress + "}";
    }

    static class Builder extends MovingMap.Builder {

        private FlightInfo flightInfo;
        private FlightProgress flightProgress;

        @Override
        public MovingMap build() {
            // Each unset property's name is appended with a leading space, so one exception
            // reports every gap at once. For example, with both unset the message reads "Missing
            // required properties: flightInfo flightProgress".
            String missing = "";
            if (flightInfo == null) {
                missing += " flightInfo";
            }
            if (flightProgress == null) {
                missing += " flightProgress";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_MovingMap(flightInfo, flightProgress);
        }

        @Override
        public MovingMap.Builder flightInfo(final FlightInfo flightInfo) {
            if (flightInfo == null) {
                throw new NullPointerException("Null flightInfo");
            }
            this.flightInfo = flightInfo;
            return this;
        }

        @Override
        public MovingMap.Builder flightProgress(final FlightProgress flightProgress) {
            if (flightProgress == null) {
                throw new NullPointerException("Null flightProgress");
            }
            this.flightProgress = flightProgress;
            return this;
        }
    }
}
