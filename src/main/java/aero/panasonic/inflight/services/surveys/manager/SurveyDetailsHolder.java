package aero.panasonic.inflight.services.surveys.manager;

import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetails;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestion;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import aero.panasonic.inflight.services.surveys.request.SurveyGetNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsPreviousRequest;

import java.util.List;

/**
 * A survey the passenger walks through: its current page, the moves forward and back and the
 * answers saved on the way. SurveyManager keeps one per survey id and calls it on its handler
 * thread. Written from SurveyManager and SequentialSurveyDetailsHolder, the one kind of survey.
 */
public abstract class SurveyDetailsHolder {

    /** The holder that presents the survey: its pages one after the other. */
    public static SurveyDetailsHolder getSurvey(SurveyDetails details) {
        return new SequentialSurveyDetailsHolder(details);
    }

    public abstract SurveyQuestionCollection getCurrentSurveyCollection();

    protected abstract void isPreviousAvailable(SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener listener);

    protected abstract void isNextAvailable(SurveyIsNextRequest.NextAvailabilityStatusReceivedListener listener);

    protected abstract void moveNext(SurveyGetNextRequest.NextQuestionReceivedListener listener);

    protected abstract void movePrevious(SurveyGetPreviousRequest.PreviousQuestionReceivedListener listener);

    protected abstract List<SurveyQuestion> getQuestions();

    protected abstract void saveAnswer(SurveyRequestParcelable request);

    /** Whether the index is a position of the list. */
    protected boolean ifValidIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
