package aero.panasonic.inflight.services.sync;

import android.os.Bundle;

/** A channel that user data (preferences, bookmarks, playlist, profile) can be synchronised through, e.g. the paired seat. */
public interface IRemoteSyncAdapter {
    int getRefId();

    RemoteSyncAdapterManager.GroupName getGroupName();

    boolean isAvailable();

    boolean isActive();

    int getPriority();

    void setPriority(int priority);

    /** Sends a sync request; returns its request id. */
    String sendRequest(Bundle requestParam);
}
