/*
 * Runs a looper thread whose Handler exists only while the looper is ready; onDestroy clears
 * queued messages with what 0, drops the handler, then quits.
 */
package aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class FavoritesSyncReceiverHandlerThread extends HandlerThread {
    private Handler handler;

    public FavoritesSyncReceiverHandlerThread(String name) {
        super(name);
    }

    public FavoritesSyncReceiverHandlerThread(String name, int priority) {
        super(name, priority);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        // Built on this thread inside onLooperPrepared, so the no-argument Handler binds to this
        // thread's looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };
    }


    /**
     * Returns null before the looper is prepared and after onDestroy.
     */
    public Handler getHandler() {
        return handler;
    }

    public void onDestroy() {

        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }

        quit();
    }


}
