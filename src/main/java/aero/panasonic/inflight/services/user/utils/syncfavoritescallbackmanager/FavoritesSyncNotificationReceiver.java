package aero.panasonic.inflight.services.user.utils.syncfavoritescallbackmanager;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RemoteSyncIntentExtras;
import aero.panasonic.inflight.services.utils.RemoteSyncOperationType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * This class receives remote sync notifications through a BroadcastReceiver and forwards
 * favorites sync events to the FavoritesSyncNotificationManager.
 */
public class FavoritesSyncNotificationReceiver extends BroadcastReceiver {

    private static final String TAG = "FavoritesSyncNotificationReceiver";

    /**
     * The BroadCastReceiver's onReceive callback method. Forwards the event data when the
     * operation type is a favorites sync.
     *
     * @param context the Context that receives the broadcast
     * @param intent  the Intent being received
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v(TAG, "FavoritesSyncNotificationReceiver.onReceive() ");
        // Both the event name and the operation type must be present; otherwise the broadcast is
        // ignored.
        if ((intent.hasExtra(RemoteSyncIntentExtras.EVENT_NAME.getKeyName()) &&
                (intent.hasExtra(RemoteSyncIntentExtras.OPERATION_TYPE.getKeyName())))) {
            // The event name is used only for logging.
            RemoteSyncIntentExtras eventName = (RemoteSyncIntentExtras)
                    intent.getSerializableExtra(RemoteSyncIntentExtras.EVENT_NAME.getKeyName());
            // A value that is not an int falls back to -1, which only matches if some operation
            // type id is -1.
            int operationType = intent.getIntExtra(RemoteSyncIntentExtras.OPERATION_TYPE.getKeyName(), -1);
            // EVENT_DATA is not checked, so a null bundle is forwarded to listeners as is.
            Bundle eventData = intent.getBundleExtra(RemoteSyncIntentExtras.EVENT_DATA.getKeyName());
            Log.v(TAG, "FavoritesSyncNotificationReceiver.onReceive() " + eventName + " : " + eventData);
            if (operationType == RemoteSyncOperationType.SYNC_FAVORITES.getOperationTypeId()) {
                FavoritesSyncNotificationManager.getInstance().triggerRemoteFavoritesChangedEvents(eventData);
            }
        }
    }
}
