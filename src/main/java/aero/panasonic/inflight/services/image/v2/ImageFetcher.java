package aero.panasonic.inflight.services.image.v2;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The public interface for the image fetcher service application.
 */

public class ImageFetcher {


    /**
     * Error codes.
     */
    public enum Error {
        /**
         * General server error.
         */
        ERROR_SERVER_ERROR, /**
         * Service not found.
         */

        ERROR_SERVICE_NOT_FOUND, /**
         * Image not found.
         */
        ERROR_IMAGE_NOT_FOUND;

        /**
         * Gets the error id as int.
         *
         * @return The error id.
         */
        public final int getErrorId() {
            // The id is the ordinal, so reordering or inserting constants changes the ids read
            // back by getMetadataErrorById.
            return this.ordinal();
        }

        /**
         * Converts a code to an error enumeration.
         *
         * @param errorId The error id to convert.
         * @return Returns the error enumeration that corresponds to the error code.
         */
        public static Error getMetadataErrorById(final int errorId) {
            // Valid ids run from 0 to values().length - 1, currently 0 to 2. Any other value
            // throws ArrayIndexOutOfBoundsException.
            return values()[errorId];
        }

        /**
         * Returns the error message for the specified error code.
         *
         * @param error The error to get the message for.
         * @return The description of the error.
         */
        public static String getErrorMessage(final Error error) {
            // error must not be null, because a switch on a null enum throws NullPointerException.
            switch (error) {
                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                case ERROR_SERVICE_NOT_FOUND:
                    return "Service not found";
                case ERROR_IMAGE_NOT_FOUND:
                    return "Metadata resource is not found, please check your request.";
                // Kept so that a constant added without its own case still gets a message.
                default:
                    return "Error code not found.";
            }
        }
    }
    /**
     * The image fetcher controller.
     */
    protected ImageFetcherController mController;


    /**
     * Creates an instance of this class.
     *
     * @param context The application context.
     */
    private ImageFetcher(final Context context) {
        // Private, so instances come only from initService after the compatibility check passes.
        mController = new ImageFetcherController(context);

    }

    /**
     * The listener interface for a response..
     */
    public interface Listener {

        /**
         * The callback when listening for image request error.
         *
         * @param error The error.
         */
        void onImageError(Error error);
    }


    /**
     * The listener interface for a response to an image request.
     */
    public interface onImageReceivedListener extends Listener {
        /**
         * It handles the image received events.
         *
         * @param imageBitmap The response object.
         * @param requestImage       The original request object.
         */
        void onImageReceived(Bitmap imageBitmap, RequestImage requestImage);

    }


    /**
     * Initialize the service and return the instance through the callback.
     * The service version is 04.05.00.1.
     *
     * @param application The current Application instance.
     * @param callback    The callback to receive the service instance.
     * @param inFlight    Service helper used for the compatibility check
     */
    public static void initService(final Context application, final IInFlightCallback callback,
                                   final InFlight inFlight) {
        final String serviceKey = InFlightServices.IMAGE_FETCHER_SERVICE.getServiceName();
        // A null helper falls back to a fresh InFlight.
        final InFlight inflightService = inFlight != null ? inFlight : new InFlight();

        final boolean result =
                inflightService.checkCompatibility(application, serviceKey, "04.05.00" +
                        ".1", callback);

        if (result) {
            // The controller gets the application context, not the context that was passed in.
            final ImageFetcher service = new ImageFetcher(application.getApplicationContext());
            // With a null callback the instance is still created but never handed out.
            if (callback != null) {
                callback.onInitServiceComplete(service, serviceKey);
            }
        }
    }


    public RequestImage getImageByImageInfo(final ImageInfo targetImage,
                                        final onImageReceivedListener l) {

        // Only builds the request; nothing is sent until executeAsync is called on it. targetImage
        // must not be null.
        RequestImage requestImage = new RequestImage(mController, l);
        requestImage.setImageUri(targetImage.getUrl());
        // Clears any flight identifier attributes on the new request's filter.
        requestImage.setFlightIdentifierAttris(null);
        return requestImage;
    }
}
