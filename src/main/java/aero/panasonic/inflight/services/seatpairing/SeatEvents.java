package aero.panasonic.inflight.services.seatpairing;

/**
 * Seat events a paired phone subscribes to through IfeService; the ordinal is the event id the
 * subscription and each pushed event carry.
 */
public enum SeatEvents {
    /** A message from the seat: remote message, unpair notification, rejected pairing. */
    SEAT_MESSAGE,
    /** The pairing state of the seat changed. */
    PAIRING_STATE_CHANGED
}
