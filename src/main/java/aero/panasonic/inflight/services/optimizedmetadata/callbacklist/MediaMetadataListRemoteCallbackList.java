package aero.panasonic.inflight.services.optimizedmetadata.callbacklist;

import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;

/**
 * This class maintains the map of callback corresponding to a filter
 *
 */
public class MediaMetadataListRemoteCallbackList extends RemoteCallbackList<IMetadataCallback> {

    private static final String TAG = MediaMetadataListRemoteCallbackList.class.getSimpleName();

    /**
     * Maps each filter id to its single current callback. The same id is the cookie passed to
     * register(), and that cookie is how broadcasts select callbacks.
     */
    private final HashMap<Integer, IMetadataCallback> callbackMap = new HashMap<>();

    /**
     * Sets the callback for the filter
     *
     * @param referenceId Filter id
     * @param callback  Callback for response
     */
    public void setCallback(final int referenceId, final IMetadataCallback callback) {
        Log.v(TAG, "IMetadataCallback.setCallback()");
        synchronized (callbackMap) {
            final IMetadataCallback oldCallback;
            if (callback != null) {
                // The filter id is registered as the cookie so that sendResponse and sendError can
                // match callbacks through getBroadcastCookie.
                register(callback, referenceId);
                Log.v(TAG, "Register metadata Callback");
                oldCallback = callbackMap.put(referenceId, callback);
            } else {
                oldCallback = callbackMap.remove(referenceId);
            }

            // If a different callback replaces the old one, or null clears the slot, the old one
            // is unregistered and stops receiving broadcasts. Setting the same callback again
            // leaves it registered.
            if (oldCallback != null && oldCallback != callback) {
                unregister(oldCallback);
            }
        }
    }

    /**
     * Performs cleanup for the callback from the callback map
     *
     * @param callback callback for response
     * @param object cookie containing filter id
     */
    @Override
    @SuppressWarnings("SuspiciousMethodCalls")
    public void onCallbackDied(IMetadataCallback callback, Object object) {
        // The cookie is always the Integer filter id from setCallback, so this cast holds for
        // every callback registered here.
        Integer key = (Integer) object;
        synchronized (callbackMap) {
            callbackMap.remove(key);
        }
        unregister(callback);
    }

    @Override
    public void kill() {
        synchronized (callbackMap) {
            callbackMap.clear();
            // The map is cleared under the same lock setCallback uses, so no mapping can be added
            // between clearing the map and killing the list.
            super.kill();
        }
    }

    /**
     * Sends the response to respective filter
     *
     * @param referenceId Filter Id
     * @param requestId Request Id
     * @param bundle The response bundle
     */
    public void sendResponse(final int referenceId, final String requestId, final Bundle bundle) {
        try {
            Log.v(TAG, "sendResponse() refId=" + referenceId + ", requestId=" + requestId);
            final int count = beginBroadcast();
            try {

            for (int i = 0; i < count; i++) {
                IMetadataCallback callback = getBroadcastItem(i);

                // The cookie is an Integer and referenceId is boxed, so equals compares values.
                // Only callbacks registered under referenceId receive the response. A
                // RemoteException from one callback is logged and the others are still served.
                if (getBroadcastCookie(i).equals(referenceId)) {
                    try {
                        callback.onMetadataSuccess(requestId, bundle);
                    } catch (RemoteException e) {
                        Log.exception(e);
                    }
                }

            }

            } finally {
                finishBroadcast();
            }
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Sends the error to respective filter
     *
     * @param referenceId Filter Id
     * @param requestId Request Id
     * @param error The error code
     */
    public void sendError(final int referenceId, final String requestId, final int error) {
        Log.v(TAG, "sendError() refId=" + referenceId + ", requestId=" + requestId);
        final int count = beginBroadcast();
        try {

        for (int i = 0; i < count; i++) {
            IMetadataCallback callback = getBroadcastItem(i);

            if (getBroadcastCookie(i).equals(referenceId)) {
                try {
                    callback.onMetadataError(requestId, error, "");
                } catch (RemoteException e) {
                    Log.exception(e);
                }
            }
        }
        } finally {
            finishBroadcast();
        }
    }

    /**
     * Clears the callback from the map for the given filter id
     *
     * @param referenceId Filter id
     */
    public void clearCallbackByReferenceId(final int referenceId) {
        Log.v(TAG, "clearCallbackByReferenceId() refId=" + referenceId);
        synchronized (callbackMap) {
            // Removing the entry and unregistering happen together under the lock, so a later
            // setCallback for this id starts from an empty slot.
            final IMetadataCallback callback = callbackMap.remove(referenceId);
            if (callback != null) {
                unregister(callback);
            }
        }
    }

}
