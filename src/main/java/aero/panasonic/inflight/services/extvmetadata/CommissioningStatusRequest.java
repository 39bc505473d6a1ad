/*
 * Reads the "status" field of the reply, maps it through
 * CommissioningStatus.getCommissioningStatus, and posts the result to the listener, or reports
 * UNKNOWN_ERROR when no status comes out.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * getCommissioningStatus: the commissioning state of the live-TV system.
 */
class CommissioningStatusRequest extends RequestBase {

    private final ExtvMetadataController controller;

    CommissioningStatusRequest(ExtvMetadataController controller,
            ExtvMetadataV1.CommissioningStatusListener listener) {
        super(controller, RequestType.REQUEST_EXTV_METADATA_COMMISSIONING_STATUS, listener);
        this.controller = controller;
    }

    @Override
    protected Object parsingJson(String entity) {
        try {
            // getString throws for a missing "status", and the catch turns that, like invalid
            // JSON, into null.
            return ExtvMetadataV1.CommissioningStatus.getCommissioningStatus(
                    new JSONObject(entity).getString("status"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onExtvMetadataReceived(Bundle metaData) {
        final ExtvMetadataV1.CommissioningStatus status =
                (ExtvMetadataV1.CommissioningStatus) parsingJson(controller.getResponseString(metaData));
        // Null covers both a failed parse and a lookup that gave no status; the listener is not
        // called then.
        if (status == null) {
            onExtvMetadataError(ExtvMetadataV1.Error.UNKNOWN_ERROR);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                ((ExtvMetadataV1.CommissioningStatusListener) listener).onCommissioningStatusReceived(status);
            }
        });
    }

    @Override
    public ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable() {
        // The request carries no parameters beyond its type.
        return new ExtvMetadataRequestParcelable(getRequestType());
    }
}
