package aero.panasonic.inflight.services.contentdiscovery.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import com.android.volley.Request;

import java.util.HashMap;

/**
 * GET of the content matching a search filter on its fields (REQUEST_CD_SEARCH_BY_FIELD): the content discovery service's "search_by_field" path with the
 * parcel's non-empty values as the query.
 */
public class CdSearchByFieldRequest extends CdBaseRequest {

    public CdSearchByFieldRequest(final ContentDiscoveryRequestParcelable parcel) {
        super(parcel);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    protected String getRequestPath() {
        return getPath(new HashMap<>(ServerRequestGenerator.formPostParam(RequestType.REQUEST_CD_SEARCH_BY_FIELD, parcel)),
                "/inflight/contentdiscovery/v1/search_by_field?").toString();
    }
}
