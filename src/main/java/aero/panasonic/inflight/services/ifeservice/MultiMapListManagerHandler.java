/*
 * Switches flight map image listeners on an activate message: it walks the listener list held by
 * the FlightMapImageEventManager of its owning MultiMapListManagerThread, marks the listener whose
 * refId equals msg.arg1 active and calls its onActivateDone, and for each other listener that is
 * currently active, marks it inactive and calls onDeactivateDone. A listener whose callback throws
 * RemoteException is dropped from the list. The handler is created inside the thread's run, so
 * messages are handled on that thread's looper.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handler that activates one flight map image listener and deactivates the others.
 */
public class MultiMapListManagerHandler extends Handler {
    private static final String TAG = MultiMapListManagerHandler.class.getSimpleName();

    /**
     * The base is 8000, so the activate code is 8001; any other what value falls to the default
     * branch and is only logged.
     */
    protected static final int MSG_FLIGHTMAPIMAGEEVENTS_THREAD_BASE = 8000;
    protected static final int MSG_ACTIVATE_FLIGHT_MAP_IMAGE        = MSG_FLIGHTMAPIMAGEEVENTS_THREAD_BASE + 1;
    private ArrayList<FlightMapImageEventListenerDetails> listenerDetails;

    private MultiMapListManagerThread thread = null;

    public MultiMapListManagerHandler(MultiMapListManagerThread thread) {
        super();
        this.thread = thread;
    }

    /**
     * Handle messages from different subscription threads
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ACTIVATE_FLIGHT_MAP_IMAGE:
                Log.v(TAG, "Received MSG_ACTIVATE_FLIGHT_MAP_IMAGE msg");
                try {
                    // getListenerDetails returns the manager's own list object, so iter.remove
                    // below edits the manager's registry directly.
                    listenerDetails = thread.mFlightMapImageEventManager.getListenerDetails();
                if (listenerDetails != null) {
                    Log.v(TAG, "Get FMI listener details: " + listenerDetails.size());
                    Iterator<FlightMapImageEventListenerDetails> iter = listenerDetails
                            .iterator();
                    while (iter.hasNext()) {
                        FlightMapImageEventListenerDetails flightMapImage = iter.next();
                        Log.v(TAG, "flightMapImage.getRefId(): " + flightMapImage.getRefId());
                        Log.v(TAG, "msg.arg1: " + msg.arg1);

                        // msg.arg1 must carry the refId to activate. Example: refIds 1 active, 2
                        // inactive, 3 active with arg1 2 gives 1 and 3 deactivated and 2
                        // activated; a listener that is already inactive gets no callback.
                        if (flightMapImage.getRefId() != msg.arg1) {
                            if (flightMapImage.isActive()){
                                // send deactivate
                                Log.d(TAG, "Send deactivate flightMapImage ");
                                try {
                                    // updateFlightMapImageState only sets a flag and adds or
                                    // removes nothing, so the open iterator stays valid; the flag
                                    // is set before the callback runs, so it is already false if
                                    // the callback then fails.
                                    thread.mFlightMapImageEventManager.updateFlightMapImageState(flightMapImage.getRefId(), false);
                                    Log.v(TAG, "Deactivate sent to FMI callback: " + flightMapImage.getCallback());
                                    Log.d(TAG, "Deactivate sent to FMI refId: " + flightMapImage.getRefId());
                                    Log.d(TAG, "Deactivate sent to FMI is Active?: " + flightMapImage.isActive());
                                    flightMapImage.getCallback().onDeactivateDone();
                                } catch (RemoteException e) {
                                    Log.exception(e);
                                    // remove listener
                                    Log.v(TAG, "Removing flightMapImage " + flightMapImage.getRefId());
                                    // Removal goes through the iterator; removing from the same
                                    // list by other means while iterating would make the next
                                    // iter.next() throw ConcurrentModificationException.
                                    iter.remove();
                                }
                            }
                        }
                        else{
                            // send activate_map_done
                            Log.d(TAG, "Send activate map done");
                            try {
                                // onActivateDone is sent even when the matching listener was
                                // already active; if no refId matches arg1, no activate callback
                                // is sent but the other listeners are still deactivated.
                                thread.mFlightMapImageEventManager.updateFlightMapImageState(flightMapImage.getRefId(), true);
                                Log.v(TAG, "Activate sent to FMI callback: " + flightMapImage.getCallback());
                                Log.d(TAG, "Activate sent to FMI refId: " + flightMapImage.getRefId());
                                Log.d(TAG, "Activate sent to FMI is active: " + flightMapImage.isActive());
                                flightMapImage.getCallback().onActivateDone();
                            } catch (RemoteException e) {
                                // remove listener
                                Log.v(TAG, "Removing flightMapImage " + flightMapImage.getRefId());
                                iter.remove();
                                Log.exception(e);
                            }
                        }
                    }
                }
                    } catch (Exception e) {
                         // Any other exception, such as a null callback, ends the walk here, so
                         // listeners later in the list are not processed for this message.
                         Log.exception(e);
                     }
                break;

            default:
                Log.d(TAG, "Received Unknown msg");
                break;
        }
    }

}//MultiMapListManagerHandler
