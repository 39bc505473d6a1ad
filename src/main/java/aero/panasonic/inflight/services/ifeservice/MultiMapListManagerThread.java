package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread running the looper of the MultiMapListManagerHandler.
 */
public class MultiMapListManagerThread implements Runnable {
    private static final String TAG = MultiMapListManagerThread.class.getName();

    private static MultiMapListManagerThread instance;

    protected FlightMapImageEventManager mFlightMapImageEventManager = null;

    private MultiMapListManagerHandler handler = null;

    /**
     * Creates the map image manager singleton if it is missing, so mFlightMapImageEventManager is
     * never null after construction.
     */
    private MultiMapListManagerThread() {
        if ((mFlightMapImageEventManager = FlightMapImageEventManager.getInstance()) == null) {
            FlightMapImageEventManager.initInstance();
            mFlightMapImageEventManager = FlightMapImageEventManager.getInstance();
        }
    }

    /**
     * Create new MultiMapListManagerThread instance if none exists yet.
     * An existing instance is kept.
     *
     * @param hndlr
     *            handler to this thread (unused)
     */
    protected synchronized static void initInstance(Handler hndlr) {
        if(instance == null) {

            instance = new MultiMapListManagerThread();

        }

    }

    public synchronized static MultiMapListManagerThread getInstance() {
        return instance;
    }

    /**
     * Not synchronized and does not stop the looper. It only lets the next initInstance build a
     * fresh object.
     */
    public static void deleteInstance() {
        // currently support only one instance of the object at a time
        // SO, mark the instance as null to getInstance with a new thread
        instance = null;
    }

    /**
     * handler is null until run() has started, so calling this earlier throws
     * NullPointerException. getHandler returns null in that window.
     */
    protected Looper getLooper() {
        return handler.getLooper();
    }//getLooper

    protected Handler getHandler() {
        Log.v(TAG, "Getting MultiMapListManager Handler :"+handler);
        return handler;
    }

    protected void stopLooper() {
        // stop looper to kill thread
        if(handler != null && handler.getLooper() != null) {
            handler.getLooper().quit();
        }
    }

    @Override
    public void run() {
        Log.v(TAG, "MultiMapListManager Thread started");

        // Must come before the handler is created. The no-argument Handler binds to this thread's
        // Looper and throws if none is prepared.
        Looper.prepare();

        this.handler = new MultiMapListManagerHandler(this);

        Log.v(TAG, "MultiMapListManager Handler :" + handler);

        // Blocks here, dispatching messages, until stopLooper quits the looper.
        Looper.loop();

    }

}
