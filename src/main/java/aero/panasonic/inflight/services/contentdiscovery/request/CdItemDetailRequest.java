package aero.panasonic.inflight.services.contentdiscovery.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import com.android.volley.Request;

import java.util.HashMap;

/**
 * GET of the details of the listed content uris (REQUEST_CD_ITEM_DETAIL): the content discovery service's "item_detail" path with the
 * parcel's non-empty values as the query.
 */
public class CdItemDetailRequest extends CdBaseRequest {

    public CdItemDetailRequest(final ContentDiscoveryRequestParcelable parcel) {
        super(parcel);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    protected String getRequestPath() {
        return getPath(new HashMap<>(ServerRequestGenerator.formPostParam(RequestType.REQUEST_CD_ITEM_DETAIL, parcel)),
                "/inflight/contentdiscovery/v1/item_detail?").toString();
    }
}
