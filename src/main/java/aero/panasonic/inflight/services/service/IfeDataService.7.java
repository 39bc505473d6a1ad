package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.util.HashMap;

public class IfeDataService extends Service {
    private static final String TAG;

    /**
     * Static, so every callback list in every instance posts to the same handler. It must be
     * assigned before the first death notice arrives.
     */
    static setSessionId setScreenLanguageCode;
    private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;

    /**
     * Catalog callbacks, at most one per refId in the map. Each is registered with its refId as
     * cookie, so responses and errors reach only the callbacks whose cookie matches that refId.
     */
    private final class isSeatBack extends RemoteCallbackList<ICatalogCallback>{
        private final String TAG = isSeatBack.class.getSimpleName();
        private final HashMap<Integer, ICatalogCallback> ComponentFilterParcelable = new HashMap<>();

        private isSeatBack() {}

        /**
         * The byte argument is not used; this only delegates to the private constructor.
         */
        isSeatBack(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ICatalogCallback func, Object cookie) {
            // The cookie is the Integer refId that the setter passed to register.
            Integer refId = (Integer) cookie;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + func.hashCode() + ", refId=" + refId);
            synchronized (ComponentFilterParcelable) {
                ComponentFilterParcelable.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            // The catalog, session and component lists all post 71, so only arg1, the refId, goes
            // with the message.
            msg.what = 71;
            msg.arg1 = refId.intValue();
            // setScreenLanguageCode must already be assigned when a client dies. The message is
            // handled on that handler's looper thread, not on the binder thread that delivers the
            // death notice.
            IfeDataService.setScreenLanguageCode.sendMessage(msg);
        }

