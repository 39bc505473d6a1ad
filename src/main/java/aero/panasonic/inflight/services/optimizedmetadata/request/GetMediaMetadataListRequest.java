package aero.panasonic.inflight.services.optimizedmetadata.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.service.ServerRequestGenerator;
import aero.panasonic.inflight.services.utils.RequestType;

import android.net.Uri;

import com.android.volley.Request;

import java.util.Map;

/**
 * GET of the metadata of a list of media uris: the metadata service's media_metadata_list path
 * with the request filter's values as the query (mediaUriList as a comma-separated list).
 */
public class GetMediaMetadataListRequest extends MetadataBaseRequest {

    private final MetadataRequestParcelable metadataRequestParcelable;

    public GetMediaMetadataListRequest(MetadataRequestParcelable request, boolean isGroundMode) {
        super();
        this.metadataRequestParcelable = request;
        setGroundMode(isGroundMode);
    }

    public MetadataRequestParcelable getMetadataRequestParcelable() {
        return metadataRequestParcelable;
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

    /** The filter's values by name; a batch replaces the uri lists with its own share. */
    Map<String, String> getQueryParams() {
        return ServerRequestGenerator.formPostParam(RequestType.REQUEST_MEDIA_METADATA_LIST,
                metadataRequestParcelable != null ? metadataRequestParcelable.getMetadataFilterParcelable() : null);
    }

    @Override
    protected String getRequestPath() {
        StringBuilder path = new StringBuilder(ServerRequestGenerator.getPath(RequestType.REQUEST_MEDIA_METADATA_LIST));
        boolean first = true;
        for (Map.Entry<String, String> e : getQueryParams().entrySet()) {
            path.append(first ? '?' : '&').append(Uri.encode(e.getKey())).append('=').append(Uri.encode(e.getValue(), ","));
            first = false;
        }
        return path.toString();
    }
}
