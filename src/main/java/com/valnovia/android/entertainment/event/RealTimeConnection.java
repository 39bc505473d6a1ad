/*
 * Connection states passed to RealTimeListener, mapped from the STOMP client's numeric codes.
 */
package com.valnovia.android.entertainment.event;

public enum RealTimeConnection {
	CONNECTED,
	CONNECTING,
	DISCONNECTED,
	DISCONNECTING
}
