package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import java.util.Map;

/**
 * One request IfeDataService sends to the IFE server: the client's reference id, the request
 * id (tag) handed back to the client, the URL, the request type, the POST parameters (null for a
 * GET) and the service whose queue carries it. The answer goes to IfeDataService's response
 * handler as the message of the service's callback list (arg1 = reference id, obj = request id).
 */
final class ServiceJob {
    private final int refId;
    private final String tag;
    private final String url;
    private final RequestType requestType;
    private final Map<String, String> params;
    private final ServiceType serviceType;
    private final boolean post;

    /** A GET of url. */
    ServiceJob(int refId, String tag, String url, RequestType requestType, ServiceType serviceType) {
        this(refId, tag, url, requestType, null, serviceType, false);
    }

    /** A POST of params (may be null: an empty form) to url. */
    ServiceJob(int refId, String tag, String url, RequestType requestType, Map params, ServiceType serviceType) {
        this(refId, tag, url, requestType, params, serviceType, true);
    }

    @SuppressWarnings("unchecked")
    private ServiceJob(int refId, String tag, String url, RequestType requestType, Map params, ServiceType serviceType, boolean post) {
        this.refId = refId;
        this.tag = tag;
        this.url = url;
        this.requestType = requestType;
        this.params = params;
        this.serviceType = serviceType;
        this.post = post;
    }

    int getRefId() {
        return refId;
    }

    String getTag() {
        return tag;
    }

    String getUrl() {
        return url;
    }

    RequestType getRequestType() {
        return requestType;
    }

    /** POST parameters (null: none). */
    Map<String, String> getParams() {
        return params;
    }

    boolean isPost() {
        return post;
    }

    ServiceType getServiceType() {
        return serviceType;
    }

    /** The answer of the server: a JSON string, or a Bitmap for an image request. */
    void onResponse(Object response) {
        Bundle bundle = new Bundle();
        if (response instanceof Bitmap) {
            bundle.putParcelable(IfeDataService.KEY_DATA_RESPONSE, (Bitmap) response);
            bundle.putString("KEY_URL", url);
        } else {
            bundle.putString(IfeDataService.KEY_DATA_RESPONSE, (String) response);
        }
        post(responseCode(serviceType), bundle);
    }

    void onError(DataError error) {
        Bundle bundle = new Bundle();
        bundle.putInt("error", error.getErrorId());
        post(errorCode(serviceType), bundle);
    }

    private void post(int what, Bundle bundle) {
        bundle.putString(IfeDataService.KEY_REQUEST_TYPE, requestType.name());
        bundle.putString(IfeDataService.KEY_REQUEST_ID, tag);
        Message message = new Message();
        message.what = what;
        message.arg1 = refId;
        message.obj = tag;
        message.setData(bundle);
        android.os.Handler handler = IfeDataService.responseHandler;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /** The response message of a service's callback list in IfeDataService's handler. */
    static int responseCode(ServiceType type) {
        switch (type) {
            case SERVICE_METADATA:
            case SERVICE_GRND_METADATA:
            case SERVICE_METADATA_IMAGE_V2:
                return 2;
            case SERVICE_FLIGHTDATA:
                return 12;
            case SERVICE_BROADCASTMAP:
                return 22;
            case SERVICE_SEATPAIRING:
                return 31;
            case SERVICE_AIRPORTINFO:
                return 42;
            case SERVICE_SYSTEMSERVICE:
                return 52;
            case SERVICE_PARENTAL_CONTROL:
                return 62;
            case SERVICE_CATALOG:
                return 72;
            case SERVICE_SESSION:
                return 82;
            case SERVICE_COMPONENT:
                return 92;
            case SERVICE_SERVICEDISCOVERY:
                return 102;
            case SERVICE_EXTV_METADATA:
                return 107;
            case SERVICE_ANALYTICS:
                return 112;
            case SERVICE_LIVE_TEXT_NEWS:
                return 122;
            case SERVICE_ADVERTISING:
                return 132;
            case SERVICE_PAYMENT_CLIENT:
                return 142;
            case SERVICE_CREW_CATALOG_MANAGEMENT:
                return 152;
            case SERVICE_CONNECTING_GATE:
                return 162;
            case SERVICE_CREW_ORDER:
                return 172;
            case SERVICE_EPG:
                return 182;
            case SERVICE_ROUTES_INFO:
                return 192;
            case SERVICE_EXCONNECT:
                return 202;
            case SERVICE_PASSENGER_DATA:
                return 212;
            default:
                throw new IllegalArgumentException(String.valueOf(type));
        }
    }

    /** The error message of a service's callback list (seat pairing: 32, component: 94, else response + 1). */
    static int errorCode(ServiceType type) {
        switch (type) {
            case SERVICE_SEATPAIRING:
                return 32;
            case SERVICE_COMPONENT:
                return 94;
            default:
                return responseCode(type) + 1;
        }
    }
}
