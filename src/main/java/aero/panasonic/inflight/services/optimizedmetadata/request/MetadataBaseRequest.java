package aero.panasonic.inflight.services.optimizedmetadata.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.BatchRequestDetail;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.MediaMetadataListBatchManager;
import aero.panasonic.inflight.services.optimizedmetadata.batchresponseprocessor.BatchResponseMapper;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the base class for Metadata request object
 *
 */
public abstract class MetadataBaseRequest extends JsonRequest {

    private static final String TAG = MetadataBaseRequest.class.getSimpleName();

    private String requestId;

    private String batchRequestId;

    private Map<String, BatchRequestDetail> batchRequestList;

    private boolean batchRequest;

    private int batchRequestCount;

    private Map<String, String> pendingBatchRequests;

    private final JsonRequestListener jsonListener;

    protected MetadataReceivedListener metadataReceivedListener;

    private JSONObject batchResponse;

    private MediaMetadataListBatchManager batchManager;

    private BatchResponseMapper batchResponseMapper;

    /**
     * Holds the most recent serialized batch response. It is overwritten for each entry while the
     * batches are merged.
     */
    private String batchResponseText = "";

    protected List<String> parentMediaUriList;

    public MetadataBaseRequest() {
        // One listener serves both modes. A plain request reports straight to
        // metadataReceivedListener. A batch stores its piece in the shared batch manager, and only
        // the batch that finds nothing left pending assembles the full result.
        jsonListener = new JsonRequestListener() {

            @Override
            public void onDataReceived(Bundle bundle, JSONObject jsonObject) {

                Log.v(TAG, "onDataReceived: is batch request: " + batchRequest);

                if (batchRequest) {

                    // The piece is stored under the master id and this batch id before the pending
                    // check. As a result, the last batch to complete sees no pending entries and
                    // performs the merge.
                    batchManager.setBatchResponse(requestId, batchRequestId, jsonObject);

                    if (!batchManager.hasPendingBatchRequest(requestId)) {
                        // The merged result is processed against the master request, not against
                        // this batch.
                        MetadataBaseRequest request = batchManager.getBatchRequestMaster(requestId);
                        if (request != null) {
                            final Map<String, BatchRequestDetail> batchRequestMap = batchManager.get(requestId);

                            for (Map.Entry<String, BatchRequestDetail> entry : batchRequestMap.entrySet()) {

                                if (entry != null && entry.getValue() != null) {
                                    BatchRequestDetail detail = entry.getValue();
                                    if (detail != null) {
                                        try {
                                            Log.v(TAG, "notifyResponseParser: " + detail.getBatchRequestId());

                                            // Each batch response is serialized and handed to the
                                            // mapper under the master id. An OutOfMemoryError here
                                            // is logged, that batch is skipped, and the remaining
                                            // entries are still processed.
                                            batchResponseText = detail.getResponse().toString();
                                            batchResponseMapper.put(requestId, batchResponseText);

                                        } catch (OutOfMemoryError e) {
                                            Log.e(TAG, "OOM encountered: " + requestId);
                                        }
                                    }

                                }
                            }

                            batchResponseMapper.processBatchResponse(requestId, request);

                        }


                    }

                } else {
                    // After onStop the listener is null, so the response is dropped.
                    if (metadataReceivedListener != null) {
                        metadataReceivedListener.onMetadataReceived(requestId, jsonObject);
                    }
                }

            }

            @Override
            public void onError(int error) {

                if (batchRequest) {

                    // A failed batch is stored as an error object, for example
                    // {"error":{"code":<DataError ordinal>}}. It then counts as answered, so the
                    // merge still runs once the other batches finish.
                    batchManager.setBatchResponse(requestId, batchRequestId, buildErrorResponse(error));

                    if (!batchManager.hasPendingBatchRequest(requestId)) {
                        MetadataBaseRequest request = batchManager.getBatchRequestMaster(requestId);
                        if (request != null) {
                            final Map<String, BatchRequestDetail> batchRequestMap = batchManager.get(requestId);

                            for (Map.Entry<String, BatchRequestDetail> entry : batchRequestMap.entrySet()) {

                                if (entry != null && entry.getValue() != null) {
                                    BatchRequestDetail detail = entry.getValue();
                                    if (detail != null) {
                                        try {
                                            Log.v(TAG, "notifyResponseParser: " + detail.getBatchRequestId());

                                            batchResponseText = detail.getResponse().toString();
                                            batchResponseMapper.put(requestId, batchResponseText);

                                        } catch (OutOfMemoryError e) {
                                            Log.e(TAG, "OOM encountered: " + requestId);
                                        }
                                    }

                                }
                            }

                            batchResponseMapper.processBatchResponse(requestId, request);

                        }
                    }

                } else {
                    if (metadataReceivedListener != null) {
                        // For a plain request, the HTTP status is translated to a DataError
                        // ordinal before it reaches the listener.
                        metadataReceivedListener.onError(requestId, getErrorCode(error));
                    }
                }

            }
        };

        setListener(jsonListener);
        setShouldCache(true);
        setGroundMode(mGroundMode);
        parentMediaUriList = new ArrayList<>();
        batchResponse = new JSONObject();
        pendingBatchRequests = new ConcurrentHashMap<>();
        // Both are shared singletons. Batch requests are separate objects, so they can only find
        // each other's state through these.
        batchManager = MediaMetadataListBatchManager.getInstance();
        batchResponseMapper = BatchResponseMapper.getInstance();
    }

