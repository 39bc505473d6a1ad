/*
 * Merges the queued JSON responses of a batch into one result and reports it to the request's
 * listener. A request is stored by id and a message is posted to a background handler thread. That
 * thread takes the id's response queue from the mapper and combines every "data" and "error"
 * entry. It then calls the listener with the merged data, or with the first error's code. Messages
 * posted before the thread's looper is ready wait in a queue and are flushed once the handler
 * exists.
 */
package aero.panasonic.inflight.services.optimizedmetadata.batchresponseprocessor;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BatchResponseController {
    private static final String TAG = BatchResponseController.class.getSimpleName();
    private static BatchResponseController INSTANCE = null;

    private ResponseThread responseThread;
    private Queue<Message> pendingMessages;
    /**
     * Shared with the handler thread, which removes each entry once it has notified that request.
     */
    private Map<String, JsonRequest> requestMap;

    private BatchResponseController() {
        requestMap = new ConcurrentHashMap<>();
        pendingMessages = new ConcurrentLinkedQueue<>();
        responseThread = new ResponseThread(requestMap, pendingMessages);
        // The thread starts at construction, but its handler only exists after the looper is
        // prepared.
        responseThread.start();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        if (responseThread != null) {
            responseThread.quit();
            if (responseThread.requestHandler != null) {
                responseThread.requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                responseThread.requestHandler.removeMessages(RequestHandler.MessageId.MsgProcessBatchResponse.ordinal());
                responseThread.requestHandler.removeCallbacksAndMessages(null);
                responseThread.requestHandler = null;
            }
            responseThread = null;
        }
    }


    public static BatchResponseController getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BatchResponseController();
        }
        return INSTANCE;
    }

    public void onBatchResponseMapperReady(final String requestId, final JsonRequest request) {
        // The request is stored before the message is posted, so the handler can find it when it
        // runs.
        requestMap.put(requestId, request);
        try {
            Log.v(TAG, "Started response parser handler thread.");
            responseThread.processBatchResponse(requestId);
        } catch (IllegalThreadStateException e) {
            Log.exception(e);
        }

    }


    static final class RequestHandler extends Handler {

        private Map<String, JsonRequest> requestMap;

        public RequestHandler(Looper looper, Map<String, JsonRequest> requestMap) {
            super(looper);
            this.requestMap = requestMap;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            Bundle bundle;
            // msg.what holds a MessageId ordinal, so it indexes values() directly.
            RequestHandler.MessageId messageId = RequestHandler.MessageId.values()[msg.what];
            bundle = msg.getData();
            String requestId = bundle.getString("requestId");
            switch (messageId) {
                // Only MsgProcessBatchResponse does work; MsgNotifyResponse falls through to the
                // default branch.
                case MsgProcessBatchResponse:
                    handleBatchResponse(requestId);
                    break;
                default:
                    break;

            }
        }

        private void handleBatchResponse(String requestId) {
            Log.v(TAG, "Request received for: " + requestId);
            JSONObject formattedJSON = new JSONObject();
            JSONArray dataArray = new JSONArray();
            JSONArray errorArray = new JSONArray();

            // The queue is removed rather than read, so each batch is merged once. An id with no
            // queue leads to empty results.
            Queue<String> responses = BatchResponseMapper.getInstance().remove(requestId);
            while (responses != null && !responses.isEmpty()) {
                String itemResponse = responses.remove();
                if (itemResponse != null) {
                    try {
                        // A response that fails to parse is logged and skipped, and the rest still
                        // merge. Data taken from it before the failure is kept.
                        JSONObject response = new JSONObject(itemResponse);
                        if (response.has("data")) {
                            Log.v(TAG, "Creating data object");
                            JSONArray jsonArray = response.getJSONArray("data");
                            for (int index = 0; index < jsonArray.length(); index++) {
                                Log.v(TAG, "Putting object: " + jsonArray.get(index));
                                dataArray.put(jsonArray.get(index));
                            }
                        }

                        if (response.has("error")) {
                            // error object can be JSONArray or JSONObject in batch request.
                            Log.v(TAG, "Creating Error object");
                            // For example, {"error":{"code":5}} adds one element, and
                            // {"error":[a,b]} adds both a and b.
                            if (response.get("error") instanceof JSONArray) {
                                JSONArray jsonArray = response.getJSONArray("error");
                                for (int index = 0; index < jsonArray.length(); index++) {
                                    Log.v(TAG, "Putting object: " + jsonArray.get(index));
                                    errorArray.put(jsonArray.get(index));
                                }
                            } else if (response.get("error") instanceof JSONObject) {
                                Log.v(TAG, "Putting object: " + response.get("error"));
                                errorArray.put((response.get("error")));
                            }
                        }

                    } catch (JSONException e) {
                        Log.exception(e);
                    }
                }
            }

            try {
                // Keys are added only when non-empty, so has("data") below means at least one data
                // item arrived.
                if (dataArray.length() > 0) {
                    formattedJSON.put("data", dataArray);
                }

                if (errorArray.length() > 0) {
                    formattedJSON.put("error", errorArray);
                }
            } catch (JSONException e) {
                Log.exception(e);
            }

            // Removing the request ensures its listener is called at most once per batch.
            JsonRequest request = (requestMap != null) ? requestMap.remove(requestId) : null;
            if (request != null) {
                // Any data wins: errors collected alongside it stay in formattedJSON, and onError
                // is not called.
                if (formattedJSON.has("data")) {
                    request.getListener().onDataReceived(new Bundle(), formattedJSON);
                } else {
                    try {
                        // With no errors at all, for example when no responses were queued, the
                        // code is -1. An error without "code" also gives -1.
                        JSONObject firstErrorItem = (errorArray.length() > 0) ? errorArray.getJSONObject(0) : new JSONObject();
                        int errorCode = firstErrorItem.has("code") ? firstErrorItem.getInt("code") : -1;
                        request.getListener().onError(errorCode);
                    } catch (JSONException e) {
                        Log.exception(e);
                    }
                }
            }
        }

        /**
         * Each constant's ordinal is used as msg.what, so the order of the constants fixes the
         * message codes.
         */
        public enum MessageId {
            MsgProcessBatchResponse,
            MsgNotifyResponse
        }
    }

    /**
     * Background-priority looper thread that owns the handler and flushes messages posted before
     * it existed.
     */
    static final class ResponseThread extends HandlerThread {
        private RequestHandler requestHandler = null;
        private Queue<Message> pendingMessages;
        private Map<String, JsonRequest> requestMap;

        public ResponseThread(final Map<String, JsonRequest> map, final Queue<Message> list) {
            super(new StringBuilder().append(TAG).append(".HandlerThread").toString(), Process.THREAD_PRIORITY_BACKGROUND);
            requestMap = map;
            pendingMessages = list;
        }

        @Override
        protected final synchronized void onLooperPrepared() {
            Log.v(TAG, "Called onLooperPrepared");
            super.onLooperPrepared();
            requestHandler = new RequestHandler(getLooper(), requestMap);
            while (pendingMessages != null && !pendingMessages.isEmpty()) {
                Log.v(TAG, "Remove from Pending Queue");
                requestHandler.sendMessage(pendingMessages.remove());
            }
        }

        protected final synchronized void processBatchResponse(String requestId) {
            Log.v(TAG, "processBatchResponse " + requestId);
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("requestId", requestId);
            msg.setData(bundle);
            msg.what = RequestHandler.MessageId.MsgProcessBatchResponse.ordinal();
            // Until the looper is prepared the handler is null, so the message is buffered for
            // onLooperPrepared.
            if (requestHandler != null) {
                requestHandler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }
    }
}
