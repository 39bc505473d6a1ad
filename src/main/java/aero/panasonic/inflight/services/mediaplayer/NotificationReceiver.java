/*
 * Broadcast receiver that turns media notification intents into calls on a registered
 * MediaController. An intent must carry both an event name and a service instance ID. The ID is
 * looked up through the IfeAodServiceConnection singleton, and the event name picks play, pause,
 * next, previous, seek or stop. Each action runs in its own try block, so a failing controller
 * call is logged and does not escape onReceive.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.InFlightIntentExtras;
import aero.panasonic.inflight.services.utils.Log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    private static final String TAG = NotificationReceiver.class.getSimpleName();

    public NotificationReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "NotificationReceiver.onReceive() " + intent);
        // Intents missing either extra are ignored without logging beyond the first line.
        if (intent.hasExtra(InFlightIntentExtras.EVENT_NAME.getKeyName()) && intent.hasExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName())) {
            String eventName = intent.getStringExtra(InFlightIntentExtras.EVENT_NAME.getKeyName());
            String serviceInstanceID = intent.getStringExtra(InFlightIntentExtras.SERVICE_INSTANCE_ID.getKeyName());
            Log.d(TAG, "NotificationReceiver.onReceive() " + eventName + " : " + serviceInstanceID);
            // Relies on IfeAodServiceConnection.bind having created the singleton. An ID with no
            // registered controller yields null, and the event is dropped.
            if (IfeAodServiceConnection.getInstance().getController(serviceInstanceID) != null) {
                // Event names are matched case-insensitively against the enum constant names; a
                // name that matches none of them is ignored.
                if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_PLAY.name())) {
                    try {
                        IfeAodServiceConnection.getInstance().getController(serviceInstanceID).play();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while play(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_PAUSE.name())) {
                    try {
                        IfeAodServiceConnection.getInstance().getController(serviceInstanceID).pause();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while pause(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_NEXT.name())) {
                    try {
                        // Skipping the call at the end of the playlist makes a "next" press there
                        // a no-op.
                        if(IfeAodServiceConnection.getInstance().getController(serviceInstanceID).playlistHasNext()) {
                            IfeAodServiceConnection.getInstance().getController(serviceInstanceID).playlistPlayNext();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while playNext(): " + e.getMessage());
                    }
                } else if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_PLAYLIST_PLAY_PREVIOUS.name())) {
                    try {
                        // Same guard at the start of the playlist for "previous".
                        if(IfeAodServiceConnection.getInstance().getController(serviceInstanceID).playlistHasPrevious()) {
                            IfeAodServiceConnection.getInstance().getController(serviceInstanceID).playlistPlayPrevious();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while playPrevious(): " + e.getMessage());
                    }
                }  else if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_SEEK.name())) {
                    try {
                        // The seek is skipped when no position extra is present; the integer
                        // position is passed to seek as it is.
                        if (intent.hasExtra(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName())) {
                            int newPosition = intent.getIntExtra(InFlightIntentExtras.SEEK_RANGE_INFO.getKeyName(), 0);
                            IfeAodServiceConnection.getInstance().getController(serviceInstanceID).seek(newPosition);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while seek(): " + e.getMessage());
                    }
                }  else if (eventName.equalsIgnoreCase(BackgroundAodIntentExtras.REQUEST_STOP.name())) {
                    try {
                        // Stop gets no extra checks beyond the controller lookup above.
                        IfeAodServiceConnection.getInstance().getController(serviceInstanceID).stop();
                    } catch (Exception e) {
                        Log.e(TAG, "Exception while stop(): " + e.getMessage());
                    }
                }
            }
        }
    }
}
