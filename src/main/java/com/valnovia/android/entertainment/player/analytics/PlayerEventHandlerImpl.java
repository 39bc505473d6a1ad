/*
 * Adapts PlayerEventHandler to the entertainment client, forwarding every recorded event with its
 * time, media URI, type and exception unchanged to the client's addPlayerEvent.
 */
package com.valnovia.android.entertainment.player.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.net.Uri;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;
import com.valnovia.android.entertainment.onboard.client.entity.EventType;

class PlayerEventHandlerImpl implements PlayerEventHandler {

    /**
     * Receives every event; it must be non-null because recordEvent calls it without a check.
     */
    private final ValnoviaEntertainmentClient valnoviaEntertainmentClient;

    PlayerEventHandlerImpl(final ValnoviaEntertainmentClient valnoviaEntertainmentClient) {
        this.valnoviaEntertainmentClient = valnoviaEntertainmentClient;
    }

    @Override
    public void recordEvent(AnalyticsListener.EventTime eventTime, Uri url, EventType type, Exception exception) {
        valnoviaEntertainmentClient.addPlayerEvent(eventTime, url, type, exception);
    }

}
