/*
 * A process-wide lazy singleton that maps each ServiceType to a ServiceRequestQueue. Registering
 * replaces any earlier entry for the type, and unregistering removes the entry and calls
 * deleteInstance on the removed queue.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import java.util.HashMap;
import java.util.Map;

class ComponentRegistry {
    private static String TAG = "ComponentRegistry";
    private Map<ServiceType, Object> components = new HashMap<>();
    private volatile static Object LOCK = new Object();
    private static ComponentRegistry instance;


    protected ComponentRegistry() {
    }

    /**
     * Creation is guarded by LOCK, so concurrent first calls share one instance.
     */
    public static ComponentRegistry getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ComponentRegistry();
            }
        }
        return instance;
    }

    /**
     * Returns null for a type that was never registered or has since been removed.
     */
    public final Object getRegistered(ServiceType type)  {
        return components.get(type);
    }

    public final void registerComponent(ServiceType type, ServiceRequestQueue object) {
        Log.v (TAG, "registerComponent() " + type.name());
        components.put(type, object);
    }

    public final void unregisterComponent(ServiceType type) {
        // Does nothing more when no queue is registered for the type.
        ServiceRequestQueue obj = (ServiceRequestQueue) components.remove(type);
        if (obj != null) {
            obj.deleteInstance();
        }
    }
}
