/*
 * Runs a program search and flattens the reply into a single Program list, with no channel
 * grouping, then gives it to the listener through post.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * searchProgramsByFields / searchProgramsByText: the programs matching a SearchFilter, from every channel.
 */
class SearchRequest extends RequestBase {
	private final ProgramGuideV1.SearchListener listener;
	private final EPGController controller;
	private final List<Program> programs = new ArrayList<>();

	SearchRequest(EPGController controller, SearchFilter filter, ProgramGuideV1.SearchListener listener) {
		super(controller, RequestType.REQUEST_EPG_SEARCH_PROGRAMS, listener);
		this.listener = listener;
		this.controller = controller;
		if (filter != null) {
			setFilter(filter);
		}
	}

	@Override
	protected void onEPGDataReceived(Bundle readBundle) {
		String json = controller.responseString(readBundle);
		JSONObject data = EPGJson.data(json);
		programs.clear();
		// Programs listed directly under "data" come first, followed by those under each channel
		// in channel order; a null data object or channel entry adds nothing, since
		// EPGJson.programs returns an empty list for a null object.
		programs.addAll(EPGJson.programs(this, data));
		JSONArray array = EPGJson.channels(data);
		for (int i = 0; array != null && i < array.length(); i++) {
			programs.addAll(EPGJson.programs(this, array.optJSONObject(i)));
		}
		// Reached only once the list is complete.
		parsingJson(json);
	}

	@Override
	protected void post() {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onSearchResultsReceived(programs);
				}
			}
		});
	}

	@Override
	protected void onStop() {
	}
}
