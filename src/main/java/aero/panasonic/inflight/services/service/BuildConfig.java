package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceType;

import java.util.HashMap;
import java.util.Map;

class BuildConfig {
    private static String TAG = "BuildConfig";
    private Map<ServiceType, Object> components = new HashMap<>();
    private volatile static Object LOCK = new Object();
    private static BuildConfig instance;


    protected BuildConfig() {
    }

    public static BuildConfig getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new BuildConfig();
            }
        }
        return instance;
    }

    public final Object getRegistered(ServiceType type)  {
        return components.get(type);
    }

    public final void registerComponent(ServiceType type, ServiceRequestQueue object) {
        Log.v (TAG, "registerComponent() " + type.name());
        components.put(type, object);
    }

    public final void unregisterComponent(ServiceType type) {
        ServiceRequestQueue obj = (ServiceRequestQueue) components.remove(type);
        if (obj != null) {
            obj.deleteInstance();
        }
    }
}
