package aero.panasonic.inflight.services.user.v2.custom;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 *<p>A custom account setting is a general-purpose arbitrary data container
 * that can be synchronized.</p>
 *
 *<p>Each <code>Custom</code> instance can accommodate multiple
 *  separate Custom settings, each referenced by its own key.</p>
 */
public class Custom extends Sync {
    /**
     * Every public method hands off to this controller, and Custom keeps no settings of its own.
     */
    private ICustomController controller;

    /** Empty Constructor - Suppressed. */
    private Custom(){
        // The controller bound here ignores every write and returns null from each getter, so
        // settings and conflicts always read back as null.
        controller = new aero.panasonic.inflight.services.user.v2.custom.NullCustomController();
    }

    /**
     * This is the only way to get a Custom, because the constructor is private.
     */
    public static void initService(Context context, IInFlightCallback serviceListener, InFlight mInFlight){
        String serviceName = InFlightServices.CUSTOM_V2_SERVICE.getServiceName();
        // A null InFlight is replaced with a new one so the compatibility check can still run.
        if (mInFlight == null){
            mInFlight = new InFlight();
        }

        if (mInFlight.checkCompatibility(context, serviceName, "04.05.00.1", serviceListener)) {
            Custom mCustom = new Custom();
            // With a null listener the new instance is dropped, because nothing else holds it.
            if (serviceListener != null) {
                serviceListener.onInitServiceComplete(mCustom, serviceName);
            }
        }
    }

    /**
     * <p>Adds a custom setting and assign it a tag/ID (similar to a key).</p>
     * @param id - A key that will be used to reference the <code>data</code> method.
     * @param data - An object which can be <code>null</code> if you are not using it.
     */
    public void addCustomSetting(String id, JSONObject data) {
        controller.addCustomSetting(id, data);
    }

    /**
     * <p>Removes a custom setting from this <code>Custom</code> container.</p>
     * @param id - A key that will be used to remove a custom setting.
     */
    public void removeCustomSetting(String id) {
        controller.removeCustomSetting(id);
    }
    /**
     * <p> Gets a custom setting from the <code>Custom</code> container.</p>
     * @param id - key tha will be used to retrieve an object from the
     *           <code>Custom</code> container.
     */
    public JSONObject getCustomSetting(String id) {
        return controller.getCustomSetting(id);
    }

    /**
     * <p> Provides a list of all current unresolved conflicts.</p>
     */
    @Override
    public List<CustomConflictItem> getConflicts() {
        return controller.getConflicts();
    }

    /**
     * @return JsonObject
     */
    public JSONObject getCustomSetting() {
        return controller.getCustomSetting();
    }

    /**
     * <p>Sets an optional SyncListener for this Service to allow the application
     * to respond to local, in-flight, and remote conflicts.</p>
     * @param syncListener - an optional SyncListener implementation.
     */
    @Override
    public void setSyncListener(SyncListener syncListener) {
        controller.setSyncListener(syncListener);
    }

    /**
     * <p>Sets the desired conflict resolution strategy (which will be used if the application is not notified to handle a conflict).</p>
     * @param strategy - desired conflict resolution strategy.
     */
    @Override
    public void setConflictStrategy(ConflictStrategy strategy) {
        controller.setConflictStrategy(strategy);
    }

    /**
     * It performs the synchronization of custom settings.</p>
     */
    @Override
    public void synchronize() {
        controller.synchronize();
    }

    /**
     * <p>Keys identifying conflicting data.</p>
     */
    public class ConflictKeys {
        /** Custom settings can be obtained via Custom.ConflictKeys.CUSTOM */
        public static final String CUSTOM = "custom";
    }
}
