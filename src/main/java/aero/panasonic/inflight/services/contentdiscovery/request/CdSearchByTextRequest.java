package aero.panasonic.inflight.services.contentdiscovery.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import com.android.volley.Request;

import java.util.HashMap;

/**
 * GET of the content matching a search text (REQUEST_CD_SEARCH_BY_TEXT): the content discovery service's "search_by_text" path with the
 * parcel's non-empty values as the query.
 */
public class CdSearchByTextRequest extends CdBaseRequest {

    public CdSearchByTextRequest(final ContentDiscoveryRequestParcelable parcel) {
        super(parcel);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    protected String getRequestPath() {
        return getPath(new HashMap<>(ServerRequestGenerator.formPostParam(RequestType.REQUEST_CD_SEARCH_BY_TEXT, parcel)),
                "/inflight/contentdiscovery/v1/search_by_text?").toString();
    }
}
