/*
 * Binds to the IFE data service, registers a callback with it, and routes advertising requests
 * through one background handler thread. Requests made before the binding completes wait in
 * queuedRequests and are posted once onServiceConnected has registered the callback. Messages
 * posted before the thread's looper is ready wait in pendingMessages and are replayed in
 * onLooperPrepared. The service answers by request id through the callback, which takes the
 * matching request out of pendingRequests and hands the success or error to the thread, where
 * RequestHandler calls the request's own success or error method. cleanup unregisters, unbinds,
 * drops queued handler messages and stops the thread, after which sendRequest does nothing.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owned by the caller, which must call cleanup when done so the binding and the thread are
 * released.
 */
class AdvertisingController {

    private static final String TAG = "AdvertisingController";

    private Context context;
    /**
     * Requests already sent to the service, keyed by the id the service returned; locked on the
     * map itself because binder callback threads and the handler thread both change it.
     */
    private Map<String, RequestBase> pendingRequests;
    private IfeDataServiceConnection serviceConnection;
    /**
     * Sent with every register, send and unregister call so the service can tie requests and
     * answers to this controller.
     */
    private int registrationId;
    private RequestThread requestThread;
    /**
     * Requests made while not connected; filled by sendRequest and drained by onServiceConnected,
     * both without a lock.
     */
    private ArrayList<RequestBase> queuedRequests;

    public AdvertisingController(Context c) {
        Log.v(TAG, "AdvertisingController()");
        this.context = c;
        // The identity hash code serves as the registration id, so each live controller usually
        // gets its own.
        this.registrationId = hashCode();

        this.pendingRequests = new HashMap<String, RequestBase>();
        this.queuedRequests = new ArrayList<RequestBase>();

        this.serviceConnection = new IfeDataServiceConnection();
        // The thread is started before binding so that onServiceConnected can post to it; if its
        // handler is not ready yet, those posts are buffered in pendingMessages.
        this.requestThread = new RequestThread(this.serviceConnection);
        this.requestThread.start();

        // Here we bind to the service. When the service connection is created
        // we will send over the queued requests.
        new ServiceUtil(this.context).bindToIfeDataService("advertising",
                this.serviceConnection);
    }

    /**
     * Holds the remote interface for as long as the binding lasts and does the actual remote calls
     * for the handler thread.
     */
    private class IfeDataServiceConnection implements ServiceConnection {

        private final String tag = IfeDataServiceConnection.class.getSimpleName();
        /**
         * Null means not bound; isConnected relies on this, and sendRequest decides between
         * posting and queuing from it.
         */
        private IDataApi dataApi = null;

        /**
         * Called by the service, usually on binder threads; each method only removes the request
         * under the lock and hands the result to the handler thread, so listeners never run on the
         * binder thread.
         */
        private IAdvertisingCallback.Stub callback = new IAdvertisingCallback.Stub() {
            @Override
            public void onAdvertisingSuccess(String requestId, Bundle bundle) {
                Log.v(tag, "onAdvertisingSuccess()");
                // Remove the request from the pending queue
                RequestBase requestBase;
                synchronized (pendingRequests) {
                    requestBase = pendingRequests.remove(requestId);
                }
                // An unknown or already answered id gives null; notifyResponse and notifyError
                // then drop it, so the listener is not called.
                if (requestBase == null) {
                    Log.v(tag, "Request is null");
                }
                // requestThread is null after cleanup, so answers that arrive later are ignored.
                if (requestThread != null) {
                    requestThread.notifyResponse(requestBase, bundle);
                }
            }

            @Override
            public void onAdvertisingError(String requestId, int errorId, String errorMessage) {
                Log.v(tag, "onAdvertisingError()");
                // Remove the request from the pending queue
                RequestBase requestBase;
                synchronized (pendingRequests) {
                    requestBase = pendingRequests.remove(requestId);
                }
                if (requestBase == null) {
                    Log.v(tag, "Request is null");
                }
                if (requestThread != null) {
                    requestThread.notifyError(requestBase, errorId, errorMessage);
                }
            }
        };

        public boolean isConnected() {
            return dataApi != null;
        }

        /**
         * Once the service is connected, this will send over the queued
         * requests to the ifeDataService
         *
         * @see android.content.ServiceConnection#onServiceConnected(android.content
         *      .ComponentName, android.os.IBinder)
         */
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(tag, "onServiceConnected" + name);
            // A null binder leaves dataApi unchanged, so nothing is registered and the queue stays
            // filled.
            if (service != null)
                dataApi = IDataApi.Stub.asInterface(service);

