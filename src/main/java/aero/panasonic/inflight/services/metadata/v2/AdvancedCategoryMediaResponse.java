/*
 * Holds the result of a category media request: the per-category media item lists and the failed
 * category identifiers arrive already built from the caller, and only the paging block is read
 * from the response JSON. The package-private constructor fills everything once, and the getters
 * return the stored values as they are.
 */
package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdvancedCategoryMediaResponse {
    public static final String FIELD_PAGINATION = "pagination";

    private List<CategoryMediaItemsResponse> categoryMediaItems;
    private List<String> failedCategories;

    private PagingResponse paging;

    /**
     * Non-static inner class, so each paging object keeps a reference to its enclosing response.
     */
    public class PagingResponse {
        private int offset;
        private int pageSize;
        private int count;
        private int totalCount;

        public int getOffset() {
            return offset;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * optInt gives 0 for a missing or non-numeric key, so a pagination object of {"offset":
         * 20} yields offset 20 and zero for the other three counters.
         */
        PagingResponse(JSONObject json) {
            this.offset = json.optInt("offset");
            this.pageSize = json.optInt("pageSize");
            this.count = json.optInt("count");
            this.totalCount = json.optInt("totalCount");
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Paging info: [ Offset: ").append(offset).append(
                ", PageSize:  ").append(pageSize).append(", Count: ").append(count)
                    .append(", Total count: ").append(totalCount).append(" ]");

            return sb.toString();
        }
    }

    AdvancedCategoryMediaResponse(JSONObject json, List<CategoryMediaItemsResponse> categories,
        List<String> failedCategories) {
        try {
            // Both lists are stored by reference and assigned before the pagination lookup, so a
            // pagination parse failure does not lose them.
            this.categoryMediaItems = categories;
            this.failedCategories = failedCategories;
            
            if (json.has(FIELD_PAGINATION)) {
                // getJSONObject throws JSONException when the value is not an object; the catch
                // then leaves paging null, which is also the result when the key is missing.
                JSONObject tempJson = json.getJSONObject(FIELD_PAGINATION);
                paging = new PagingResponse(tempJson);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Get the list of CategoryMediaItemsResponse @return categories - Array list of
     * CategoryMediaItemsResponse
     */
    public final List<CategoryMediaItemsResponse> getCategoryMediaItemsResponse() {
        return categoryMediaItems;
    }

    public final List<String> getFailedCategories() {
        return failedCategories;
    }

    /**
     * Get PagingResponse info
     * 
     * @return PagingResponse
     */
    public final PagingResponse getPagingResponse() {
        return paging;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Categories: ").append(categoryMediaItems).append(", Paging: ").append(paging);

        return sb.toString();

    }

}
