package aero.panasonic.inflight.services.data.listener;

import aero.panasonic.inflight.services.data.fs.event.Event;

/** Receives the file-server events one event family is made of (CallbackManager, FileServerEventManager). */
public interface EventListener {
    void onEventUpdate(Event event);

    void onError(String error);
}
