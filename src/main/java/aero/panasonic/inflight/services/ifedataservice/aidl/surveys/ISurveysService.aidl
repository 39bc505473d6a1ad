// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys;

import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import android.os.Bundle;

interface ISurveysService {
    String getNext(in Bundle data, int callbackId);
    String getPrevious(in Bundle data, int callbackId);
    SurveyQuestionCollection getQuestions(in Bundle data, int callbackId);
    boolean isCompatible(int apiversion);
    String isNextAvailable(in Bundle data, int callbackId);
    String isPreviousAvailable(in Bundle data, int callbackId);
    void registerSurveysCallback(int callbackId, ISurveysCallback callback);
    void saveAnswers(in SurveyRequestParcelable surveyRequestParcelable, int callbackId);
    String sendSurveyRequest(in Bundle data, int callbackId);
    String sendSurveySummaryRequest(in Bundle data, int callbackId);
    String submitSurvey(in Bundle data, int callbackId);
}
