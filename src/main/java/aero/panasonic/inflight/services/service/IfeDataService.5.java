package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IfeDataService extends Service {
    private static final String TAG;
    static setSessionId setScreenLanguageCode;
    private List<Integer> getSeatIdPairs;
    private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;

    /*
     * Connection to the IFE service: registers for flight data, internal and system
     * events and takes over the current log level.
     */
    final class getFileSize implements ServiceConnection {
        private IIfeServiceApi AdLoggerService = null;

        private getFileSize() {}

        getFileSize(byte b) {
            this();
        }

        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder service) {
            Log.v(TAG, "IfeDataService.onRemoteServiceConnected("+name+")");
            if ((AdLoggerService = IIfeServiceApi.Stub.asInterface(service)) != null) {
                Log.v(TAG, "bind to IfeRemoteService succeed");
                try {
                    // This service's hashCode() is the id for every register and unregister call,
                    // so the same value must be used on both sides.
                    AdLoggerService.registerFlightDataEventController(IfeDataService.this.hashCode(), CatalogManagementRequestParcelable);
                    // Records OPEN_FLIGHT and CLOSE_FLIGHT by ordinal, and the whole list is sent
                    // as the subscription.
                    getSeatIdPairs.add(FlightDataV1Info.OPEN_FLIGHT.ordinal());
                    getSeatIdPairs.add(FlightDataV1Info.CLOSE_FLIGHT.ordinal());
                    if (getSeatIdPairs.size() > 0) {
                        AdLoggerService.subscribeFlightDataEvent(getSeatIdPairs, IfeDataService.this.hashCode(), CatalogManagementRequestParcelable);
                    }
                    AdLoggerService.registerPacInternalEvent(IfeDataService.this.hashCode(), compareTo);
                    AdLoggerService.subscribeLoggingUpdateEvent(IfeDataService.this.hashCode());
                    IDynamicLoggingService dynamicLoggingService = IDynamicLoggingService.Stub.asInterface(AdLoggerService.requestService(InFlightServices.INTERNAL.name()));
                    if (dynamicLoggingService != null) {
                        // getLogLevel() is used as an ordinal index into LOG_LEVEL.values(), so it
                        // must fall within 0..values().length-1.
                        Log.v(TAG, "Current log level: " + Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                        PacInternalEventHelper.setCurrentLogLevel(Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                    }
                    AdLoggerService.registerIfeSystemEvent(IfeDataService.this.hashCode(), CatalogManagementRequestParcelable$SeatIdPair);
                    AdLoggerService.subscribeSystemServiceEvent(IfeDataService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            Log.v(TAG, "FlightDataEventController.onServiceDisconnected("+name+")");
            // Only the reference is dropped, because the remote side is gone and nothing can be
            // unregistered.
            AdLoggerService = null;
        }

        /**
         * Unsubscribes the given events. Every requested ordinal is sent, even one not in
         * getSeatIdPairs.
         */
        public final void triggerEventsUITest(final List<FlightDataV1Info> flightDataEvents) {
            if (AdLoggerService != null) {
                try {
                    List<Integer> flightDataEventList = new ArrayList<>();
                    for (FlightDataV1Info flightDataEvent : flightDataEvents) {
                        flightDataEventList.add(flightDataEvent.ordinal());
                        if (getSeatIdPairs.contains(flightDataEvent.ordinal())) {
                            // remove(int) removes by position, so the index is looked up first.
                            // Passing the ordinal itself would remove whatever sits at that index,
                            // for example ordinal 1 would remove the second entry. Only one
                            // occurrence is removed per event.
                            getSeatIdPairs.remove(getSeatIdPairs.indexOf(flightDataEvent.ordinal()));
                        }
                    }

                    Log.i(TAG, "start unsubscribing: " + flightDataEventList.toString());
                    AdLoggerService.unsubscribeFlightDataEvent(flightDataEventList, IfeDataService.this.hashCode(), CatalogManagementRequestParcelable);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            else {
                Log.w(TAG, "mIfeServiceApi is null");
            }
        }

        /**
         * Undoes the registrations made in onServiceConnected using the same hashCode id. The
         * reference is cleared even if a RemoteException interrupts the calls.
         */
        public final void FileUploadRequestQueue() {
            IIfeServiceApi api = AdLoggerService;
            if (api != null) {
                try {
                    api.unregisterFlightDataEventController(IfeDataService.this.hashCode());
                    AdLoggerService.unsubscribeLoggingUpdateEvent(IfeDataService.this.hashCode());
                    AdLoggerService.unregisterPacInternalEvent(IfeDataService.this.hashCode());
                    AdLoggerService.unregisterIfeSystemEvent(IfeDataService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "FlightDataServiceConnection.onServiceConnected() error!");
                }
                AdLoggerService = null;
            }
        }
    }

    /**
     * Holds crew order callbacks keyed by client reference id. Each callback is registered with
     * its refId as cookie, and the map keeps at most one callback per refId.
     */
    final class FileUpload extends RemoteCallbackList<ICrewOrderCallback> {
        private final HashMap<Integer,ICrewOrderCallback> getSortField = new HashMap<>();

        private FileUpload() {}

        FileUpload(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(final ICrewOrderCallback callback, final Object cookie) {
            synchronized (getSortField) {
                getSortField.remove(cookie);
            }
            unregister(callback);

            // Let the handler clear what is left for the dead client's reference id
            Message message = new Message();
            message.what = 171;
            message.arg1 = (Integer)cookie;
            setScreenLanguageCode.sendMessage(message);
        }

        /**
         * Sets or replaces the callback for refId; a null cb removes it. The callback is
         * registered before the map update so the new one is live before the old one is dropped.
         */
        public final void TestHelper( final int refId, final ICrewOrderCallback cb ) {
            Log.d(TAG, "ICrewOrderCallback.setCallback()");

            ICrewOrderCallback oldCb;
            synchronized (getSortField) {
                if (cb != null) {
                    this.register(cb, Integer.valueOf(refId));
                    Log.v(TAG, "Register crewOrderCallback");
                    oldCb = getSortField.put(refId, cb);
                }
                else {
                    oldCb = getSortField.remove(Integer.valueOf(refId));
                }

                // Re-setting the same instance must not unregister it, since that would leave the
                // map pointing at a callback that gets no broadcasts.
                if (oldCb != null && oldCb != cb) {
                    this.unregister(oldCb);
                }
            }
        }

        @Override
        public final void kill() {
            // Clearing the map under the same lock as setCallback means no callback can be added
            // between the clear and super.kill().
            synchronized (getSortField) {
                getSortField.clear();
                super.kill();
            }
        }

        public final void sendResponse(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            // Every beginBroadcast() must be matched by finishBroadcast(); a RemoteException from
            // one client is caught so the loop and the finish still run.
            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                // The cookie is an Integer, and equals() with the autoboxed refId compares by
                // value, so only callbacks of that client are called.
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCrewOrderRequestSuccess(requestId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void TestHelper(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        // A bundle without an "error" key yields 0 from getInt, and the message is
                        // always sent as an empty string.
                        this.getBroadcastItem(i).onCrewOrderRequestError(requestId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Since setCallback keeps one callback per refId, buildDataBundle normally runs at most
         * once here, and only if that client still has a live callback.
         */
        public final void clearCallbackByReferenceId(final int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId="+refId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_CREW_ORDER);
                }
            }
            this.finishBroadcast();
        }

        /**
         * Locks this list and then the service, in that order; any other code taking both locks
         * must keep the same order.
         */
        public final synchronized void cancelRequest(final int refId, final String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (getJsonArrayOfInventoryPush != null) {
                    // A null or empty requestId goes to buildDataBundle for the whole refId, while
                    // any other id goes to isUiRunningTest for that single request. Nothing
                    // happens while getJsonArrayOfInventoryPush is null.
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_CREW_ORDER);
                    } else {
                        aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(ServiceType.SERVICE_CREW_ORDER, requestId);
                    }
                }
            }
        }
    }

    /**
     * Holds EPG callbacks keyed by refId, following the same register, replace and broadcast rules
     * as the crew order list.
     */
    final class triggerEventsUITest extends RemoteCallbackList<IEPGCallback> {
        private final HashMap<Integer, IEPGCallback> getRequestSizeInBytes = new HashMap<>();

        private triggerEventsUITest() {}

        triggerEventsUITest(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(final IEPGCallback callback, final Object cookie) {
            synchronized (getRequestSizeInBytes) {
                getRequestSizeInBytes.remove(cookie);
            }
            unregister(callback);

            // Let the handler clear what is left for the dead client's reference id
            final Message message = new Message();
            message.what = 181;
            message.arg1 = (Integer)cookie;
            setScreenLanguageCode.sendMessage(message);
        }

        /**
         * A null callback removes the entry for refId, and an older, different callback is
         * unregistered.
         */
        public final void setIsSeatBack(final int refId, final IEPGCallback callback) {
            Log.d(TAG, "IEPGCallback.setCallback()");

            IEPGCallback oldCb;
            synchronized (getRequestSizeInBytes) {
                if (callback != null) {
                    this.register(callback, Integer.valueOf(refId));
                    Log.v(TAG, "Register epgCallback");
                    oldCb = getRequestSizeInBytes.put(refId, callback);
                }
                else {
                    oldCb = getRequestSizeInBytes.remove(Integer.valueOf(refId));
                }

                if (oldCb != null && oldCb != callback) {
                    this.unregister(oldCb);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (getRequestSizeInBytes) {
                getRequestSizeInBytes.clear();
                super.kill();
            }
        }

        public final void sendResponse(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onEPGRequestSuccess(requestId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void TestHelper(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onEPGRequestError(requestId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void clearCallbackByReferenceId(final int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId="+refId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_EPG);
                }
            }
            this.finishBroadcast();
        }

        /**
         * Lock order is list first, then service, as in the other lists.
         */
        public final synchronized void cancelRequest(final int refId, final String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (getJsonArrayOfInventoryPush != null) {
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_EPG);
                    } else {
                        aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(ServiceType.SERVICE_EPG, requestId);
                    }
                }
            }
        }
    }

    /**
     * Holds routes info callbacks keyed by refId, following the same rules as the other callback
     * lists.
     */
    final class getSessionId extends RemoteCallbackList<IRoutesInfoCallback> {
        private final HashMap<Integer,IRoutesInfoCallback> setImageResolution = new HashMap<>();

        private getSessionId() {}

        getSessionId(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(final IRoutesInfoCallback callback, final Object cookie) {
            synchronized (setImageResolution) {
                setImageResolution.remove(cookie);
            }
            unregister(callback);

            // Let the handler clear what is left for the dead client's reference id
            Message message = new Message();
            message.what = 181;
            message.arg1 = (Integer)cookie;
            setScreenLanguageCode.sendMessage(message);
        }

        /**
         * Same replace semantics: re-registering the same instance keeps it, and a different one
         * replaces and unregisters the old.
         */
        public final void setIsSeatBack(final int refId, final IRoutesInfoCallback cb ) {
            Log.d(TAG, "IRoutesInfoCallback.setCallback()");

            IRoutesInfoCallback oldCb;
            synchronized (setImageResolution) {
                if (cb != null) {
                    this.register(cb, Integer.valueOf(refId));
                    Log.v(TAG, "Register routesCallback");
                    oldCb = setImageResolution.put(refId, cb);
                }
                else {
                    oldCb = setImageResolution.remove(Integer.valueOf(refId));
                }

                if (oldCb != null && oldCb != cb) {
                    this.unregister(oldCb);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (setImageResolution) {
                setImageResolution.clear();
                super.kill();
            }
        }

        public final void sendResponse(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onRoutesInfoRequestSuccess(requestId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void TestHelper(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onRoutesInfoRequestError(requestId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void clearCallbackByReferenceId(final int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId="+refId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_ROUTES_INFO);
                }
            }
            this.finishBroadcast();
        }

        /**
         * Lock order is list first, then service, as in the other lists.
         */
        public final synchronized void cancelRequest(final int refId, final String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (getJsonArrayOfInventoryPush != null) {
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_ROUTES_INFO);
                    } else {
                        aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(ServiceType.SERVICE_ROUTES_INFO, requestId);
                    }
                }
            }
        }
    }

}
