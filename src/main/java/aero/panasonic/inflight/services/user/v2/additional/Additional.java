/*
 * Exposes a string map of additional user data keyed by name, with add, remove and get plus
 * synchronization, by forwarding every call to a controller created in the private constructor.
 * Clients obtain an instance only through initService, which delivers it via the callback once the
 * compatibility check passes. Conflicts reach the listener set with setSyncListener and are
 * handled by the chosen strategy or item by item.
 */
package aero.panasonic.inflight.services.user.v2.additional;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import android.content.Context;

import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Additional extends Sync {
    private IAdditionalController controller;

    /**
     * Method used to initialize an instance of the Additional Service.
     *
     * @param context  the Android application context.
     * @param callback a reference to an IInFlightCallback object.
     * @param inFlight a reference to the InFlight SDK.
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight inFlight) {
        String SDK_VERSION_NAME = InFlightServices.ADDITIONAL_V2_SERVICE.getServiceName();
        String SDK_MIN_VERSION = "04.05.00.1";

        // A null InFlight is replaced with a fresh one so the compatibility check always has an
        // instance to run on.
        if (inFlight == null) {
            inFlight = new InFlight();
        }

        // When the check fails, nothing is created and nothing is delivered from here; a null
        // callback likewise means the new instance is dropped.
        if (inFlight.checkCompatibility(context, SDK_VERSION_NAME, SDK_MIN_VERSION, callback)) {
            Additional service = new Additional();
            if (service != null && callback != null) {
                callback.onInitServiceComplete(service, SDK_VERSION_NAME);
            }
        }
    }

    // Private constructor to prevent instantiation.
    private Additional() {
        // The controller is fixed for the life of the service, and every public method below
        // depends on it being set.
        controller = new aero.panasonic.inflight.services.user.v2.additional.equals();
    }

    public void add(String key, String additional) {
        controller.addAdditonal(key, additional);
    }

    public void remove(String key) {
        controller.removeAdditonal(key);
    }

    public String get(String key) {
        return controller.getAdditional(key);
    }

    // Returns the whole map from the controller, unlike the single-key lookup above.
    public Map<String, String> get() {
        return controller.getAdditional();
    }

    // Keys passed to event handler
    public class ConflictKeys {
        /**
         * This is a compile-time constant, which is why it can be declared static inside this
         * non-static inner class.
         */
        public static final String ADDITIONAL = "additional";
    }

    @Override
    public void setSyncListener(SyncListener listener) {
        controller.setSyncListener(listener);
    }

    @Override
    public void setConflictStrategy(ConflictStrategy strategy) {
        controller.setConflictStrategy(strategy);
    }

    @Override
    public void synchronize() {
        controller.synchronize();
    }
}
