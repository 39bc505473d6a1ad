package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Message;

/**
 * IfeService's own handler (on the thread that creates the service), handed to its worker threads
 * when they are first created so that they can post back to the service.
 */
class IfeServiceHandler extends Handler {
    private static final String TAG = "IfeServiceHandler";

    IfeServiceHandler() {
        super();
    }

    @Override
    public void handleMessage(Message msg) {
        Log.v(TAG, "message " + msg.what);
    }
}
