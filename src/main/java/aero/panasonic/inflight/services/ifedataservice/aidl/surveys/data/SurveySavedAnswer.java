package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.AbstractAnswerParcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer the passenger gave to a question, as the survey manager stores it from the
 * AbstractAnswerParcelable the client sent: the chosen option and/or a free text, e.g.
 * {"option_id":2} or {"text":"Too cold"}.
 */
public class SurveySavedAnswer {
    private final int optionId;
    private final String text;

    public SurveySavedAnswer(AbstractAnswerParcelable parcelable) {
        optionId = parcelable.getOptionId();
        text = parcelable.getText();
    }

    SurveySavedAnswer(JSONObject json) {
        optionId = json.optInt("option_id", -1);
        text = json.has("text") ? json.optString("text") : null;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getText() {
        return text;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (optionId >= 0) {
            json.put("option_id", optionId);
        }
        if (text != null) {
            json.put("text", text);
        }
        return json;
    }

    @Override
    public String toString() {
        return "SurveySavedAnswer{" + optionId + ", " + text + "}";
    }
}
