/*
 * Callback for real-time clients: connection state changes, parsed events with their topic, and
 * errors.
 */
package com.valnovia.android.entertainment.event;

public interface RealTimeListener {
	void onConnectionChanged(RealTimeConnection connection);

	void onEvent(Destination destination, Event event);

	void onError(Throwable error);
}
