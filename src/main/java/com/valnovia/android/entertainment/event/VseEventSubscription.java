/*
 * Turns each incoming STOMP message into a typed Event and passes it to every registered
 * RealTimeListener. The message's destination header selects the Destination, which in turn
 * selects the class Gson parses the body into. VseStompListener registers this one subscription
 * for all three topics, so a single instance handles every topic.
 */
package com.valnovia.android.entertainment.event;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.onboard.client.entity.FlightInfo;
import com.valnovia.android.entertainment.onboard.client.entity.FlightProgress;
import com.valnovia.android.stomp.Subscription;

import java.util.List;

public final class VseEventSubscription implements Subscription {
    private final Gson gson;
    /**
     * Shared with the caller and iterated on every update. Listeners are called in list order.
     */
    private final List<RealTimeListener> realTimeListeners;

    public VseEventSubscription(Gson gson, List<RealTimeListener> realTimeListeners) {
        this.gson = gson;
        this.realTimeListeners = realTimeListeners;
    }

    @Override
    public void update(com.valnovia.android.stomp.frame.server.Message message) {
        final String destinationStr = message.getHeader("destination");
        // A message without a destination header is dropped silently, and no listener is called.
        if (destinationStr != null) {
            final Destination destination = Destination.getEnum(destinationStr);
            Event event;

            // Unrecognised destinations deliver Event.PLACEHOLDER instead of parsing the body. If
            // Gson fails to parse, the exception leaves update before any listener is notified.
            switch (destination) {
                case MESSAGE:
                    event = gson.fromJson(message.getBody(), com.valnovia.android.entertainment.event.Message.class);
                    break;
                case FLIGHT_PROGRESS:
                    event = gson.fromJson(message.getBody(), FlightProgress.class);
                    break;
                case FLIGHT_INFO:
                    event = gson.fromJson(message.getBody(), FlightInfo.class);
                    break;
                default:
                    event = Event.PLACEHOLDER;
                    break;
            }

            for (RealTimeListener realTimeListener : realTimeListeners) {
                realTimeListener.onEvent(destination, event);
            }
        }
    }
}
