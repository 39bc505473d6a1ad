package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base class for system service information request.
 *
 */
@SuppressWarnings("DefaultFileTemplate")
abstract class SystemServicesRequestBase {

    private static final String TAG = SystemServicesRequestBase.class.getSimpleName();
    protected SystemServiceV1.AvailableServicesListReadyListener listener;
    private SystemServiceInfoController controller;
    private Handler mClientHandler;
    /**
     * One list is reused for every response. getSystemServiceInfos hands out this same object,
     * whose contents each new response replaces.
     */
    private List<SystemServiceV1.SystemServiceInfo> serviceInfos;
    private boolean mRequestInProgress;
    private String mRequestId; // do not use this variable directly. Use the setter/getter!
    private RequestType mRequestType;

    /**
     * CTor
     * @param controller             the controller to use for executing the request
     * @param requestType            Type of the request
     * @param listener callback if response has been received
     */
    public SystemServicesRequestBase(
            SystemServiceInfoController controller,
            RequestType requestType,
            SystemServiceV1.AvailableServicesListReadyListener listener) {
        this.controller = controller;
        this.mRequestType = requestType;
        this.listener = listener;

        this.mClientHandler = this.controller.getHandler();
        this.mRequestInProgress = false;

        if (this.controller == null) {
            Log.e(TAG, "SystemServiceInfoController cannot be null!");
        }
        if (listener == null) {
            Log.w(TAG, "availableServicesListener is null!");
        }
        if (mClientHandler == null) {
            Log.e(TAG, "ClientHandler is null");
        }
        serviceInfos = new ArrayList<>();
    }

    /**
     * Returns the request type.
     *
     * @return the request type of this request
     */
    public RequestType getRequestType() {
        return this.mRequestType;
    }

    /**
     * sets the requestId of the current request.
     *
     * @param requestId the requestId
     */
    public void setRequestId(String requestId) {
        // Null becomes "", so getRequestId returns null only before the first set.
        mRequestId = (requestId == null) ? "" : requestId;
    }

    /**
     * @return returns the current requestId
     */
    public String getRequestId() {
        return mRequestId;
    }

    /**
     * the actual execution method. Called by the controller.
     *
     */
    public void executeAsync() {
        // Only cancelRequest clears the in-progress flag. Once a request has run, every later
        // executeAsync cancels before sending.
        if (mRequestInProgress) {
            // only one request may run at a time,
            // we need to cancel the existing one and send a new one.
            cancelRequest();
        }
        mRequestInProgress = true;
        controller.executeRequest(this);
    }

    /**
     * Cancels the current running request.
     */
    public void cancelRequest() {
        controller.cancelRequest(this);
        // The empty id marks that no request is pending.
        this.setRequestId("");
        mRequestInProgress = false;
    }

    /**
     * Post a {@link Runnable} on the client's handler.
     *
     * @param runnable {@link Runnable} to post
     */
    public void post(Runnable runnable) {
        // Client callbacks run on the controller's handler, which must be non-null here.
        this.mClientHandler.post(runnable);
    }

    /**
     * a callback for the controller when a response received from the server.
     * It parses the available services list and notifies the client.
     *
     * @param data  Response info.
     */
    public void onAvailableServicesListReceived(final String data) {
        Log.v(TAG, "onAvailableServicesListReceived()");
        Log.v(TAG, data);

        String responseString = IfeFileProvider.getResponseString(controller.getContentResolver(), data);
        Log.v(TAG, responseString);

        try {
            if ((responseString != null) && !responseString.isEmpty()) {
                JSONArray jsonArray = new JSONArray(responseString);
                // The list is cleared only after the whole array parses, so malformed JSON keeps
                // the previous list. A non-object element mid-loop leaves a partial list and skips
                // updateServicesList and the listener. An empty array "[]" empties the list and still
                // notifies.
                serviceInfos.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    SystemServiceV1.SystemServiceInfo service = new SystemServiceV1.SystemServiceInfo(jsonArray.getJSONObject(i));
                    // This overrides any "seat" taken from param4, so every entry of this list is
                    // ped.
                    service.setServiceTypeToPed();
                    serviceInfos.add(service);
                }

                controller.updateServicesList(serviceInfos, false);

                // start the client callback on the client's handler.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAvailableServicesListReady();
                        } else {
                            Log.w(TAG, "response received, but the listener is null. response: " + responseString);
                        }
                    }
                });
            } else {
                // A null or empty response is logged and reported to the listener as an error.
                Log.e(TAG, "Response is empty: " + responseString);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAvailableServicesListError();
                        } else {
                            Log.w(TAG, "empty response received, but the listener is null.");
                        }
                    }
                });
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
    }

    public void onSeatServicesListReceived(final String data) {
        Log.v(TAG, "onSeatServicesListReceived()");
        Log.v(TAG, data);

        String responseString = IfeFileProvider.getResponseString(controller.getContentResolver(), data);
        Log.v(TAG, responseString);

        try {
            if ((responseString != null) && !responseString.isEmpty()) {
                JSONArray jsonArray = new JSONArray(responseString);
                serviceInfos.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    SystemServiceV1.SystemServiceInfo service = new SystemServiceV1.SystemServiceInfo(jsonArray.getJSONObject(i));
                    // Every entry of this list is seat, whatever param4 said.
                    service.setServiceTypeToSeat();
                    serviceInfos.add(service);
                }
                controller.updateServicesList(serviceInfos, true);

                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onSeatServicesListReady();
                        } else {
                            Log.w(TAG, "response received, but the listener is null. response: " + responseString);
                        }
                    }
                });
            } else {
                Log.e(TAG, "Response is empty: " + responseString);
                onAvailableServicesListError(SystemServiceV1.SystemServiceInfoError.SYSTEM_SERVICE_INFO_ERROR_BAD_RESPONSE);
            }
        } catch (JSONException e) {
            Log.exception(e);
        }
    }

    public List<SystemServiceV1.SystemServiceInfo> getSystemServiceInfos() {
        return serviceInfos;
    }


    /**
     * Notifies the client that the services list request failed.
     *
     * @param error the error that occurred
     */
    public void onAvailableServicesListError(final SystemServiceV1.SystemServiceInfoError error) {
        // start the client callback on the client's handler.
        post(new Runnable() {
            @Override
            public void run() {
                // The error value reaches only the log. The listener method takes no argument.
                if(listener != null) {
                    listener.onAvailableServicesListError();
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }
}
