package aero.panasonic.inflight.services.mediaplayer;

import java.util.ArrayList;

/**
 * Completion, error and warning callbacks from the media manager; errors and warnings carry the
 * ids of the affected items.
 */
interface IMediaManagerEventListener {
    void OnLoadComplete(ArrayList<MediaItem> result );
    void OnLookUpComplete( ArrayList<MediaItem> result );
    void OnMediaManagerError( int code, String description, ArrayList<String> itemIdCollection );
    void OnMediaManagerWarning( int code, String description, ArrayList<String> itemIdCollection );
    void OnDeallocationComplete( );
    void OnReallocationComplete( );
    void onMediaAdLoadLookUpComplete(ArrayList<MediaItem> result);
}
