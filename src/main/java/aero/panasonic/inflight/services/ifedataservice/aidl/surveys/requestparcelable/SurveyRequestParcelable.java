/*
 * Carries one save request, a survey id, a question id and a list of answers, from the client to
 * the survey manager over the binder. Answers are written with writeParcelable, which records each
 * one's class so the reader rebuilds the concrete answer type.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers to one survey question that the client saves (ISurveysService.saveAnswers): the
 * survey, the question and its answers. Written from the survey manager, its only reader.
 */
public class SurveyRequestParcelable implements Parcelable {
    private final int surveyId;
    private final int questionId;
    private final List<AbstractAnswerParcelable> answerParcelable = new ArrayList<>();

    public SurveyRequestParcelable(int surveyId, int questionId, List<? extends AbstractAnswerParcelable> answers) {
        this.surveyId = surveyId;
        this.questionId = questionId;
        // A null answers list gives an empty request; the list is copied, so later changes to the
        // caller's list are not seen, though the answer objects themselves are shared.
        if (answers != null) {
            answerParcelable.addAll(answers);
        }
    }

    protected SurveyRequestParcelable(Parcel in) {
        surveyId = in.readInt();
        questionId = in.readInt();
        // Field order must match writeToParcel: survey id, question id, count, then the answers.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // The base class's loader resolves the concrete class named in the parcel, e.g.
            // SurveyAnswerParcelable.
            answerParcelable.add(in.readParcelable(AbstractAnswerParcelable.class.getClassLoader()));
        }
    }

    public int getSurveyId() {
        return surveyId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public List<AbstractAnswerParcelable> getAnswerParcelable() {
        return answerParcelable;
    }

    @Override
    public String toString() {
        return "SurveyRequestParcelable{survey=" + surveyId + ", question=" + questionId + ", answers=" + answerParcelable.size() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(surveyId);
        dest.writeInt(questionId);
        dest.writeInt(answerParcelable.size());
        for (AbstractAnswerParcelable answer : answerParcelable) {
            dest.writeParcelable(answer, flags);
        }
    }

    public static final Creator<SurveyRequestParcelable> CREATOR = new Creator<SurveyRequestParcelable>() {
        @Override
        public SurveyRequestParcelable createFromParcel(Parcel in) {
            return new SurveyRequestParcelable(in);
        }

        @Override
        public SurveyRequestParcelable[] newArray(int size) {
            return new SurveyRequestParcelable[size];
        }
    };
}
