/*
 * Keeps one airport-info request and hands the service's answers or errors to its listener. The
 * constructor picks a Handler, executeAsync passes the request to the controller, and the
 * controller's results come back through onAirportInfoReceived or onAirportInfoError. Each result
 * is posted to the Handler, so the listener always runs on that Handler's thread. Subclasses parse
 * the JSON and fill pendingIcaos, and each received or invalid ICAO is removed from that list
 * until isPending turns false.
 */
package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  Holds a request to be handled.
 */
abstract class RequestBase {

    private static final String TAG = RequestBase.class.getSimpleName();

    private AirportInfoController controller;
    private RequestType requestType;
    protected AirportInfoV1.AirportInfoResponseListener listener;
    private String requestId;
    /**
     * Every listener callback from this request is posted through this Handler.
     */
    private Handler handler;
    /**
     * Holds the ICAO codes not yet answered. Removal uses exact String equality, so only entries
     * kept trimmed and lower-case will ever match.
     */
    protected List<String> pendingIcaos;

    public RequestBase(AirportInfoController controller, RequestType type, AirportInfoV1.AirportInfoResponseListener listener) {
        this.controller = controller;
        this.requestType = type;
        this.listener = listener;

        if (handler == null) {
            // A thread with a Looper gets its callbacks on that same thread. A thread without one,
            // such as a plain worker thread, falls back to the main thread.
            if (Looper.myLooper() != null) {
                handler = new Handler();
            } else {
                handler = new Handler(Looper.getMainLooper());
            }
        }

        // These checks only log, so construction goes on whatever the arguments are.
        if (this.controller == null) {
            Log.e(TAG, "AirportInfoController cannot be null!");
        }
        if (type != RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS) {
            Log.e(TAG, "can only handle REQUEST_AIRPORT_INFO_BY_ICAOS");
        }
        if (listener == null) {
            Log.w(TAG, "AirportInfoResponseListener is null!");
        }
        if (handler == null) {
            // in theory this will never be null, but just in case...
            Log.e(TAG, "ClientHandler is null");
        }
    }

    /**
     * Check if the request is still pending
     * @return true if not all of the requested data has been received in response to the request
     * false otherwise
     */
    public boolean isPending() {
        // Turns false once every ICAO code has been matched, either by a returned object or by the
        // invalid list.
        return !pendingIcaos.isEmpty();
    }

    /**
     * Returns the {@link RequestType} of this request
     * @return the <code>RequestType</code>
     * @see RequestType
     */
    public RequestType getRequestType() {
        return requestType;
    }

    /**
     * Set the id associated with this request.
     * @param id the unique id string.
     */
    public void setRequestId(String id) {
        // A null id is stored as an empty string, so getRequestId never returns null.
        if(id == null) {
            id = "";
        }
        requestId = id;
    }

    /**
     * Retrieve the id associated with this request.
     * @return the unique id string
     */
    public String getRequestId() {
        return requestId;
    }

    protected abstract AirportInfoRequestParcelable toParcelable();

    /**
     * The controller takes over from here and later calls back onAirportInfoReceived or
     * onAirportInfoError.
     */
    public void executeAsync() {
        // The controller needs to start dealing with it.
        controller.submitRequest(this);
    }

    protected void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Like onAirportInfoError but silent. If the listener is null, the error is dropped without a
     * log.
     */
    protected void post(final AirportInfoV1.AirportInfoError error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAirportInfoError(error);
                }
            }
        });
    }

    /**
     * The subclass turns the resolved response text into the array handed to the listener.
     */
    protected abstract JSONArray parsingJson(String resp);

    public void onAirportInfoReceived(final Bundle data) {
        Log.v(TAG, "onAirportInfoReceived(" + data + ")");

        if (data != null) {
            // The service sends the response and a comma-separated list of unknown codes under
            // these keys.
            final String response = data.getString("data_response");
            final String invalidIcao = data.getString("invalid_icao");

            // A missing response is treated like a missing bundle: the listener gets
            // AIRPORT_INFO_ERROR_BAD_RESPONSE through code 407.
            if (response == null) {
                Log.e(TAG, "the response string is null");
                handleError(407);
                return;
            } else {
                Log.v(TAG, "responseString: " + response);
            }

            // The lookup through the controller's ContentResolver runs on the calling thread,
            // before posting. Only the parsing and listener work happen on the Handler thread.
            final String processedResponse = IfeFileProvider.getResponseString(controller.getContentResolver(), response);
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        JSONArray jsonArray = parsingJson(processedResponse);

                        for(int i = 0 ; i < jsonArray.length() ; i ++){
                            try {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // Codes are trimmed and lower-cased so that " KLAX" in the reply
                                // clears "klax" from the pending list.
                                String icao = obj.optString("icao").trim().toLowerCase();
                                pendingIcaos.remove(icao);
                            } catch (JSONException e) {
                                Log.exception(e);
                            }
                        }

                        List<String> unavailableList = new ArrayList<>();
                        // For example, " KLAX, ,egll" splits into three parts, and the empty
                        // middle part is skipped. That leaves ["klax", "egll"] to report as
                        // unavailable and to clear from pending.
                        if(invalidIcao != null && invalidIcao.length() > 0) {
                            for(String icao : invalidIcao.split(",")) {
                                icao = icao.trim().toLowerCase();
                                if(!icao.equals("")) {
                                    unavailableList.add(icao);
                                    pendingIcaos.remove(icao);
                                }
                            }
                        }

                        // The listener gets null rather than an empty list when no code was
                        // unavailable.
                        if(unavailableList.size() == 0){
                            unavailableList = null;
                        }

                        listener.onAirportInfoReceived(jsonArray, unavailableList);
                    } else {
                        Log.w(TAG, "response received, but the listener is null. response: " + processedResponse.toString());
                    }
                }
            });
        } else {
            handleError(407);
        }
    }

    protected void handleError(int error) {
        // The status code picks the error: 400 gives BAD_REQUEST, 404 and 500 to 502 give
        // SERVICE_NOT_FOUND, and 407 gives BAD_RESPONSE. Any other code, such as 503, gives
        // UNKNOWN.
        switch(error) {
            case 400:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_REQUEST);
                break;
            case 404:
            case 500:
            case 501:
            case 502:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND);
                break;
            case 407:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_BAD_RESPONSE);
                break;
            default:
                post(AirportInfoV1.AirportInfoError.AIRPORT_INFO_ERROR_UNKNOWN);
                break;
        }
    }

    /**
     * Unlike post(error), a missing listener here is logged, so the dropped error can still be
     * seen.
     */
    public void onAirportInfoError(final AirportInfoV1.AirportInfoError error) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAirportInfoError(error);
                } else {
                    Log.e(TAG, "error received, but the listener is null. error: " + error.toString());
                }
            }
        });
    }
}
