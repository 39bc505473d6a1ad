/*
 * Reads the server's list of offered surveys into two parallel lists, ids and titles, where
 * position i of one matches position i of the other. It carries them across the binder as a count
 * followed by id/title pairs.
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
 * The surveys the IFE server offers (its survey_summary answer), e.g.
 * {"data":[{"survey_id":7,"title":"Your flight"}]}: the id and title of each, in the server's order.
 * SurveysService hands it to the client under "data".
 */
public class SurveySummaryList implements Parcelable {
    private final List<Integer> surveyIds = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SurveySummaryList(JSONObject json) throws JSONException {
        // A missing data array or a survey without an integer survey_id throws JSONException; a
        // missing title becomes an empty string.
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject survey = data.getJSONObject(i);
            surveyIds.add(survey.getInt("survey_id"));
            titles.add(survey.optString("title"));
        }
    }

    protected SurveySummaryList(Parcel in) {
        // Reads in exactly the order writeToParcel writes: the count, then for each survey its id
        // and then its title.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            surveyIds.add(in.readInt());
            titles.add(in.readString());
        }
    }

    /**
     * The live id list: adding to it without a matching title breaks the pairing that getTitle and
     * writeToParcel index by.
     */
    public List<Integer> getSurveyIds() {
        return surveyIds;
    }

    /** The title of the survey at the position. */
    public String getTitle(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        return titles.get(index);
    }

    @Override
    public String toString() {
        return "SurveySummaryList{" + surveyIds + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(surveyIds.size());
        for (int i = 0; i < surveyIds.size(); i++) {
            dest.writeInt(surveyIds.get(i));
            dest.writeString(titles.get(i));
        }
    }

    public static final Creator<SurveySummaryList> CREATOR = new Creator<SurveySummaryList>() {
        @Override
        public SurveySummaryList createFromParcel(Parcel in) {
            return new SurveySummaryList(in);
        }

        @Override
        public SurveySummaryList[] newArray(int size) {
            return new SurveySummaryList[size];
        }
    };
}
