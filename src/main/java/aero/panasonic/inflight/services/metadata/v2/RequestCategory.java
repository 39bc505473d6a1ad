/*
 * Category-list request. On success it reads the response as a JSON array, builds Category objects
 * in the filter's language, links them into a tree under the entries whose parent id is "-1", and
 * posts the root list to the OnCategoryListReceivedListener on the client's handler.
 */
package aero.panasonic.inflight.services.metadata.v2;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCategory extends Request<onExtvMetadataError, Metadata.OnCategoryListReceivedListener> {
    private static final String TAG = RequestCategory.class.getSimpleName();

    public RequestCategory(MetadataController mControlller, Metadata.OnCategoryListReceivedListener onCategoryListReceivedListener) {
        super(mControlller, RequestType.REQUEST_CATEGORY, new onExtvMetadataError(), onCategoryListReceivedListener);
    }

    @Override
    public final void onMetadataSuccess(Bundle bundle) {
        // Called first so the request is no longer marked in progress, even if parsing then fails.
        super.onMetadataSuccess(bundle);
        try {
            JSONArray categoryJsonArray = new JSONArray(getResponseString(bundle));
            // The filter's language is handed to every Category built from this response.
            String lang = getFilter().getLanguage();
            Log.d(TAG, "lang=" + lang);
            final List<Category> categoryList = parseCategories(categoryJsonArray, lang);
            final Request categoryRequest = this;
            post(new Runnable() {
                @Override
                public void run() {
                    if (getClientListener() != null) {
                        getClientListener().onCategoryListReceived(categoryList, categoryRequest);
                    }
                }
            });
        } catch (JSONException e) {
            // Malformed JSON is reported to the listener as ERROR_BAD_RESPONSE, and the error is
            // posted the same way as a result.
            onMetadataError(Metadata.Error.ERROR_BAD_RESPONSE);
        }
    }

    // Builds the category tree: entries with parent id "-1" are roots, the rest are linked in as sub categories.
    private List<Category> parseCategories(final JSONArray jsonArray, final String lang) throws JSONException {
        // Only non-root entries go into the map. A later entry with the same id replaces an
        // earlier one, and entries never reached from a root are dropped from the result.
        final HashMap<String, Category> categoryHashMap = new HashMap<String, Category>();
        final List<Category> topLevelCategories = new ArrayList<Category>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            Category category = new Category(object, lang);
            if (category.getParentId().equals("-1")) {
                topLevelCategories.add(category);
            } else {
                categoryHashMap.put(category.getId(), category);
            }
        }
        for (Category topLevelCategory : topLevelCategories) {
            addSubCategories(topLevelCategory, categoryHashMap);
        }
        return topLevelCategories;
    }

    /**
     * Depth-first linking. For example, with root A listing sub id B and B listing C, the call for
     * A fetches B, first attaches C to B, then attaches B to A. Ids missing from the map are
     * skipped.
     */
    private void addSubCategories(final Category topLevelCategory, final HashMap<String, Category> categoryHashMap) {
        final List<String> subCategoryIds = topLevelCategory.getSubCategoryIds();
        if ((subCategoryIds != null) && !subCategoryIds.isEmpty()) {
            for (String categoryId : subCategoryIds) {
                Category subCategory = categoryHashMap.get(categoryId);
                if (subCategory != null) {
                    addSubCategories(subCategory, categoryHashMap);
                    topLevelCategory.addSubCategory(subCategory);
                }
            }
        }
    }

    @Override
    public final void executeAsync() {
        super.executeAsync();
    }

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final void setSeatClass(String str) {
        getFilter().setSeatClass(str);
    }

    /**
     * Package-private. Metadata.getCategories sets "flat" here, passing it to the filter's
     * onExtvMetadataSuccess.
     */
    final void setListingMode(String str) {
        getFilter().onExtvMetadataSuccess(str);
    }

}
