package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of an answer the client sends with SurveyRequestParcelable (saveAnswers): the chosen option
 * (-1 for none) and/or a free text. The survey manager keeps it as a SurveySavedAnswer.
 */
public abstract class AbstractAnswerParcelable implements Parcelable {
    private final int optionId;
    private final String text;

    protected AbstractAnswerParcelable(int optionId, String text) {
        this.optionId = optionId;
        this.text = text;
    }

    protected AbstractAnswerParcelable(Parcel in) {
        optionId = in.readInt();
        text = in.readString();
    }

    public int getOptionId() {
        return optionId;
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(optionId);
        dest.writeString(text);
    }
}
