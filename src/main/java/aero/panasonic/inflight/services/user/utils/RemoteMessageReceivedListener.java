package aero.panasonic.inflight.services.user.utils;

import android.os.Bundle;

/** Receives a favourites sync message from the seat (FavoritesSyncNotificationManager). */
public interface RemoteMessageReceivedListener {
    void onRemoteMessageReceived(Bundle message);
}
