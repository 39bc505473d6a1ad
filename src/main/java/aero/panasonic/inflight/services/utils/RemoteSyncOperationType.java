package aero.panasonic.inflight.services.utils;

/** What a remote sync message synchronises; the id travels in the message's OPERATION_TYPE extra. */
public enum RemoteSyncOperationType {
    SYNC_FAVORITES(1);

    private final int operationTypeId;

    RemoteSyncOperationType(int operationTypeId) {
        this.operationTypeId = operationTypeId;
    }

    public int getOperationTypeId() {
        return operationTypeId;
    }
}
