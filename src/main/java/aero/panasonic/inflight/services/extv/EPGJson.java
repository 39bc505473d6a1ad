/*
 * Turns the guide service's JSON reply into model objects: data pulls the "data" object out of the
 * raw text, channels picks its channel array, and for each channel object channel builds the
 * Channel while programs and images build its lists. Each reader accepts missing keys, leaving
 * null strings and zero numbers, and skips array entries that are not objects.
 */
package aero.panasonic.inflight.services.extv;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the guide's JSON objects (the "data" object of a response) into the guide models, with the
 * key names of RequestBase.
 */
final class EPGJson {

	private EPGJson() {
	}

	static List<Images> images(JSONObject json) {
		List<Images> list = new ArrayList<>();
		// A null object or a missing array yields an empty list, never null, so callers can
		// iterate the result directly.
		JSONArray array = json == null ? null : json.optJSONArray(RequestBase.KEY_IMAGES);
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o != null) {
				list.add(new Images(o.optString(RequestBase.KEY_TYPE, null), o.optInt(RequestBase.KEY_WIDTH),
						o.optInt(RequestBase.KEY_HEIGHT), o.optString(RequestBase.KEY_URL, null)));
			}
		}
		return list;
	}

	static Channel channel(JSONObject o) {
		// The object must be non-null; ids and text fields absent from it become null.
		return new Channel(o.optString("id", null), o.optString(RequestBase.KEY_TITLE, null),
				o.optString(RequestBase.KEY_CALL_SIGN, null), o.optString(RequestBase.KEY_URI, null),
				o.optString(RequestBase.KEY_STATUS, null), o.optString(RequestBase.KEY_CATEGORY, null), images(o));
	}

	static List<Program> programs(RequestBase request, JSONObject json) {
		List<Program> list = new ArrayList<>();
		JSONArray array = json == null ? null : json.optJSONArray(RequestBase.KEY_PROGRAMS);
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o != null) {
				// A missing start time leaves the Program's date null instead of calling
				// getDateFromISO.
				String start = o.optString(RequestBase.KEY_START_TIME, null);
				list.add(new Program(o.optString(RequestBase.KEY_TITLE, null),
						o.optString(RequestBase.KEY_DESCRIPTION, null),
						start == null ? null : request.getDateFromISO(start), o.optInt(RequestBase.KEY_DURATION),
						o.optString(RequestBase.KEY_CATEGORY, null), o.optString(RequestBase.KEY_SUBCATEGORY, null),
						images(o)));
			}
		}
		return list;
	}

	static JSONArray channels(JSONObject data) {
		return data == null ? null : data.optJSONArray(RequestBase.KEY_CHANNELS);
	}

	/** The "data" object of a response, or null when it has none. */
	static JSONObject data(String json) {
		try {
			return new JSONObject(json).optJSONObject("data");
		} catch (Exception e) {
			return null;
		}
	}
}
