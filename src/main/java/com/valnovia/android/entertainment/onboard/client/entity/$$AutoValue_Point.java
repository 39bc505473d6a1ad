/*
 * Immutable latitude/longitude pair of primitive doubles. No range is checked, so any double,
 * including NaN or an infinity, is accepted. Its Builder tracks unset coordinates with boxed
 * Doubles and refuses to build until both are given.
 */
package com.valnovia.android.entertainment.onboard.client.entity;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Point extends Point {

    private final double latitude;
    private final double longitude;

    $$AutoValue_Point(final double latitude, final double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof Point) {
            final Point point = (Point) other;
            // Comparing doubleToLongBits rather than using == makes NaN equal to NaN and keeps 0.0
            // apart from -0.0, which matches hashCode.
            return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(point.latitude())
                    && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(point.longitude());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each coordinate folds its 64-bit pattern into 32 bits by XORing the high half into the
        // low half. For a latitude of 0.0 the bits are all zero, so the latitude part is the int
        // product of 1000003 and 1000003, wrapping on overflow, before the longitude is mixed in.
        return ((int) (Double.doubleToLongBits(latitude) >>> 32 ^ Double.doubleToLongBits(latitude)) ^ 1000003)
                * 1000003 ^ (int) (Double.doubleToLongBits(longitude) >>> 32 ^ Double.doubleToLongBits(longitude));
    }

    @Override
    @SerializedName("latitude")
    public double latitude() {
        return latitude;
    }

    @Override
    @SerializedName("longitude")
    public double longitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Point{latitude=" + latitude + ", longitude=" + longitude + "}";
    }

    static class Builder extends Point.Builder {

        /**
         * Boxed types let null mean "not yet set". A primitive default of 0.0 could not be told
         * apart from a real coordinate of zero.
         */
        private Double latitude;
        private Double longitude;

        @Override
        public Point build() {
            String missing = "";
            if (latitude == null) {
                missing += " latitude";
            }
            if (longitude == null) {
                missing += " longitude";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Both Doubles are unboxed here; the checks above guarantee neither is null.
            return new AutoValue_Point(latitude, longitude);
        }

        @Override
        public Point.Builder latitude(final double latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public Point.Builder longitude(final double longitude) {
            this.longitude = longitude;
            return this;
        }
    }
}
