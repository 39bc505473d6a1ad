package aero.panasonic.inflight.services.contentdiscovery.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.ContentDiscoveryRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import com.android.volley.Request;

import java.util.HashMap;

/**
 * GET of the languages the content is offered in (REQUEST_CD_LANGUAGE): the content discovery service's "language" path with the
 * parcel's non-empty values as the query.
 */
public class CdLanguageRequest extends CdBaseRequest {

    public CdLanguageRequest(final ContentDiscoveryRequestParcelable parcel) {
        super(parcel);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    @Override
    protected String getRequestPath() {
        return getPath(new HashMap<>(ServerRequestGenerator.formPostParam(RequestType.REQUEST_CD_LANGUAGE, parcel)),
                "/inflight/contentdiscovery/v1/language?").toString();
    }
}
