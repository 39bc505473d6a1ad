/*
 * A no-op ICustomController. Every setter, conflict, listener and sync call does nothing, and
 * every getter, getConflicts included, returns null rather than an empty value. A caller therefore
 * has to null-check each result before using it.
 */
package aero.panasonic.inflight.services.user.v2.custom;

import aero.panasonic.inflight.services.user.v2.ConflictResolution;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import java.util.List;

import org.json.JSONObject;

/**
 * Empty implementation of ICustomController.
 */

final class NullCustomController implements ICustomController{
    public NullCustomController() {
    }

    @Override
    public final void addCustomSetting(String key, JSONObject json) {
    }

    @Override
    public final void removeCustomSetting(String key) {
    }

    @Override
    public final JSONObject getCustomSetting(String key) {
        return null;
    }

    @Override
    public final List<CustomConflictItem> getConflicts() {
        return null;
    }

    @Override
    public final void resolveConflict(ConflictResolution resolveBy) {
    }

    @Override
    public final JSONObject getCustomSetting() {
        return null;
    }

    @Override
    public final void setSyncListener(Sync.SyncListener syncListener) {
    }

    @Override
    public final void setConflictStrategy(ConflictStrategy strategy) {
    }

    @Override
    public final void synchronize() {
    }

    @Override
    public final JSONObject getRemoteCustom(String key) {
        return null;
    }
}