        public final void isSeatBack(int refId, ICatalogCallback callback) {
            Log.v(TAG, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized(ComponentFilterParcelable) {
                ICatalogCallback oldCallback;
                if (callback != null) {
                    // The refId goes in as the cookie so broadcasts and onCallbackDied can find
                    // the client. The map keeps at most one callback per refId: calls with refId 5
                    // and callback A, then refId 5 and callback B, leave only B mapped and A
                    // unregistered.
                    register(callback, refId);
                    Log.v(TAG, "Add Catalog callback");
                    oldCallback = ComponentFilterParcelable.put(refId, callback);
                } else {
                    oldCallback = ComponentFilterParcelable.remove(refId);
                }
                // Re-registering the same callback object under the same refId must not unregister
                // it, because register above has just added it and this would drop its only
                // registration. Only a different object previously mapped to refId is released.
                if (oldCallback != null && oldCallback != callback) {
                    this.unregister(oldCallback);
                }
            }
        }

        /**
         * Runs clearCallbackByReferenceId for each mapped refId, then empties the map. The remote
         * list keeps its registrations until unregister or kill.
         */
        public final void clear() {
            for (Integer i : ComponentFilterParcelable.keySet()) {
                clearCallbackByReferenceId(i);
            }
            ComponentFilterParcelable.clear();
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (ComponentFilterParcelable) {
                ComponentFilterParcelable.clear();
            }
            super.kill();
        }

        public final void clearCallbackByReferenceId(int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);
            // beginBroadcast cannot be nested on the same list and must be matched by
            // finishBroadcast below. The indexes read in this loop are only valid until then.
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                // refId is boxed to Integer here, so the match is by value against the cookie. The
                // setter in this class always registers with a non-null refId cookie.
                if (this.getBroadcastCookie(i).equals(refId)) {
                    // Called once for each registration whose cookie matches refId. If no live
                    // callback carries refId, nothing is called.
                    aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_CATALOG);
                }
            }
            this.finishBroadcast();
        }

        public final void sendResponse(int refId, String catalogId, Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + catalogId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        // A RemoteException from one client is printed, and the loop goes on to
                        // any remaining matches.
                        this.getBroadcastItem(i).onCatalogRequestSuccess(catalogId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void TestHelper(int refId, String catalogId, Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + catalogId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        // bundle must not be null. A missing "error" key gives 0 from
                        // Bundle.getInt, and the message text is always empty.
                        this.getBroadcastItem(i).onCatalogRequestError(catalogId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Locks this list first, then the service instance; any other code that takes both locks
         * must use the same order to avoid deadlock. Nothing happens while
         * getJsonArrayOfInventoryPush is null.
         */
        public final synchronized void cancelRequest(int refId, String catalogId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + catalogId);
                if (getJsonArrayOfInventoryPush != null) {
                    // A null or empty catalogId cancels by reference id; any other id cancels that
                    // one request, and refId is not used.
                    if (catalogId == null || catalogId.isEmpty()) {
                        aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_CATALOG);
                    } else {
                        aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(ServiceType.SERVICE_CATALOG, catalogId);
                    }
                }
            }
        }
    }

    /**
     * Crew session callbacks, kept the same way as the catalog list: one per refId, with refId as
     * cookie.
     */
    private final class setOperationType extends RemoteCallbackList<ICrewSessionCallback>{
        private final String TAG = setOperationType.class.getSimpleName();
        private final HashMap<Integer, ICrewSessionCallback> setLang = new HashMap<>();

        private setOperationType() {}

        setOperationType(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ICrewSessionCallback func, Object cookie) {
            Integer refId = (Integer) cookie;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + func.hashCode() + ", refId=" + refId);
            synchronized (setLang) {
                setLang.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 71;
            msg.arg1 = refId.intValue();
            IfeDataService.setScreenLanguageCode.sendMessage(msg);
        }

        public final void isUiRunningTest(int refId, ICrewSessionCallback callback) {
            Log.v(TAG, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized(setLang) {
                ICrewSessionCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    Log.v(TAG, "Add Catalog callback");
                    oldCallback = setLang.put(refId, callback);
                } else {
                    oldCallback = setLang.remove(refId);
                }
                if (oldCallback != null && oldCallback != callback) {
                    this.unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (setLang) {
                setLang.clear();
            }
            super.kill();
        }

        public final void clearCallbackByReferenceId(int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_SESSION);
                }
            }
            this.finishBroadcast();
        }

        public final void sendResponse(int refId, String sessionId, Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + sessionId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onSessionRequestSuccess(sessionId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void TestHelper(int refId, String sessionId, Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + sessionId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onSessionRequestError(sessionId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Same lock order as the catalog list: this list, then the service instance. A null or
         * empty sessionId cancels by refId.
         */
        public final synchronized void cancelRequest(int refId, String sessionId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + sessionId);
                if (getJsonArrayOfInventoryPush != null) {
                    if (sessionId == null || sessionId.isEmpty()) {
                        aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_SESSION);
                    } else {
                        aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(ServiceType.SERVICE_SESSION, sessionId);
                    }
                }
            }
        }
    }

    /**
     * Component callbacks. Besides success and error, this list also forwards progress updates.
     */
    private final class setFileName extends RemoteCallbackList<IComponentCallback>{
        private final String TAG = setFileName.class.getSimpleName();
        private final HashMap<Integer, IComponentCallback> ComponentRequestParcelable = new HashMap<>();

        private setFileName() {}

        setFileName(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(IComponentCallback func, Object cookie) {
            Integer refId = (Integer) cookie;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + func.hashCode() + ", refId=" + refId);
            synchronized (ComponentRequestParcelable) {
                ComponentRequestParcelable.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 71;
            msg.arg1 = refId.intValue();
            IfeDataService.setScreenLanguageCode.sendMessage(msg);
        }

        public final void setIsSeatBack(int refId, IComponentCallback callback) {
            Log.v(TAG, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized(ComponentRequestParcelable) {
                IComponentCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    Log.v(TAG, "Add Component callback");
                    oldCallback = ComponentRequestParcelable.put(refId, callback);
                } else {
                    oldCallback = ComponentRequestParcelable.remove(refId);
                }
                if (oldCallback != null && oldCallback != callback) {
                    this.unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (ComponentRequestParcelable) {
                ComponentRequestParcelable.clear();
            }
            super.kill();
        }

        public final void clearCallbackByReferenceId(int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_COMPONENT);
                }
            }
            this.finishBroadcast();
        }

        public final void sendResponse(int refId, String componentId, Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + componentId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onComponentUploadRequestSuccess(componentId, bundle);

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }
        /**
         * This overload takes a componentId and a bundle and forwards a progress update. It does
         * not register a callback.
         */
        public final void setIsSeatBack(int refId, String componentId, Bundle bundle) {
            Log.v(TAG, "sendProgressUpdate() refId=" + refId + ", requestId=" + componentId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onComponentUploadRequestProgressChanged(componentId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        public final void TestHelper(int refId, String componentId, Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + componentId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        // The error code read from the bundle is passed together with the whole
                        // bundle as the third argument.
                        this.getBroadcastItem(i).onComponentUploadRequestError(componentId, bundle.getInt("error"), bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Same lock order and null-or-empty rule as the catalog list's cancelRequest.
         */
        public final synchronized void cancelRequest(int refId, String componentId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + componentId);
                if (getJsonArrayOfInventoryPush != null) {
                    if (componentId == null || componentId.isEmpty()) {
                        aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, ServiceType.SERVICE_COMPONENT);
                    } else {
                        aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(ServiceType.SERVICE_COMPONENT, componentId);
                    }
                }
            }
        }
    }
    /**
     * Catalog management callbacks keyed by refId. A client dying here posts 151 instead of 71.
     */
    final class buildDataBundle extends RemoteCallbackList<ICatalogManagementCallback>{
        private final HashMap<Integer, ICatalogManagementCallback> ComponentManagerFilterParcelable = new HashMap<>();

        private buildDataBundle() {}

        buildDataBundle(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ICatalogManagementCallback func, Object cookie) {
            Integer refId = (Integer) cookie;
            synchronized (ComponentManagerFilterParcelable) {
                ComponentManagerFilterParcelable.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 151;
            msg.arg1 = refId.intValue();
            IfeDataService.setScreenLanguageCode.sendMessage(msg);
        }

        final void isSeatBack(int refId, ICatalogManagementCallback callback) {
            synchronized(ComponentManagerFilterParcelable) {
                ICatalogManagementCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = ComponentManagerFilterParcelable.put(refId, callback);
                } else {
                    oldCallback = ComponentManagerFilterParcelable.remove(refId);
                }
                // Any previous callback mapped to refId is unregistered, including when it is the
                // same object that was just passed in.
                if (oldCallback != null) {
                    this.unregister(oldCallback);
                }
            }
        }

        final void clear() {
            for (Integer i : ComponentManagerFilterParcelable.keySet()) {
                // FileUpload.buildDataBundle is called directly for every mapped refId, whether or
                // not a callback is still registered under it.
                aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(i, ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT);
            }
            ComponentManagerFilterParcelable.clear();
        }

        @Override
        public final void kill() {
            synchronized (ComponentManagerFilterParcelable) {
                ComponentManagerFilterParcelable.clear();
            }
            super.kill();
        }

        /**
         * Only callbacks whose cookie equals refId are notified. A RemoteException is printed and
         * logged, and the loop continues.
         */
        final void sendResponse(int refId, String catalogId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCatalogManagementRequestSuccess(catalogId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }

        final void TestHelper(int refId, String catalogId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCatalogManagementRequestError(catalogId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }
    }

    /**
     * Live text news callbacks keyed by refId. A client dying here posts 121.
     */
    final class setChecksum extends RemoteCallbackList<ILiveTextNewsCallback>{
        private final HashMap<Integer, ILiveTextNewsCallback> setFormat = new HashMap<>();

        private setChecksum() {}

        setChecksum(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ILiveTextNewsCallback func, Object cookie) {
            Integer refId = (Integer) cookie;
            synchronized (setFormat) {
                setFormat.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 121;
            msg.arg1 = refId.intValue();
            IfeDataService.setScreenLanguageCode.sendMessage(msg);
        }

        final void setIsSeatBack(int refId, ILiveTextNewsCallback callback) {
            synchronized(setFormat) {
                ILiveTextNewsCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = setFormat.put(refId, callback);
                } else {
                    oldCallback = setFormat.remove(refId);
                }
                if (oldCallback != null) {
                    this.unregister(oldCallback);
                }
            }
        }

        final void clear() {
            for (Integer i : setFormat.keySet()) {
                aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(i, ServiceType.SERVICE_LIVE_TEXT_NEWS);
            }
            setFormat.clear();
        }

        /**
         * Cancel variant for live text news. It locks only the map, not the service instance. A
         * null or empty requestId cancels everything for referenceId; otherwise only that request
         * is cancelled. Nothing happens while getJsonArrayOfInventoryPush is null.
         */
        final void setIsSeatBack(String requestId, int referenceId) {
            synchronized (setFormat) {
                if (getJsonArrayOfInventoryPush != null) {
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(referenceId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
                    } else {
                        aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(ServiceType.SERVICE_LIVE_TEXT_NEWS, requestId);
                    }
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (setFormat) {
                setFormat.clear();
            }
            super.kill();
        }

        final void sendResponse(int refId, String newsId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onLiveTextNewsRequestSuccess(newsId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }

        final void TestHelper(int refId, String newsId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        // bundle is passed through unchanged. No error code is read from it here,
                        // so null is not dereferenced in this method.
                        this.getBroadcastItem(i).onLiveTextNewsRequestError(newsId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }
    }

    /**
     * Handler bound to the looper given at construction. Messages posted from binder threads by
     * onCallbackDied run on that looper.
     */
    final class setSessionId extends Handler {
        public setSessionId(Looper looper) {
            super(looper);
        }
    }
}
