/*
 * Runs sync requests for a seat-pairing group over SeatTransactionV1 and turns its asynchronous
 * callbacks into blocking calls. sendRequest wraps the caller's Bundle in a RequestData, which
 * MessageThread posts to a RequestHandler on its own looper; the caller then waits on a one-slot
 * queue. RequestHandler builds a JSON request from the Bundle's "methodname" and other keys, sends
 * it under a generated transaction id and keeps the RequestData in pendingRequests until a
 * listener callback names that id. The answer or an error goes back as a message to the same
 * handler, which fills the queue and wakes the caller. Messages posted before the looper is ready
 * are buffered and replayed, and onStop releases any caller still waiting.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.sync.IRemoteSyncAdapter;
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SeatRemoteAdapter implements IRemoteSyncAdapter {

    private static final String TAG = SeatRemoteAdapter.class.getSimpleName();


    /**
     * One blocking request: the caller's Bundle plus a queue of capacity one that holds its single
     * answer, whether response text or error message.
     */
    private final class RequestData {
        private SeatRemoteAdapter adapter;
        private BlockingQueue<String> responseQueue = null;
        private Bundle data = null;

        public RequestData() {
            // Keeps the outer adapter so sendRequestAndWait can reach its messageThread.
            this.adapter = SeatRemoteAdapter.this;
            this.responseQueue = new ArrayBlockingQueue<String>(1);
        }

        /**
         * Blocks on take until an answer is put into the queue; if the thread is interrupted it
         * logs and returns null, so sendRequest then returns null.
         */
        private String waitForResponse() {
            String response = null;
            try {
                response = responseQueue.take();
            } catch (InterruptedException e) {
                Log.exception(e);
            }
            return response;
        }

        protected final void setResponse(String response) {
            // ArrayBlockingQueue rejects null, and a response message without data yields null
            // from getString, so a missing response becomes the empty string.
            if (response == null) {
                response = "";
            }

            // add, unlike offer, throws IllegalStateException when the one slot is already taken,
            // so each request can be answered only once through this path.
            responseQueue.add(response);
        }

        protected final void setData(Bundle data) {
            this.data = data;
        }

        /**
         * Posts the request first and then waits; the calling thread stays blocked until the
         * handler thread or onStop answers.
         */
        protected final String sendRequestAndWait() {
            this.adapter.messageThread.enqueueRequest(this);
            return waitForResponse();
        }

        public final Bundle getData() {
            return data;
        }
    }

    /**
     * Owns the looper thread on which RequestHandler runs, and the list of messages posted before
     * that handler exists.
     */
    private static final class MessageThread extends HandlerThread {
        private RequestHandler handler = null;
        private List<Message> pendingMessages = new ArrayList<Message>();

        private final SeatTransactionV1 transaction;

        public MessageThread(SeatTransactionV1 transaction, String threadName) {
            super(threadName);
            this.transaction = transaction;
        }

        /**
         * Synchronized with onLooperPrepared, so a request either sees the handler or lands in
         * pendingMessages before they are drained, and is not lost between the two.
         */
        protected final synchronized void enqueueRequest(RequestData requestData) {
            Log.v(TAG, "sendRequestToHandler() " + requestData.getData());
            Message msg = new Message();
            msg.obj = requestData;
            msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
            // The request Bundle rides on the message, so handleMessage reads "methodname" and the
            // parameters from message.getData().
            msg.setData(requestData.getData());

            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }


        /**
         * Called from the transaction listeners; a null requestSync, as when a callback's request
         * id is not in pendingRequests, is logged and dropped.
         */
        protected final void notifyResponse(RequestData requestSync, String response) {
            Log.v(TAG, "notifyResponse()");
            if (requestSync == null) {
                Log.w(TAG, "requestSync == null");
                return;
            }

            Message msg = new Message();
            msg.obj = requestSync;
            Bundle responseBundle = new Bundle();
            // With a null response no data is set, so the handler reads null and setResponse turns
            // it into an empty string.
            if (response != null) {
                responseBundle.putString("RESPONSE", response);
                msg.setData(responseBundle);
            }
            msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();

            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }

        /**
         * Packs the error's ordinal and its message text; only ERROR_MSG reaches the caller,
         * because handleMessage passes that string to setResponse.
         */
        public final void notifyError(RequestData requestSync, SeatRemoteControlV1.Error errorId) {
            Log.v(TAG, "notifyError()");
            if (requestSync == null) {
                Log.w(TAG, "requestSync == null");
                return;
            }

            Message msg = new Message();
            msg.obj = requestSync;
            Bundle errorBundle = new Bundle();
            errorBundle.putInt("ERROR_ID", errorId.getErrorId());
            errorBundle.putString("ERROR_MSG", SeatRemoteControlV1.Error.getErrorMessage(errorId));

            msg.setData(errorBundle);
            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();

            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }

        }

        @Override
        protected final synchronized void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is built here because this is the point where the thread's looper has
            // been prepared for getLooper to return.
            this.handler = new RequestHandler(getLooper(), transaction, this);

            // Deliver messages queued before the handler existed.
            while (!pendingMessages.isEmpty()) {
                handler.sendMessage(pendingMessages.remove(0));
            }

        }

        /**
         * Drops queued messages of all four ids and forgets the handler; after this, new messages
         * are only buffered in pendingMessages.
         */
        public final void clearHandler() {
            if (handler != null) {
                handler.removeMessages(
                        RequestHandler.MessageId.MsgSendRequest.ordinal());
                handler.removeMessages(
                        RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(
                        RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                handler.removeMessages(
                        RequestHandler.MessageId.MsgNotifyError.ordinal());

                handler = null;
            }
        }

        public final Handler getHandler() {
            return handler;
        }
    }


    /**
     * Runs on the MessageThread looper: turns send messages into SeatTransactionV1 calls and
     * answer messages into responses for waiting callers.
     */
    private static final class RequestHandler extends Handler {
        public enum MessageId {
            MsgSendRequest,
            MsgCancelRequest,
            MsgNotifyResponse,
            MsgNotifyError
        }

        /**
         * Static, so transaction ids stay distinct across every adapter in the process; the first
         * id gets the suffix 1.
         */
        private static AtomicInteger requestCounter = new AtomicInteger();

        private SeatTransactionV1 transaction;
        /**
         * Maps a transaction id to its waiting RequestData from a successful send until the
         * listener callback removes it.
         */
        private ConcurrentHashMap<String, RequestData> pendingRequests =
                new ConcurrentHashMap<String, RequestData>();
        private final MessageThread thread;

        public RequestHandler(Looper looper, SeatTransactionV1 transaction, MessageThread thread) {
            super(looper);
            this.transaction = transaction;
            this.thread = thread;

        }

        @Override
        public final void handleMessage(Message message) {

            // message.what holds a MessageId ordinal as set by MessageThread, so values() maps it
            // back to the constant.
            MessageId messageId = MessageId.values()[message.what];
            RequestData requestData = (RequestData) message.obj;
            Bundle data = message.getData();
            switch (messageId) {

                case MsgSendRequest:
                    boolean sendSuccess = false;
                    // Example: methodname "pullTransactions" with the counter at 4 gives id
                    // "pullTransactions-5"; a missing methodname gives "null-5" and ends in the
                    // bad-request error.
                    String transactionId = data.getString("methodname") + "-";
                    transactionId += requestCounter.incrementAndGet();

                    String methodName = data.getString("methodname");
                    // Method names match without regard to case; any other name leaves sendSuccess
                    // false.
                    if (methodName != null && methodName.equalsIgnoreCase("pushTransactions")) {
                        sendSuccess = sendPushTransactionRequest(transactionId, data);
                    } else if (methodName != null && methodName.equalsIgnoreCase("pullTransactions")) {
                        sendSuccess = sendPullTransactionRequest(transactionId, data);
                    } else if (methodName != null && methodName.equalsIgnoreCase("pullSnapshot")) {
                        sendSuccess = sendPullSnapshotRequest(transactionId, data);
                    }

                    // The request is registered only after a successful send; a failed or unknown
                    // request is answered at once with ERROR_BAD_REQUEST instead.
                    if (sendSuccess) {
                        pendingRequests.put(transactionId, requestData);
                    } else {
                        thread.notifyError(requestData, SeatRemoteControlV1.Error.ERROR_BAD_REQUEST);
                    }
                    break;

                case MsgNotifyResponse:
                    if (requestData != null) {
                        requestData.setResponse(data.getString("RESPONSE"));
                    }
                    break;
                case MsgNotifyError:
                    if (requestData != null) {
                        // Errors reach the caller as their message text, e.g. "Bad request.
                        // Parameters missing / incorrect" for ERROR_BAD_REQUEST, so the caller
                        // gets a plain string in both cases.
                        requestData.setResponse(data.getString("ERROR_MSG"));
                    }
                    break;
            }
        }

        /**
         * Needs base_transaction_id and group_name; either one missing returns false, which
         * handleMessage turns into ERROR_BAD_REQUEST.
         */
        private boolean sendPullTransactionRequest(String transactionId, Bundle data) {

            String base_transaction_id = data.getString("base_transaction_id");
            if (base_transaction_id == null) {
                return false;
            }

            String group = data.getString("group_name");
            if (group == null) {
                return false;
            }

            // getInt returns 0 for an absent key, so count is sent only when positive; 0 or less
            // leaves it out of the request.
            int count = data.getInt("count");

            try {
                JSONObject requestParam = new JSONObject();
                requestParam.put("base_transaction_id", base_transaction_id);
                requestParam.put("group_name", group);
                if (count > 0) {
                    requestParam.put("count", count);
                }

                // The listener's requestId is looked up in pendingRequests, so the answer reaches
                // the caller only if it equals this transactionId.
                this.transaction.sendPullTransactions(transactionId, requestParam, pullListener);
                return true;
            } catch (JSONException e) {
                Log.exception(e);
            }

            return false;
        }

        /**
         * Shared by pull-transaction and pull-snapshot requests; both are matched to their caller
         * only by request id.
         */
        SeatTransactionV1.onTransactionsPullListener pullListener =
                new SeatTransactionV1.onTransactionsPullListener() {

                    @Override
                    public void onTransactionPullSuccess(String requestId, JSONObject responseData) {
                        thread.notifyResponse(pendingRequests.remove(requestId), responseData.toString());
                    }
                };

        /**
         * All four keys are required; any missing one returns false, which becomes
         * ERROR_BAD_REQUEST.
         */
        private boolean sendPushTransactionRequest(String transactionId, Bundle data) {
            Log.v(TAG, "sendPushTransaction: " + data);

            String group = data.getString("group_name");
            if (group == null) {
                return false;
            }

            String h_id = data.getString("h_id");
            if (h_id == null) {
                return false;
            }

            String t_id = data.getString("t_id");
            if (t_id == null) {
                return false;
            }

            String transactions = data.getString("transactions");
            if (transactions == null) {
                return false;
            }
            try {
                JSONObject requestParam = new JSONObject();
                requestParam.put("group_name", group);
                requestParam.put("h_id", h_id);
                requestParam.put("t_id", t_id);
                // The transactions string is parsed as a JSON object; malformed text throws
                // JSONException, is logged, and the request fails as a bad request.
                requestParam.put("transactions", new JSONObject(transactions));

                this.transaction.sendPushTransactions(transactionId, requestParam, pushListener);
                return true;
            } catch (JSONException e) {
                Log.exception(e);
            }

            return false;

        }

        /**
         * Returns the push result to its waiting caller through notifyResponse, found by request
         * id.
         */
        SeatTransactionV1.onTransactionsPushListener pushListener =
                new SeatTransactionV1.onTransactionsPushListener() {

                    @Override
                    public void onTransactionPushSuccess(String requestId, JSONObject responseData) {
                        thread.notifyResponse(pendingRequests.remove(requestId), responseData.toString());
                    }
                };

        private boolean sendPullSnapshotRequest(String transactionId, Bundle data) {

            String group = data.getString("group_name");
            if (group == null) {
                return false;
            }

            try {
                JSONObject requestParam = new JSONObject();
                requestParam.put("group_name", group);

                // Snapshots reuse pullListener, so their answers arrive through
                // onTransactionPullSuccess.
                this.transaction.sendPullSnapshot(transactionId, requestParam, pullListener);
                return true;
            } catch (JSONException e) {
                Log.exception(e);
            }

            return false;
        }
    }

    private RemoteSyncAdapterManager.GroupName groupName;

    /**
     * Set from hashCode, so it identifies this adapter instance rather than its group.
     */
    private int refId;
    /**
     * Starts at 1 and changes only through setPriority.
     */
    private int priority = 1;

    private SeatPairingV1 pairing;
    private SeatTransactionV1 transaction;
    private MessageThread messageThread;
    /**
     * The requests whose callers are blocked in sendRequest, answered by onStop.
     */
    private final Set<RequestData> waitingRequests = ConcurrentHashMap.newKeySet();

    /**
     * Starts the message thread at once; its handler appears later on that thread, and requests
     * sent before then wait in pendingMessages.
     */
    SeatRemoteAdapter(SeatPairingV1 pairing, RemoteSyncAdapterManager.GroupName groupName) {
        this.pairing = pairing;
        this.groupName = groupName;
        this.refId = this.hashCode();
        transaction = pairing.getSeatTransacionV1();
        this.messageThread = new MessageThread(transaction, SeatRemoteAdapter.class.getSimpleName());
        messageThread.start();
    }

    @Override
    public int getRefId() {
        return refId;
    }

    @Override
    public RemoteSyncAdapterManager.GroupName getGroupName() {
        return groupName;
    }

    @Override
    public boolean isAvailable() {
        // Available only while the pairing reports PAIRED; isActive uses the same test.
        return (pairing.getPairStatus() == SeatPairingV1.PairStatus.PAIRED);
    }

    @Override
    public boolean isActive() {
        return isAvailable();
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public String sendRequest(Bundle requestParam) {

        Handler messageHandler = messageThread.getHandler();
        String response = null;

        final RequestData requestData = new RequestData();
        requestData.setData(requestParam);

        // Blocks until the handler thread delivers a response or error, or onStop an error.
        waitingRequests.add(requestData);
        response = requestData.sendRequestAndWait();
        // Removed once answered, so onStop no longer offers an error to a finished request.
        waitingRequests.remove(requestData);

        return response;
    }

    /**
     * Quits the looper, then drops queued messages and references, and answers every blocked
     * sendRequest with an error. sendRequest cannot be used afterwards, because messageThread is
     * null.
     */
    public void onStop() {
        if (messageThread != null) {
            // Quitting first stops the looper, then clearHandler drops whatever messages were
            // still queued.
            messageThread.quit();
            messageThread.clearHandler();
            messageThread = null;
        }
        // offer leaves a request that has had its answer meanwhile as it is.
        for (RequestData requestData : waitingRequests) {
            requestData.responseQueue.offer(SeatRemoteControlV1.Error.getErrorMessage(SeatRemoteControlV1.Error.ERROR_SERVICE_NOT_FOUND));
        }

        if (transaction != null) {
            transaction = null;
        }
    }


    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        // If onStop was already called, messageThread and transaction are null, so this run only
        // offers errors to requests still in waitingRequests.
        onStop();
    }
}
