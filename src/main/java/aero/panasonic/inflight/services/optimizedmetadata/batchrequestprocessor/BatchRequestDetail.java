/*
 * Holds one sub-request of a batch together with its response and whether that response is still
 * outstanding. The batch manager flips pending to false when it stores the sub-request's response.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor;

import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;

import org.json.JSONObject;

public class BatchRequestDetail {
    private MetadataBaseRequest batchRequest;
    private String batchRequestId;
    private JSONObject response;
    private boolean isPending;

    /**
     * The id is copied from the request at construction, so a later setBatchRequest does not
     * change batchRequestId. Response starts as an empty object and pending starts true.
     */
    public BatchRequestDetail(final MetadataBaseRequest request) {
        batchRequestId = request.getRequestId();
        batchRequest = request;
        response = new JSONObject();
        isPending = true;
    }

    public String getBatchRequestId() {
        return batchRequestId;
    }

    public void setBatchRequestId(String batchRequestId) {
        this.batchRequestId = batchRequestId;
    }

    public MetadataBaseRequest getBatchRequest() {
        return batchRequest;
    }

    public void setBatchRequest(MetadataBaseRequest batchRequest) {
        this.batchRequest = batchRequest;
    }

    public JSONObject getResponse() {
        return response;
    }

    public void setResponse(JSONObject response) {
        this.response = response;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }
}
