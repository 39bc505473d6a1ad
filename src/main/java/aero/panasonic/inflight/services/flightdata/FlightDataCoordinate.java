/*
 * Holds a latitude/longitude pair whose setters are protected, so in this final class only
 * same-package code can fill it. Each value reads as negative infinity until it is set. equals and
 * hashCode both work on the raw bit patterns of the doubles, so they agree with each other.
 */
package aero.panasonic.inflight.services.flightdata;

public final class FlightDataCoordinate {
    /**
     * NEGATIVE_INFINITY marks a value that was never set, since no real latitude or longitude can
     * take it.
     */
    private double latitude = Double.NEGATIVE_INFINITY;
    private double longitude = Double.NEGATIVE_INFINITY;

    public final double getLatitude() {
        return this.latitude;
    }

    protected final void setLatitude(double lat) {
        this.latitude = lat;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    protected final void setLongitude(double lng) {
        this.longitude = lng;
    }

    /**
     * Folds each double's 64 bits into 32 by XOR of its halves and combines them as
     * (lat+31)*31+lon; for 0.0,0.0 both folds are 0, giving 961.
     */
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        int i2 = (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + 31) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        return ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32))) + i2;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        FlightDataCoordinate other = (FlightDataCoordinate) obj;
        // Bit comparison makes NaN equal NaN and 0.0 differ from -0.0, matching hashCode.
        if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(other.latitude)) {
            z = false;
        } else if (Double.doubleToLongBits(this.longitude) != Double.doubleToLongBits(other.longitude)) {
            z = false;
        }
        return z;
    }
}
