package aero.panasonic.inflight.services.data.listener;

/** Broadcast map stream events (BroadcastMapEventObserver → BroadcastMapCallbackManager). */
public interface MapEventListener {
    void onImageReceived(String imagePath);

    void onActivateMapDone(int clientId);

    void onError(String error);
}
