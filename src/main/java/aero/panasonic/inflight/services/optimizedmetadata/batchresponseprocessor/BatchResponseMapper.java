/*
 * Buffers the raw JSON response strings of each batch in a per-id queue. It hands the batch to the
 * response controller, which removes the queue and merges its contents. One instance holds the
 * queues for all ids.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchresponseprocessor;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.utils.Log;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BatchResponseMapper {

    private static String TAG = BatchResponseMapper.class.getSimpleName();
    private static BatchResponseMapper INSTANCE = null;
    private Map<String, Queue<String>> setItems;

    private BatchResponseMapper() {
        setItems = new ConcurrentHashMap<>();
    }

    public static synchronized BatchResponseMapper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BatchResponseMapper();
        }

        return INSTANCE;
    }

    /**
     * The first response for an id creates its queue. Later ones are appended in arrival order.
     */
    public void put(String requestId, String jsonResponse) {
        if (setItems != null && setItems.get(requestId) != null) {
            Log.v(TAG, "Queue already exists");
            setItems.get(requestId).add(jsonResponse);
        } else {
            Log.v(TAG, "New queue instantiated");
            Queue<String> queue = new ConcurrentLinkedQueue<>();
            queue.add(jsonResponse);
            setItems.put(requestId, queue);
        }
    }

    /**
     * Returns null when no responses have been queued for the id.
     */
    public Queue<String> get(String requestId) {
        if (setItems != null) {
            return setItems.get(requestId);
        } else {
            return null;
        }
    }

    /**
     * Removes and returns the id's queue, or null if none exists. After this, a later put for the
     * same id starts a new queue.
     */
    public Queue<String> remove(String requestId) {
        if (setItems != null) {
            return setItems.remove(requestId);
        } else {
            return null;
        }
    }

    public void clear() {
        if (setItems != null) {
            setItems.clear();
        }
    }

    public boolean isEmpty() {
        return setItems.isEmpty();
    }

    /**
     * Posts the merge to the controller's background thread and returns without waiting for it.
     */
    public void processBatchResponse(String requestId, JsonRequest request) {
        BatchResponseController.getInstance().onBatchResponseMapperReady(requestId, request);
    }
}
