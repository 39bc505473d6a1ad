/*
 * Keeps a periodically refreshed flight map image from a bound remote data service and passes
 * results to optional listeners. Once bound, the connection callback registers the callback and
 * asks for the resolution list. When that list arrives, the first resolution is chosen if none is
 * set and a first download is tried. The download runnable re-posts itself on a main-thread
 * handler every REFRESH_MS while updates are enabled, a service handle exists and a resolution is
 * chosen. Binder callbacks post to that handler before changing state or calling listeners, and
 * the resolution list has its own lock for other threads.
 */
package aero.panasonic.inflight.services.map;

import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * BroadcastMapV1's image downloader: binds IfeDataService, asks for the map image resolutions the
 * server offers and, while updates are enabled, downloads the current map image at the chosen
 * resolution every REFRESH_MS.
 */
final class FlightMapImageDownloader {
    private static final String TAG = "FlightMapImageDownloader";
    /**
     * Thirty seconds between requests; the delay starts once a request is sent, not when its reply
     * arrives.
     */
    static final long REFRESH_MS = 30_000L;

    private final Context context;
    /**
     * This object's hash code identifies it to the service for register, download and unregister
     * calls.
     */
    private final int clientId = hashCode();
    /**
     * The download loop and every listener call run on the main thread through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<BroadcastMapV1.FlightMapImageResolution> resolutions = new ArrayList<>();
    private BroadcastMapV1.FlightMapImageResolution currentResolution;
    private boolean updatesEnabled;
    private Bitmap image;
    private IDataApi dataApi;
    private BroadcastMapV1.FlightMapImageReadyListener readyListener;
    private BroadcastMapV1.FlightMapImageAvailableResolutionChangedListener resolutionListener;
    private BroadcastMapV1.FlightMapImageStoppedReceivingImageListener stoppedListener;

    private final Runnable download = new Runnable() {
        @Override
        public void run() {
            // Removing earlier posts first keeps repeated triggers (enable, resolution choice,
            // list arrival) from stacking into parallel loops: each run leaves exactly one delayed
            // post.
            handler.removeCallbacks(this);
            // If anything is missing the loop ends without re-posting; enabling updates, choosing
            // a resolution or a new list starts it again.
            if (!updatesEnabled || dataApi == null || currentResolution == null) {
                return;
            }
            Bundle request = new Bundle();
            request.putString("url", currentResolution.getUrl());
            // Width and height are truncated to whole numbers, e.g. 800 and 600 give the filter
            // "width=800&height=600".
            request.putInt("width", (int) currentResolution.getWidth());
            request.putInt("height", (int) currentResolution.getHeight());
            request.putString("fmi_image_filter", "width=" + (int) currentResolution.getWidth() + "&height=" + (int) currentResolution.getHeight());
            try {
                // The reply comes later through onFlightMapImageDownloadComplete; a failed call is
                // logged and the loop still continues.
                dataApi.downloadFlightMapImage(clientId, request);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            handler.postDelayed(this, REFRESH_MS);
        }
    };

    private final IFlightMapImageCallback callback = new IFlightMapImageCallback.Stub() {
        @Override
        public void onFlightMapImageResolutionAvailable(Bundle bundle) {
            final ArrayList<BroadcastMapV1.FlightMapImageResolution> list = new ArrayList<>();
            try {
                // A missing bundle or key gives "", which fails to parse and leads to an empty
                // list.
                String json = responseString(bundle);
                // Accepts a bare JSON array or an object with a "resolutions" array; without that
                // key the array is null and nothing is added.
                JSONArray array = json.trim().startsWith("[") ? new JSONArray(json)
                        : new JSONObject(json).optJSONArray("resolutions");
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(BroadcastMapV1.generateFlightMapImageResolution(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                Log.e(TAG, "bad resolution list: " + e);
            }
            // Parsing runs on the binder thread; only state and listener updates move to the main
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (resolutions) {
                        resolutions.clear();
                        resolutions.addAll(list);
                    }
                    // A resolution chosen earlier is kept even if the new list no longer contains
                    // it.
                    if (currentResolution == null && !list.isEmpty()) {
                        currentResolution = list.get(0);
                    }
                    if (resolutionListener != null) {
                        resolutionListener.onFlightMapImageAvailableResolutionChanged(new ArrayList<>(list));
                    }
                    // Runs the download at once on the main thread, which starts the loop if
                    // updates are enabled.
                    download.run();
                }
            });
        }

        @Override
        public void onFlightMapImageDownloadComplete(Bundle bundle) {
            // The image may arrive as a Parcelable under "data_response"; otherwise that key is
            // read as a reference to a Base64 string, which is decoded to bytes and then to a
            // bitmap.
            Bitmap bitmap = bundle == null ? null : (Bitmap) bundle.getParcelable("data_response");
            if (bitmap == null) {
                try {
                    byte[] bytes = Base64.decode(responseString(bundle), Base64.DEFAULT);
                    // decodeByteArray gives null for bytes that are not an image, which ends in
                    // the error branch just like an exception.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    bitmap = null;
                }
            }
            final Bitmap received = bitmap;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (received == null) {
                        if (readyListener != null) readyListener.onFlightMapError(BroadcastMapV1.Error.ERROR_SERVER_ERROR);
                        return;
                    }
                    // Only a decoded image replaces the stored one; a failed reply leaves the
                    // previous image.
                    image = received;
                    if (readyListener != null) readyListener.onFlightMapImageReady(received);
                }
            });
        }

        @Override
        public void onFlightMapImageError(int errorId, String errorMessage) {
            // An error does not stop the loop; the next tick still requests an image.
            Log.e(TAG, "onFlightMapImageError(" + errorId + ", " + errorMessage + ")");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (readyListener != null) readyListener.onFlightMapError(BroadcastMapV1.Error.ERROR_SERVER_ERROR);
                    if (stoppedListener != null) stoppedListener.onFlightMapImageStoppedReceivingImageListener();
                }
            });
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dataApi = IDataApi.Stub.asInterface(service);
            if (dataApi == null) {
                return;
            }
            try {
                dataApi.registerFlightMapImage(callback, clientId);
                // The resolution list is requested right after registration, so its reply reaches
                // the callback.
                dataApi.getAvailableFlightMapImageResolutions(clientId);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the handle null the next run returns without re-posting, ending the loop; a
            // reconnection requests the list again, and its arrival restarts it.
            dataApi = null;
            if (stoppedListener != null) stoppedListener.onFlightMapImageStoppedReceivingImageListener();
        }
    };

    FlightMapImageDownloader(Context context) {
        this.context = context;
        new ServiceUtil(context).bindToIfeDataService("map", connection);
    }

    private String responseString(Bundle bundle) {
        String ref = bundle == null ? null : bundle.getString("data_response");
        // An absent reference gives "" without querying the content resolver.
        return ref == null ? "" : IfeFileProvider.getResponseString(context.getContentResolver(), ref);
    }

    ArrayList<BroadcastMapV1.FlightMapImageResolution> getFlightMapImageAvailableResolutions() {
        synchronized (resolutions) {
            // Callers get a copy, so they cannot change the internal list and need no lock to
            // iterate it.
            return new ArrayList<>(resolutions);
        }
    }

    /** Chooses one of the offered resolutions; false for one the server does not offer. */
    boolean setFlightMapImageCurrentResolution(BroadcastMapV1.FlightMapImageResolution resolution) {
        synchronized (resolutions) {
            // Membership is decided by the resolution type's equals.
            if (resolution == null || !resolutions.contains(resolution)) {
                return false;
            }
        }
        currentResolution = resolution;
        // A fresh download is posted so the new resolution is fetched at once; run removes earlier
        // posts, so one loop remains.
        handler.post(download);
        return true;
    }

