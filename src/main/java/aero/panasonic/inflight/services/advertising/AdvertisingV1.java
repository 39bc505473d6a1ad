/*
 * Gives a client its entry point to advertising requests. initService checks compatibility through
 * InFlight, builds an instance on the application context and hands it to the callback. Each
 * instance owns one AdvertisingController, and the banner, interstitial and video banner requests
 * are forwarded to it along with the caller's listener. The deprecated banner call wraps the
 * listener so that Banner results and Error codes reach it as BannerResponse objects and older
 * error codes. The nested Error enum gives the numeric ids and messages shared by all listeners,
 * and finalize asks the controller to clean up.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdvertisingV1 {

    private static final String TAG = AdvertisingV1.class.getSimpleName();

    /**
     * Created once in the constructor and shared by every request from this instance; finalize
     * calls cleanup on it.
     */
    private AdvertisingController mAdvertisingController;

    public interface BannerListener {
        void onBannerResponse(BannerResponse bannerResponse);
        void onBannerError(AdvertisingV1.Error error);
    }

    /**
     * Private, so instances come only from initService after the compatibility check passes.
     */
    private AdvertisingV1(Context context) {
        Log.v(TAG, "AdvertisingV1()");
        mAdvertisingController = new AdvertisingController(context);
    }

    public static void initService(Context context, IInFlightCallback callback, InFlight inflight) {
        String serviceName = InFlightServices.ADVERTISING_V1_SERVICE.getServiceName();
        // A caller-supplied InFlight is used when given; otherwise a fresh one performs the check.
        InFlight iF = inflight != null ? inflight : new InFlight();
        // When the check fails, no instance is built and onInitServiceComplete is not called; the
        // callback is passed into the check itself.
        if (!iF.checkCompatibility(context, serviceName, BuildConfig.VERSION, callback)) {
            return;
        }

        // The application context is used instead of the caller's context, so the controller does
        // not keep an Activity alive.
        AdvertisingV1 Advertising = new AdvertisingV1(context.getApplicationContext());

        if (callback != null) {
            callback.onInitServiceComplete(Advertising, serviceName);
        } else {
            callback.onInitServiceFailed(InFlightServices.ADVERTISING_V1_SERVICE.getServiceName(),
                    InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
        }
    }

    /**
     * Request a specific banner.
     * @param zonePath the path to the zone
     * @param zoneWidth the width of the zone
     * @param zoneHeight the height of the zone
     * @param attributes not used
     * @param listener asynchronous response listener
     */
    @Deprecated
    public void requestBannerByPath(String zonePath, int zoneWidth, int zoneHeight,
                                    BannerAttr attributes, final BannerListener listener) {
        Log.v(TAG, "requestBannerByPath(" + zonePath + ", " + zoneWidth + ", " + zoneHeight + ")");
        // The size comes from the arguments, the third value is always the string "eng", and the
        // attributes argument plays no part in the request.
        AdvertisingAttributes attr = new AdvertisingAttributes(zoneWidth, zoneHeight, "eng");
        mAdvertisingController.requestBannerByZonePath(zonePath, attr, new OnBannerReceiveListener() {
            @Override
            public void onBannerReceived(Banner banner) {
                BannerResponse response = new BannerResponse();
                response.setContentType(banner.getContentType());
                response.setContentUrl(banner.getContentUrl());
                // The ordinal of DestinationType is sent, so None gives 0, Url 1, Media_url 2,
                // Image 3 and Custom 4.
                response.setDestType(banner.getDestinationType().ordinal());
                response.setDestination(banner.getDestination());
                // The target name is lowercased with an underscore before it, for example
                // Target.Self becomes "_self".
                response.setTarget("_" + banner.getTarget().name().toLowerCase());
                if (listener != null) {
                    listener.onBannerResponse(response);
                }
            }
            @Override
            public void onError(Error error) {
                if (listener != null) {
                    // Newer codes are folded into the older ones this listener expects:
                    // ERROR_BAD_REQUEST becomes ERROR_REQUIRED_FIELD_MISSING,
                    // ERROR_ADVERTISING_NOT_AVAILABLE becomes ERROR_SERVICE_NOT_FOUND, and the
                    // three response, connection and internal failures all become
                    // ERROR_SERVER_ERROR.
                    switch (error) {
                        case ERROR_BAD_REQUEST:
                            listener.onBannerError(Error.ERROR_REQUIRED_FIELD_MISSING);
                            break;
                        case ERROR_ADVERTISING_NOT_AVAILABLE:
                            listener.onBannerError(Error.ERROR_SERVICE_NOT_FOUND);
                            break;
                        case ERROR_BAD_RESPONSE:
                        case ERROR_CONNECTION_INVALID:
                        case ERROR_INTERNAL:
                            listener.onBannerError(Error.ERROR_SERVER_ERROR);
                            break;
                        // ERROR_UNKNOWN, ERROR_SERVICE_NOT_FOUND, ERROR_SERVER_ERROR and the two
                        // deprecated codes end up here and reach the listener as UNKNOWN_ERROR.
                        default:
                            listener.onBannerError(Error.UNKNOWN_ERROR);
                    }
                }
            }
        });
    }

    /**
     * Request a Banner using the provided path.
     *
     * @param zonePath the path of the desired content
     * @param attributes request attributes
     * @param listener asynchronous response listener
     */
    public void requestBannerByZonePath(String zonePath, AdvertisingAttributes attributes,
                                        OnBannerReceiveListener listener) {
        // The listener passes to the controller unchanged, so its callbacks and errors reach the
        // caller with no mapping.
        mAdvertisingController.requestBannerByZonePath(
                zonePath,
                attributes,
                listener
        );
    }

    /**
     * Request an Interstitial using the provided path.
     * @param zonePath the path of the desired content
     * @param attributes request attributes
     * @param listener asynchronous response listener
     */
    public void requestInterstitialByZonePath(String zonePath, AdvertisingAttributes attributes,
                                              OnInterstitialReceiveListener listener) {
        // Same forwarding as the banner request; the result reaches onInterstitialReceived.
        mAdvertisingController.requestInterstitialByZonePath(
                zonePath,
                attributes,
                listener
        );
    }

    /**
     * Request a VideoBanner using the provided path.
     * @param zonePath the path of the desired content
     * @param attributes request attributes
     * @param listener asynchronous response listener
     */
    public void requestVideoBannerByZonePath(String zonePath, AdvertisingAttributes attributes,
                                             OnVideoBannerReceiveListener listener) {
        // Same forwarding; the result reaches onVideoBannerReceived.
        mAdvertisingController.requestVideoBannerByZonePath(
                zonePath,
                attributes,
                listener
        );
    }

    /**
     * Error codes returned by the Advertising V1 API.
     */
    public enum Error {
        /**
         * Ids run from 1000 to 1009 with none repeated, which keeps the id map below one to one.
         */
        ERROR_UNKNOWN                   (1000),
        ERROR_BAD_REQUEST               (1001),
        ERROR_SERVICE_NOT_FOUND         (1002),
        ERROR_INTERNAL                  (1003),
        ERROR_BAD_RESPONSE              (1004),
        ERROR_CONNECTION_INVALID        (1005),
        ERROR_ADVERTISING_NOT_AVAILABLE (1006),
        ERROR_SERVER_ERROR              (1007),
        @Deprecated ERROR_REQUIRED_FIELD_MISSING (1008),
        @Deprecated UNKNOWN_ERROR (1009);

        private int value;
        /**
         * Filled once when the enum class is initialised and read only by getAdvertisingErrorById.
         */
        private static Map<Integer, AdvertisingV1.Error> ERROR_MAP;

        static {
            ERROR_MAP = new HashMap<>();
            ERROR_MAP.put(ERROR_UNKNOWN.getErrorId(), ERROR_UNKNOWN);
            ERROR_MAP.put(ERROR_BAD_REQUEST.getErrorId(), ERROR_BAD_REQUEST);
            ERROR_MAP.put(ERROR_SERVICE_NOT_FOUND.getErrorId(), ERROR_SERVICE_NOT_FOUND);
            ERROR_MAP.put(ERROR_INTERNAL.getErrorId(), ERROR_INTERNAL);
            ERROR_MAP.put(ERROR_BAD_RESPONSE.getErrorId(), ERROR_BAD_RESPONSE);
            ERROR_MAP.put(ERROR_CONNECTION_INVALID.getErrorId(), ERROR_CONNECTION_INVALID);
            ERROR_MAP.put(ERROR_ADVERTISING_NOT_AVAILABLE.getErrorId(), ERROR_ADVERTISING_NOT_AVAILABLE);
            ERROR_MAP.put(ERROR_SERVER_ERROR.getErrorId(), ERROR_SERVER_ERROR);
            ERROR_MAP.put(ERROR_REQUIRED_FIELD_MISSING.getErrorId(), ERROR_REQUIRED_FIELD_MISSING);
            ERROR_MAP.put(UNKNOWN_ERROR.getErrorId(), UNKNOWN_ERROR);
        }

        Error(int value) {
            this.value = value;
        }

        /**
         * Get the message associated with a particular error.
         * @param error the error code received from the AdvertisingV1 service
         * @return the error message
         */
        public static String getErrorMessage(AdvertisingV1.Error error) {
            // Each deprecated code shares its message with its newer counterpart, for example
            // UNKNOWN_ERROR with ERROR_UNKNOWN.
            switch (error) {
                case ERROR_UNKNOWN:
                case UNKNOWN_ERROR:
                    return "The request has failed due to an unknown error.";
                case ERROR_BAD_REQUEST:
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "The request has missing or incorrect parameters.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "The request has failed because the service is unavailable.";
                case ERROR_INTERNAL:
                    return "The request has failed because of unexpected internal error.";
                case ERROR_BAD_RESPONSE:
                    return "The request has failed because the server returned an unexpected response.";
                case ERROR_CONNECTION_INVALID:
                    return "The request has failed due to a network connection error.";
                case ERROR_ADVERTISING_NOT_AVAILABLE:
                    return "The request has failed because no banner found with provided parameters.";
                case ERROR_SERVER_ERROR:
                    return "The request has failed because of a server error.";
            }
            // The switch has no default, so Java needs this return; it is not reached for any of
            // the ten listed constants.
            return "Unknown error";
        }

        public final int getErrorId() {
            return value;
        }

        /**
         * Get an AdvertisingV1 error given an error code.
         * @param code the error code
         * @return the associated enum
         */
        public static AdvertisingV1.Error getAdvertisingErrorById(int code) {
            // A HashMap lookup, so 1004 gives ERROR_BAD_RESPONSE and an id outside 1000 to 1009
            // gives null.
            return ERROR_MAP.get(code);
        }
    }

    /**
     * Base interface for all Advertising listeners.
     */
    public interface AdvertisingListener {
        /**
         * Shared error callback, so one Error type serves banner, interstitial and video banner
         * requests alike.
         */
        void onError(Error error);
    }

    /**
     * Asynchronous listener for a request for Banner content.
     */
    public interface OnBannerReceiveListener extends AdvertisingListener {
        void onBannerReceived(Banner banner);
    }

    /**
     * Asynchronous listener for a request for Interstitial content.
     */
    public interface OnInterstitialReceiveListener extends AdvertisingListener {
        void onInterstitialReceived(Interstitial interstitial);
    }

    /**
     * Asynchronous listener for a request for VideoBanner content.
     */
    public interface OnVideoBannerReceiveListener extends AdvertisingListener {
        void onVideoBannerReceived(VideoBanner videoBanner);
    }

    /**
     * Runs only when the garbage collector finalizes this object, so the moment cleanup happens is
     * not fixed.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        if (mAdvertisingController != null) {
            mAdvertisingController.cleanup();
        }
    }
}
