/*
 * Holds a personalized display message that callers set publicly, while only package code can read
 * it back through the package-private getter.
 */
package aero.panasonic.inflight.services.seatpairing;

public class SeatRemoteControlSeatPreferences {

    private String personalizedDisplayMessage;

    final String getPersonalizedDisplayMessage() {
        return personalizedDisplayMessage;
    }

    public void setPersonalizedDisplayMessage(String personalizedDisplayMessage) {
        this.personalizedDisplayMessage = personalizedDisplayMessage;
    }
}
