/*
 * Sends route-information requests to a bound data service over AIDL and delivers the answers back
 * to each request object. Callers hand requests to dispatchRequest, which queues them in
 * pendingRequests until the service binding supplies a data API. Each request is then posted to a
 * background HandlerThread, whose handler makes the remote call and records the returned id in
 * requestsById. Service callbacks arrive with only that id, look up and remove the request, and
 * post the result back to the same thread, where it is passed to the request. finalize unregisters
 * the callback, unbinds and stops the thread.
 */
package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RoutesInfoController {

    private static final String TAG = RoutesInfoController.class.getSimpleName();
    /**
     * Requests dispatched while the connection has no data API, kept in arrival order until
     * onServiceConnected posts them all and clears the list.
     */
    private ArrayList<RequestBase> pendingRequests;
    /**
     * Starts at -1, so the constructor's comparison always succeeds because Java thread ids are
     * positive, and ends up holding the constructing thread's id.
     */
    private long threadId;
    private IfeDataServiceConnection connection;
    private RequestThread handlerThread;
    private Context appContext;
    /**
     * Maps the id the service returned for each sent request to that request, since callbacks
     * carry only the id; every access synchronizes on the map itself because sends run on the
     * handler thread and callbacks on binder threads.
     */
    private Map<String, RequestBase> requestsById;
    /**
     * The object's identity hash, passed with register, send, cancel and unregister calls so the
     * service can tell this controller's traffic apart from other controllers'.
     */
    private int controllerId;
    private ServiceDiscoveryV1 serviceDiscovery;


    /**
     * Builds the connection and handler thread first and binds last, so pendingRequests and
     * requestsById already exist when the asynchronous onServiceConnected drains or fills them.
     */
    public RoutesInfoController(Context context, ServiceDiscoveryV1 serviceDiscovery) {
        this.serviceDiscovery = serviceDiscovery;
        this.appContext = context.getApplicationContext();
        this.controllerId = this.hashCode();

        this.connection = new IfeDataServiceConnection();
        this.handlerThread = new RequestThread(connection, this);
        handlerThread.start();

        this.pendingRequests = new ArrayList<RequestBase>();
        this.requestsById = new HashMap<String, RequestBase>();

        this.threadId = -1;
        long currentThreadId = Thread.currentThread().getId();
        // new Handler() with no Looper argument throws when the calling thread has no Looper, so
        // the constructor has to run on a Looper thread such as the main thread.
        if (currentThreadId != this.threadId) {
            Handler tmpHandler = new Handler();
            this.threadId = Thread.currentThread().getId();
        }
        ServiceUtil serviceUtil = new ServiceUtil(this.appContext);
        // Binding only starts here; the data API becomes available later in onServiceConnected,
        // and until then isConnected is false.
        serviceUtil.bindToIfeDataService("catalog", this.connection);
    }

    /**
     * The handlerThread null check only trips after finalize has run; before that, a request
     * either goes straight to the handler thread or waits in pendingRequests.
     */
    protected final void dispatchRequest(RequestBase request) {

        if (handlerThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;

        }
        if (connection.isConnected()) {
            this.handlerThread.sendRoutesInfoRequest(request);
        }
        else {
            this.pendingRequests.add(request);
        }
    }

    /**
     * With no connection the cancel is dropped, and a request still waiting in pendingRequests
     * stays there and is sent once the service connects.
     */
    protected final void cancelRequest(RequestBase request) {

        if (handlerThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }
        if (connection.isConnected()) {
            this.handlerThread.sendRoutesCancelRequest(request);
        }
    }

    /**
     * Stamps the caller's filter in place with the ground-mode flag before attaching it, so the
     * flag reflects server availability at the moment of this call.
     */
    public final void initService(RoutesFilter filter, final AirlineRoutesV1.RoutesListener routesInfoListener) {

        boolean isGroundMode = initService();

        final RoutesInfoRequest requestRoute = new RoutesInfoRequest(this, routesInfoListener);

        filter.setGroundMode(isGroundMode);
        requestRoute.setFilter(filter);
        requestRoute.executeAsync();
    }

    /**
     * Ground mode means no usable server: true when there is no discovery object or it reports the
     * server unavailable, false only when it reports the server available.
     */
    private boolean initService() {
        boolean isGroundMode = true;
        if (serviceDiscovery == null){
            return true;
        } else {
            isGroundMode = !serviceDiscovery.isServerAvailable();
        }

        return isGroundMode;
    }

    /** The resolver the requests read IfeDataService's stored answers through. */
    final android.content.ContentResolver getContentResolver() {
        return appContext.getContentResolver();
    }

    /**
     * Unregisters while the binder is still bound, then unbinds; the thread is quit before
     * clearMessages, which also drops the handler reference.
     */
    @Override
    protected void finalize() throws Throwable {
        Log.v(TAG, "onStop()");
        if (connection != null) {
            connection.unregister();
            appContext.unbindService(connection);
        }

        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread.clearMessages();
            handlerThread = null;
        }
        connection = null;
        appContext = null;
        super.finalize();
    }


    /**
     * A non-null dataApi is the single sign of being connected; it is set on connect and cleared
     * on disconnect.
     */
    private class IfeDataServiceConnection implements ServiceConnection {
        private IDataApi dataApi = null;
        private final String tag = IfeDataServiceConnection.class.getSimpleName();
        /**
         * Both callbacks remove the id from the map, so a repeated or unknown id yields null,
         * which notifyResponse and notifyError discard.
         */
        private IRoutesInfoCallback callback = new IRoutesInfoCallback.Stub() {

            @Override
            public void onRoutesInfoRequestSuccess(String requestId, Bundle dataBundle) throws RemoteException {
                Log.v(tag, "onRoutesInfoRequestSuccess: " + dataBundle);
                if (handlerThread != null) {
                    RequestBase request;
                    synchronized (requestsById) {
                        request = requestsById.remove(requestId);
                    }
                    handlerThread.notifyResponse(request, dataBundle);
                }
            }

            @Override
            public void onRoutesInfoRequestError(String requestId, int errorCode, String errorMessage) throws RemoteException {
                Log.d(tag, "onRoutesInfoRequestError: " + errorMessage);
                if (handlerThread != null) {
                    RequestBase request;
                    synchronized (requestsById) {
                        request = requestsById.remove(requestId);
                    }
                    handlerThread.notifyError(request, errorCode, errorMessage);
                }
            }
        };

        /* Interface methods */
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(tag, "onServiceConnected(" + name + ")");

            // A null binder leaves dataApi at whatever value it already had.
            if (service != null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }

            if (dataApi != null) {
                Log.v(tag, "Service bound succeed!" + pendingRequests);
                try {
                    dataApi.registerRoutesController(this.callback, controllerId);
                    for (RequestBase request : pendingRequests) {
                        handlerThread.sendRoutesInfoRequest(request);
                    }
                    pendingRequests.clear();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, "aidl call error!");
                }
                Log.v(tag, "register callback succeed!");
            }

        }

        public final boolean isConnected() {
            return (dataApi != null);
        }

        public final void unregister() {
            Log.v(tag, "unregister()");
            if (dataApi != null) {
                try {
                    dataApi.unregisterRoutesController(controllerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, e.toString());
                }
            }
        }

        /**
         * Clearing dataApi sends later dispatchRequest calls back into pendingRequests until the
         * next connect; entries already in requestsById remain.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag, "onServiceDisconnected(" + name + ")");
            dataApi = null;
        }

        /**
         * The remote call and the map insert share one lock so a reply arriving on a binder thread
         * before the put blocks on the map instead of finding no entry. Any exception, including
         * one from toParcelable, is logged and the request is neither mapped nor retried.
         */
        public final void sendRequest(RequestBase request) {

            if (request == null || !isConnected()) {
                return;
            }
            Log.v(tag, "sendRoutesInfoRequest..");
            try {
                RoutesInfoRequestParcelable sRequest = request.toParcelable();
                synchronized (requestsById) {
                    String requestId = dataApi.sendRoutesInfoRequest(sRequest, controllerId);
                    request.setRequestId(requestId);
                    requestsById.put(requestId, request);
                }
            }
            catch (Exception e) {
                Log.e(tag, "Error in sendRoutesInfoRequest.." + e.getMessage());
                e.printStackTrace();
            }
        }
        /**
         * Relies on the id sendRequest stored on the request; the map entry is left in place until
         * the service answers with a success or error callback.
         */
        public final void cancelRequest(RequestBase request) {

            if (request == null || !isConnected()) {
                return;
            }
            Log.v(tag, "cancelRoutesInfoRequest..");
            try {
                dataApi.cancelRoutesInfoRequest(controllerId, request.getRequestId());

            }
            catch (Exception e) {
                Log.e(tag, "Error in cancelRoutesInfoRequest.." + e.getMessage());
                e.printStackTrace();
            }
        }
    }
    /**
     * Runs on the RequestThread looper, so every remote send and cancel and every delivery to a
     * request happen on that one thread in queue order.
     */
    private static final class RequestHandler extends Handler {

        private IfeDataServiceConnection connection;

        public static enum MessageId {
            MsgSendRequest,
            MsgNotifyResponse,
            MsgNotifyError,
            MsgCancelRequest};

        public RequestHandler(Looper looper, IfeDataServiceConnection connection) {
            super(looper);
            this.connection = connection;
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());
            // msg.what holds a MessageId ordinal set by RequestThread, and values() turns it back
            // into the constant; both sides use ordinal, so the two stay consistent if constants
            // are reordered.
            RequestHandler.MessageId messageId = RequestHandler.MessageId.values()[msg.what];
            Bundle bundle = msg.getData();
            RequestBase request = (RequestBase) msg.obj;
            switch (messageId) {
                case MsgSendRequest:
                {
                    connection.sendRequest(request);
                    break;
                }
                case MsgCancelRequest: {
                    connection.cancelRequest(request);
                    break;
                }
                case MsgNotifyResponse:
                {
                    // notifyResponse wraps the service's bundle under the "RESPONSE" key, so the
                    // payload is unwrapped one level here.
                    Bundle result = bundle.getParcelable("RESPONSE");
                    if (request != null)
                        request.onRoutesInfoReceived(result);
                    break;
                       }
                case MsgNotifyError: {
                    if (request != null) {

                        // Only the numeric error code is read from the bundle; the message text is
                        // not passed to the request.
                        int errorId = bundle.getInt("ERROR_ID");
                        boolean isCrewOrderError = bundle.getBoolean("IS_PAYMENT_ERROR");

                        AirlineRoutesV1.Error routesError;
                        DataError dataError = DataError.getDataErrorById(errorId);
                        // Network and timeout errors collapse into the server error, so
                        // DATA_ERROR_TIMEOUT reaches the request as ERROR_SERVER_ERROR; any code
                        // not listed becomes UNKNOWN_ERROR.
                        switch (dataError) {
                            case DATA_ERROR_SERVER_ERROR:
                                routesError = AirlineRoutesV1.Error.ERROR_SERVER_ERROR;
                                break;
                            case DATA_ERROR_SERVICE_NOT_FOUND:
                                routesError = AirlineRoutesV1.Error.ERROR_SERVICE_NOT_FOUND;
                                break;
                            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                                routesError = AirlineRoutesV1.Error.ERROR_REQUIRED_FIELD_MISSING;
                                break;
                            case DATA_ERROR_UNKNOWN_ERROR:
                                routesError = AirlineRoutesV1.Error.UNKNOWN_ERROR;
                                break;
                            case DATA_ERROR_NETWORK_ERROR:
                                routesError = AirlineRoutesV1.Error.ERROR_SERVER_ERROR;
                                break;
                            case DATA_ERROR_TIMEOUT:
                                routesError = AirlineRoutesV1.Error.ERROR_SERVER_ERROR;
                                break;
                            default:
                                routesError = AirlineRoutesV1.Error.UNKNOWN_ERROR;
                                break;
                        }
                        request.onError(routesError);
                    }
                    break;
                }
            }
        }
    }
    /**
     * Runs at background priority; messages built before its looper exists wait in
     * pendingMessages.
     */
    private static final class RequestThread extends HandlerThread {

        private IfeDataServiceConnection connection;
        private RequestHandler requestHandler;
        private List<Message> pendingMessages;

        public RequestThread(IfeDataServiceConnection connection, RoutesInfoController controller) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.connection = connection;
            this.pendingMessages = new ArrayList<Message>();
            if (connection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        /**
         * Runs on the new thread before it starts looping, creating the handler and posting queued
         * messages in their original order.
         */
        @Override
        protected final void onLooperPrepared() {

            super.onLooperPrepared();
            this.requestHandler = new RequestHandler(this.getLooper(), this.connection);
            Log.v(TAG, "onLooperPrepared().. " + this.requestHandler + ": MessageQueue size: " + pendingMessages.size());
            while (!pendingMessages.isEmpty()) {
                requestHandler.sendMessage(pendingMessages.remove(0));
            }
        }

        /**
         * Removes every queued message of all four kinds, then drops the handler, so later
         * sendRoutesInfoRequest and sendRoutesCancelRequest calls go into pendingMessages.
         */
        protected final void clearMessages() {
            if (requestHandler != null) {
                requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                requestHandler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());
                requestHandler = null;
            }
        }

        /**
         * Only REQUEST_ROUTES_INFO requests are posted; any other type returns without a message.
         * The attached bundle is empty because the request object itself travels in msg.obj.
         */
        protected final void sendRoutesInfoRequest(RequestBase request) {
            Log.v(TAG, "sendRoutesInfoRequest() " + request.toString());
            Message msg = new Message();
            msg.obj = request;
            Bundle bundle = new Bundle();
            RequestType requestType = request.getRequestType();
            switch(requestType) {
                case REQUEST_ROUTES_INFO:
                {
                    msg.setData(bundle);
                    msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
                    if (requestHandler != null) {
                        Log.v(TAG, "sendRoutesInfoRequest() to handler" + request.getRequestType());
                        requestHandler.sendMessage(msg);
                    } else
                        this.pendingMessages.add(msg);
                    return;
                }
            }
        }
        /**
         * Mirrors sendRoutesInfoRequest with the cancel message id; the handler forwards it to the
         * connection's cancelRequest, which needs the id assigned at send time.
         */
        protected final void sendRoutesCancelRequest(RequestBase request) {
            Log.v(TAG, "sendRoutesCancelRequest() " + request.toString());
            Message msg = new Message();
            msg.obj = request;
            Bundle bundle = new Bundle();
            RequestType requestType = request.getRequestType();
            switch(requestType) {

                case REQUEST_ROUTES_INFO:
                {
                    msg.setData(bundle);
                    msg.what = RequestHandler.MessageId.MsgCancelRequest.ordinal();
                    if (requestHandler != null) {
                        Log.v(TAG, "sendRoutesCancelRequest() to handler" + request.getRequestType());
                        requestHandler.sendMessage(msg);
                    } else
                        this.pendingMessages.add(msg);
                    return;
                }
            }
        }

        /**
         * A null request means the service answered an id that is not, or no longer, in
         * requestsById, so nothing is posted.
         */
        protected final void notifyResponse(RequestBase request, Bundle response) {
            Log.v(TAG, "notifyResponse()");
            if (request == null) {
                Log.v(TAG, "Request is null");
                return;
            }
            Message msg = new Message();
            msg.obj = request;
            Bundle bundle = new Bundle();
            bundle.putParcelable("RESPONSE", response);
            msg.setData(bundle);
            msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
            requestHandler.sendMessage(msg);
        }

        /**
         * Packs the code and message under the keys the handler reads; a null request, as in
         * notifyResponse, is dropped without posting.
         */
        protected final void notifyError(RequestBase request, int errorCode, String errorMessage) {
            Log.v(TAG, "notifyError(): " + errorMessage);
            if (request == null) {
                return;
            }
            Message msg = new Message();
            msg.obj = request;
            Bundle bundle = new Bundle();
            bundle.putInt("ERROR_ID", errorCode);
            bundle.putString("ERROR_MSG", errorMessage);
            bundle.putBoolean("IS_CREW_ORDER_ERROR", false);
            msg.setData(bundle);
            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            requestHandler.sendMessage(msg);
        }
    }
}
