package aero.panasonic.inflight.services.contentdiscovery.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import com.android.volley.Request;

import java.util.HashMap;

/**
 * GET of the items of a category or content type (REQUEST_CD_ITEM): the content discovery service's "item" path with the
 * parcel's non-empty values as the query.
 */
public class CdItemsRequest extends CdBaseRequest {

    public CdItemsRequest(final ContentDiscoveryRequestParcelable parcel) {
        super(parcel);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    protected String getRequestPath() {
        return getPath(new HashMap<>(ServerRequestGenerator.formPostParam(RequestType.REQUEST_CD_ITEM, parcel)),
                "/inflight/contentdiscovery/v1/item?").toString();
    }
}
