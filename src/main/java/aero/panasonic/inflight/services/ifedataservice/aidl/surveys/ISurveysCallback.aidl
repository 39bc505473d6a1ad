// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys;

import android.os.Bundle;

interface ISurveysCallback {
    void onSurveyRequestSuccess(String requestId, in Bundle bundle);
    void onSurveyRequestError(String requestId, int errorCode);
    void onSurveysServiceReady();
}
