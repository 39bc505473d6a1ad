package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;

/**
 * <p>
 * This class is used to communicate with the In Flight Services. An instance is obtained through
 * {@link #initService(Context, IInFlightCallback, InFlight)}, which delivers it through the
 * {@link IInFlightCallback} once the compatibility check has passed.
 * </p>
 */
@SuppressWarnings ("unused")
public class AirportInfoV1 {

    /**
     * Service version.
     */
    public static final String SDK_VERSION = BuildConfig.VERSION_NAME;

    // the controller sends the requests, and communicates with the IFE v1 service
    private AirportInfoController controller;

    /**
     * Interface definition for a callback to be invoked when the result of a request has been received or an error occurred.
     */
    public interface AirportInfoResponseListener {

        /**
         * Called when the result of a request has been received.
         *
         * @param airportInfo     Airport information that corresponds to ICAO.
         * @param notFoundIcaoIds List of ICAO ID's that could not be found.
         */
        void onAirportInfoReceived(JSONArray airportInfo, List<String> notFoundIcaoIds);

        /**
         * Called when an error happens.
         *
         * @param error Indicates the error that occurred.
         */
        void onAirportInfoError(AirportInfoError error);
    }

    /**
     * Possible error return codes the onAirportInfoError callback can return.
     */
    public enum AirportInfoError {
        /**
         * An error occurred that we cannot specifically attribute to anything else.
         */
        AIRPORT_INFO_ERROR_UNKNOWN,

        /**
         * A bad request error occurred. Wrong service parameters.
         */
        AIRPORT_INFO_ERROR_BAD_REQUEST,

        /**
         * A connection error occurred. Check network connections.
         */
        AIRPORT_INFO_ERROR_CONNECTION_ERROR,

        /**
         * A bad response from the service error occurred.
         */
        AIRPORT_INFO_ERROR_BAD_RESPONSE,

        /**
         * The service cannot be found.
         */
        AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND;

        /**
         * Use this method to get the airport info error by using the id.
         *
         * @param id Airport Info error id.
         * @return airport info error.
         */
        public static AirportInfoError getAirportInfoErrorById(int id) {
            // id is the constant's ordinal. An id outside 0..4 throws
            // ArrayIndexOutOfBoundsException, and reordering the constants changes every id.
            return AirportInfoError.values()[id];
        }

        /**
         * Use this method to get the error id.
         *
         * @return id.
         */
        public final int getErrorId() {
            // Round-trips with getAirportInfoErrorById and getErrorById.
            return this.ordinal();
        }

        /**
         * Get the error message by error id.
         *
         * @param error AirportInfoError error id.
         * @return message for the given error id.
         */
        public static String getErrorMessage(AirportInfoError error) {
            String message;
            // A null error throws NullPointerException from the enum switch.
            switch (error) {
                case  AIRPORT_INFO_ERROR_BAD_REQUEST:
                    message = "Bad request error.";
                    break;
                case AIRPORT_INFO_ERROR_CONNECTION_ERROR:
                    message = "Connection error.";
                    break;
                case AIRPORT_INFO_ERROR_BAD_RESPONSE:
                    message = "Bad response from server.";
                    break;
                case AIRPORT_INFO_ERROR_SERVICE_NOT_FOUND:
                    message = "Service not found.";
                    break;
                case AIRPORT_INFO_ERROR_UNKNOWN:
                    message = "Unknown error.";
                    break;
                // No current constant reaches this; it only covers constants added later.
                default:
                    message = "Error code not found.";
            }

            return message;
        }

        /**
         * Get the error code by error id.
         *
         * @param id Airport info error id.
         * @return AirportInfoError error id.
         */
        public static AirportInfoError getErrorById(int id) {
            // Same lookup as getAirportInfoErrorById, with the same range rule.
            return AirportInfoError.values()[id];
        }
    }

    /**
     * Use this listener to get notified upon the completion of the last request.
     * When requests with large size ICAO list are submitted, multiple requests will be executed.
     */
    public interface AirportInfoRequestCompleteListener {
        /**
         * Called once the ICAO queue is empty and no batch request holds the slot.
         */
        void onAirportInfoRequestComplete();
    }

    /**
     * Constructs a new <code>AirportInfoV1</code> object.
     * Constructor is private: Please use initService().
     */
    private AirportInfoV1(Context context) {
        this.controller = new AirportInfoController(context);
    }

    /**
     * Initializes the <code>AirportInfoV1</code> object.
     * <code>AirportInfoV1</code> provides functionality to receive airport information by ICAO.
     *
     * @param context         The Context in which the App runs.
     * @param inFlightCallback IInFlightCallback interface to implement to get the service object.
     * @param receiver        InFlight instance used for the compatibility check; a new one is created if null.
     */
    public static void initService(Context context, IInFlightCallback inFlightCallback, InFlight receiver) {
        String serviceName = InFlightServices.AIRPORT_INFO_V1_SERVICE.getServiceName();

        // A null receiver is replaced so the compatibility check always runs.
        if (receiver == null) {
            receiver = new InFlight();
        }

        // If the check fails, no instance is created and the service is not bound.
        if (!receiver.checkCompatibility(context,
                serviceName,
                SDK_VERSION,
                inFlightCallback)) {
            return;
        }

        // The controller keeps this context until onStop, so the application context is used
        // rather than the caller's.
        AirportInfoV1 airportInfo = new AirportInfoV1(context.getApplicationContext());
        // With a null callback the instance is still created and bound, but never handed out.
        if (inFlightCallback != null) {
            inFlightCallback.onInitServiceComplete(airportInfo, serviceName);
        }
    }

    /**
     * Requests airport information for the given ICAOs. Lists of more than 250 ICAOs are sent
     * internally as a chain of consecutive requests.
     * @param icaos
     */
    public void requestCityNamesByIcao(List<String> icaos) {
        // Results reach only the listener set at that time. Without one, answers are logged and
        // dropped.
        controller.requestCityNamesByIcao(icaos);
    }

    /**
     * Sets the listener for responses and errors.
     * @param listener
     */
    public void setAirportInfoResponseListener(AirportInfoResponseListener listener) {
        controller.setAirportInfoResponseListener(listener);
    }

    /**
     * Sets the listener notified when the last request has completed.
     * @param listener
     */
    public void setAirportInfoRequestCompleteListener(AirportInfoRequestCompleteListener listener) {
        controller.setAirportInfoRequestCompleteListener(listener);
    }

    // This is the only place the controller is stopped, so the service binding is released only
    // when this object is garbage collected.
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        Log.v(AirportInfoV1.class.getSimpleName(), "finalize()");
        if (controller != null) {
            controller.onStop();
        }
    }
}
