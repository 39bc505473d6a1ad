/*
 * Queues ad impression requests and forwards them, on a background handler thread, to an ad logger
 * service reached through a bound data service. The constructor binds with the "catalog" key and
 * starts the thread. Requests dispatched before the service connects wait in pendingRequests, and
 * onServiceConnected replays them once the service passes its compatibility check. On the thread,
 * RequestHandler turns each MsgSendRequest message into a remote sendAdLoggerRequest call. onStop
 * quits the thread, drops its queued messages and unbinds, and finalize calls it too.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.IAdLoggerService;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AdLoggerController {
    private static final String TAG = AdLoggerController.class.getSimpleName();

    private AdLoggerServiceConnection serviceConnection;
    /**
     * Holds requests dispatched while no service is connected, plus any that sendRequest re-adds
     * if the connection drops before the thread runs them. onServiceConnected empties it when it
     * replays them.
     */
    private List<RequestBase> pendingRequests;
    private RequestHandlerThread requestThread;
    /**
     * Maps the key returned by the remote service for each sent request back to that request.
     */
    private Map<String, RequestBase> requestsByKey;
    /**
     * This controller's identity hash, passed to the service in isCompatible and in every
     * sendAdLoggerRequest.
     */
    private int clientId;
    private Context mContext;

    public AdLoggerController(Context context) {
        Log.v(TAG, "AdLoggerController()");
        mContext = context.getApplicationContext();
        clientId = this.hashCode();
        pendingRequests = new ArrayList<RequestBase>();
        requestsByKey = new HashMap<String, RequestBase>();
        serviceConnection = new AdLoggerServiceConnection();
        // Binding completes asynchronously, so isConnected stays false and dispatched requests are
        // queued until onServiceConnected runs.
        new ServiceUtil(mContext)
                .bindToIfeDataService("catalog", serviceConnection);
        // The thread's handler exists only after its looper is prepared, and RequestHandlerThread
        // buffers any messages sent before then.
        requestThread = new RequestHandlerThread(serviceConnection);
        requestThread.start();
    }

    /**
     * Sends only when the item is non-null and its ad id and zone path are both non-null and
     * non-empty. An item with zone path "" is only logged at debug level and dropped. The request
     * object is built before the check in every case.
     */
    public final void logImpression(AdvertisementItem item) {
        Log.v(TAG, "logImpression(): " + item);
        LogImpressionRequest requestBuilder = new LogImpressionRequest(this, item);
        if (item != null) {
            if (item.getAdvertisementId() != null && !item.getAdvertisementId().isEmpty()
                    && item.getZonePath() != null && !item.getZonePath().isEmpty()) {
                requestBuilder.send();
            } else {
                Log.d(TAG, "Could not log impression as required params were missing");
            }
        } else {
            Log.d(TAG, "Could not log impression as required params were missing");
        }
    }

    /**
     * Dispatches a request to the RequestHandlerThread, or queues it until the service is connected.
     *
     * @param request The request to dispatch
     */

    protected final void dispatchRequest(RequestBase request) {
        // After onStop the thread is null, so later requests are dropped rather than queued.
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }
        // Queued requests come back here through executeAsync when onServiceConnected replays
        // them.
        if (serviceConnection.isConnected()) {
            requestThread.sendRequestToHandler(request);
        } else {
            pendingRequests.add(request);
        }
    }

    /**
     * clearMessages removes any queued message types and forgets the handler. Both fields are
     * nulled, so a second call, for example from finalize after an explicit onStop, does nothing.
     */
    public final void onStop() {
        Log.v(TAG, "onStop()");
        if (requestThread != null) {
            requestThread.quit();
            requestThread.clearMessages();
            requestThread = null;
        }
        if (serviceConnection != null) {
            Log.v(TAG, "unregister()");
            mContext.unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        onStop();
    }

    /**
     * Runs on the RequestHandlerThread looper. Only the send path reaches the service, and
     * response messages carry their Bundle under the "RESPONSE" key.
     */
    static final class RequestHandler extends Handler {
        public enum MessageId {
            MsgSendRequest, MsgNotifyResponse, MsgNotifyError, MsgCancelRequest,
        }

        private AdLoggerServiceConnection serviceConnection;

        public RequestHandler(Looper looper, AdLoggerServiceConnection serviceConnection) {
            super(looper);
            this.serviceConnection = serviceConnection;
        }

        @Override
        public final void handleMessage(Message inputMessage) {
            Log.v(TAG, "handleMessage() " + inputMessage.toString());
            // what must be a MessageId ordinal: 0 is MsgSendRequest, 1 MsgNotifyResponse, 2
            // MsgNotifyError and 3 MsgCancelRequest. Any other value throws
            // ArrayIndexOutOfBoundsException.
            MessageId messageId = MessageId.values()[inputMessage.what];
            RequestBase request;
            Bundle data = inputMessage.getData();
            Bundle responseData;
            int errorId;
            Object thisObj = inputMessage.obj;
            switch (messageId) {
                case MsgSendRequest:
                    request = (RequestBase) inputMessage.obj;
                    serviceConnection.sendRequest(request);
                    break;
                case MsgNotifyResponse:
                    request = (RequestBase) inputMessage.obj;
                    responseData = (Bundle) data.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onResponse(responseData);
                    }
                    break;
                case MsgNotifyError:
                    request = (RequestBase) inputMessage.obj;
                    if (request != null) {
                        errorId = data.getInt("ERROR_ID");
                    }
                    break;
                case MsgCancelRequest:
                    request = (RequestBase) inputMessage.obj;
                    serviceConnection.cancelRequest();
                    break;
            }
        }
    }

    /**
     * A non-null adLoggerService is the only sign of a connection. It is set only after the
     * compatibility check passes and is cleared on disconnect or on any failure during connect.
     */
    final class AdLoggerServiceConnection implements ServiceConnection {
        private IAdLoggerService adLoggerService;

        private AdLoggerServiceConnection() {
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
            Log.v(TAG, "onServiceDisconnected(" + className + ")");
            adLoggerService = null;
        }

        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            if (service != null) {
                Log.v(TAG, "onServiceConnected(" + className + ", " + service.toString() + ")");
                // The binder is first wrapped as IDataApi, which then hands out the ad logger
                // binder for this package under the INTERNAL service name.
                IDataApi dataApi = IDataApi.Stub.asInterface((IBinder) service);
                if (dataApi != null) {
                    try {
                        adLoggerService = IAdLoggerService.Stub.asInterface(
                                dataApi.requestService(mContext.getPackageName(),
                                        InFlightServices.INTERNAL.name()));
                        if (adLoggerService != null) {
                            // An incompatible service is dropped before the replay, so pending
                            // requests stay queued.
                            if (!adLoggerService.isCompatible(0, clientId)) {
                                adLoggerService = null;
                                return;
                            }
                            if (pendingRequests != null && pendingRequests.size() > 0) {
                                Log.v(TAG, "Executing pending requests");
                                // The loop walks a copy and the original is cleared first, so any
                                // request that dispatch re-adds to pendingRequests does not change
                                // the list being iterated.
                                List<RequestBase> requests = new ArrayList<RequestBase>(pendingRequests);
                                pendingRequests.clear();
                                for (RequestBase rsapRequest : requests) {
                                    rsapRequest.executeAsync();
                                }
                            }
                        } else {
                            adLoggerService = null;
                        }
                    } catch (RemoteException e) {
                        Log.exception(e);
                        adLoggerService = null;
                    }
                } else {
                    adLoggerService = null;
                }
            }
        }

        /**
         * Called on the handler thread. A RemoteException is only logged, and the request is
         * neither stored nor re-queued. If the connection was lost after dispatch, the request
         * goes back to pendingRequests for the next connect.
         */
        protected final void sendRequest(RequestBase request) {
            if (request != null) {
                if (isConnected()) {
                    Log.v(TAG, "Send impression log request");
                    try {
                        String requestKey = adLoggerService
                                .sendAdLoggerRequest(clientId, request.toParcelable());
                        requestsByKey.put(requestKey, request);
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                } else {
                    pendingRequests.add(request);
                }
            }
        }

        protected final void cancelRequest() {
            Log.v(TAG, "cancelRequest()");
            isConnected();
        }

        protected final boolean isConnected() {
            return (adLoggerService != null);
        }
    }

    final static class RequestHandlerThread extends HandlerThread {
        private RequestHandler handler = null;
        /**
         * Holds messages sent before onLooperPrepared creates the handler.
         */
        private ArrayList<Message> pendingMessages;
        private AdLoggerServiceConnection serviceConnection;

        public RequestHandlerThread(AdLoggerServiceConnection serviceConnection) {
            super(AdLoggerController.class.getSimpleName() + ".HandlerThread",
                    Process.THREAD_PRIORITY_BACKGROUND);
            this.serviceConnection = serviceConnection;
            pendingMessages = new ArrayList<Message>();
        }

        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();
            handler = new RequestHandler(getLooper(), serviceConnection);
            // Flushes buffered messages in arrival order, taking each from the front of the list.
            if (pendingMessages != null && !pendingMessages.isEmpty()) {
                while (!pendingMessages.isEmpty()) {
                    handler.sendMessage(pendingMessages.remove(0));
                }
            }
        }

        /**
         * Removes every MessageId type still queued, then forgets the handler so later sends are
         * buffered in pendingMessages.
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

        protected final void sendRequestToHandler(RequestBase request) {
            Log.v(TAG, "sendLogImpressionRequestToHandler() " + request.toString());
            // RequestHandler reads the request from obj. toParcelable runs here on the calling
            // thread for the data bundle.
            Message message = new Message();
            message.obj = request;
            Bundle data = new Bundle();
            data.putParcelable("RequestParcelable", request.toParcelable());
            message.setData(data);
            message.what = RequestHandler.MessageId.MsgSendRequest.ordinal();
            if (handler != null) {
                handler.sendMessage(message);
            } else {
                pendingMessages.add(message);
            }
        }
    }
}
