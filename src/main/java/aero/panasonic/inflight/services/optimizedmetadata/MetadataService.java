/*
 * Exposes metadata requests to client processes as a Binder service stub. Each request goes to a
 * controller chosen by its request type. The returned request is given a listener that sends
 * results back through the client callback stored under the same reference id. All clients share
 * one instance, its context and its callback list. A client's results can only reach it through a
 * callback registered under its reference id.
 */
package aero.panasonic.inflight.services.optimizedmetadata;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.optimizedmetadata.IMetadataService;
import aero.panasonic.inflight.services.optimizedmetadata.callbacklist.MediaMetadataListRemoteCallbackList;
import aero.panasonic.inflight.services.optimizedmetadata.controller.MetadataBaseController;
import aero.panasonic.inflight.services.optimizedmetadata.request.MetadataBaseRequest;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONObject;

public class MetadataService extends IMetadataService.Stub {

    private static final String TAG = MetadataService.class.getSimpleName();
    private Context mContext;
    /**
     * Lazily created singleton; the first caller's context is the one kept.
     */
    private static MetadataService INSTANCE = null;
    private MediaMetadataListRemoteCallbackList remoteCallbackList;
    public static int MAX_REQUEST_LIMIT = 30;

    private MetadataService(Context context) {
        mContext = context;
        remoteCallbackList = new MediaMetadataListRemoteCallbackList();
    }

    /**
     * Later calls return the existing instance and ignore the context passed in.
     */
    public static MetadataService getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new MetadataService(context);
        }
        return INSTANCE;
    }

    @Override
    public boolean isCompatible(int i, int i1, String s) throws RemoteException {
        // Always reports the client as incompatible, whatever versions it passes.
        return false;
    }

    @Override
    public void registerMetadataCallback(IMetadataCallback iMetadataCallback, int referenceId, boolean isGroundMode) throws RemoteException {
        // Stores the callback under referenceId, so results for that reference id are delivered to
        // this callback.
        remoteCallbackList.setCallback(referenceId, iMetadataCallback);
        return;
    }

    @Override
    public String sendMetadataRequest(MetadataRequestParcelable optimizedMetadataRequest, int referenceId, boolean isGroundMode) throws RemoteException {
        Log.v(TAG, "sendMetadataRequest() " + referenceId);
        MetadataBaseRequest request;
        final RequestType requestType = optimizedMetadataRequest.getRequestType();
        // Ground mode is set on the shared connection singleton before the controller runs. It
        // applies to whatever that processing sends and remains set until a later request sets it
        // again.
        HttpAuthConnection.getInstance().setGroundMode(isGroundMode);
        // The controller comes from the request type, so each type is built and sent by its own
        // controller.
        request = MetadataBaseController.getInstance(mContext, requestType).processRequest(referenceId, optimizedMetadataRequest, isGroundMode);

        // The listener captures referenceId, so every result for this request is routed to the
        // callback registered under it.
        request.setMetadataReceivedListener(new MetadataBaseRequest.MetadataReceivedListener() {
            @Override
            public void onMetadataReceived(final String requestId, final JSONObject jsonObject) {
                final Bundle bundle = new Bundle();
                Log.v(TAG, "jsonObject=" + jsonObject);

                final boolean isJsonForFileURI = !jsonObject.optString("data").isEmpty()
                        && jsonObject.optString("data").startsWith("content://");

                if (isJsonForFileURI) {
                    String responseString = IfeFileProvider.getResponseString(mContext.getContentResolver(),
                            jsonObject.optString("data"));
                    bundle.putString("data_response", responseString);
                } else {
                    bundle.putString("data_response", jsonObject.toString());
                }

                try {
                    // A failed delivery drops the callback for this reference id, so later results
                    // are not pushed to a client that can no longer receive them.
                    remoteCallbackList.sendResponse(referenceId, requestId, bundle);
                } catch (Exception e) {
                    Log.exception(e);
                    remoteCallbackList.clearCallbackByReferenceId(referenceId);
                }
            }

            @Override
            public void onError(final String requestId, final int errorCode) {
                try {
                    remoteCallbackList.sendError(referenceId, requestId, errorCode);
                } catch (Exception e) {
                    Log.exception(e);
                    remoteCallbackList.clearCallbackByReferenceId(referenceId);
                }
            }

            // Errors without a request id are not forwarded to the client.
            @Override
            public void onError(final int errorCode) {
                // Do nothing
            }
        });
        // The caller gets the id now, and matches it against the requestId carried by later
        // callback results.
        return request.getRequestId();
    }

    @Override
    public void unregisterMetadataCallback(int id) throws RemoteException {
        if (remoteCallbackList != null) {
            remoteCallbackList.clearCallbackByReferenceId(id);
        }
    }
}
