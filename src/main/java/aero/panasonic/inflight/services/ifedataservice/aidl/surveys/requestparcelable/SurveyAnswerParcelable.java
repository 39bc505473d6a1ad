/*
 * A concrete answer type that only supplies the CREATOR the framework needs; its parcel layout,
 * option id then text, comes from AbstractAnswerParcelable.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable;

import android.os.Parcel;

/** An answer to a survey question: a chosen option (-1 for none) and/or a free text. */
public class SurveyAnswerParcelable extends AbstractAnswerParcelable {

    public SurveyAnswerParcelable(int optionId, String text) {
        super(optionId, text);
    }

    protected SurveyAnswerParcelable(Parcel in) {
        super(in);
    }

    /**
     * Looked up by class name when SurveyRequestParcelable reads its answers back with
     * readParcelable, so each answer subclass needs its own CREATOR.
     */
    public static final Creator<SurveyAnswerParcelable> CREATOR = new Creator<SurveyAnswerParcelable>() {
        @Override
        public SurveyAnswerParcelable createFromParcel(Parcel in) {
            return new SurveyAnswerParcelable(in);
        }

        @Override
        public SurveyAnswerParcelable[] newArray(int size) {
            return new SurveyAnswerParcelable[size];
        }
    };
}