    /**
     * For example, HTTP 404 becomes {"error":{"code":DATA_ERROR_SERVICE_NOT_FOUND.ordinal()}}.
     */
    private static JSONObject buildErrorResponse(final int error) {
        final JSONObject response = new JSONObject();

        try {
            final JSONObject errorJsonObj = new JSONObject();
            errorJsonObj.put("code", getErrorCode(error));
            response.put("error", errorJsonObj);
        } catch (JSONException e) {
            Log.exception(e);
        }
        return response;
    }

    /**
     * Sets the MetadataReceivedListener
     *
     * @param listener MetadataReceivedListener to set
     * @return The MetadataBaseRequest object
     */
    public MetadataBaseRequest setMetadataReceivedListener(final MetadataReceivedListener listener) {
        this.metadataReceivedListener = listener;
        return this;
    }

    /**
     * Returns the request Id
     *
     * @return The request Id
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets the request Id
     *
     * @param requestId Request Id to set
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Returns the Batched Request Id
     *
     * @return The Batched Request Id
     */
    public String getBatchRequestId() {
        return batchRequestId;
    }

    /**
     * Sets the Batched Request Id
     *
     * @param batchRequestId Batched Request Id to set
     */
    public void setBatchRequestId(String batchRequestId) {
        this.batchRequestId = batchRequestId;
    }

    /**
     * Sets the Batched Request List
     *
     * @param batchRequestList Batched Request List to set
     */
    public void setBatchRequestList(Map<String, BatchRequestDetail> batchRequestList) {
        this.batchRequestList = batchRequestList;
        // requestId must be set before this call, because the map is stored in the batch manager
        // under the current id.
        batchManager.put(requestId, batchRequestList);
    }

    /**
     * Returns the Batched Request List
     *
     * @return The Batched Request List
     */
    public Map<String, BatchRequestDetail> getBatchRequestList() {
        return batchRequestList;
    }

    /**
     * Returns true if the request is a Batched Request
     *
     * @return true if Batched Request, false otherwise
     */
    public boolean isBatchRequest() {
        return batchRequest;
    }

    /**
     * Sets the Parent Media Uri list to the request object
     * @param parentMediaUriList Parent Media Uri List
     */
    public void setParentMediaUriList(final List<String> parentMediaUriList) {
        this.parentMediaUriList = parentMediaUriList;
    }


    /**
     * Returns the Parent Media Uri List
     * @return  The Parent Media Uri List
     */
    public List<String> getParentMediaUriList() {
        return parentMediaUriList;
    }

    /**
     * Method to mark a request as a Batched Request
     *
     * @param isBatchRequest Indicates the value of Batched Request
     */
    public void setBatchRequest(boolean isBatchRequest) {
        this.batchRequest = isBatchRequest;
    }

    /**
     * Returns the Batched Request Count of a Request
     *
     * @return The Batched Request Count
     */
    public int getBatchRequestCount() {
        return batchRequestCount;
    }