    BroadcastMapV1.FlightMapImageResolution getFlightMapImageCurrentResolution() {
        return currentResolution;
    }

    void setFlightMapImageUpdatesRcvEnabled(boolean enabled) {
        updatesEnabled = enabled;
        if (enabled) {
            handler.post(download);
        } else {
            // Removing the posted runnable ends the loop; run would also stop on the cleared flag.
            handler.removeCallbacks(download);
            if (stoppedListener != null) stoppedListener.onFlightMapImageStoppedReceivingImageListener();
        }
    }

    Bitmap getFlightMapImage() {
        return image;
    }

    void setFlightMapImageReadyListener(BroadcastMapV1.FlightMapImageReadyListener listener) {
        this.readyListener = listener;
    }

    void setFlightMapImageAvailableResolutionChangedListener(BroadcastMapV1.FlightMapImageAvailableResolutionChangedListener listener) {
        this.resolutionListener = listener;
    }

    void setFlightMapImageStoppedReceivingImageListener(BroadcastMapV1.FlightMapImageStoppedReceivingImageListener listener) {
        this.stoppedListener = listener;
    }

    /** Releases the downloader: stops the updates, unregisters and unbinds. */
    void release() {
        // Clearing the flag first makes any run that still happens return without posting again.
        updatesEnabled = false;
        handler.removeCallbacks(download);
        try {
            // Unregister and unbind share one try, so an exception from unregistering skips the
            // unbind and is only logged.
            if (dataApi != null) dataApi.unregisterFlightMapImage(clientId);
            context.unbindService(connection);
        } catch (Exception e) {
            Log.v(TAG, "release: " + e);
        }
    }
}
