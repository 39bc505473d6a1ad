/*
 * Pairs a category list, parsed by the caller, with the optional paging block read from the same
 * response JSON; the package-private constructor fills both and the getters hand them back
 * unchanged.
 */
package aero.panasonic.inflight.services.metadata.v2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdvancedCategoryResponse {

    protected static final String FIELD_PAGINATION = "pagination";
    protected static final String FIELD_FUZZY_SEARCH = "fuzzy";

    private List<Category> categories;
    private PagingResponse paging;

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
         * Each counter defaults to 0 when its key is absent or not a number, e.g. {"count": 5,
         * "totalCount": 40} gives offset 0, pageSize 0, count 5 and totalCount 40.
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

    AdvancedCategoryResponse(JSONObject json, List<Category> categories) {
        try {
            // Categories are assigned first and kept by reference, so a malformed pagination value
            // only loses the paging data.
            this.categories = categories;

            // A missing pagination key leaves paging null; a non-object value makes getJSONObject
            // throw, and the catch also leaves paging null.
            if (json.has(FIELD_PAGINATION)) {
                JSONObject tempJson = json.getJSONObject(FIELD_PAGINATION);
                paging = new PagingResponse(tempJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Get the list of category
     * 
     * @return categories - Array list of category
     */
    public final List<Category> getCategories() {
        return categories;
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
        // A null paging prints as "null" through StringBuilder.append.
        return new StringBuilder("Categories: ").append(categories).append(", Paging: ")
                .append(paging).toString();
    }
}
