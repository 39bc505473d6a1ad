/*
 * Batches airport-information lookups by ICAO code and sends them through a bound IFE data
 * service. Callers queue ICAOs, and requestNextBatch sends at most 250 at a time as one
 * AirportInfoRequest. Each request goes through submitRequest to a background HandlerThread, whose
 * RequestHandler makes the AIDL call, or waits in pendingRequests until the service connects.
 * Service callbacks find the request by the id the service returned and post the result back to
 * the handler thread, which hands it to the request. The internal listener forwards each result to
 * the caller's listener and clears currentRequest so the next batch can start; onStop tears down
 * the connection and the thread.
 */
package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.ContentResolver;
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
import java.util.Vector;

import org.json.JSONArray;

/**
 * Controller class, communicates with IFE service.
 */
class AirportInfoController {
    /**
     * Also used to build the handler thread's name.
     */
    private static final String TAG = "AirportInfoController";

    /**
     * Set from hashCode in the constructor and passed with every register, request and unregister
     * call to the service, identifying this controller in each of them.
     */
    private int controllerId;
    private Context context;

    // list of pending requests
    private ArrayList<RequestBase> pendingRequests;
    // map id->request
    private Map<String, RequestBase> requestsById;

    // callback for the responses
    private AirportInfoV1.AirportInfoResponseListener responseListener;

    // receives the batch responses and chains the next batch
    private AirportInfoV1.AirportInfoResponseListener internalListener = new AirportInfoV1.AirportInfoResponseListener() {

        // Forwards each batch result first, then decides whether to chain. If currentRequest still
        // reports pending, it returns and waits. Otherwise it clears currentRequest, then either
        // sends the next batch if ICAOs remain or reports completion when the queue is empty.
        @Override
        public final void onAirportInfoReceived(JSONArray airports, List<String> notFoundAirports) {
            if (responseListener != null) {
                responseListener.onAirportInfoReceived(airports, notFoundAirports);
            } else {
                Log.w(TAG, "onAirportInfoReceived(), but the listener is not set");
            }

            if (!currentRequest.isPending()) {
                Log.w(TAG, "onAirportInfoReceived(), no requests are pending");
                currentRequest = null;
            } else {
                return;
            }

            // Clearing currentRequest above is required here, because requestNextBatch does
            // nothing while it is set.
            if (!pendingIcaos.isEmpty()) {
                Log.w(TAG, "onAirportInfoReceived(), executing pending icaos. :" + pendingIcaos.size());

                requestNextBatch();
            } else {
                Log.w(TAG, "onAirportInfoReceived(), no pending icaos. "
                        + requestCompleteListener + ", " + currentRequest);

                // nothing more to do...
                //
                if ((requestCompleteListener != null) && (currentRequest == null)) {
                    requestCompleteListener.onAirportInfoRequestComplete();
                }
            }
        }

        // An error is forwarded, clears currentRequest and starts the next batch.
        // Completion is reported once no ICAOs are left.
        @Override
        public final void onAirportInfoError(AirportInfoV1.AirportInfoError error) {
            currentRequest = null;
            // Errors reach the caller once per failed batch, so a call with 600 ICAOs can report
            // up to three errors while the remaining batches still run.
            if (responseListener != null) {
                responseListener.onAirportInfoError(error);
            } else {
                Log.e(TAG, "onAirportInfoError(), but the listener is not set");
            }

            if (!pendingIcaos.isEmpty()) {
                requestNextBatch();
            } else if ((requestCompleteListener != null) && (currentRequest == null)) {
                // nothing more to do...
                //
                requestCompleteListener.onAirportInfoRequestComplete();
            }
        }
    };

    // notified when the last batch has been answered
    private AirportInfoV1.AirportInfoRequestCompleteListener requestCompleteListener;

