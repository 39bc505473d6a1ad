// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifeservice.aidl.surveys;

import aero.panasonic.inflight.services.ifeservice.aidl.surveys.ISurveyEventCallback;

interface ISurveysEventService {
    void registerSurveyEventController(int controllerId, ISurveyEventCallback controller);
    void subscribeSurveyEvent(int eventId, ISurveyEventCallback callback);
    void unregisterSurveyEventController(int controllerId);
    void unsubscribeSurveyEvent(int eventId, ISurveyEventCallback callback);
}