    /**
     * Sets the Batch request Count. This count
     * describes the number of Batched request that need to be sent in
     * order to complete the processing of a Batch Request Processor.
     *
     * @param batchRequestCount Number of batched requests
     */
    public void setBatchRequestCount(int batchRequestCount) {
        this.batchRequestCount = batchRequestCount;
    }

    /**
     * Returns the list of all pendingBatchRequest that need to
     * be sent via a Batched Request Processor.
     *
     * @return The list of Pending Batch request
     */
    public Map<String, String> getPendingBatchRequest() {
        return pendingBatchRequests;
    }

    /**
     * Adds Batch Request to a pending list
     *
     * @param batchId A unique Batch Id
     * @param batchUrl The URL of the corresponding Batch Id
     */
    public void addPendingBatchRequest(final String batchId, final String batchUrl) {
        // ConcurrentHashMap accepts additions from several threads at once, but it throws
        // NullPointerException for a null batchId or batchUrl.
        pendingBatchRequests.put(batchId, batchUrl);
    }

    /**
     * Returns a Batch Response
     *
     * @return The Batch Response of a URL associated with a Batch Id
     */
    public JSONObject getBatchResponse() {
        return batchResponse;
    }

    /**
     * Sets the JsonObject response to a Batch Request Object
     *
     * @param batchResponse JsonObject response
     */
    public void setBatchResponse(JSONObject batchResponse) {
        this.batchResponse = batchResponse;
    }

    /*
     * Helper method to convert HTTP error code to data error.
     */
    private static int getErrorCode(final int errorCode) {
        // Codes are DataError ordinals, so the values clients receive depend on the enum's
        // declaration order. 403 and 405 both map to access forbidden. 500 and any unlisted status
        // map to server error.
        switch (errorCode) {
            case 400:
                return DataError.DATA_ERROR_REQUIRED_FIELD_MISSING.ordinal();
            case 401:
                return DataError.DATA_ERROR_MISSING_INVALID_TOKEN.ordinal();
            case 403:
            case 405:
                return DataError.DATA_ERROR_ACCESS_FORBIDDEN.ordinal();
            case 404:
                return DataError.DATA_ERROR_SERVICE_NOT_FOUND.ordinal();
            case 500:
            default:
                return DataError.DATA_ERROR_SERVER_ERROR.ordinal();
        }
    }

    /**
     * Returns the http method of a request
     *
     * @return The http method of a request
     */
    @Override
    public abstract int getMethod();

    /**
     * Returns the url of a request
     *
     * @return The url of a request
     */
    @Override
    protected abstract String getRequestPath();

    @Override
    public String toString() {
        return TAG + ": [ " + "RequestId: " + requestId + ", " + "is Ground mode: " + mGroundMode
                + ", " + "BatchRequestId: " + batchRequestId
                + ", " + "isBatchRequest: " + batchRequest + ", "
                + "Batch Request List: " + batchRequestList + ", "
                + "response: " + batchResponse;
    }

    /**
     * Interface to send the response of a Metadata request to a listener
     */
    public interface MetadataReceivedListener extends RequestListener {

        /**
         * Called on Metadata Response Received
         *
         * @param requestId Request Id
         * @param metadata Response json object
         */
        void onMetadataReceived(final String requestId, final JSONObject metadata);

        /**
         * Method to send an error response back to a listener
         *
         * @param requestId Request Id
         * @param errorCode Error Code
         */
        void onError(final String requestId, final int errorCode);
    }

    /**
     * Joins the uris with commas. For example, ["a","b"] gives "a,b", and null or an empty list
     * gives "".
     */
    static String joinUris(final List<String> uris) {
        StringBuilder sb = new StringBuilder();
        if (uris != null && !uris.isEmpty()) {
            for (final String str : uris) {
                sb.append(str).append(",");
            }
        }

        String result = sb.toString();

        if (result.length() > 1 && result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }

    /**
     * Releases the metadata listener of this request.
     */
    public void onStop() {
        Log.v(TAG, "onStop()");
        // From this point on, plain responses and errors are no longer delivered.
        metadataReceivedListener = null;
    }

    @Override
    protected void finalize() throws Throwable {
        onStop();
        super.finalize();
    }
}
