package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SurveyDetailsList holds SurveyDetails objects keyed by their survey id.
 */

public class SurveyDetailsList {

    private Map<Integer, SurveyDetails> surveyDetailsMap;
    private static final String TAG = SurveyDetailsList.class.getSimpleName();

    /**
     * Constructor takes json object and parse it to get SurveyDetails.
     * @param jsonObject
     * @throws JSONException
     */
    public SurveyDetailsList(JSONObject jsonObject) throws JSONException {
        // A null object is rejected with JSONException instead of producing an empty list.
        if (jsonObject == null) throw new JSONException("null json object");

        // optJSONArray gives null when "data" is missing or is not an array, so such input yields
        // an empty map rather than an exception.
        JSONArray jsonArr = jsonObject.optJSONArray("data");
        // LinkedHashMap keeps the order of the "data" array, so toJson and the parcel write the
        // entries back in that order.
        setSurveyDetailsList(new LinkedHashMap<>());
        if (jsonArr != null) {
            for( int count = 0; count < jsonArr.length(); count++ ) {
                // Throws JSONException when an element is not an object, which aborts the whole
                // constructor, including entries already read.
                JSONObject obj =  jsonArr.getJSONObject( count );
                SurveyDetails surveyDetails  = new SurveyDetails( obj );
                Log.v(TAG, "addSurveyDetails: " + surveyDetails.getSurveyId());
                // A repeated survey id replaces the earlier value but keeps the earlier position.
                // For example, ids 3, 5, 3 give the order 3, 5, with 3 holding the second object.
                surveyDetailsMap.put(surveyDetails.getSurveyId(),surveyDetails);
            }
        }
    }

    /**
     * To set map of survey details list.
     * @param surveyDetailsMap linkedhashmap of surveydetails list.
     */
    public void setSurveyDetailsList(LinkedHashMap<Integer,SurveyDetails> surveyDetailsMap) {
        // Stores the caller's map itself, so later changes to it show up here and in any
        // ParcelableMap built from it.
        this.surveyDetailsMap = surveyDetailsMap;
    }

    /**
     * To get all survey details list.
     * @return map of all survey details list.
     */
    public Map<Integer, SurveyDetails> getSurveyDetailsList() {
        // Builds the string of every entry on each call.
        Log.v(TAG, "getSurveyDetailsList: " + surveyDetailsMap.toString());
        return surveyDetailsMap;
    }

    /**
     * To get parcelable map.
     * @return parcelable ParcelableMap.
     */
    public ParcelableMap getParcelableMap() {
        // The ParcelableMap wraps this same map, not a copy.
        return new ParcelableMap(surveyDetailsMap);
    }

    /**
     * To get json object from survey details list.
     * @return json object.
     */
    public JSONObject toJson(){
        // Never returns null. If a put fails, the error is only logged and the object may lack
        // "data".
        JSONObject json = new JSONObject();
        try {
            JSONArray dataArray = new JSONArray();
            for (Integer surveyId : surveyDetailsMap.keySet()) {
                SurveyDetails surveyDetail = surveyDetailsMap.get(surveyId);
                JSONObject surveyJSON = surveyDetail.toJson();
                dataArray.put(surveyJSON);
            }
            json.put("data", dataArray);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return json;
    }

    @Override
    public int hashCode() {
        // A null map hashes to 0. Otherwise the map's hash is used, so lists with equal maps get
        // equal hashes.
        if(surveyDetailsMap == null) return 0;
        else return surveyDetailsMap.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on map contents. Map.equals ignores iteration order.
        return obj instanceof SurveyDetailsList && ((SurveyDetailsList) obj).surveyDetailsMap.equals(surveyDetailsMap);
    }

    /**
     * ParcelableMap class is a parcelable object class which used to send and receive the data in byte
     * stream. This ParcelableMap containing Map of SurveyDetails.
     */
    public static class ParcelableMap implements Parcelable {

        /**
         * Parcel layout is the entry count, then for each entry its int key and its parcelable
         * value. readFromParcel must read in exactly this order.
         */
        private Map<Integer, SurveyDetails> parcelableSurveyDetailsMap;

        ParcelableMap(Map<Integer, SurveyDetails> surveyDetailsMap) {
            this.parcelableSurveyDetailsMap = surveyDetailsMap;
        }

        /**
         * Used by CREATOR to rebuild the map on the receiving side.
         */
        public ParcelableMap(Parcel in) {
            readFromParcel(in);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(parcelableSurveyDetailsMap.size());
            for(Map.Entry<Integer,SurveyDetails> entry : parcelableSurveyDetailsMap.entrySet()){
                dest.writeInt(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }

        public void readFromParcel(Parcel source) {
            int size = source.readInt();
            // The size is only a capacity hint. Insertion order follows the parcel, which follows
            // the sender's iteration order.
            parcelableSurveyDetailsMap = new LinkedHashMap<>(size);
            for(int i=0; i< size; i++){
                // The key must be read before the value, matching the write order. SurveyDetails'
                // class loader lets readParcelable resolve the class written by writeParcelable.
                parcelableSurveyDetailsMap.put(source.readInt(),(SurveyDetails) source.readParcelable
                        (SurveyDetails.class.getClassLoader()));
            }
        }

        public static final Creator<ParcelableMap> CREATOR = new Creator<ParcelableMap>() {
            public ParcelableMap createFromParcel(Parcel in) {
                return new ParcelableMap(in);
            }
            public ParcelableMap[] newArray(int size) {
                return new ParcelableMap[size];
            }
        };

        /**
         * To get map of parcelable SurveyDetails.
         * @return map of parcelable SurveyDetails.
         */
        public Map<Integer, SurveyDetails>  getSurveyDetailsMap() {
            // Returns the live map, not a copy.
            return parcelableSurveyDetailsMap;
        }
    }
}
