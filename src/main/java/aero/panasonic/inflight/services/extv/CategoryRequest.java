/*
 * Reads the category array of the reply's data object into Category objects, each with its
 * subcategory strings, then hands the raw JSON to parsingJson. post delivers the built list to the
 * listener. A reply with no data object or no category array leaves the list empty.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * getCategories: the guide's categories with their subcategories.
 */
class CategoryRequest extends RequestBase {
	private final ProgramGuideV1.CategoryListener listener;
	private final EPGController controller;
	private final List<Category> categories = new ArrayList<>();

	CategoryRequest(EPGController controller, ProgramGuideV1.CategoryListener listener) {
		super(controller, RequestType.REQUEST_EPG_GET_CATEGORIES, listener);
		this.listener = listener;
		this.controller = controller;
	}

	@Override
	protected void onEPGDataReceived(Bundle readBundle) {
		String json = controller.responseString(readBundle);
		JSONObject data = EPGJson.data(json);
		JSONArray array = data == null ? null : data.optJSONArray(KEY_CATEGORY);
		// Cleared on each reply, so entries from an earlier reply never carry over.
		categories.clear();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			// Entries that are not JSON objects are skipped, not turned into empty categories.
			if (o == null) {
				continue;
			}
			List<String> subcategories = new ArrayList<>();
			// A category with no subcategory array gets an empty list, never null.
			JSONArray subs = o.optJSONArray(KEY_SUBCATEGORY);
			for (int j = 0; subs != null && j < subs.length(); j++) {
				subcategories.add(subs.optString(j));
			}
			// A missing title gives a null name, not an empty string.
			categories.add(new Category(o.optString(KEY_TITLE, null), subcategories));
		}
		parsingJson(json);
	}

	@Override
	protected void post() {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onCategoriesReceived(categories);
				}
			}
		});
	}

	@Override
	protected void onStop() {
	}
}
