/*
 * Links weather requests to two bound services: IfeService, for update events, and IfeDataService,
 * for sending, cancelling and answering requests. Every request operation goes through one
 * background HandlerThread. sendRequest and cancelRequest only enqueue messages, and
 * RequestHandler, on that thread, calls DataServiceConnection. DataServiceConnection either talks
 * to the data service or parks requests until the service connects. Data-service callbacks are
 * moved onto the same thread, where they look up the request by id in activeRequests and enqueue
 * notify messages. Responses go to request.onResponse, and errors go to the listener on the
 * request's own handler.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class WeatherController {
    private static final String TAG = "WeatherController";

    private Context appContext;
    private RequestThread requestThread;
    Handler handler;
    /**
     * Identifies this controller to both services in every subscribe, register, send and cancel
     * call.
     */
    private int clientId;
    WeatherV1.WeatherUpdateListener weatherUpdateListener;

    private DataServiceConnection dataServiceConnection;
    private IfeServiceConnection ifeServiceConnection;

    public WeatherController(Context context) {
        this.appContext = context.getApplicationContext();

        // Main-thread handler that WeatherUpdateCallback uses, so onWeatherUpdated always runs on
        // the main thread.
        handler = new Handler(Looper.getMainLooper());
        clientId = this.hashCode();

        ifeServiceConnection = new IfeServiceConnection();
        dataServiceConnection = new DataServiceConnection();

        // Started before any binding, so enqueue can be called at once. Messages that arrive
        // before the looper is ready are buffered by RequestThread.
        requestThread = new RequestThread(dataServiceConnection);
        requestThread.start();

        new ServiceUtil(appContext).bindToIfeService(ifeServiceConnection, 73);

        String dataServicePackageName = "aero.panasonic.inflight.app.seatback";
        String dataServiceClassName = "aero.panasonic.inflight.services.service.IfeDataService";
        ComponentName serviceComponent = new ComponentName(dataServicePackageName, dataServiceClassName);
        Intent remoteServiceIntent = new Intent();
        remoteServiceIntent.putExtra("data", "metadata");
        remoteServiceIntent.setComponent(serviceComponent);

        Intent localServiceIntent = new Intent().setClassName(appContext, "aero.panasonic.inflight.services.service.IfeDataService");
        localServiceIntent.putExtra("data", "metadata");
        // Tries the service in the other package first and falls back to a service class of that
        // name inside this app. If both binds fail, only an error is logged: dataApi never gets
        // set, so later requests accumulate in pendingRequests.
        if (appContext.bindService(remoteServiceIntent, dataServiceConnection, Context.BIND_AUTO_CREATE)) {
            Log.v(TAG, "bind to remote service");
        } else if (appContext.bindService(localServiceIntent, dataServiceConnection, Context.BIND_AUTO_CREATE)) {
            Log.v(TAG, "bind to local service");
        } else {
            Log.e(TAG, "bind error");
        }
    }

    class IfeServiceConnection implements ServiceConnection {
        final WeatherController controller = WeatherController.this;
        private IIfeServiceApi ifeServiceApi;
        /**
         * One stub per connection, handed to the service on every connect so update events reach
         * this controller.
         */
        private ILiveTextNewsUpdateCallback.Stub updateCallback = new WeatherUpdateCallback(this);

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected() " + name);
            ifeServiceApi = IIfeServiceApi.Stub.asInterface(service);
            if (ifeServiceApi != null) {
                Log.v(TAG, "connect to IfeService succeed");
                try {
                    // A failed subscription is only logged; nothing retries it.
                    ifeServiceApi.subscribeLiveTextNewsUpdateEvent(clientId, updateCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "subscribe Live Text News Update event error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; the service proxy is kept as it was.
            Log.v(TAG, "onServiceDisconnected() " + name);
        }
    }

    private class DataServiceConnection implements ServiceConnection {
        /**
         * Volatile because onServiceConnected writes it while sendRequest and cancelRequest read
         * it on the request thread.
         */
        private volatile IDataApi dataApi;

        /**
         * Requests that arrive before dataApi is set wait here. The list's own lock makes the
         * check-and-add in sendRequest atomic with the drain in onServiceConnected.
         */
        private List<RequestBase> pendingRequests =
                Collections.synchronizedList(new ArrayList<RequestBase>());
        /**
         * Maps the service-assigned request id to its request. An entry is added on send and
         * removed by the success or error callback or by cancel.
         */
        private ConcurrentHashMap<String, RequestBase> activeRequests =
                new ConcurrentHashMap<>();

        private final ILiveTextNewsCallback.Stub liveTextNewsCallback = new ILiveTextNewsCallback.Stub() {
            @Override
            public void onLiveTextNewsRequestSuccess(final String requestId, final Bundle bundle) throws RemoteException {
                // Binder callbacks arrive on a binder thread. Running the lookup on the request
                // thread means it runs after the sendRequest that stored the id, because that send
                // also ran on this thread. An id that is no longer present yields null, and
                // handleMessage then drops the message.
                new Handler(requestThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RequestBase request = activeRequests.remove(requestId);
                        requestThread.enqueue(RequestHandler.MessageType.MSG_WEATHER_NOTIFY_RESPONSE, request, bundle);
                    }
                });
            }

            @Override
            public void onLiveTextNewsRequestError(final String requestId, final Bundle bundle) throws RemoteException {
                new Handler(requestThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RequestBase request = activeRequests.remove(requestId);
                        requestThread.enqueue(RequestHandler.MessageType.MSG_WEATHER_NOTIFY_ERROR, request, bundle);
                    }
                });
            }
        };

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.v(TAG, "onServiceConnected() " + name);
            dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi != null) {
                Log.v(TAG, "connect to IfeDataService succeed");
                try {
                    // The callback is registered before pending requests are drained, so answers
                    // to those requests have somewhere to arrive.
                    dataApi.registerLiveTextNewsCallback(liveTextNewsCallback, clientId);

                    // Each parked request is re-enqueued as a send message. It goes out later on
                    // the request thread, where dataApi is now non-null.
                    synchronized (pendingRequests) {
                        if (requestThread != null) {
                            for (RequestBase request : pendingRequests) {
                                requestThread.enqueue(RequestHandler.MessageType.MSG_WEATHER_SEND_REQUEST, request, null);
                            }
                        }
                        pendingRequests.clear();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.v(TAG, "register Live Text News callback error");
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(TAG, "onServiceDisconnected() " + name);
        }

        /**
         * When connected, sends the parcel, records the returned id on the request and stores it
         * in activeRequests. Otherwise it checks again under the pendingRequests lock. If the
         * service connected in the meantime, the request is sent by the recursive call; if not, it
         * is parked. This way a request is not lost between the drain and the add.
         */
        void sendRequest(RequestBase request) {
            if (dataApi != null && request != null) {
                try {
                    Log.v(TAG, "send request");
                    String reqId = dataApi.sendLiveTextNewsRequest(request.toParcelable(), clientId);
                    request.requestId = reqId;
                    activeRequests.put(reqId, request);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "remote call error");
                }
            } else {
                synchronized (pendingRequests) {
                    if (dataApi == null || request == null) {
                        Log.v(TAG, "add to pending");
                        pendingRequests.add(request);
                        return;
                    }
                }
                sendRequest(request);
            }
        }

        /**
         * Does nothing while dataApi is null. When connected, it asks the service to cancel and
         * forgets the id, so a late callback finds no request.
         */
        void cancelRequest(RequestBase request) {
            if (dataApi != null && request != null) {
                try {
                    dataApi.cancelLiveTextNewsRequest(request.requestId, clientId);
                    activeRequests.remove(request.requestId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "remote call error");
                }
            }
        }
    }

    /** The resolver the requests read IfeDataService's stored answers through. */
    final android.content.ContentResolver getContentResolver() {
        return appContext.getContentResolver();
    }

    public final void setWeatherUpdateListener(WeatherV1.WeatherUpdateListener listener) {
        weatherUpdateListener = listener;
    }

    final void sendRequest(RequestBase request) {
        // Only enqueues, so callers never block on binder calls; the send runs later on the
        // request thread.
        requestThread.enqueue(RequestHandler.MessageType.MSG_WEATHER_SEND_REQUEST, request, null);
    }

    final void cancelRequest(RequestBase request) {
        requestThread.enqueue(RequestHandler.MessageType.MSG_WEATHER_CANCEL_REQUEST, request, null);
    }

    private static final class RequestHandler extends Handler {
        private DataServiceConnection dataServiceConnection;

        RequestHandler(Looper looper, DataServiceConnection dataServiceConnection) {
            super(looper);
            this.dataServiceConnection = dataServiceConnection;
        }

        public enum MessageType {
            MSG_WEATHER_SEND_REQUEST,
            MSG_WEATHER_CANCEL_REQUEST,
            MSG_WEATHER_NOTIFY_RESPONSE,
            MSG_WEATHER_NOTIFY_ERROR
        }

        @Override
        public void handleMessage(Message msg) {
            final RequestBase request = (RequestBase) msg.obj;
            // Message.getData() returns an empty Bundle when none was set, never null.
            final Bundle data = msg.getData();

            // msg.what holds the ordinal written by enqueue, so indexing values() recovers the
            // same constant.
            MessageType messageType = MessageType.values()[msg.what];

            if (request != null) {
                switch (messageType) {
                    case MSG_WEATHER_SEND_REQUEST:
                        dataServiceConnection.sendRequest(request);
                        break;
                    case MSG_WEATHER_CANCEL_REQUEST:
                        dataServiceConnection.cancelRequest(request);
                        break;
                    // onResponse runs on the request thread, not the caller's, so any move to the
                    // listener's thread is up to onResponse.
                    case MSG_WEATHER_NOTIFY_RESPONSE:
                        if (data != null) {
                            request.onResponse(data);
                        }
                        break;
                    case MSG_WEATHER_NOTIFY_ERROR:
                        // The error is read as the int under "KEY_ERROR_CODE", mapped through
                        // toWeatherError and delivered on the handler of the thread that called
                        // executeAsync. A missing key reads as 0. Nothing is delivered if the
                        // request never ran executeAsync, because its handler is then null.
                        if (data != null && request.handler != null) {
                            request.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (request.listener != null) {
                                        request.listener.onWeatherError(RequestBase.toWeatherError(data.getInt("KEY_ERROR_CODE")));
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        }
    }

    private static final class RequestThread extends HandlerThread {
        private DataServiceConnection dataServiceConnection;
        /**
         * Holds messages enqueued between start() and onLooperPrepared, guarded by its own lock.
         */
        private List<Message> pendingMessages;

        private RequestHandler requestHandler;

        RequestThread(DataServiceConnection dataServiceConnection) {
            super(TAG + "." + HandlerThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            this.dataServiceConnection = dataServiceConnection;
            pendingMessages = new ArrayList<>();
        }

        final void enqueue(
                RequestHandler.MessageType messageType, RequestBase request, Bundle bundle) {
            // A bundle is attached only when one is given; msg.obj carries the request for
            // handleMessage.
            final Message msg = Message.obtain();
            msg.what = messageType.ordinal();
            msg.obj = request;
            if (bundle != null) {
                msg.setData(bundle);
            }
            synchronized (pendingMessages) {
                if (requestHandler == null) {
                    pendingMessages.add(msg);
                } else {
                    requestHandler.sendMessage(msg);
                }
            }
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (pendingMessages) {
                // The handler is created and the buffer drained in FIFO order under the same lock
                // that enqueue uses. No new message can therefore overtake a buffered one.
                requestHandler = new RequestHandler(this.getLooper(), dataServiceConnection);

                while (!pendingMessages.isEmpty()) {
                    requestHandler.sendMessage(pendingMessages.remove(0));
                }
            }
        }
    }
}
