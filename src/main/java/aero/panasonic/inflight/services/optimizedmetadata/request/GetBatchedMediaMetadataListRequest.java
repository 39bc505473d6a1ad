package aero.panasonic.inflight.services.optimizedmetadata.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;

import java.util.List;
import java.util.Map;

/**
 * One batch of a long media metadata list: the same query as the whole request, with only this
 * batch's media uris (and their parent uris).
 */
public class GetBatchedMediaMetadataListRequest extends GetMediaMetadataListRequest {

    private final List<String> batchedMediaUriList;

    public GetBatchedMediaMetadataListRequest(MetadataRequestParcelable request, boolean isGroundMode,
                                              List<String> batchedMediaUriList) {
        super(request, isGroundMode);
        this.batchedMediaUriList = batchedMediaUriList;
    }

    @Override
    Map<String, String> getQueryParams() {
        Map<String, String> params = super.getQueryParams();
        params.put("mediaUriList", joinUris(batchedMediaUriList));
        params.remove("parentMediaUriList");
        if (parentMediaUriList != null && !parentMediaUriList.isEmpty()) {
            params.put("parentMediaUriList", joinUris(parentMediaUriList));
        }
        return params;
    }
}
