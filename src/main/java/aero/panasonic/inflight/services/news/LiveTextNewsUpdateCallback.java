/*
 * Binder stub that receives live text news updates from the remote service and reposts each one to
 * the controller's handler.
 */
package aero.panasonic.inflight.services.news;

import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;

import android.os.RemoteException;

class LiveTextNewsUpdateCallback extends ILiveTextNewsUpdateCallback.Stub {
    final /* synthetic */ NewsController.LiveTextNewsUpdateRegistration registration;

    LiveTextNewsUpdateCallback(NewsController.LiveTextNewsUpdateRegistration registration) {
        super();
        this.registration = registration;
    }

    @Override
    public void onLiveTextNewsUpdated(String url) throws RemoteException {
        // The url is unused; without a handler the update is dropped.
        if (registration.controller.handler != null) {
            registration.controller.handler.post(new LiveTextNewsUpdateNotifier(this));
        }
    }
}
