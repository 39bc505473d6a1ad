package aero.panasonic.inflight.services.sync;

/** Told when a sync adapter of its group is registered or unregistered with RemoteSyncAdapterManager. */
public interface IRemoteSyncAdapterRegisterListener {
    void onAdapterRegistered(RemoteSyncAdapterManager.Type type, int refId, IRemoteSyncAdapter adapter);

    void onAdapterUnregistered(RemoteSyncAdapterManager.Type type, int refId, IRemoteSyncAdapter adapter);
}
