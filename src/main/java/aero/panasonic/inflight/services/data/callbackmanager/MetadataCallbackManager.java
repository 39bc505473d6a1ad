/*
 * Supplies a metadata listener whose onCategoryReceived ignores every category it gets.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.listener.MetadataListener;

public class MetadataCallbackManager {

    /**
     * The listener of metadata events.
     */
    private final MetadataListener metadataListener = new MetadataListener() {
        @Override
        public void onCategoryReceived(String category) {

        }
    };

    /**
     * Returns the same listener instance on every call.
     */
    public MetadataListener getMetadataListener() {
        return metadataListener;
    }
}
