package aero.panasonic.inflight.services.data.listener;

/** PA and decompression changes of a seatback source (IICoreEventObserver → SystemEventCallbackManager). */
public interface SystemEventListener {
    void onPaStatusChanged(int paStatus);

    void onDecompressionStatusChanged(boolean decompressionStatus);

    void onError(String errorMessage);
}
