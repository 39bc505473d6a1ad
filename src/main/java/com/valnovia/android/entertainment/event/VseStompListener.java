/*
 * Bridges the STOMP client's connection callbacks to RealTimeListener. On connect it subscribes
 * the shared subscription to the message, flight progress and flight info topics. On disconnect it
 * unsubscribes those topics and calls connect again, so the client keeps retrying indefinitely.
 * Each state change is then forwarded to every listener as a RealTimeConnection, and errors are
 * passed through unchanged.
 */
package com.valnovia.android.entertainment.event;

import com.valnovia.android.stomp.StompClient;
import com.valnovia.android.stomp.StompListener;
import com.valnovia.android.stomp.Subscription;

import java.util.List;

public final class VseStompListener implements StompListener {
    private final List<RealTimeListener> realTimeListeners;
    /**
     * One subscription handles all three topics and tells them apart by the destination header.
     */
    private final Subscription subscription;

    public VseStompListener(List<RealTimeListener> realTimeListeners, Subscription subscription) {
        this.realTimeListeners = realTimeListeners;
        this.subscription = subscription;
    }

    // Maps the STOMP client's connection state code to a RealTimeConnection, or null if unknown
    private RealTimeConnection forConnection(int connection) {
        switch (connection) {
            case 0:
                return RealTimeConnection.CONNECTED;
            case 1:
                return RealTimeConnection.CONNECTING;
            case 2:
                return RealTimeConnection.DISCONNECTED;
            case 3:
                return RealTimeConnection.DISCONNECTING;
            default:
                return null;
        }
    }

    @Override
    public void onConnectionChanged(int connection, StompClient stompClient) {
        switch (connection) {
            case 2: // disconnected: drop subscriptions and reconnect
                // Removing the topics before reconnecting means the subscribe calls in case 0
                // start from an empty set and do not register each topic twice.
                stompClient.unsubscribe(Destination.MESSAGE.getValue());
                stompClient.unsubscribe(Destination.FLIGHT_PROGRESS.getValue());
                stompClient.unsubscribe(Destination.FLIGHT_INFO.getValue());
                // Calling connect here causes a later callback. If that reports code 0, the topics
                // are subscribed again.
                stompClient.connect();
                break;
            case 0: // connected: subscribe to all topics
                stompClient.subscribe(Destination.MESSAGE.getValue(), subscription);
                stompClient.subscribe(Destination.FLIGHT_PROGRESS.getValue(), subscription);
                stompClient.subscribe(Destination.FLIGHT_INFO.getValue(), subscription);
                break;
            default:
                // Ignore.
        }

        // Forwarding happens after the subscribe or unsubscribe calls above. Codes outside 0 to 3
        // map to null and reach no listener.
        for (RealTimeListener realTimeListener : realTimeListeners) {
            RealTimeConnection castedConnection;
            if ((castedConnection = forConnection(connection)) != null) {
                realTimeListener.onConnectionChanged(castedConnection);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors go to every listener and do not change the connection or the subscriptions.
        for (RealTimeListener realTimeListener : realTimeListeners) {
            realTimeListener.onError(error);
        }
    }
}
