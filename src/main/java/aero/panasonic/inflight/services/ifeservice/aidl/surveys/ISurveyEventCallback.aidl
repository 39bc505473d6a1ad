// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl.surveys;

interface ISurveyEventCallback {
    void onSurveyEvent(int eventId, String eventJson);
}
