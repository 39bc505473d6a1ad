/*
 * Holds the list of media items from a response plus optional paging counters read from its
 * "pagination" object. The constructor keeps the list as given and creates a PagingResponse only
 * when that key exists. PagingResponse reads four integers from the object and exposes them
 * through getters.
 */
package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaResponse {
    public static final String FIELD_PAGINATION = "pagination";
    private List<MediaItem> mediaItems;
    private PagingResponse pagingResponse;

    MediaResponse(JSONObject jsonResult, List<MediaItem> mediaItems)
    {
        try
        {
            this.mediaItems = mediaItems;
            // If pagination exists but is not an object, getJSONObject throws: the stack trace is
            // printed and pagingResponse stays null, while mediaItems is already set.
            if (jsonResult.has(FIELD_PAGINATION))
            {
                pagingResponse = new PagingResponse(jsonResult.getJSONObject(FIELD_PAGINATION));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public List<MediaItem> getMediaItems()
    {
        return mediaItems;
    }

    public PagingResponse getPagingResponse()
    {
        return pagingResponse;
    }

    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("MediaItems: ").append(mediaItems).append(", " +
                "Paging: ").append(pagingResponse);

        return builder.toString();

    }

    /**
     * Inner class, so it can only be created with an enclosing MediaResponse, as the constructors
     * in this package do.
     */
    public class PagingResponse
    {
        private int offset;
        private int pageSize;
        private int count;
        private int totalCount;

        public int getOffset()
        {
            return offset;
        }

        public int getPageSize()
        {
            return pageSize;
        }

        public int getCount()
        {
            return count;
        }
        public int getTotalCount()
        {
            return totalCount;
        }
        public String toString()
        {
            StringBuilder builder = new StringBuilder();
            builder.append("Paging info: [ ")
                    .append("Offset: ").append(offset).append(", ")
                    .append("PageSize:  ").append(pageSize).append(", ")
                    .append("Count: ").append(count).append(", ")
                    .append("Total count: ").append(totalCount)
                    .append(" ]");
            return builder.toString();
        }

        PagingResponse(JSONObject jsonObject)
        {
            // optInt gives 0 for missing or unparseable values, so a pagination object without
            // counters reads as all zeros; the keys are offset, pageSize, count and totalCount,
            // spelled exactly as written.
            this.offset = jsonObject.optInt("offset");
            this.pageSize = jsonObject.optInt("pageSize");
            this.count = jsonObject.optInt("count");
            this.totalCount = jsonObject.optInt("totalCount");
        }
    }

}
