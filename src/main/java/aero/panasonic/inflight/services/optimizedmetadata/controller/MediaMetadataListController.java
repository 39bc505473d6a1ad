/*
 * Builds a media metadata list request and sends it in one of two ways, and always returns the
 * master request to the caller. If the filter's media URI list has no more than
 * MetadataService.MAX_REQUEST_LIMIT entries, the master request goes straight onto the request
 * queue. If it has more, the list is cut into consecutive slices, each wrapped in its own batch
 * request that shares the master's request id, and the master is handed to the batch processor.
 * When the request, its filter or its URI list is null or empty, nothing is sent. Ids come from
 * two separate counters in generateRequestId.
 */
package aero.panasonic.inflight.services.optimizedmetadata.controller;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.optimizedmetadata.MetadataService;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.BatchRequestDetail;
import aero.panasonic.inflight.services.optimizedmetadata.batchrequestprocessor.MediaMetadataListBatchProcessor;
import aero.panasonic.inflight.services.optimizedmetadata.request.GetBatchedMediaMetadataListRequest;
import aero.panasonic.inflight.services.optimizedmetadata.request.GetMediaMetadataListRequest;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Controller class for sending media metadata list request
 *
 */
public class MediaMetadataListController extends MetadataBaseController {

    private static MediaMetadataListController instance;

    private static String TAG = MediaMetadataListController.class.getSimpleName();

    private RequestQueue requestQueue;

    /**
     * Shared by all callers and incremented only inside the static synchronized generateRequestId,
     * so no two ids are handed out twice while the counter has not wrapped.
     */
    private static volatile int requestCounter = 0;

    private static volatile int batchCounter = 0;

    private final MediaMetadataListBatchProcessor batchProcessor;


    private MediaMetadataListController(Context context) {
        super();
        requestQueue = RequestQueue.getInstance(context, InFlightServices.METADATA_V1_SERVICE);
        batchProcessor = MediaMetadataListBatchProcessor.getInstance(context);

    }

