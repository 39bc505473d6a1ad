/*
 * Gives access to the on-board broadcast map image. initService resolves or creates an InFlight
 * connection, stops if its compatibility check fails, and otherwise builds an instance whose
 * FlightMapImageDownloader is created from the application context. That instance goes to the
 * callback's onInitServiceComplete. Every public instance method passes straight through to the
 * downloader, and finalize releases it. The nested Error enum uses its ordinal as its id, every
 * listener interface extends FlightMapErrorListener, and FlightMapImageResolution holds the width,
 * height and URL that generateFlightMapImageResolution reads from JSON.
 */
package aero.panasonic.inflight.services.map;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The BroadcastMapV1 interface is used to get the full image of the broadcast on board map.
 */

public class BroadcastMapV1 {

    /**
     * Passed to checkCompatibility as this library's version and also reported as the build's
     * version name.
     */
    public static final String SDK_VERSION = "04.05.00.1";
    private FlightMapImageDownloader imageDownloader;

    /**
     * Don't call this constructor, call initService instead
     */
    private BroadcastMapV1(Context context) {
        // The only place the downloader is created, so the delegating methods below can rely on it
        // being non-null.
        imageDownloader = new FlightMapImageDownloader(context);
    }

    /**
     * Inits this service.
     *
     * @param context Result of getApplicationContext() from the current Activity
     * @param initServiceCallback Represents
     * the callback from an asynchronous service request.
     * @param inFlightServices InFlight connection object. You can pass a initialized
     * and connected InFlight object or a null to let the method create a connection.
     */
    public static void initService(Context context, IInFlightCallback initServiceCallback, InFlight inFlightServices) {
        String serviceName = InFlightServices.BROADCAST_MAP_V1_SERVICE.getServiceName();
        // With no connection given, a fresh InFlight is created here and used only for the
        // compatibility check.
        if (inFlightServices == null) {
            inFlightServices = new InFlight();
        }
        // When the check fails, no service is built and onInitServiceComplete is never called by
        // this method.
        if (inFlightServices.checkCompatibility(context, serviceName, BroadcastMapV1.SDK_VERSION, initServiceCallback) == false) {
            return;
        }
        // The downloader receives the application context derived from the given context, not the
        // context itself.
        BroadcastMapV1 service = new BroadcastMapV1(context.getApplicationContext());

        // With a null callback the service is still built, but nothing keeps a reference to it.
        if (initServiceCallback != null) {
            initServiceCallback.onInitServiceComplete(service, serviceName);
        }
    }

    /**
     * Uses optInt and optString, so a missing key gives 0 or "" instead of throwing; for example
     * {"width":800,"height":600,"src":"m.png"} yields 800.0 x 600.0 with url "m.png".
     */
    public static FlightMapImageResolution generateFlightMapImageResolution(JSONObject jsonObject) {
        FlightMapImageResolution newRes = new FlightMapImageResolution();
        newRes.setWidth(jsonObject.optInt("width"));
        newRes.setHeight(jsonObject.optInt("height"));
        newRes.setUrl(jsonObject.optString("src"));
        return newRes;
    }

    public ArrayList<FlightMapImageResolution> getFlightMapImageAvailableResolutions() {
        return imageDownloader.getFlightMapImageAvailableResolutions();
    }

    public boolean setFlightMapImageCurrentResolution(FlightMapImageResolution newRes) {
        return imageDownloader.setFlightMapImageCurrentResolution(newRes);
    }

    public FlightMapImageResolution getFlightMapImageCurrentResolution() {
        return imageDownloader.getFlightMapImageCurrentResolution();
    }

    public void setFlightMapImageUpdatesRcvEnabled(boolean flag) {
        imageDownloader.setFlightMapImageUpdatesRcvEnabled(flag);
    }

    public Bitmap getFlightMapImage() {
        return imageDownloader.getFlightMapImage();
    }

    public void setFlightMapImageReadyListener(FlightMapImageReadyListener listener) {
        imageDownloader.setFlightMapImageReadyListener(listener);
    }

    public void setFlightMapImageAvailableResolutionChangedListener(FlightMapImageAvailableResolutionChangedListener listener) {
        imageDownloader.setFlightMapImageAvailableResolutionChangedListener(listener);
    }

    public void setFlightMapImageStoppedReceivingImageListener(FlightMapImageStoppedReceivingImageListener listener) {
        imageDownloader.setFlightMapImageStoppedReceivingImageListener(listener);
    }

    /**
     * Releases the downloader when the garbage collector finalizes this object, after the
     * superclass finalizer has run.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v("BroadcastMapV1", "finalize()");
        if (imageDownloader != null) {
            imageDownloader.release();
        }
    }

    public enum Error {
        // General server side error
        ERROR_SERVER_ERROR,

        // The request is missing field(s).
        ERROR_REQUIRED_FIELD_MISSING;

        /**
         * Ids follow declaration order: ERROR_SERVER_ERROR is 0 and ERROR_REQUIRED_FIELD_MISSING
         * is 1, so reordering the constants changes the ids.
         */
        public final int getErrorId() {
            return ordinal();
        }

        /**
         * Each current constant has a case, so the fallback message is reached only by a constant
         * without one; a null argument makes the switch throw NullPointerException.
         */
        public static String getErrorMessage(Error error) {
            switch (error) {
                case ERROR_SERVER_ERROR:
                    return "General server side error.";
                case ERROR_REQUIRED_FIELD_MISSING:
                    return "Map request was not successful due to missing required field.";
            }
            return "Error code not found.";
        }

        /**
         * Inverse of getErrorId; any id outside 0 to 1 throws ArrayIndexOutOfBoundsException.
         */
        public static Error getMapErrorById(int id) {
            return Error.values()[id];
        }
    }

    public interface FlightMapErrorListener {
        void onFlightMapError(Error mapError);
    }

    public interface FlightMapImageReadyListener extends FlightMapErrorListener {
        void onFlightMapImageReady(Bitmap flightMapImage);
    }
    public interface FlightMapImageAvailableResolutionChangedListener extends FlightMapErrorListener {
        void onFlightMapImageAvailableResolutionChanged(ArrayList<FlightMapImageResolution> availableResolutions);
    }
    public interface FlightMapImageStoppedReceivingImageListener extends FlightMapErrorListener {
        void onFlightMapImageStoppedReceivingImageListener();
    }

    /**
     * The setters and the URL getter are protected, so callers outside the package can only read
     * width and height, while toString still shows the URL.
     */
    public static class FlightMapImageResolution {
        private float width;
        private float height;
        private String url;

        public float getWidth() {
            return width;
        }

        protected void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        protected void setHeight(float height) {
            this.height = height;
        }

        protected String getUrl() {
            return url;
        }

        protected void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "width: " + getWidth() + ", height: " + getHeight() + ", url:" + getUrl();
        }
    }
}