            if (dataApi != null) {
                Log.v(tag, "Bind service succeed!");
                try {
                    // The callback is registered before the queue is drained so that answers to
                    // the queued requests have somewhere to arrive.
                    dataApi.registerAdvertising(callback, registrationId);

                    // Send the queued requests
                    if (requestThread != null) {
                        // Each queued request goes through postRequest, so the remote send happens
                        // on the handler thread, in the order the requests were queued.
                        for (RequestBase requestBase : queuedRequests) {
                            requestThread.postRequest(requestBase);
                        }
                    }
                    // If registerAdvertising throws, this line is skipped and the queued requests
                    // stay for the next connection.
                    queuedRequests.clear();
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        }

        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag, "onServiceDisconnected" + ": " + name);
            // With dataApi gone, sendRequest queues again until the next onServiceConnected.
            dataApi = null;
        }

        /**
         * Does nothing when not bound, since there is no remote interface to call.
         */
        public final void unregister() {
            Log.v(tag, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterAdvertising(registrationId);
                } catch (RemoteException e) {
                    Log.e(tag, e.toString());
                }
            }
        }

        /**
         * Runs on the handler thread; a null request, or a lost connection since the request was
         * posted, means nothing is sent and no listener is called.
         */
        public final void sendAdvertisingRequest(RequestBase requestBase) {
            if (requestBase != null) {
                if (isConnected()) {
                    Log.v(tag, "sendAdvertisingRequest..");
                    try {
                        // The remote call is made while holding the lock, so the id is stored
                        // before the callback, which needs the same lock, can look it up; a fast
                        // answer would otherwise find no entry.
                        synchronized (pendingRequests) {
                            String requestId = dataApi.sendAdvertisingRequest(
                                    requestBase.toParcelable(), registrationId);
                            requestBase.setRequestId(requestId);
                            pendingRequests.put(requestId, requestBase);
                        }
                    } catch (RemoteException e) {
                        Log.e(tag, "Error in sendAdvertisingRequest.." + e.getMessage());
                        Log.exception(e);
                    }
                }
            }
        }
    }

    /**
     * One background thread that serialises sends and listener calls; posts from any thread go to
     * its handler or, before the looper exists, to pendingMessages.
     */
    private static final class RequestThread extends HandlerThread {

        private RequestHandler handler;
        private IfeDataServiceConnection serviceConnection;
        /**
         * Messages created before onLooperPrepared has built the handler; only touched from the
         * posting side until the handler exists.
         */
        private List<Message> pendingMessages;

        public RequestThread(IfeDataServiceConnection serviceConnection) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.serviceConnection = serviceConnection;
            pendingMessages = new ArrayList<Message>();

            if (this.serviceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is built on this thread's own looper, so handleMessage runs here;
            // buffered messages are then replayed first-in first-out via remove(0).
            handler = new RequestHandler(getLooper(), serviceConnection);

            Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: "
                    + pendingMessages.size());
            while (!pendingMessages.isEmpty()) {
                Message msg = pendingMessages.remove(0);
                handler.sendMessage(msg);
            }
        }

        /**
         * Removes all four message types still queued, then nulls the handler, so later posts go
         * to pendingMessages instead of the stopped looper.
         */
        protected final void clearMessages() {
            if (handler != null) {
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                handler = null;
            }
        }

        /**
         * Send a Request
         *
         * @param requestBase
         *        - RequestBase class with all request parameters.
         */
        public final void postRequest(RequestBase requestBase) {
            Log.v(TAG, "sendAdvertisingRequest() " + requestBase.getRequestType());
            // The bundle stays empty for sends; only the request in obj and the message type are
            // used.
            Message msg = new Message();
            msg.obj = requestBase;
            Bundle requestBundle = new Bundle();
            msg.setData(requestBundle);
            // Message types travel as enum ordinals and handleMessage turns them back with
            // values()[what], so both sides stay consistent if the enum changes.
            msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();

            if (handler != null) {
                Log.v(TAG, "sendAirportInfoRequest() to handler" + requestBase.getRequestType());
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }

        /**
         * Notifies that the request has received a response from the IFE
         * Data Service, and should call onSucceed with the response.
         *
         * @param requestBase
         *        - pending request
         * @param response
         *        - response from IFEDataService
         */
        protected final void notifyResponse(RequestBase requestBase, Bundle response) {
            Log.v(TAG, "notifyResponse()");
            // A null request is logged and dropped; no message is queued.
            if (requestBase != null) {
                Message msg = new Message();
                msg.obj = requestBase;
                Bundle dataBundle = new Bundle();
                // Stored under "RESPONSE", the key handleMessage reads back.
                dataBundle.putParcelable("RESPONSE", response);
                msg.setData(dataBundle);
                msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
                if (handler != null) {
                    handler.sendMessage(msg);
                } else {
                    pendingMessages.add(msg);
                }
            } else {
                Log.v(TAG, "Request is null");
            }
        }

        /**
         * Notifies that the request has received an error from the IFE
         * Data Service, and should call onAdvertisingError with the error.
         *
         * @param requestBase
         *        - pending request
         * @param errorId
         *        - error id from IFEDataService
         * @param errorMessage
         *        - error message from IFEDataService
         */
        protected final void notifyError(RequestBase requestBase, int errorId, String errorMessage) {
            Log.v(TAG, "notifyError(): " + errorMessage);
            // A null request is dropped without a log line.
            if (requestBase != null) {
                Message msg = new Message();
                msg.obj = requestBase;
                Bundle requestBundle = new Bundle();
                requestBundle.putInt("ERROR_ID", errorId);
                requestBundle.putString("ERROR_MSG", errorMessage);
                msg.setData(requestBundle);
                msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
                // handleMessage maps the error from arg1; the bundle entries are not read there.
                msg.arg1 = errorId;
                if (handler != null) {
                    handler.sendMessage(msg);
                } else {
                    pendingMessages.add(msg);
                }
            }
        }
    }

    private static final class RequestHandler extends Handler {

        private IfeDataServiceConnection serviceConnection;

        public RequestHandler(Looper looper, IfeDataServiceConnection serviceConnection) {
            super(looper);
            this.serviceConnection = serviceConnection;
        }

        /**
         * Ordinals are the Message.what values: 0 send, 1 response, 2 error, 3 cancel.
         */
        public enum MessageId {
            MsgSendRequest, // Sends a request to the service.
            MsgNotifyResponse, // Calls onSucceed on the request.
            MsgNotifyError, // Calls onAdvertisingError on the request.
            MsgCancelRequest,
            ;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() : " + msg.what);
            Bundle dataBundle = msg.getData();
            RequestBase requestBase = (RequestBase) msg.obj;
            AdvertisingV1.Error errorType;

            // For example what 2 gives MsgNotifyError; a what outside 0 to 3 would throw
            // ArrayIndexOutOfBoundsException here.
            switch (MessageId.values()[msg.what]) {
            case MsgSendRequest:
                // Doing the remote send here keeps the blocking binder call off the caller's
                // thread.
                serviceConnection.sendAdvertisingRequest(requestBase);
                break;
            case MsgNotifyResponse:
                Bundle response = (Bundle) dataBundle.getParcelable("RESPONSE");
                if (requestBase != null) {
                    requestBase.onSucceed(response);
                }
                break;
            case MsgNotifyError:
                if (requestBase != null) {
                    // Only three service errors have their own advertising error, all others
                    // become ERROR_UNKNOWN; an empty zone path sends
                    // DATA_ERROR_REQUIRED_FIELD_MISSING's id, which comes out as
                    // ERROR_BAD_REQUEST.
                    switch (DataError.getDataErrorById(msg.arg1)) {

                    case DATA_ERROR_REQUIRED_FIELD_MISSING:
                        errorType = AdvertisingV1.Error.ERROR_BAD_REQUEST;
                        break;
                    case DATA_ERROR_SERVER_ERROR:
                        errorType = AdvertisingV1.Error.ERROR_INTERNAL;
                        break;
                    case DATA_ERROR_SERVICE_NOT_FOUND:
                        errorType = AdvertisingV1.Error.ERROR_SERVICE_NOT_FOUND;
                        break;
                    default:
                        errorType = AdvertisingV1.Error.ERROR_UNKNOWN;
                    }
                    requestBase.onAdvertisingError(errorType);
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Request for banner view
     *
     * @param zonePath
     *        - the zone path
     * @param attributes
     *        - AdvertisingAttributes
     * @param listener
     *        - OnBannerReceiveListener
     */
    public final void requestBannerByZonePath(String zonePath, AdvertisingAttributes attributes,
            AdvertisingV1.OnBannerReceiveListener listener) {
        // The request is built before validation so that a bad zone path can still be reported
        // through its listener.
        BannerRequest request = new BannerRequest(this, listener);

        // A null or empty path is not sent to the service; the error goes through the handler
        // thread, so the listener is called later on that thread, and not at all after cleanup.
        if (TextUtils.isEmpty(zonePath)) {
            AdvertisingV1.Error errorCode = AdvertisingV1.Error.ERROR_BAD_REQUEST;
            if (requestThread != null) {
                // The error name is only the message text; the listener's error comes from the
                // numeric id.
                requestThread.notifyError(request, DataError.DATA_ERROR_REQUIRED_FIELD_MISSING.getErrorId(), errorCode.name());
            }
            return;
        }

        request.setZonePath(zonePath);
        // attributes must not be null; the no-argument AdvertisingAttributes passes width and
        // height of -1 and an empty language code.
        request.setHeight(attributes.getZoneHeight());
        request.setWidth(attributes.getZoneWidth());
        request.setLanguage(attributes.getLanguageCode());
        request.executeAsync();
    }

    /**
     * Request for interstitial view
     *
     * @param zonePath
     *        - the zone path
     * @param attributes
     *        - AdvertisingAttributes
     * @param listener
     *        - OnInterstitialReceiveListener
     */
    public final void requestInterstitialByZonePath(String zonePath,
            AdvertisingAttributes attributes, AdvertisingV1.OnInterstitialReceiveListener listener) {
        // Same validation and error route as the banner request, with the interstitial listener.
        InterstitialRequest request = new InterstitialRequest(this, listener);

        if (TextUtils.isEmpty(zonePath)) {
            AdvertisingV1.Error errorCode = AdvertisingV1.Error.ERROR_BAD_REQUEST;
            if (requestThread != null) {
                requestThread.notifyError(request, DataError.DATA_ERROR_REQUIRED_FIELD_MISSING.getErrorId(), errorCode.name());
            }
            return;
        }

        request.setZonePath(zonePath);
        request.setHeight(attributes.getZoneHeight());
        request.setWidth(attributes.getZoneWidth());
        request.setLanguage(attributes.getLanguageCode());
        request.executeAsync();
    }

    /**
     * Request for video view
     *
     * @param zonePath
     *        - the zone path
     * @param attributes
     *        - AdvertisingAttributes
     * @param listener
     *        - OnVideoBannerReceiveListener
     */
    public final void requestVideoBannerByZonePath(String zonePath,
            AdvertisingAttributes attributes, AdvertisingV1.OnVideoBannerReceiveListener listener) {
        // Same validation and error route as the banner request, with the video banner listener.
        VideoBannerRequest request = new VideoBannerRequest(this, listener);

        if (TextUtils.isEmpty(zonePath)) {
            AdvertisingV1.Error errorCode = AdvertisingV1.Error.ERROR_BAD_REQUEST;
            if (requestThread != null) {
                requestThread.notifyError(request, DataError.DATA_ERROR_REQUIRED_FIELD_MISSING.getErrorId(), errorCode.name());
            }
            return;
        }

        // Only the zone path and language are copied; the width and height in attributes are not
        // used for video banners.
        request.setZonePath(zonePath);
        request.setLanguage(attributes.getLanguageCode());
        request.executeAsync();
    }

    /**
     * Sends an async request, queuing it while the service is not connected.
     * 
     * @param requestBase
     *        - Request that will be sent.
     */
    /** The resolver the requests read IfeDataService's stored answers through. */
    final android.content.ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    public final void sendRequest(RequestBase requestBase) {
        // The request thread is gone once the controller has been cleaned up
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // If connected, then it will post the request to be executed in the
        // thread
        if (serviceConnection.isConnected()) {
            // A connected service gets the request through the handler thread, where the actual
            // send and the id bookkeeping take place.
            this.requestThread.postRequest(requestBase);
        }
        // Otherwise, queue the request if still trying to connect to the
        // service.
        else {
            // Held until the next onServiceConnected drains it, including after a disconnect.
            queuedRequests.add(requestBase);
        }
    }

    /**
     * Cleans up the advertising controller.
     */
    public final void cleanup() {
        Log.v(TAG, "cleanup()");
        if (serviceConnection != null) {
            // Unregistering first is needed because it uses dataApi, which comes from the binding
            // that unbindService ends.
            serviceConnection.unregister();
            context.unbindService(serviceConnection);
        }

        if (requestThread != null) {
            // Queued messages are removed before the looper quits, and the field is nulled so
            // sendRequest and late callbacks see the controller as shut down.
            requestThread.clearMessages();
            requestThread.quit();
            requestThread = null;
        }
    }
}
