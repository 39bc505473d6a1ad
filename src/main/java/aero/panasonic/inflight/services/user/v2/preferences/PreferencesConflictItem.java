/*
 * Wraps one conflict record, given as JSON, between locally stored and remotely received
 * preferences, and lets the caller inspect both sides and choose a resolution. The constructor
 * copies the raw JSON text, the key, both values and both timestamps, and derives the conflicting
 * key. The preference getters return a value set on this item or otherwise ask the controller, and
 * resolveConflict hands this item and the chosen resolution back to that same controller.
 */
package aero.panasonic.inflight.services.user.v2.preferences;

import aero.panasonic.inflight.services.user.v2.ConflictItem;
import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.json.JSONObject;

/**
 * Conflict item for user preferences.
 */
public class PreferencesConflictItem extends ConflictItem {
    private static final String TAG = "PreferencesConflictItem";

    private String conflictingKey;


    /**
     * Held weakly so this item does not keep the controller alive; once the controller is
     * collected, the lookups below fall back to null and resolveConflict does nothing.
     */
    private WeakReference<IPreferencesController> controller;
    private PreferenceItem localPreferences;
    private PreferenceItem remotePreferences;

    protected long mLocalTimestamp;
    protected long mRemoteTimestamp;

    PreferencesConflictItem(IPreferencesController controller, JSONObject json) {
        Log.v(TAG, "CustomConflictItem() " + json);
        this.controller = new WeakReference<>(controller);

        /** Set attributes */
        mConflictJsonItem = json.toString();
        key = json.optString("conflict_key");
        mLocalJsonItem = json.optString("local_value");
        mRemoteJsonItem = json.optString("remote_value");
        // optLong yields 0 when a timestamp is absent, and the Date getters report that as null.
        mLocalTimestamp = json.optLong("local_timestamp");
        mRemoteTimestamp = json.optLong("remote_timestamp");

        String tmpKey = key;

        // A key such as "x~genre" keeps only the text after the first "~", giving "genre", and a
        // key without "~" is kept whole. A missing or empty key becomes the generic preferences
        // key.
        if (tmpKey != null && !tmpKey.isEmpty()) {
            int firstCharSubKey = tmpKey.indexOf("~");
            if(firstCharSubKey != -1) {
                tmpKey = tmpKey.substring(firstCharSubKey + 1, tmpKey.length());
            }
        } else {
            tmpKey = Preferences.ConflictKeys.PREFERENCES;
        }

        conflictingKey = tmpKey;
    }

    //Package visibility
    final String localJsonItem() {
        return mLocalJsonItem;
    }

    //Package visibility
    final String remoteJsonItem() {
        return mRemoteJsonItem;
    }

    //Package visibility
    final String conflictJsonItem() {
        return mConflictJsonItem;
    }


    protected void setConflictingKey(String conflictingKey) {
        this.conflictingKey = conflictingKey;
    }

    /**
     * Gets the conflicting key.
     *
     * @return the conflicting key.
     */
    public String getConflictingKey() {
        return conflictingKey;
    }

    protected Date getLocalTimestamp() {
        return mLocalTimestamp > 0 ? new Date(mLocalTimestamp) : null;
    }

    protected void setLocalTimestamp(long localTimestamp) {
        this.mLocalTimestamp = localTimestamp;
    }

    protected Date getRemoteTimestamp() {
        return mRemoteTimestamp > 0 ? new Date(mRemoteTimestamp) : null;
    }

    protected void setRemoteTimestamp(long remoteTimestamp) {
        this.mRemoteTimestamp = remoteTimestamp;
    }

    /**
     * Return the local value of the preferences.
     *
     * @return local preferences
     */
    public PreferenceItem getLocalPreferences() {
        // A preferences object set on this item takes priority; otherwise the controller's current
        // preferences stand for the local side.
        if (localPreferences != null) {
            return localPreferences;
        } else if (controller.get() != null) {
            return controller.get().getPreferences();
        }

        return localPreferences;
    }

    protected void setLocalPreferences(PreferenceItem localPreferences) {
        this.localPreferences = localPreferences;
    }

    /**
     * Return the remote value of the preferences.
     *
     * @return remote preferences
     */
    public PreferenceItem getRemotePreferences() {
        if (remotePreferences != null) {
            return remotePreferences;
        } else if (controller.get() != null) {
            // The full conflict JSON text, not just the remote value, is passed to the controller.
            return controller.get().getRemotePreferences(mConflictJsonItem);
        } else {
            return remotePreferences;
        }
    }

    protected void setRemotePreferences(PreferenceItem remotePreferences) {
        this.remotePreferences = remotePreferences;
    }

    /**
     * Used to inform seat back to resolve the conflict and what resolution to apply.
     *
     * @param resolution the resolution to apply.
     */
    @Override
    public void resolveConflict(ConflictResolution resolution) {
        if (controller.get() != null) {
            controller.get().resolveConflict(this, resolution);
        }
    }
}