    /**
     * Returns the singleton instance of this class
     *
     * @param context The context
     * @return The singleton instance
     */
    public synchronized static MediaMetadataListController getInstance(Context context) {
        // The context is used only on the first call, and later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            Log.v(TAG, "Creating a new instance.");
            instance = new MediaMetadataListController(context);
        }
        return instance;
    }

    /**
     * Processes the incoming metadata request and sends for execution
     *
     * @param filterId           Filter id
     * @param request            Request Parcelable
     * @param isGroundModeTriggered
     *            Indicates if ground mode is enabled/disabled
     */
    @Override
    public MetadataBaseRequest processRequest(int filterId, MetadataRequestParcelable request, boolean isGroundModeTriggered) {
        GetMediaMetadataListRequest metadataListRequest = new GetMediaMetadataListRequest(request, isGroundModeTriggered);
        // The id is set before branching, because both the direct path and every batch read it,
        // and setBatchRequestList registers the batch map under it.
        metadataListRequest.setRequestId(generateRequestId(false));
        if (request != null && request.getMetadataFilterParcelable() != null) {
            MetadataFilterParcelable metadataFilterParcelable = request.getMetadataFilterParcelable();
            if (metadataFilterParcelable.getMediaUriList() != null &&
                    !metadataFilterParcelable.getMediaUriList().isEmpty()) {
                if (metadataFilterParcelable.getMediaUriList().size() > MetadataService.MAX_REQUEST_LIMIT) {
                    final int subListCount;
                    // Ceiling division. With a limit of 50, 120 URIs give 120 / 50 = 2 plus 1 for
                    // the remainder of 20, so 3 batches, while exactly 100 URIs give 2.
                    if (metadataFilterParcelable.getMediaUriList().size() % MetadataService.MAX_REQUEST_LIMIT > 0) {
                        subListCount = metadataFilterParcelable.getMediaUriList().size() / MetadataService.MAX_REQUEST_LIMIT + 1;
                    } else {
                        subListCount = metadataFilterParcelable.getMediaUriList().size() / MetadataService.MAX_REQUEST_LIMIT;
                    }

                    metadataListRequest.setBatchRequestCount(subListCount);

                    // LinkedHashMap keeps the batches in the order they are created, so walking
                    // the map visits the slices in URI order.
                    final Map<String, BatchRequestDetail> batchRequestMap = new LinkedHashMap<>();

                    final MetadataFilterParcelable filter = metadataListRequest.getMetadataRequestParcelable().getMetadataFilterParcelable();
                    final List<String> originalMediaUriList = filter.getMediaUriList();
                    final List<String> originalParentMediaUriList = filter.getParentMediaUriList();

                    // Parent URIs are sliced alongside the media URIs only when both lists have
                    // the same length. A null parent list counts as size 0, which never matches
                    // here because the media list is non-empty.
                    final boolean isMediaAndParentMediaEqual = originalMediaUriList.size() == ((originalParentMediaUriList != null)? originalParentMediaUriList.size() : 0);

                    // When the lengths differ, every batch receives this same empty list.
                    List<String> batchedParentMediaUriList = new ArrayList<>();
                    Log.v(TAG, "Batch parent mid?  = " + isMediaAndParentMediaEqual);
                    int diff = 0;

                    for (int count = 0; count < metadataListRequest.getBatchRequestCount(); count++) {

                        // diff always holds the index where the next slice begins.
                        final int startIndex = diff;
                        final int endIndex;

                        // check and limit the end index
                        if ((diff + MetadataService.MAX_REQUEST_LIMIT) > originalMediaUriList.size()) {
                            // Only the last batch can be shorter. For 120 URIs with a limit of 50
                            // the slices are [0,50), [50,100) and [100,120).
                            endIndex = originalMediaUriList.size();
                        } else {
                            endIndex = diff + MetadataService.MAX_REQUEST_LIMIT;
                        }

                        Log.v(TAG, "getBatchedRequest: count = " + count);
                        Log.v(TAG, "getBatchedRequest: sublist from = " + startIndex + " to " + endIndex);

                        // sublist the media uri list based on the batch count
                        final List<String> batchedMediaUriList = originalMediaUriList.subList(startIndex, endIndex);

                        if (isMediaAndParentMediaEqual) {
                            batchedParentMediaUriList = originalParentMediaUriList.subList(startIndex, endIndex);
                        }

                        // increment the diff count from the current batch count
                        diff += batchedMediaUriList.size();

                        Log.v(TAG, "getBatchedRequest: sublist = " + batchedMediaUriList);
                        Log.v(TAG, "getBatchedParentMediaRequest: sublist = " + batchedParentMediaUriList);

                        final MetadataBaseRequest batchRequest = new GetBatchedMediaMetadataListRequest(metadataListRequest.getMetadataRequestParcelable(), isGroundModeTriggered, batchedMediaUriList);

                        batchRequest.setParentMediaUriList(batchedParentMediaUriList);

                        // All batches carry the master's id so their responses can be grouped
                        // under it, while the unique batch id is the key in batchRequestMap.
                        batchRequest.setRequestId(metadataListRequest.getRequestId());

                        batchRequest.setBatchRequestId(generateRequestId(true));

                        // This flag makes the request's listener pass responses and errors to the
                        // batch manager instead of the metadata listener.
                        batchRequest.setBatchRequest(true);

                        final BatchRequestDetail batchRequestDetail = new BatchRequestDetail(batchRequest);

                        batchRequestMap.put(batchRequest.getBatchRequestId(), batchRequestDetail);
                    }

                    // Besides storing the map, this registers it with the batch manager under the
                    // master's request id.
                    metadataListRequest.setBatchRequestList(batchRequestMap);

                    Log.v(TAG, "batchRequest: " + metadataListRequest);

                    metadataListRequest.getRequest().setTag(metadataListRequest.getRequestId());
                    // In the batched path the master is not submitted to the queue itself and is
                    // handed to the batch processor.
                    batchProcessor.batchRequest(metadataListRequest);

                } else {
                    // Single-request path, for lists that fit within the limit. The request is
                    // tagged with its id and then queued.
                    final StringRequest request1 = metadataListRequest.getRequest();
                    request1.setTag(metadataListRequest.getRequestId());
                    JsonRequest.printRequest(request1);
                    requestQueue.submitRequest(request1);
                }
            }
        }
        return metadataListRequest;
    }

    /**
     * Static and synchronized, so each call reads and increments its counter atomically. The
     * results look like REQUEST_MEDIA_METADATA_LIST-3 or REQUEST_MEDIA_METADATA_LIST-batch-7.
     */
    private synchronized static String generateRequestId(final boolean isBatchRequest) {
        if (isBatchRequest) {
            return RequestType.REQUEST_MEDIA_METADATA_LIST.name() + "-" + "batch" + "-" + batchCounter++;
        } else {
            return RequestType.REQUEST_MEDIA_METADATA_LIST.name() + "-" + requestCounter++;
        }
    }

    /**
     * Stops the batch processor and releases the singleton instance.
     */
    @Override
    protected void finalize() throws Throwable {
        Log.v(TAG, "onStop()");
        if (batchProcessor != null) {
            batchProcessor.onStop();
        }
        // Clearing the static reference means the next getInstance call builds a fresh controller
        // with a new queue and batch processor.
        instance = null;
        super.finalize();
    }
}
