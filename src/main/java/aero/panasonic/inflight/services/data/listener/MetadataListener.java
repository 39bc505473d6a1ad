package aero.panasonic.inflight.services.data.listener;

/** Metadata category changes of a seatback source. */
public interface MetadataListener {
    void onCategoryReceived(String category);
}
