/*
 * Tracks batch master requests and, per master id, the details of each sub-request. It records
 * each sub-request's response and pending flag. Callers can then ask whether any part of a batch
 * is still awaiting its answer. One process-wide instance serves all batches, and its lookups are
 * synchronized on that instance.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor;

import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MediaMetadataListBatchManager {

    private final static String TAG = MediaMetadataListBatchManager.class.getSimpleName();
    private static MediaMetadataListBatchManager INSTANCE = null;
    private Map<String, MetadataBaseRequest> masterRequests;
    /**
     * Maps master request id to a map of sub-request id to detail.
     */
    private Map<String, Map<String, BatchRequestDetail>> batchDetails;

    private MediaMetadataListBatchManager() {
        // LinkedHashMap keeps masters in insertion order.
        batchDetails = new LinkedHashMap<>();
        masterRequests = new LinkedHashMap<>();
    }


    public synchronized static MediaMetadataListBatchManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MediaMetadataListBatchManager();
        }
        return INSTANCE;
    }


    public synchronized void putBatchMasterRequest(final String requestId, final MetadataBaseRequest request) {
        Log.v(TAG, "putBatchMasterRequest: " + requestId + ", request: " + request);
        if (masterRequests != null) {
            masterRequests.put(requestId, request);
        }
    }

    /**
     * Returns null for an unknown master id.
     */
    public synchronized MetadataBaseRequest getBatchRequestMaster(final String requestId) {
        Log.v(TAG, "getBatchRequestMaster: " + requestId + ", is request available: " + masterRequests.containsKey(requestId));
        if (masterRequests != null && masterRequests.containsKey(requestId)) {
            return masterRequests.get(requestId);
        }
        return null;
    }

    /**
     * Replaces any existing sub-request map stored for the same master id.
     */
    public synchronized void put(final String requestId, final Map<String, BatchRequestDetail> requests) {
        Log.v(TAG, "put: " + requestId + ", request: " + requests);
        if (batchDetails != null) {
            batchDetails.put(requestId, requests);
        }
    }

    /**
     * Returns a new empty map for an unknown id, never null. That empty map is not stored, so
     * entries added to it are not kept by the manager.
     */
    public synchronized Map<String, BatchRequestDetail> get(final String requestId) {
        Log.v(TAG, "get: " + requestId + ", is request available: " + batchDetails.containsKey(requestId));
        if (batchDetails != null) {
            if (batchDetails.containsKey(requestId)) {
                return batchDetails.get(requestId);
            } else {
                return new ConcurrentHashMap<>();
            }
        }
        return new ConcurrentHashMap<>();
    }

    /**
     * Like get, an unknown id yields a fresh empty map rather than null.
     */
    public synchronized Map<String, BatchRequestDetail> remove(final String requestId) {
        if (batchDetails != null) {
            if (batchDetails.containsKey(requestId)) {
                return batchDetails.remove(requestId);
            } else {
                return new ConcurrentHashMap<>();
            }
        }
        return new ConcurrentHashMap<>();
    }

    /**
     * Empties both the sub-request registry and the master registry.
     */
    public void clear() {
        if (batchDetails != null) {
            batchDetails.clear();
        }

        if (masterRequests != null) {
            masterRequests.clear();
        }
    }

    /**
     * Unknown master or sub-request ids are ignored. Otherwise the detail gets the response and
     * stops counting as pending.
     */
    public void setBatchResponse(final String masterRequestId, final String requestId, final JSONObject jsonObject) {
        if (batchDetails != null && batchDetails.containsKey(masterRequestId)) {
            final Map<String, BatchRequestDetail> requests = batchDetails.get(masterRequestId);
            if (requests != null && requests.containsKey(requestId)) {
                final BatchRequestDetail item = requests.get(requestId);
                if (item != null) {
                    item.setResponse(jsonObject);
                    item.setPending(false);
                    requests.put(requestId, item);
                }
                batchDetails.put(masterRequestId, requests);
            }
        }
    }

    /**
     * True as soon as any sub-request is still pending. For three sub-requests with two answered,
     * the third makes it true. An unknown master or an empty map gives false.
     */
    public boolean hasPendingBatchRequest(final String masterRequestId) {
        if (batchDetails != null && batchDetails.containsKey(masterRequestId)) {
            final Map<String, BatchRequestDetail> requests = batchDetails.get(masterRequestId);
            if (requests != null && !requests.isEmpty()) {
                for (Map.Entry<String, BatchRequestDetail> entry : requests.entrySet()) {
                    if (entry.getValue().isPending()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
