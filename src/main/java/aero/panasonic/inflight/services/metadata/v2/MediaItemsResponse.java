/*
 * Wraps a page of parsed MediaItem objects together with the optional pagination block and an
 * optional fuzzy search array from the same response JSON. The superclass constructor runs first
 * and stores the items and pagination in its own private fields. This constructor then repeats
 * that work into fields of its own, which the final getters here return, and also keeps the fuzzy
 * array as its JSON text.
 */
package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaItemsResponse extends MediaResponse{
    public static final String FIELD_FUZZY_SEARCH = "fuzzy";
    private List<MediaItem> mediaItems;
    private PagingResponse pagingResponse;
    private FuzzySearchResponse fuzzySearchResponse;


    /**
     * Inner rather than static, so each instance is tied to an enclosing response; it stores only
     * the array's serialized text, so callers must parse it again to reach elements.
     */
    public class FuzzySearchResponse
    {
        private String fuzzyJson;

        public  String  getFuzzySearchResponse( )
        {
            return this.fuzzyJson;
        }

        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append("Fuzzy Search: [ ").append(fuzzyJson).append(" ]");
            return builder.toString();
        }

        FuzzySearchResponse( JSONArray jsonArray )
        {
            this.fuzzyJson = jsonArray.toString();
        }
    }
    MediaItemsResponse(JSONObject jsonResult, List<MediaItem> mediaItems)
    {
        super(jsonResult,mediaItems);

        try
        {
            this.mediaItems = mediaItems;
            // Pagination and fuzzy parsing share one try block: a pagination value that is not an
            // object throws, the fuzzy step is then skipped as well, and both fields stay null.
            if (jsonResult.has(FIELD_PAGINATION))
            {
                this.pagingResponse = new PagingResponse(jsonResult.getJSONObject(FIELD_PAGINATION));
            }

            if ( jsonResult.has(FIELD_FUZZY_SEARCH) )
            {
                fuzzySearchResponse =   new FuzzySearchResponse(jsonResult.getJSONArray(FIELD_FUZZY_SEARCH));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    public final List<MediaItem> getMediaItems()
    {
        return mediaItems;
    }

    public final PagingResponse getPagingResponse()
    {
        return pagingResponse;
    }

    public final FuzzySearchResponse getFuzzySearchResponse( )
    {
        return fuzzySearchResponse;
    }

    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("MediaItems: ").append(mediaItems)
                .append(", FuzzySearchResponse: ").append(fuzzySearchResponse)
                .append(", Paging: ").append(pagingResponse);

        return builder.toString();

    }

}