    /**
     * The connection is built before the thread because the thread and its handler keep a
     * reference to it. The thread is started before binding; if the service connects before the
     * looper is ready, sendRequest buffers messages in pendingMessages until onLooperPrepared.
     */
    public AirportInfoController(Context context) {
        this.context = context;
        this.controllerId = this.hashCode();
        this.pendingRequests = new ArrayList<RequestBase>();
        this.requestsById = new HashMap<String, RequestBase>();
        this.ifeServiceConnection = new IfeServiceConnection();
        this.requestHandlerThread = new RequestHandlerThread(ifeServiceConnection);
        this.requestHandlerThread.start();

        // queue of ICAOs for batched requests
        this.pendingIcaos = new Vector<>();
        this.currentRequest = null;

        // Binding completes asynchronously. Until onServiceConnected sets dataApi, isBound is
        // false and submitted requests collect in pendingRequests.
        ServiceUtil serviceUtil = new ServiceUtil(this.context);
        serviceUtil.bindToIfeDataService("airportinfo", ifeServiceConnection);
    }

    /**
     * Helper method for getting the Content Resolver
     * @return ContentResolver of the given context
     */
    public final ContentResolver getContentResolver() {
        return this.context.getContentResolver();
    }

    /**
     * Queues the ICAOs and sends them in batches of at most 250.
     * @param icaos
     */
    protected final void requestCityNamesByIcao(List<String> icaos) {
        // Appends to the shared queue. If a batch is already running, the new ICAOs wait and are
        // picked up by a later chained call from internalListener.
        pendingIcaos.addAll(icaos);

        requestNextBatch();
    }

    /**
     * Sends the next batch of queued ICAOs unless a request is still running. Also called by the
     * response callback to chain the batches together.
     */
    protected final void requestNextBatch() {
        // The null check keeps at most one batch running; internalListener clears currentRequest
        // when a batch finishes or fails.
        if (currentRequest == null) {
            currentRequest = new AirportInfoRequest(this, internalListener);

            List<String> batchIcaos = new ArrayList<String>();
            // at most 250 ICAOs per request
            int size = (pendingIcaos.size() <= 250) ?
                    pendingIcaos.size() :
                    250;

            // copies the subList into a new list
            batchIcaos.addAll(pendingIcaos.subList(0, size));
            // The copy above is needed because the subList is a view of pendingIcaos that this
            // structural change would invalidate. removeAll drops every occurrence of each sent
            // code, so a duplicate queued further back is removed too and is not sent again.
            pendingIcaos.removeAll(batchIcaos);

            currentRequest.setIcaos(batchIcaos);
            currentRequest.executeAsync();
        }
    }

