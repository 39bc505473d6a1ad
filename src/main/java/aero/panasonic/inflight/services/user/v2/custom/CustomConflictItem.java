package aero.panasonic.inflight.services.user.v2.custom;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;

import java.util.Date;

import org.json.JSONObject;

/**
 * <p>Allows interaction with a specific conflicted feature item.</p>
 */
public class CustomConflictItem extends ConflictItem {
    /**The key with a conflict.
     *<p><strong>NOTE:</strong> Conflict keys can be referenced using the ConflictKeys class.</p>
     */
    private String conflictingKey;
    /**
     * These are milliseconds for Date, and a value of zero or less means there is no timestamp.
     */
    protected long mLocalTimestamp;
    protected long mRemoteTimestamp;
    private JSONObject localCustom;
    private JSONObject remoteCustom;

    /** This method is intended to be used internally only use @link getConflictingKey() to access the conflict key. */
    protected void setConflictingKey(String keyIdentifier) {
        conflictingKey = keyIdentifier;
    }

    /**
     * Gets the key for the conflict.
     * @return - the proper key identifier
     */
    public String getConflictingKey() { return conflictingKey; }

    /**
     * @return - The timestamp for the local conflict feature object;
     * may return null if an object is not available.
     */
    protected Date getLocalTimestamp() {
        // A timestamp of 0 or below yields null instead of the 1970 epoch date.
        if (mLocalTimestamp>0)
            return new Date(mLocalTimestamp);
        else return null;
    }

    protected void setLocalTimestamp(long cacheTimestamp) {
        this.mLocalTimestamp = cacheTimestamp;
    }

    /**
     * @return - The timestamp for the remote conflict feature object;
     * may return null if an object is not available.
     */
    protected Date getRemoteTimestamp() {
        if (mRemoteTimestamp>0)
            return new Date(mRemoteTimestamp);
        else return null;
    }

    protected void setRemoteTimestamp(long remoteTimestamp) {
        this.mRemoteTimestamp = remoteTimestamp;
    }

    /**
     *  @return - The local Feature object which conflicts;
     * may return null if an object is not available.
     */
    public JSONObject getLocalCustom() {
        // A value set through setLocalCustom takes precedence; otherwise the current setting is
        // read from the controller.
        if (localCustom != null) return localCustom;
        // callbackReference must hold an ICustomController, or the cast throws ClassCastException.
        if (callbackReference != null && callbackReference.get() != null)
            return ((ICustomController) callbackReference.get()).getCustomSetting();
        else return localCustom;
    }

    protected void setLocalCustom(JSONObject localCustom) {
        this.localCustom = localCustom;
    }

    public JSONObject getmRemoteCustom() {
        if (remoteCustom != null) return remoteCustom;
        // The remote lookup is keyed by mConflictJsonItem, not by conflictingKey.
        if (callbackReference != null && callbackReference.get() != null)
            return ((ICustomController) callbackReference.get()).getRemoteCustom(mConflictJsonItem);
        else return remoteCustom;
    }

    protected void setmRemoteCustom(JSONObject remoteCustom) {
        this.remoteCustom = remoteCustom;
    }

    /**
     * <p>Resolves this items conflicts.</p>
     * @param resolveBy - User choice of how to resolve the item.
     */
    @Override
    public void resolveConflict(ConflictResolution resolveBy) {
        // Without a controller, resolving does nothing and reports nothing.
        if (callbackReference!=null && callbackReference.get() != null)
            ((ICustomController) callbackReference.get()).resolveConflict(resolveBy);
    }
}
