package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IStationListingChangedCallback;
import aero.panasonic.inflight.services.service.DataError;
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

/**
 * Represent ExTV metadata controller.
 *
 */
final class ExtvMetadataController {

    /** Station listing changed listener. */
    ExtvMetadataV1.StationListingChangedListener stationListingChangedListener;

    /** The Constant TAG. */
    private static final String TAG = ExtvMetadataController.class.
                    getSimpleName();

    /** The context. */
    private Context context;

    /** The request thread. */
    private RequestHandlerThread requestThread;

    /** The data service connection. */
    private DataServiceConnection dataServiceConnection;

    /** The ife service connection. */
    private IfeServiceConnection ifeServiceConnection;

    /** The request map. */
    private Map<String, RequestBase> requestMap;

    /** Pending requests. */
    private ArrayList<RequestBase> pendingRequests;

    /** The client id. */
    private int clientId;

    /** External TV image cache. */
    private ExtvMetadataCache imageCache = null;

    /** current Looper ID. */
    private long mCurrentThreadId;

    /** Client handler. */
    private Handler mClientHandler;

    /**
     * AIDL data service connection class.
     *
     */
    private class DataServiceConnection
                                            implements
                                            ServiceConnection {

        /** tag log. */
        private final String tag = DataServiceConnection.class
                        .getSimpleName();

        /** The data api. */
        private IDataApi dataApi = null;

        /**
         * Checks whether the data service is bound.
         *
         * @return true if the data api is available
         */
        public final boolean isConnected() {
            // This reflects only the last connect or disconnect callback, not a live check of the
            // binder.
            return dataApi != null;
        }

        /** ExTV metadata callback. */
        private IExtvMetadataCallback callback = new IExtvMetadataCallback.Stub() {

            @Override
            public void onExtvMetadataSuccess(final String requestId,
                            final Bundle bundle) throws RemoteException {
                Log.v(tag, "onExtvMetadataSuccess: " + bundle);
                if (requestThread != null) {
                    // The request is removed as it is answered, so each request id gets one
                    // response or error at most. An unknown id yields null, which notifyResponse
                    // and notifyError drop.
                    RequestBase request;
                    synchronized (requestMap) {
                        request = requestMap.remove(requestId);
                    }
                    requestThread.notifyResponse(request, bundle);
                }
            }

            @Override
            public void onExtvMetadataError(final String requestId,
                            final int errorId, final String errorMsg)
                    throws RemoteException {
                Log.e(tag, "onExtvMetadataError: " + errorMsg);
                if (requestThread != null) {
                    RequestBase request;
                    synchronized (requestMap) {
                        request = requestMap.remove(requestId);
                    }
                    requestThread.notifyError(request,
                                    errorId, errorMsg);
                }
            }
        };

        @Override
        public void onServiceConnected(final ComponentName name,
                        final IBinder service) {

            Log.v(tag, "onServiceConnected(" + name + ")");
            // A null binder leaves dataApi as it was.
            if (service != null) {
                dataApi = IDataApi.Stub.asInterface(service);
            }
            if (dataApi != null) {
                Log.v(tag, "Service bound succeed!");
                try {
                    dataApi.registerExtvMetadata(callback, clientId);
                    // The callback is registered before the queued requests go out, so their
                    // responses have somewhere to land. If registering throws, the loop and the
                    // clear are skipped and the requests stay queued.
                    for (RequestBase request : pendingRequests) {
                        requestThread.sendRequest(request);
                    }
                    pendingRequests.clear();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(tag, "aidl call error!");
                }
                Log.v(tag, "register callback succeed!");
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Log.v(tag, "onServiceDisconnected(" + name + ")");
            // With dataApi null, isConnected turns false, so new requests go back to
            // pendingRequests until the service binds again.
            dataApi = null;
        }

        /** Method to send request to service.
         *
         * @param request the request to be sent
         */
        public final void sendRequest(final RequestBase request) {
            // With no request, or no bound service, nothing is sent and nothing is reported back.
            if (request != null && isConnected()) {
                Log.v(tag, "sendExtvMetadataRequest..");
                try {
                    synchronized (requestMap) {
                        String reqId = dataApi.sendExtvMetadataRequest(
                                        request.toExtvMetadataRequestParcelable(),
                                        clientId);
                        // The service assigns the request id. It is stored on the request and
                        // keyed in requestMap so that the callbacks and cancelRequest can find
                        // this request again.
                        request.setRequestId(reqId);
                        requestMap.put(reqId, request);
                    }
                } catch (RemoteException e) {
                    Log.e(tag, "Error in sendExtvMetadataRequest.."
                                    + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        /** Method to cancel request to service.
         *
         * @param request the request to be canceled
         */
        public final void cancelRequest(final RequestBase request) {
            if (request != null && isConnected()) {
                Log.v(tag, "cancelExtvMetadataRequest..");
                try {
                    // This uses the id that sendRequest stored on the request, so it only names a
                    // request the service has already accepted.
                    dataApi.cancelExtvMetadataRequest(clientId,
                            request.getRequestId());
                } catch (Exception e) {
                    Log.e(tag, "Error in cancelExtvMetadataRequest.."
                                    + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * AIDL IFE service connection class.
     *
     */
    private class IfeServiceConnection implements ServiceConnection {

        /** tag log. */
        private final String tag = IfeServiceConnection.class.getSimpleName();

        /** The ife api. */
        private IIfeServiceApi ifeService = null;


        /** The IFE service callback. */
        private IStationListingChangedCallback callback =
                new IStationListingChangedCallback.Stub() {

            @Override
            public void onStationListingChangedEvent(final String event)
                    throws RemoteException {
                Log.v(tag, "onStationListingChangedEvent()" + event);

                // Cached station images belong to the old listing, so they are dropped before the
                // listener hears of the change.
                if (imageCache != null) {
                    // clear cache when the station listing is changed.
                    imageCache.clear();
                }

                // notify the upper layer about the station listing change.
                Handler clientHandler = mClientHandler;
                // mClientHandler is read once into a local, and the listener is checked again
                // inside run(). It may be cleared between the post and the run.
                if (clientHandler != null
                        && stationListingChangedListener != null) {
                    // The listener runs on the thread that built the controller, not on the binder
                    // thread that delivered the event.
                    clientHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Notify the listener that the station listing changed.
                            if (stationListingChangedListener != null) {
                                stationListingChangedListener
                                        .onStationListingChanged();
                            }
                        }
                    });
                }
            }

            @Override
            public void unSubscribeDone() throws RemoteException {
                Log.v(tag, "unSubscribeDone()");
            }

            /**
             * Clears the ExTV image cache and notifies the listener
             * when the connection is reset.
             */
            @Override
            public void onConnectionReset() throws RemoteException {
                Log.v(tag, "onConnectionReset() for ExTV");

                // A connection reset is handled like a listing change: the cache is cleared and
                // the same listener is notified.
                if (imageCache != null) {
                    // clear cache when the connection is reset.
                    imageCache.clear();
                }

                // notify the upper layer about the station listing change.
                Handler clientHandler = mClientHandler;
                if (clientHandler != null
                        && stationListingChangedListener != null) {
                    clientHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Notify the listener that the station listing changed.
                            if (stationListingChangedListener != null) {
                                stationListingChangedListener
                                        .onStationListingChanged();
                            }
                        }
                    });
                }
            }
        };

        @Override
        public void onServiceConnected(final ComponentName name,
                        final IBinder service) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceConnected("
                            + name + ")");

            ifeService = IIfeServiceApi.Stub.asInterface(service);
            if (ifeService != null) {
                Log.v(tag, "bind to IfeService succeed");

                try {
                    ifeService.registerExtvMetadataController(
                                    clientId, callback);
                    // The callback is registered before subscribing, so events produced by the
                    // subscription have a registered target.
                    ifeService.subscribeStationListingChangedEvent(clientId);
                } catch (RemoteException re) {
                    re.printStackTrace();
                    Log.e(tag, "IfeRemoteServiceConnection.onServiceConnected() "
                                    + "subscribe Station listing changed Event "
                                    + "error!");
                }
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            Log.v(tag, "IfeRemoteServiceConnection.onServiceDisconnected("
                            + name + ")");
            ifeService = null;
        }
    }

    /**
     * Request handler.
     *
     */
    private static final class RequestHandler
                                    extends Handler {

        /**
         * Message ids handled by the request handler.
         *
         */
        public enum MessageId {

            /** Message sent from RequestHandlerThread to RequestHandler
             * when any request need be sent to the service. */
            MsgSendRequest,

            /** Message sent from RequestHandlerThread to RequestHandler
             * when request response need be notified to the client. */
            MsgNotifyResponse,

            /** Message sent from RequestHandlerThread to RequestHandler
             * when error need be notified to the client. */
            MsgNotifyError,

            /** Message sent from RequestHandlerThread to RequestHandler
             * when request need be canceled with the service.*/
            MsgCancelRequest
        }

        /** The IFE data service connection. */
        private DataServiceConnection dataServiceConnection;

        /**
         * Instantiates a new request handler.
         *
         * @param looper the looper
         * @param connection the service connection
         */
        public RequestHandler(final Looper looper,
                        final DataServiceConnection connection) {
            super(looper);
            dataServiceConnection = connection;
        }

        @Override
        public final void handleMessage(final Message msg) {
            final int msgCode = msg.what;
            Log.v(TAG, "handleMessage() " + msg.toString());
            // msg.what holds a MessageId ordinal, so reordering the enum changes what every queued
            // message means. A what outside the enum's range throws here.
            MessageId msgId = MessageId.values()[msgCode];

            Bundle data = msg.getData();
            // Every message id carries its RequestBase in obj. Response and error messages are
            // built only with a non-null request.
            RequestBase request = (RequestBase) msg.obj;

            switch (msgId) {
                case MsgSendRequest:
                    // send request to service via aidl in workthread
                    dataServiceConnection.sendRequest(request);
                    break;

                case MsgNotifyResponse:
                    // notify response to the request
                    Bundle bundle = (Bundle) data.getParcelable("RESPONSE");
                    if (request != null) {
                        request.onExtvMetadataReceived(bundle);
                    }
                    break;

                case MsgNotifyError:

                    if (request != null) {
                        // The key "ERROR_ID" is set by notifyError. The "ERROR_MSG" entry is not
                        // read here.
                        int error = data.getInt("ERROR_ID");
                        ExtvMetadataV1.Error errorId =
                                ExtvMetadataV1.Error.UNKNOWN_ERROR;
                        // Service error ids map onto the public Error values. Any id not listed
                        // here ends up as UNKNOWN_ERROR.
                        switch (DataError.getDataErrorById(error)) {
                            case DATA_ERROR_SERVER_ERROR:
                                errorId = ExtvMetadataV1.Error.ERROR_SERVER_ERROR;
                                break;
                            case DATA_ERROR_SERVICE_NOT_FOUND:
                                errorId = ExtvMetadataV1.Error.ERROR_SERVICE_NOT_FOUND;
                                break;
                            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                                errorId =
                                ExtvMetadataV1.Error.ERROR_REQUIRED_FIELD_MISSING;
                                break;
                            case DATA_ERROR_UNKNOWN_ERROR:
                                errorId =
                                ExtvMetadataV1.Error.UNKNOWN_ERROR;
                                break;
                            default:
                                errorId = ExtvMetadataV1.Error.UNKNOWN_ERROR;
                                break;
                        }
                        request.onExtvMetadataError(errorId);
                    }
                    break;

                case MsgCancelRequest:
                    dataServiceConnection.cancelRequest(request);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Request handler thread.
     *
     */
    private static final class RequestHandlerThread
                                    extends HandlerThread {

        /** The data service connection. */
        private DataServiceConnection dataServiceConnection;

        /** The handler. */
        private RequestHandler handler;

        /** Pending messages. */
        private List<Message> pendingMessages;

        /**
         * Creates a new RequestHandlerThread object.
         *
         * @param connection the data service connection
         */
        public RequestHandlerThread(final DataServiceConnection connection) {
            // The worker thread runs at background priority, and its name is built from TAG.
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);

            dataServiceConnection = connection;

            pendingMessages = new ArrayList<Message>();

            if (connection == null) {
                Log.e(TAG, "ifeDataServiceConnection is null!");
            }
        }

        @Override
        protected final void onLooperPrepared() {
            super.onLooperPrepared();

            // The handler is linked to the Looper of this thread, so the
            // request messages passed on it are handled in the worker thread.
            handler = new RequestHandler(getLooper(), dataServiceConnection);

            Log.v(TAG, "onLooperPrepared().. " + handler + ": MessageQueue "
                            + "size: " + pendingMessages.size());

            while (!pendingMessages.isEmpty()) {
                // This runs on the worker thread before its loop starts. Messages queued while
                // handler was still null are sent in the order they arrived, ahead of any later
                // message.
                handler.sendMessage(pendingMessages.remove(0));
            }
        }

        /**
         * Method to post message to Request Handler.
         *
         * @param request - the request to be sent
         */
        public final void sendRequest(final RequestBase request) {
            Log.v(TAG, "sendExtvMetadataRequest() " + request.getRequestType());
            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();

            RequestType requestType = request.getRequestType();
            // Only these five ExTV request types reach the worker thread. Any other type is
            // dropped without an error.
            switch (requestType) {
                case REQUEST_EXTV_METADATA_AVAILABLE_STATIONS:
                case REQUEST_EXTV_METADATA_COMMISSIONING_STATUS:
                case REQUEST_EXTV_METADATA_STATION_STATUS:
                case REQUEST_EXTV_METADATA_POSTER_IMAGE:
                case REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE:
                    Log.v(TAG, "sendExtvMetadataRequest() " + handler);
                    // construct message data and set it to msg,
                    // and send to worker thread
                    msg.setData(data);
                    msg.what = RequestHandler.MessageId.MsgSendRequest
                            .ordinal();
                    // handler stays null until onLooperPrepared has run on the new thread, so a
                    // request made right after start() is queued here, not lost.
                    if (handler != null) {
                        Log.v(TAG, "sendExtvMetadataRequest() to handler"
                                        + request.getRequestType());
                        handler.sendMessage(msg);
                    } else {
                        pendingMessages.add(msg);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Method to send cancel request.
         *
         * @param request - Request details.
         */
        public final void cancelRequest(final RequestBase request) {
            Log.v(TAG, "sendExtvMetadataCancelRequest() " + request.toString());
            Message msg = new Message();
            msg.obj = request;

            Bundle data = new Bundle();

            RequestType requestType = request.getRequestType();
            switch (requestType) {
                case REQUEST_EXTV_METADATA_AVAILABLE_STATIONS:
                case REQUEST_EXTV_METADATA_COMMISSIONING_STATUS:
                case REQUEST_EXTV_METADATA_STATION_STATUS:
                case REQUEST_EXTV_METADATA_POSTER_IMAGE:
                case REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE:
                    // construct message data and set it to msg,
                    // and send to worker thread
                    msg.setData(data);
                    msg.what = RequestHandler.MessageId.MsgCancelRequest.
                                    ordinal();
                    if (handler != null) {
                        handler.sendMessage(msg);
                    } else {
                        pendingMessages.add(msg);
                    }
                    break;
                default:
                    break;
            }
        }


        /**
         * To get response from the service, in aidl callback.
         *
         * @param request the request the response belongs to
         * @param bundle the response from the service
         */
        protected final void notifyResponse(final RequestBase request,
                        final Bundle bundle) {
            Log.v(TAG, "notifyResponse()");
            // A response whose id was not in requestMap comes in as null and is dropped here.
            if (request == null) {
                Log.v(TAG, "Request is null");
                return;
            }

            Message msg = new Message();
            msg.obj = request;
            // construct message data and set it to msg,
            // this will be handled by the request handler
            Bundle data = new Bundle();
            data.putParcelable("RESPONSE", bundle);
            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyResponse.ordinal();
            handler.sendMessage(msg);
        }

        /**
         * Method to notify error to the request handler.
         *
         * @param request - request for which error received.
         * @param errorId - data error id.
         * @param errorMsg - data error message.
         */
        protected final void notifyError(final RequestBase request,
                        final int errorId,
                        final String errorMsg) {

            Log.e(TAG, "notifyError()");
            if (request == null) {
                return;
            }

            Message msg = new Message();
            msg.obj = request;
            // construct message data and set it to msg,
            // this will be handled by the request handler
            Bundle data = new Bundle();
            data.putInt("ERROR_ID", errorId);
            data.putString("ERROR_MSG", errorMsg);
            msg.setData(data);
            msg.what = RequestHandler.MessageId.MsgNotifyError.ordinal();
            if (handler != null) {
                handler.sendMessage(msg);
            } else {
                pendingMessages.add(msg);
            }
        }
    }

    /**
     * Constructor.
     *
     * @param ctx the ctx
     */
    public ExtvMetadataController(final Context ctx) {
        context = ctx;
        // This one id is given to both services when registering, sending and cancelling, so all
        // of this controller's traffic is tied to the same client.
        clientId = this.hashCode();
        dataServiceConnection = new DataServiceConnection();
        ifeServiceConnection = new IfeServiceConnection();

        // Create request handler thread.
        requestThread = new RequestHandlerThread(dataServiceConnection);
        // The thread starts at once, but its handler is created later in onLooperPrepared. Until
        // then sendRequest and cancelRequest queue their messages.
        requestThread.start();

        pendingRequests = new ArrayList<RequestBase>();

        // create request map.
        requestMap = new HashMap<String, RequestBase>();

        // create ExTV image cache.
        imageCache = ExtvMetadataCache.create();

        // new Handler() binds to the constructing thread's Looper, so that thread must have one.
        // Listener callbacks are posted back to it.
        mCurrentThreadId = -1;
        if (Thread.currentThread().getId() != mCurrentThreadId) {
            mClientHandler = new Handler();
            mCurrentThreadId = Thread.currentThread().getId();
        }

        // Binding to both ifeDataService and ifeService.
        ServiceUtil util = new ServiceUtil(context);
        util.bindToIfeService(ifeServiceConnection, 73);
        util.bindToIfeDataService("catalog",
                        dataServiceConnection);
    }

    /**
     * Send request "request".
     *
     * @param request the request
     */
    public final void sendRequest(final RequestBase request) {
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // Until the data service binds, requests wait in pendingRequests. onServiceConnected
        // flushes them to the worker thread.
        if (dataServiceConnection.isConnected()) {
            requestThread.sendRequest(request);
        } else {
            pendingRequests.add(request);
        }
    }

    /**
     * Get available station list.
     *
     * @param listener the listener
     */
    public final void getAvailableStations(
                    final ExtvMetadataV1.AvailableStationInfoListener
                    listener) {

        AvailableStationsRequest request =
                new AvailableStationsRequest(this, listener);
        if (listener != null) {
            request.executeAsync();
        } else {
            // Invalid values, notify DATA_ERROR_REQUIRED_FIELD_MISSING
            if (requestThread != null) {
                requestThread.notifyError(request,
                                DataError.DATA_ERROR_REQUIRED_FIELD_MISSING
                                .getErrorId(),
                DataError.DATA_ERROR_REQUIRED_FIELD_MISSING.name());
            }
        }
    }

    /**
     * Gets the station status.
     *
     * @param stationId the station id
     * @param listener the listener
     */
    public final void getStationStatus(final int stationId,
                    final ExtvMetadataV1.StationStatusListener listener) {

        StationStatusRequest request =
                new StationStatusRequest(this, listener);
        // Integer.MIN_VALUE is treated as "no station id". Every other int, including negatives
        // and zero, is accepted.
        if (stationId > Integer.MIN_VALUE) {
            request.setStationId(stationId);
        }

        // Bad input is reported as DATA_ERROR_REQUIRED_FIELD_MISSING on the worker thread, the
        // same way a service error would arrive.
        if (listener != null && stationId > Integer.MIN_VALUE) {
            request.executeAsync();
        } else {
            // Invalid values, notify DATA_ERROR_REQUIRED_FIELD_MISSING
            if (requestThread != null) {
                requestThread.notifyError(request,
                                DataError.DATA_ERROR_REQUIRED_FIELD_MISSING
                                .getErrorId(),
                DataError.DATA_ERROR_REQUIRED_FIELD_MISSING.name());
            }
        }
    }

    /**
     * Get Metadata.Commission.status
     * @param listener the listener
     */

    public final void
        getCommissioningStatus(final ExtvMetadataV1.CommissioningStatusListener listener) {
        Log.v(TAG, "getCommissioningStatus()..");
        CommissioningStatusRequest request =
                new CommissioningStatusRequest(this, listener);
        request.executeAsync();
    }

    /**
     * Get Metadata.Catalog.Poster image
     *
     * @param stationId - the station id
     * @param imageDimension - image width and height.
     * @param listener - Poster image listener
     */
    public final void getStationPosterImage(final int stationId,
            final ImageDimension imageDimension,
            final ExtvMetadataV1.PosterImageListener listener) {
        Log.v(TAG, "getStationPosterImage().." + stationId + " , size: "
                + imageDimension);

        PosterImageRequest posterImageRequest =
                new PosterImageRequest(this, listener);
        ImageDimension imageDimensionDefault;
        // A null dimension is replaced by a default ImageDimension, so the cache lookup and the
        // request always get a non-null size.
        if (imageDimension == null) {
            imageDimensionDefault = new ImageDimension ();
        } else {
            imageDimensionDefault = imageDimension;
        }
        // an image the cache holds is answered from it; otherwise the request is executed
        if (imageCache == null
                || !imageCache.isAvailable(stationId, ImageType.POSTER_IMAGE)
                || imageCache.getImage(stationId, ImageType.POSTER_IMAGE,
                        imageDimensionDefault) == null) {
            if (stationId > Integer.MIN_VALUE) {
                posterImageRequest.setStationId(stationId);
            }
            if (imageDimensionDefault != null) {
                posterImageRequest.setDimension(imageDimensionDefault);
            }
            posterImageRequest.executeAsync();
        } else {
            final android.graphics.Bitmap image = imageCache.getImage(stationId,
                    ImageType.POSTER_IMAGE, imageDimensionDefault);
            posterImageRequest.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPosterImageReceived(image);
                }
            });
        }
    }

    /**
     * Get Metadata.Catalog.Synopsis image
     *
     * @param stationId - the station id
     * @param imageDimension - image width and height.
     * @param listener - Synopsis image listener
     */
    public final void getStationSynopsisImage(final int stationId,
            final ImageDimension imageDimension,
            final ExtvMetadataV1.SynopsisImageListener listener) {
        Log.v(TAG, "getStationSynopsisImage().." + stationId + " , size: "
                + imageDimension);

        SynopsisImageRequest synopsisImageRequest =
                new SynopsisImageRequest(this, listener);
        ImageDimension imageDimensionDefault;
        if (imageDimension == null) {
            imageDimensionDefault = new ImageDimension ();
        } else {
            imageDimensionDefault = imageDimension;
        }
        if (imageCache == null
                || !imageCache.isAvailable(stationId, ImageType.SYNOPSIS_IMAGE)
                || imageCache.getImage(stationId, ImageType.SYNOPSIS_IMAGE,
                        imageDimensionDefault) == null) {
            synopsisImageRequest.setStationId(stationId);
            if (imageDimensionDefault != null) {
                synopsisImageRequest.setDimension(imageDimensionDefault);
            }
            synopsisImageRequest.executeAsync();
        } else {
            final android.graphics.Bitmap image = imageCache.getImage(stationId,
                    ImageType.SYNOPSIS_IMAGE, imageDimensionDefault);
            synopsisImageRequest.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSynopsisImageReceived(image);
                }
            });
        }
    }

    /**
     * Cancel an ongoing request.
     *
     * @param request the request
     */
    public final void cancelRequest(final RequestBase request) {
        if (requestThread == null) {
            Log.e(TAG, "Request Handler Thread is not created.");
            return;
        }

        // A cancel made while the data service is not connected is dropped, not queued.
        if (dataServiceConnection.isConnected()) {
            requestThread.cancelRequest(request);
        }
    }

    /**
     * Sets the station listing changed listener.
     *
     * @param listener the listener
     */
    public final void setStationListingChangedListener(
                    final ExtvMetadataV1.StationListingChangedListener
                    listener) {
        this.stationListingChangedListener = listener;
    }

    /** The JSON text of an answer: the bundle names a response held by IfeFileProvider. */
    final String getResponseString(final Bundle data) {
        String name = data == null ? null : data.getString("data_response");
        return name == null ? null : aero.panasonic.inflight.services.service.IfeFileProvider
                .getResponseString(context.getContentResolver(), name);
    }

    final void cacheImage(final int stationId, final ImageType type, final ImageDimension dimension,
            final android.graphics.Bitmap bitmap) {
        if (imageCache != null) {
            imageCache.putImage(stationId, type, dimension, bitmap);
        }
    }
}
