/*
 * Requests the programs of every channel matching a ProgramFilter and turns the reply into one
 * ChannelPrograms per channel object, each pairing the Channel with its Program list. The list is
 * rebuilt on each reply and handed to the listener through post.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * getPrograms / getProgramsPlayingNow / getProgramsPlayingOnDate: the programs of each channel in the
 * filter's time window.
 */
class ProgramRequest extends RequestBase {
	private final ProgramGuideV1.ProgramListener listener;
	private final EPGController controller;
	private final List<ChannelPrograms> programs = new ArrayList<>();

	ProgramRequest(EPGController controller, ProgramFilter filter, ProgramGuideV1.ProgramListener listener) {
		super(controller, RequestType.REQUEST_EPG_GET_PROGRAMS, listener);
		this.listener = listener;
		this.controller = controller;
		if (filter != null) {
			setFilter(filter);
		}
	}

	@Override
	protected void onEPGDataReceived(Bundle readBundle) {
		String json = controller.responseString(readBundle);
		JSONArray array = EPGJson.channels(EPGJson.data(json));
		// Cleared before filling so a repeated reply replaces, not extends, the previous channels;
		// non-object entries are skipped.
		programs.clear();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o != null) {
				programs.add(new ChannelPrograms(EPGJson.channel(o), EPGJson.programs(this, o)));
			}
		}
		// Called only after programs is rebuilt, with the same raw text.
		parsingJson(json);
	}

	@Override
	protected void post() {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onProgramsReceived(programs);
				}
			}
		});
	}

	@Override
	protected void onStop() {
	}
}
