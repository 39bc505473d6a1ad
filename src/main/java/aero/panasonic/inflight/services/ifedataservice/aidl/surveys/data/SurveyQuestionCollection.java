/*
 * Builds one survey page from server JSON into a list of SurveyQuestion objects, turns it back
 * into JSON, and collects the page's answers for posting. The question list is the only mutable
 * state. Answers stored into its questions show up in toPostJson and in the parcel, because
 * writeToParcel serializes through toJson and CREATOR rebuilds through the JSON constructor.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a survey: the questions shown together, e.g.
 * {"collection_id":1,"questions":[{"question_id":11,...}]}. The survey manager walks the pages and
 * stores the passenger's answers in its questions; toPostJson is what SurveySubmitRequest sends as
 * the survey's "response". Crosses the binder as its JSON text (answers included).
 */
public class SurveyQuestionCollection implements Parcelable {
    private final int collectionId;
    private final List<SurveyQuestion> questions = new ArrayList<>();

    public SurveyQuestionCollection(JSONObject json) throws JSONException {
        // A missing collection_id reads as 0, and a missing or non-array questions value leaves
        // the page empty instead of failing.
        collectionId = json.optInt("collection_id");
        JSONArray array = json.optJSONArray("questions");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Each element must be an object; any other entry makes getJSONObject throw
                // JSONException and aborts the whole page.
                questions.add(new SurveyQuestion(array.getJSONObject(i)));
            }
        }
    }

    public int getCollectionId() {
        return collectionId;
    }

    /**
     * Returns the live list, so callers that add or remove questions change what toJson,
     * toPostJson and the parcel hold.
     */
    public List<SurveyQuestion> getQuestions() {
        return questions;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", collectionId);
            JSONArray array = new JSONArray();
            for (SurveyQuestion question : questions) {
                array.put(question.toJson());
            }
            json.put("questions", array);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked so toJson and writeToParcel need no
            // throws clause.
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * The answered questions of this page (sub-questions included), e.g.
     * [{"question_id":11,"answers":[{"option_id":2}]}].
     */
    public JSONArray toPostJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (SurveyQuestion question : questions) {
            // Every question appends its own entries to the one shared array, so the result
            // follows question order; a page with no questions yields [].
            question.addAnswers(array);
        }
        return array;
    }

    @Override
    public String toString() {
        return "SurveyQuestionCollection{" + collectionId + ", " + questions.size() + " questions}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson().toString());
    }

    public static final Creator<SurveyQuestionCollection> CREATOR = new Creator<SurveyQuestionCollection>() {
        @Override
        public SurveyQuestionCollection createFromParcel(Parcel in) {
            try {
                // Malformed JSON text surfaces as IllegalStateException, since createFromParcel
                // cannot throw a checked exception.
                return new SurveyQuestionCollection(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public SurveyQuestionCollection[] newArray(int size) {
            return new SurveyQuestionCollection[size];
        }
    };
}
