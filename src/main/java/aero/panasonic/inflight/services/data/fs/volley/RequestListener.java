package aero.panasonic.inflight.services.data.fs.volley;

/**
 * Base of the listeners a sub-service request reports to: its error side. Each request's own
 * listener adds the success call (onCrewCartsReceived, onAdLogged, onSurveySummaryReceived, ...).
 * The code is the server's error code, the HTTP status of a failed request, or 4098 (general error)
 * for an answer that could not be read.
 */
public interface RequestListener {

    void onError(int errorCode);
}
