package aero.panasonic.inflight.services.optimizedmetadata.controller;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.RequestType;

import android.content.Context;

/**
 * Base of the optimized metadata controllers that MetadataService hands each request to. The
 * service answers media metadata lists (REQUEST_MEDIA_METADATA_LIST), which
 * MediaMetadataListController sends, splitting long uri lists into batches.
 */
public abstract class MetadataBaseController {

    public static MetadataBaseController getInstance(Context context, RequestType requestType) {
        switch (requestType) {
            case REQUEST_MEDIA_METADATA_LIST:
            default:
                return MediaMetadataListController.getInstance(context);
        }
    }

    /**
     * Builds and sends the request; the returned request reports its response to the listener
     * set on it.
     */
    public abstract MetadataBaseRequest processRequest(int filterId, MetadataRequestParcelable request,
                                                       boolean isGroundModeTriggered);
}
