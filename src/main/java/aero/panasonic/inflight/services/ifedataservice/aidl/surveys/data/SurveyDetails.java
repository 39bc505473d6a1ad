/*
 * Turns one survey JSON object into a survey id, a title and a list of SurveyQuestionCollection
 * objects, built one per entry of its "collections" array. toJson rebuilds the same shape from
 * those fields, and the parcel methods carry that JSON through a single string on each side. Any
 * JSONException during the parcel round trip is rethrown as an unchecked IllegalStateException.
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
 * One survey of the IFE server's survey_questions answer (an entry of its "data" array): its id,
 * title and the collections (pages) of questions it presents one after the other, e.g.
 * {"survey_id":7,"title":"Your flight","collections":[{"collection_id":1,"questions":[...]}]}.
 * Written from SurveyDetailsList and the survey manager that walk it. Crosses the binder as its
 * JSON text.
 */
public class SurveyDetails implements Parcelable {
    private final int surveyId;
    private final String title;
    private final List<SurveyQuestionCollection> collections = new ArrayList<>();

    public SurveyDetails(JSONObject json) throws JSONException {
        // getInt throws JSONException when "survey_id" is missing or not a number, so a survey
        // without an id can't be built; title and collections, by contrast, are optional.
        surveyId = json.getInt("survey_id");
        title = json.optString("title");
        // A missing or non-array "collections" value leaves the list empty rather than failing;
        // any entry that is not an object makes getJSONObject throw.
        JSONArray array = json.optJSONArray("collections");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                collections.add(new SurveyQuestionCollection(array.getJSONObject(i)));
            }
        }
    }

    public int getSurveyId() {
        return surveyId;
    }

    public String getTitle() {
        return title;
    }

    public List<SurveyQuestionCollection> getCollections() {
        // Hands out the live list, so changes made through it show up in later toJson and parcel
        // output.
        return collections;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("survey_id", surveyId);
        json.put("title", title);
        JSONArray array = new JSONArray();
        for (SurveyQuestionCollection collection : collections) {
            array.put(collection.toJson());
        }
        // The key is written even when the list is empty, so a parcel round trip always yields a
        // "collections" array.
        json.put("collections", array);
        return json;
    }

    @Override
    public String toString() {
        return "SurveyDetails{" + surveyId + ", " + title + ", " + collections.size() + " collections}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The flags are ignored; the whole survey, nested collections included, goes out as
            // one string that CREATOR parses back through the JSON constructor.
            dest.writeString(toJson().toString());
        } catch (JSONException e) {
            // writeToParcel can't declare a checked exception, so the JSON failure is wrapped.
            throw new IllegalStateException(e);
        }
    }

    public static final Creator<SurveyDetails> CREATOR = new Creator<SurveyDetails>() {
        @Override
        public SurveyDetails createFromParcel(Parcel in) {
            try {
                return new SurveyDetails(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public SurveyDetails[] newArray(int size) {
            return new SurveyDetails[size];
        }
    };
}
