/*
 * Relays broadcast map events to remote clients. Each client id maps to one
 * IFlightMapImageEventCallback, which is also registered in a RemoteCallbackList. The listener
 * from getListener turns an image arrival into a JSON message for every callback still mapped to a
 * client, reports activation completion only to the requesting client, and logs errors.
 * Unsubscribing notifies the client's callback before it is unregistered.
 */
package aero.panasonic.inflight.services.data.callbackmanager;

import aero.panasonic.inflight.services.data.datasourcemanager.FileStoreDataSourceManager;
import aero.panasonic.inflight.services.data.listener.MapEventListener;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightMapImageEventCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastMapCallbackManager {
    private static final String TAG = BroadcastMapCallbackManager.class.getSimpleName();

    private MapEventListener mapEventListener;


    /**
     * One callback per client id; membership here decides which callbacks receive image updates.
     */
    private Map<Integer, IFlightMapImageEventCallback> mReferenceCallbackMap;
    private RemoteCallbackList<IFlightMapImageEventCallback> mCallbacks;

    public BroadcastMapCallbackManager() {


        mReferenceCallbackMap = new HashMap<>();
        mCallbacks = new RemoteCallbackList<>();
        mapEventListener = new MapEventListener() {
            @Override
            public void onImageReceived(String imagePath) {
                // If fetching image info or building the JSON throws, the exception is logged and
                // an object without file_path, serialized as {}, is still sent.
                JSONObject object = new JSONObject();
                try {

                    FileStoreDataSourceManager fs = FileStoreDataSourceManager.getInstance();
                    JSONArray array = new JSONArray();
                    array.put(fs.getImageInfo(imagePath).toJsonObject());
                    // file_path holds a one-element array containing the image's info object.
                    object.put("file_path", array);
                } catch (JSONException e) {
                    Log.exception(e);
                } catch (IOException e) {
                    Log.exception(e);
                }


                int len = mCallbacks.beginBroadcast();

                for (int i=0; i< len; i++) {
                    IFlightMapImageEventCallback callback = mCallbacks.getBroadcastItem(i);
                    // Callbacks that are registered but no longer mapped to a client, such as ones
                    // replaced by a later subscribe, are skipped.
                    if (mReferenceCallbackMap.containsValue(callback)) {

                        try {
                            callback.onFlightMapImageAvailableResolutionUpdate(object.toString());
                        } catch (RemoteException e) {
                            // A callback whose call threw RemoteException is dropped from the
                            // list.
                            mCallbacks.unregister(callback);
                            e.printStackTrace();
                        }
                    }
                }

                mCallbacks.finishBroadcast();
            }

            @Override
            public void onActivateMapDone(final int clientId) {
                Log.v(TAG, "triggerOnActivateMapDone() " + clientId);
                int len = mCallbacks.beginBroadcast();

                for (int i=0; i< len; i++) {
                    IFlightMapImageEventCallback callback = mCallbacks.getBroadcastItem(i);
                    if (callback != null) {
                        // Compared by reference, so only the callback currently stored for
                        // clientId is told that activation finished. An unknown clientId yields
                        // null and matches nothing.
                        if (mReferenceCallbackMap.get(clientId) == callback) {

                            try {
                                callback.onActivateDone();
                            } catch (RemoteException e) {
                                mCallbacks.unregister(callback);
                                e.printStackTrace();
                            }
                        }
                    }
                }

                mCallbacks.finishBroadcast();
            }

            @Override
            public void onError(String error) {
                // Errors are only logged; no client is notified.
                Log.e(TAG, "onBroadcastMapEventError() " + error);
            }
        };
    }

    public MapEventListener getListener() {
        return mapEventListener;
    }



    /**
     * A null callback is ignored. A new callback for an existing client replaces the map entry,
     * while the old one stays in mCallbacks.
     */
    public void subscribe(int clientId, IFlightMapImageEventCallback callback) {
        Log.v(TAG, "subscribe() " + clientId);
        if (callback != null) {
            mReferenceCallbackMap.put(clientId, callback);
            mCallbacks.register(callback);
        }
    }

    /**
     * Re-registers the stored callback; does nothing for a client with no stored callback.
     */
    public void subscribe(int clientId) {
        if (mReferenceCallbackMap.containsKey(clientId)) {
            this.subscribe(clientId, mReferenceCallbackMap.get(clientId));
        }
    }

    /**
     * @param clientId Client ID
     */
    public void unsubscribe(int clientId) {
        // Unknown client ids are ignored. The map entry is removed first, so this client's
        // callback is already excluded from image updates while the unsubscribe notice is sent.
        if (mReferenceCallbackMap.containsKey(clientId)) {
            IFlightMapImageEventCallback callback = mReferenceCallbackMap.remove(clientId);

            // notify the removed callback before it is unregistered
            int len = mCallbacks.beginBroadcast();

            for (int i=0; i< len; i++) {
                IFlightMapImageEventCallback cb = mCallbacks.getBroadcastItem(i);
                if (cb != null) {
                    if (callback == cb) {

                        try {
                            cb.onUnsuscribeDone();
                        } catch (RemoteException e) {
                            mCallbacks.unregister(cb);
                            e.printStackTrace();
                        }
                    }
                }
            }

            mCallbacks.finishBroadcast();
            mCallbacks.unregister(callback);
        }
    }
}