    /**
     * Add a new request to the queue.
     * @param request AirportInfoRequest
     */
    protected final void submitRequest(RequestBase request) {
        // Null after onStop, so requests submitted after shutdown are logged and dropped.
        if (this.requestHandlerThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // While unbound, requests wait in pendingRequests, and onServiceConnected replays them in
        // submission order.
        if (this.ifeServiceConnection.isBound()) {
            this.requestHandlerThread.sendRequest(request);
        } else {
            this.pendingRequests.add(request);
        }
    }

    /**
     * Sets the callback for responses and errors.
     * @param listener
     */
    protected final void setAirportInfoResponseListener(AirportInfoV1.AirportInfoResponseListener listener) {
        this.responseListener = listener;
    }

    protected final void setAirportInfoRequestCompleteListener(AirportInfoV1.AirportInfoRequestCompleteListener listener) {
        this.requestCompleteListener = listener;
    }

    // disposes the service connection and the handler thread
    public final void onStop() {
        Log.v(TAG, "onStop()");

        // unregister must run before unbindService because it needs the still-set dataApi to reach
        // the service.
        if (this.ifeServiceConnection != null) {
            this.ifeServiceConnection.unregister();
            this.context.unbindService(this.ifeServiceConnection);
        }

        // quit ends the looper, then detachHandler purges whatever messages were still queued.
        if (this.requestHandlerThread != null) {
            this.requestHandlerThread.quit();
            this.requestHandlerThread.detachHandler();
            this.requestHandlerThread = null;
        }

        // Once these are null, late service callbacks return early, because onAirportInfoSuccess
        // checks requestHandlerThread and internalListener.
        this.ifeServiceConnection = null;
        this.internalListener = null;
        this.responseListener = null;

        this.context = null;
    }

    /**
     * Background thread that queues requests, responses and errors as messages for the
     * {@link RequestHandler}. Messages sent before the looper is prepared are kept and
     * delivered once the handler exists.
     */
    private static final class RequestHandlerThread extends HandlerThread {
        /**
         * Null until onLooperPrepared runs on the new thread; sendRequest checks it and buffers
         * messages in pendingMessages meanwhile.
         */
        private RequestHandler handler;
        private IfeServiceConnection ifeServiceConnection;
        private List<Message> pendingMessages;

        public RequestHandlerThread(IfeServiceConnection ifeServiceConnection) {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
            this.ifeServiceConnection = ifeServiceConnection;
            pendingMessages = new ArrayList<Message>();

            if (ifeServiceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();

            // Created on the thread itself once its looper exists. Messages buffered before that
            // point are then posted in their original order.
            handler = new RequestHandler(getLooper(), ifeServiceConnection);

            Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue size: " + pendingMessages.size());

            while (!pendingMessages.isEmpty()) {
                handler.sendMessage(pendingMessages.remove(0));
            }
        }

        // called when onstop is called of the controller, to ensure that no response handling and
        // user callbacks are executed after the unbindService is called by the controller onstop
        protected final void detachHandler() {
            // These four removals cover every MessageId value, so nothing that was queued
            // survives.
            if (handler != null) {
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyResponse.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgCancelRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgSendRequest.ordinal());
                handler.removeMessages(RequestHandler.MessageId.MsgNotifyError.ordinal());

                handler = null;
            }
        }

        /**
         * Only REQUEST_AIRPORT_INFO_BY_ICAOS requests become messages; other request types fall to
         * default and are dropped without notice.
         */
        public final void sendRequest(RequestBase request) {
            Log.v(TAG, "sendAirportInfoRequest() " + request.getRequestType());
            Message msg = new Message();
            msg.obj = request;
            Bundle bundle = new Bundle();

            switch (request.getRequestType()) {
                case REQUEST_AIRPORT_INFO_BY_ICAOS:
                    Log.v(TAG, "sendAirportInfoRequest() " + handler);
                    // The bundle stays empty; the request itself travels in msg.obj.
                    msg.setData(bundle);

                    msg.what = RequestHandler.MessageId.MsgSendRequest.ordinal();

                    if (handler != null) {
                        Log.v(TAG, "sendAirportInfoRequest() to handler" + request.getRequestType());

                        handler.sendMessage(msg);
                    } else {
                        this.pendingMessages.add(msg);
                    }
                    break;

                default:
                    break;
            }
        }

        /**
         * Called from the service callbacks. It wraps the service bundle under RESPONSE so the
         * request handles the result on this thread rather than on the binder thread that
         * delivered it.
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
            handler.sendMessage(msg);
        }

        protected final void notifyError(RequestBase request, int errId, String errMsg) {
            Log.v(TAG, "notifyError(): " + errMsg);
            if (request == null) {
                return;
            }

            Message msg = new Message();
            msg.obj = request;
            Bundle bundle = new Bundle();

            // errId is an AirportInfoError ordinal, which handleMessage turns back into the enum
            // with values()[errorId].
            bundle.putInt("ERROR_ID", errId);
            bundle.putString("ERROR_MSG", errMsg);
            msg.setData(bundle);

            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            handler.sendMessage(msg);
        }
    }

    /**
     * Handler to work within the handler thread
     */
    private static final class RequestHandler extends Handler {
        private IfeServiceConnection ifeServiceConnection;

        public RequestHandler(Looper looper, IfeServiceConnection connection) {
            super(looper);
            this.ifeServiceConnection = connection;

            if (this.ifeServiceConnection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            Log.v(TAG, "handleMessage() " + msg.toString());

            // msg.what always holds an ordinal set by the thread's send methods, so
            // values()[msg.what] recovers the same constant.
            MessageId messageId = MessageId.values()[msg.what];
            Bundle bundle = msg.getData();

            RequestBase request = (RequestBase) msg.obj;

            switch (messageId) {
                case MsgSendRequest:
                    // The AIDL call runs here on the handler thread, not on the caller's thread.
                    ifeServiceConnection.sendRequest(request);
                    break;

                case MsgNotifyResponse:
                    Bundle response = bundle.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onAirportInfoReceived(response);
                    }
                    break;

                case MsgNotifyError:
                    if (request != null) {
                        int errorId = bundle.getInt("ERROR_ID");
                        // Example: AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND travels as ordinal 4 and
                        // is rebuilt here from that number.
                        request.onAirportInfoError(AirportInfoV1.AirportInfoError.values()[errorId]);
                    }
                    break;
            }
        }

        public enum MessageId {
            MsgSendRequest,
            MsgNotifyResponse,
            MsgNotifyError,
            MsgCancelRequest
        }
    }

    // request currently running for the queued ICAOs
    private volatile AirportInfoRequest currentRequest;
    // ICAOs waiting to be sent, in batches of 250
    private Vector<String> pendingIcaos;
    // connection to the IFE data service
    private IfeServiceConnection ifeServiceConnection;
    // the background thread
    private RequestHandlerThread requestHandlerThread;

    /**
     * ServiceConnection to the IFE data service
     */
    private class IfeServiceConnection implements ServiceConnection {
        private final String tag = IfeServiceConnection.class.getSimpleName();

        /**
         * Non-null only between onServiceConnected and onServiceDisconnected. isBound and
         * sendRequest read it to decide whether the service can be called.
         */
        private IDataApi dataApi = null;
        /**
         * Registered with the service in onServiceConnected. The service invokes it on a binder
         * thread, so its methods only look up the request and post to the handler thread.
         */
        private IAirportInfoCallback callback = new IAirportInfoCallback.Stub() {
            @Override
            public void onAirportInfoSuccess(Bundle bundle) throws RemoteException {
                Log.v(tag, "onAirportInfoSuccess(): " + bundle);

                String requestId = bundle.getString("request_id");
                String requestType = bundle.getString("request_type");

                // A bundle missing either key becomes BAD_RESPONSE for the request if that id is
                // still registered; otherwise the bundle is ignored.
                if ((requestId == null) || (requestType == null)) {
                    Log.e(tag, "requestId=" + requestId + ", requestType=" + requestType);
                    Log.e(tag, "requestType or/and requestType is null from aidl call onAirportInfoSuccess()");
                    if (AirportInfoController.this.requestHandlerThread == null ||
                            AirportInfoController.this.requestsById.get(requestId) == null) {
                        return;
                    }

                    AirportInfoV1.AirportInfoError error = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_RESPONSE;
                    AirportInfoController.this.requestHandlerThread.notifyError(
                            AirportInfoController.this.requestsById.remove(requestId),
                            error.ordinal(),
                            AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_RESPONSE.name());

                    return;
                }

                // Both are null after onStop, so results arriving after shutdown are dropped.
                if (AirportInfoController.this.requestHandlerThread == null || AirportInfoController.this.internalListener == null) {
                    return;
                }

                // this is the answer for a single request
                if (AirportInfoController.this.requestsById.get(requestId) != null) {
                    // remove makes each id deliver only once. A second success with the same id
                    // falls through to the currentRequest branch below.
                    AirportInfoController.this.requestHandlerThread.notifyResponse(AirportInfoController.this.requestsById.remove(requestId), bundle);
                    return;
                }

                // this is the answer for a group request
                if (AirportInfoController.this.currentRequest != null) {
                    // An id not found in the map is treated as the running batch's answer; if no
                    // batch is running, the bundle is dropped.
                    AirportInfoController.this.requestHandlerThread.notifyResponse(AirportInfoController.this.currentRequest, bundle);
                }
            }

            @Override
            public void onAirportInfoError(String requestId, int errorId, String errorMessage) throws RemoteException {
                Log.e(tag, "onAirportInfoError()");

                RequestBase request;
                // The same lock guards the put in sendRequest, so an error for an id that is still
                // being registered waits for it instead of missing it.
                synchronized (AirportInfoController.this.requestsById) {
                    request = AirportInfoController.this.requestsById.remove(requestId);
                }
                if ((AirportInfoController.this.requestHandlerThread == null) || (request == null)) {
                    Log.w(tag, "pendingAirportInfoRequest is null, probably the request was cancelled");
                    return;
                }

                // Only three service codes are mapped, and any other code keeps UNKNOWN. Example:
                // DATA_ERROR_REQUIRED_FIELD_MISSING becomes AIRPORT_INFO_ERROR_BAD_REQUEST, sent
                // on as ordinal 1.
                AirportInfoV1.AirportInfoError airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_UNKNOWN;
                DataError error = DataError.getDataErrorById(errorId);
                switch (error) {
                    case DATA_ERROR_REQUIRED_FIELD_MISSING:
                        airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_REQUEST;
                        break;
                    case DATA_ERROR_SERVICE_NOT_FOUND:
                        airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND;
                        break;
                    case DATA_ERROR_UNKNOWN_ERROR:
                        airportInfoError = AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_RESPONSE;
                        break;
                }

                AirportInfoController.this.requestHandlerThread.notifyError(request, airportInfoError.ordinal(), errorMessage);
            }

        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(tag, "onServiceConnected(" + name + ")");

            if (service != null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }

            if (dataApi != null) {
                Log.v(tag, "Service bound succeed!");
                try {
                    // The callback is tied to controllerId, the same id unregister later uses to
                    // remove it.
                    dataApi.registerAirportInfo(this.callback, controllerId);
                } catch (RemoteException e) {
                    Log.exception(e);
                    Log.e(tag, "aidl call error!");
                }
                Log.v(tag, "register callback succeed!");
            }

            // Replays requests queued while unbound; if the looper is not ready yet, sendRequest
            // parks them in pendingMessages. If dataApi is still null, each replayed request later
            // fails with SERVICE_NOT_FOUND.
            if (pendingRequests != null) {
                if (requestHandlerThread != null) {
                    for (RequestBase request : pendingRequests) {
                        requestHandlerThread.sendRequest(request);
                    }
                    pendingRequests.clear();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(tag, "onServiceDisconnected(" + name + ")");

            // From here isBound is false, so submitRequest parks new requests in pendingRequests
            // until the service connects again.
            dataApi = null;
        }

        public final boolean isBound() {
            return (dataApi != null);
        }

        public final void sendRequest(RequestBase request) {
            try {
                Log.v(tag, request.toString());

                // Read once into a local so a disconnect on another thread cannot null it between
                // the check and the call.
                IDataApi api = dataApi;
                if (api == null) {
                    request.onAirportInfoError(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
                    return;
                }

                synchronized (requestsById) {
                    String requestId = api.requestAirportInfoByIcao(request.toParcelable(), controllerId);
                    // The id returned by the service is the key the callbacks later use to find
                    // this request.
                    request.setRequestId(requestId);
                    requestsById.put(request.getRequestId(), request);
                }
            } catch (RemoteException e) {
                Log.exception(e);
                Log.e(tag, "aidl call error!");
                // A failed remote call is reported to the request directly on this thread rather
                // than through a message.
                request.onAirportInfoError(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
                return;
            }
        }

        public final void unregister() {
            Log.v(tag, "unregister()");
            // Skipped when unbound, since there is no binder to call.
            if (dataApi != null) {
                try {
                    dataApi.unregisterAirportInfo(controllerId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, e.toString());
                }
            }
        }
    }
}
