package aero.panasonic.inflight.services.contentdiscovery.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import com.android.volley.Request;

import java.util.HashMap;

/**
 * GET of the names of the content tags (REQUEST_CD_TAG_NAME): the content discovery service's "tag_name" path with the
 * parcel's non-empty values as the query.
 */
public class CdTagNameRequest extends CdBaseRequest {

    public CdTagNameRequest(final ContentDiscoveryRequestParcelable parcel) {
        super(parcel);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    protected String getRequestPath() {
        return getPath(new HashMap<>(ServerRequestGenerator.formPostParam(RequestType.REQUEST_CD_TAG_NAME, parcel)),
                "/inflight/contentdiscovery/v1/tag_name?").toString();
    }
}
