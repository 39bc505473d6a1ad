/*
 * Turns the channel array of the reply's data object into Channel objects through EPGJson.channel,
 * then passes the JSON to parsingJson. post hands the list to the listener.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * getChannels: the channels of the last guide update.
 */
class ChannelRequest extends RequestBase {
	private final ProgramGuideV1.ChannelListener listener;
	private final EPGController controller;
	private final List<Channel> channels = new ArrayList<>();

	ChannelRequest(EPGController controller, ProgramGuideV1.ChannelListener listener) {
		super(controller, RequestType.REQUEST_EPG_GET_CHANNELS, listener);
		this.listener = listener;
		this.controller = controller;
	}

	@Override
	protected void onEPGDataReceived(Bundle readBundle) {
		String json = controller.responseString(readBundle);
		JSONArray array = EPGJson.channels(EPGJson.data(json));
		// Cleared per reply, so a missing or empty array yields an empty list rather than stale
		// channels.
		channels.clear();
		for (int i = 0; array != null && i < array.length(); i++) {
			// Entries that are not objects are skipped.
			if (array.optJSONObject(i) != null) {
				channels.add(EPGJson.channel(array.optJSONObject(i)));
			}
		}
		parsingJson(json);
	}

	@Override
	protected void post() {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onChannelsReceived(channels);
				}
			}
		});
	}

	@Override
	protected void onStop() {
	}
}
