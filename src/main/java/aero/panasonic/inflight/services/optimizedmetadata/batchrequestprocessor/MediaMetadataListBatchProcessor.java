/*
 * Sends every sub-request of a batch master through the shared metadata request queue. It first
 * registers the master with the batch manager. Each outgoing Volley request is tagged with the
 * master's id, so all parts of one batch carry the same tag.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;

import java.util.Map;

public class MediaMetadataListBatchProcessor {

    private static MediaMetadataListBatchProcessor INSTANCE = null;
    private RequestQueue requestQueue;
    private MediaMetadataListBatchManager batchManager;
    private static String TAG = MediaMetadataListBatchProcessor.class.getSimpleName();

    private MediaMetadataListBatchProcessor(final Context context) {
        // The queue is the one for the metadata v1 service and is obtained once per processor
        // instance.
        requestQueue = RequestQueue.getInstance(context, InFlightServices.METADATA_V1_SERVICE);
        batchManager = MediaMetadataListBatchManager.getInstance();
    }

    public synchronized static MediaMetadataListBatchProcessor getInstance(final Context context) {
        if (INSTANCE == null) {
            INSTANCE = new MediaMetadataListBatchProcessor(context);
        }
        return INSTANCE;
    }

    /**
     * A master with an empty batch list is neither registered nor sent.
     */
    public synchronized void batchRequest(final MetadataBaseRequest request) {
        Log.v(TAG, "batchRequest: " + request.getBatchRequestList().isEmpty());
        if (!request.getBatchRequestList().isEmpty()) {
            // Registration happens before submission, so the master can be looked up once
            // sub-request responses arrive.
            batchManager.putBatchMasterRequest(request.getRequestId(), request);
            submitRequest(request);

        }

    }

    private void submitRequest(MetadataBaseRequest request) {
        for (Map.Entry<String, BatchRequestDetail> entry : request.getBatchRequestList().entrySet()) {
            BatchRequestDetail item = entry.getValue();
            // Entries with no detail or no request are skipped rather than sent.
            if (item != null && item.getBatchRequest() != null) {

                MetadataBaseRequest metadataBaseRequest = item.getBatchRequest();
                Log.v(TAG, "submitRequest: " + metadataBaseRequest);
                StringRequest volleyRequest = metadataBaseRequest.getRequest();
                // Every sub-request is tagged with the master's id, not its own.
                volleyRequest.setTag(request.getRequestId());
                JsonRequest.printRequest(volleyRequest);
                requestQueue.submitRequest(volleyRequest);
            }
        }
    }

    /**
     * Dropping the singleton makes the next getInstance build a new processor with the context
     * then supplied.
     */
    public void onStop() {
        Log.v(TAG, "onStop()");
        INSTANCE = null;
    }
}
