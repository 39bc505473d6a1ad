/*
 * Marker type for real-time payloads. PLACEHOLDER is delivered for destinations that have no
 * parsed type.
 */
package com.valnovia.android.entertainment.event;

public interface Event {
    Event PLACEHOLDER = new Event() {};
}
