/*
 * Provides the public entry point for requesting airline route data. initService checks this
 * library's VERSION against the airline routes service through InFlight and, only when compatible,
 * builds an instance on the application context and hands it to the callback's
 * onInitServiceComplete. Callers then pass a RoutesFilter and a RoutesListener to getRoutes, which
 * forwards both to the RoutesInfoController created with the instance. Results come back through
 * RoutesListener.onRouteItemsReceived and failures through Listener.onError with one of the Error
 * constants.
 */
package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.List;

public class AirlineRoutesV1 {

    private final RoutesInfoController routesInfoController;

    private AirlineRoutesV1(final Context context, final ServiceDiscoveryV1 serviceDiscovery) {
        routesInfoController = new RoutesInfoController(context, null);
    }

    public static void initService(final Context context, final IInFlightCallback callback, InFlight inFlight) {
        // A null InFlight is replaced with a fresh one so the compatibility check can still run.
        if (inFlight == null)
            inFlight = new InFlight();

        boolean isCompatible = inFlight.checkCompatibility(context, InFlightServices.AIRLINE_ROUTES_INFO_V1_SERVICE.getServiceName(),
                BuildConfig.VERSION, callback);

        // When incompatible, returns without creating an instance or calling
        // onInitServiceComplete; any report of the mismatch is left to checkCompatibility, which
        // was given the callback.
        if (!isCompatible)
            return;

        String serviceName = InFlightServices.AIRLINE_ROUTES_INFO_V1_SERVICE.getServiceName();
        // The application context is passed on rather than the caller's context, so the controller
        // holds the longer-lived one.
        AirlineRoutesV1 airlineRoutesV1 = new AirlineRoutesV1(context.getApplicationContext(), null);

        if (callback != null)
            callback.onInitServiceComplete(airlineRoutesV1, serviceName);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v(AirlineRoutesV1.class.getSimpleName(), "finalize()");
    }

    public interface Listener {

        void onError(final Error error);
    }

    public enum Error {

        /**
         * Codes 500 and 400 come from the HttpURLConnection constants; 1000 and 1001 lie outside
         * the HTTP status range.
         */
        ERROR_SERVER_ERROR(HttpURLConnection.HTTP_INTERNAL_ERROR),

        ERROR_SERVICE_NOT_FOUND(1000),

        ERROR_REQUIRED_FIELD_MISSING(HttpURLConnection.HTTP_BAD_REQUEST),

        UNKNOWN_ERROR(1001);

        private final int mErrorCode;

        private Error(int errorCode) {
            mErrorCode = errorCode;
        }

        public static String getErrorMessage(final Error error) {
            switch (error) {
                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "AirportInfoV1 request was not successful due to missing required field.";
                // UNKNOWN_ERROR has no case of its own and gets this message.
                default:
                    return "Error code not found.";
            }
        }

        /**
         * The id is the ordinal, not the error code: ERROR_SERVER_ERROR has id 0 but code 500, and
         * getErrorById(0) returns it again.
         */
        public final int getErrorId() {
            return ordinal();
        }

        public final int getErrorCode() {
            return mErrorCode;
        }

        /**
         * Inverse of getErrorId; an id outside 0 to 3 throws ArrayIndexOutOfBoundsException.
         */
        public static Error getErrorById(int id) {
            Error[] values = Error.values();

            return values[id];
        }
    }

    public interface RoutesListener extends Listener {

        void onRouteItemsReceived(final List<RouteItem> routeItems);
    }

    public void getRoutes(final RoutesFilter filter, final RoutesListener listener) {
        routesInfoController.initService(filter, listener);
    }

}
