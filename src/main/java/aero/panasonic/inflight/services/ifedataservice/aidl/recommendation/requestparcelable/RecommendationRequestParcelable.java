/*
 * Carries one recommendation request's parameters across a binder call as a Parcelable. The
 * request classes fill it through its setters, IRecommendationService's Proxy writes it with
 * writeToParcel, and the receiving Stub rebuilds it through CREATOR and the Parcel constructor.
 * The parcel holds bare values with no names, so writing and reading must keep the same fields in
 * the same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable;

import aero.panasonic.inflight.services.utils.RequestType;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One recommendation request (recommendations, similar, trending or ensemble media) as it
 * crosses the IfeDataService binder: its RequestType and the values the request classes put in the
 * query. Written from its callers (the recommendation request classes).
 */
public class RecommendationRequestParcelable implements Parcelable {
    /**
     * Sent as its numeric id and turned back with RequestType.getRequestTypeById; a null type is
     * written as -1.
     */
    private RequestType requestType;
    private String contentType;
    /**
     * These start as empty lists, not null, because the Parcel constructor reads into these
     * existing instances with readStringList.
     */
    private List<String> blackListedMediaUris = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> mediaUris = new ArrayList<>();
    private String pairedSeatNumber;
    /**
     * The three limits are 0 when never set, and are sent unchanged.
     */
    private int mediaResponseLimit;
    private int popularMediaResponseLimit;
    private int recommendedMediaResponseLimit;
    /** A negative rating leaves max_rating out of the query. */
    private int maxRating = -1;
    private String responseFields;

    public RecommendationRequestParcelable(RequestType requestType) {
        this.requestType = requestType;
    }

    /**
     * Reads in exactly the order writeToParcel writes: type id, content type, three string lists,
     * seat, three limits, max rating, response fields. Moving or adding a field in only one of the
     * two methods shifts every later value, so an int could be read as a string length.
     */
    protected RecommendationRequestParcelable(Parcel in) {
        this.requestType = RequestType.getRequestTypeById(in.readInt());
        this.contentType = in.readString();
        in.readStringList(blackListedMediaUris);
        in.readStringList(categories);
        in.readStringList(mediaUris);
        this.pairedSeatNumber = in.readString();
        this.mediaResponseLimit = in.readInt();
        this.popularMediaResponseLimit = in.readInt();
        this.recommendedMediaResponseLimit = in.readInt();
        this.maxRating = in.readInt();
        this.responseFields = in.readString();
    }

    public RequestType getRequestType() { return requestType; }

    public String getContentType() { return contentType; }

    public void setContentType(String contentType) { this.contentType = contentType; }

    public List<String> getBlackListedMediaUris() { return blackListedMediaUris; }

    public void setBlackListedMediaUris(List<String> uris) { this.blackListedMediaUris = uris; }

    public List<String> getCategories() { return categories; }

    public void setCategories(List<String> categories) { this.categories = categories; }

    public List<String> getMediaUris() { return mediaUris; }

    public void setMediaUris(List<String> mediaUris) { this.mediaUris = mediaUris; }

    public String getPairedSeatNumber() { return pairedSeatNumber; }

    public void setPairedSeatNumber(String pairedSeatNumber) { this.pairedSeatNumber = pairedSeatNumber; }

    public int getMediaResponseLimit() { return mediaResponseLimit; }

    public void setMediaResponseLimit(int limit) { this.mediaResponseLimit = limit; }

    public int getPopularMediaResponseLimit() { return popularMediaResponseLimit; }

    public void setPopularMediaResponseLimit(int limit) { this.popularMediaResponseLimit = limit; }

    public int getRecommendedMediaResponseLimit() { return recommendedMediaResponseLimit; }

    public void setRecommendedMediaResponseLimit(int limit) { this.recommendedMediaResponseLimit = limit; }

    public int getMaxRating() { return maxRating; }

    public void setMaxRating(int maxRating) { this.maxRating = maxRating; }

    public String getResponseFields() { return responseFields; }

    public void setResponseFields(String responseFields) { this.responseFields = responseFields; }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null requestType writes -1; what comes back on the other side is whatever
        // getRequestTypeById returns for -1.
        dest.writeInt(requestType == null ? -1 : requestType.getRequestTypeId());
        dest.writeString(contentType);
        dest.writeStringList(blackListedMediaUris);
        dest.writeStringList(categories);
        dest.writeStringList(mediaUris);
        dest.writeString(pairedSeatNumber);
        dest.writeInt(mediaResponseLimit);
        dest.writeInt(popularMediaResponseLimit);
        dest.writeInt(recommendedMediaResponseLimit);
        dest.writeInt(maxRating);
        dest.writeString(responseFields);
    }

    @Override
    public String toString() {
        // Includes only type, content type, media URIs and categories; the seat, limits, rating
        // and response fields are left out of the text.
        return "RecommendationRequestParcelable{requestType=" + requestType + ", contentType=" + contentType
                + ", mediaUris=" + mediaUris + ", categories=" + categories + "}";
    }

    /**
     * Used by IRecommendationService.Stub to rebuild the request after the presence flag is
     * non-zero; newArray only sizes an empty array.
     */
    public static final Creator<RecommendationRequestParcelable> CREATOR = new Creator<RecommendationRequestParcelable>() {
        @Override
        public RecommendationRequestParcelable createFromParcel(Parcel in) { return new RecommendationRequestParcelable(in); }

        @Override
        public RecommendationRequestParcelable[] newArray(int size) { return new RecommendationRequestParcelable[size]; }
    };
}
