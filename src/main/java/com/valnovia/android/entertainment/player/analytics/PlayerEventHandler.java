package com.valnovia.android.entertainment.player.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.net.Uri;

import com.valnovia.android.entertainment.onboard.client.entity.EventType;

/**
 * Interface to record an analytics event.
 */
public interface PlayerEventHandler {

    /**
     * Record the Player analytics event.
     *
     * @param eventTime info that describes the completed event.
     * @param url the URL of the media.
     * @param type the event type. See {@link EventType}
     * @param exception the exception if there was any.
     */
    public void recordEvent(AnalyticsListener.EventTime eventTime, Uri url, EventType type, Exception exception);
}
