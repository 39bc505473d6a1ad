package aero.panasonic.inflight.services.servicediscovery;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that allows the application to detect the set of available
 * In-Flight services (as well as their status and any available
 * sub-functionalities.)
 *
 * <P>A set of event listeners notify the application when the status
 * of a service or of the global in-flight server changes.</P>
 */
public class ServiceDiscoveryV1 {
    private static final String TAG = ServiceDiscoveryV1.class.getSimpleName();

    private ServiceDiscoveryController controller;
    public static final String SDK_VERSION = "";

    @SuppressWarnings("unused")
    public enum ServiceState {
        UNKNOWN,
        ENABLED,
        DISABLED,
        NOT_AVAILABLE
    }

    public enum ServiceCapability {
        UNKNOWN,
        WIFI_PAIRING_PED_INITIATED,
        WIFI_PAIRING_SEAT_INITIATED
    }

    /**
     * Description of one of the In-Flight services available for the application.
     * <P>The service description yields the state of the service (e.g. "Enabled", "Disabled").</P>
     */
    public static class ServiceInfo {
        private String name;
        private ServiceState state;
        private List<ServiceCapability> capabilities = new ArrayList<>();

        /**
         * Default constructor.
         */
        public ServiceInfo() {
            //Default constructor
        }

        /**
         * Builds the service description from its JSON data.
         * <P>The name falls back to "data_error" when missing or empty.
         * The capability values "fromped" and "fromseat" map to
         * WIFI_PAIRING_PED_INITIATED and WIFI_PAIRING_SEAT_INITIATED.</P>
         *
         * @param data Data read from the service discovery response
         */
        public ServiceInfo(JSONObject data) {
            try {
                if (data.has("name") && !data.isNull("name") && !data.getString("name").equals("")) {
                    name = data.getString("name");
                }
                else {
                    name = "data_error";
                }

                if (data.has("state") && !data.isNull("state") && !data.getString("state").equals("")) {
                    String stringState = data.getString("state");

                    if (stringState.equalsIgnoreCase("UNKNOWN")) {
                        state = ServiceState.UNKNOWN;
                    }
                    else if (stringState.equalsIgnoreCase("ENABLED")) {
                        state = ServiceState.ENABLED;
                    }
                    else if (stringState.equalsIgnoreCase("DISABLED")) {
                        state = ServiceState.DISABLED;
                    }
                    else if (stringState.equalsIgnoreCase("NOT_AVAILABLE")) {
                        state = ServiceState.NOT_AVAILABLE;
                    }
                    else {
                        state = null;
                    }
                }

                //capability is an optional field.
                if (data.has("capability") && !data.isNull("capability")) {
                    JSONArray jArray = data.getJSONArray("capability");
                    if( jArray.length() > 0 ) {
                        for( int i = 0; i < jArray.length(); i++ ) {
                            String capability = jArray.getString(i);
                            if( capability.equalsIgnoreCase("fromped") ) {
                                capabilities.add(ServiceCapability.WIFI_PAIRING_PED_INITIATED);
                            } else if ( capability.equalsIgnoreCase("fromseat") ) {
                                capabilities.add(ServiceCapability.WIFI_PAIRING_SEAT_INITIATED);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "ServiceInfo() error: " + e.toString());
            }
        }

        @Override
        public String toString() {
            return "ServiceInfo" +
                    "{serviceName=" + name +
                    " , serviceState=" + state +
                    "}";
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ServiceInfo) {
                return name.equals(((ServiceInfo) obj).name);
            }
            else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        /**
         * Provides the name of the Service, as text.
         * @return name of the service.
         */
        public String getServiceName() {
            return name;
        }

        protected void setServiceName(String name) {
            this.name = name;
        }

        /**
         * Provides the current state of the Service (enabled/disabled/...)
         * @return state of the service.
         */
        public ServiceState getServiceState() {
            return state;
        }

        /**
         * Provides a set of sub-functionalities available for the service.
         * @return List of capabilities of the service.
         */
        public List<ServiceCapability> getServiceCapability() {
            return capabilities;
        }

        protected void setServiceState(ServiceState state) {
            this.state = state;
        }
    }

    /**
     * Callback interface for the Get Server Status request.
     */
    public interface ServerStatusCallback {
        /**
         * Invoked with the reachability of the In-Flight services server.
         * <P>Note: This does not take into account the availability of the
         * actual services.</P>
         *
         * @param running <code>true</code> if the server is reachable, <code>false</code> otherwise.
         */
        void isServerAvailable(boolean running);
    }

    /**
     * Callback interface for the notification event called when the Service Discovery List is updated.
     */
    public interface ServiceDiscoveryListChangedListener {
        /**
         * Invoked when the list of available In-Flight services is updated.
         * @param services Set of ServiceInfo describing each service available
         */
        void onServiceDiscoveryListChanged(List<ServiceInfo> services);
    }

    /**
     * Callback interface for the notification event called separately for each modified service.
     */
    public interface ServiceStateChangedListener {
        /**
         * Invoked when the state of a single service is updated.
         * @param service Description of the service whose state has been updated.
         */
        void onServiceStateChanged(ServiceInfo service);
    }

    /**
     * Callback interface for the notification event called when the availability of the In-Flight services server changes.
     */
    public interface ServerStatusChangedListener {
        /**
         * Invoked when the availability of the in-flight server changes.
         *
         * @param running <code>true</code> if the server is reachable, <code>false</code> otherwise.
         */
        void onServerStatusChangedListener(boolean running);
    }

    /**
     * Callback interface for the notification when the Service Discovery List is ready.
     */
    public interface ServiceDiscoveryListReadyListener {
        /**
         * Invoked when the service discovery list has been retrieved.
         */
        void onServiceDiscovered();

        /**
         * Invoked when the service discovery list could not be retrieved.
         */
        void onServiceDiscoveryError();
    }

    /**
     * Do not call the constructor directly, use {@link ServiceDiscoveryV1#initService(Context, IInFlightCallback, InFlight)} instead.
     *
     * @param context application context
     * @param listener notified when the service list is ready or failed
     */
    private ServiceDiscoveryV1(Context context, ServiceDiscoveryListReadyListener listener) {
        Log.v(TAG, "create ServiceDiscoveryV1");
        controller = new ServiceDiscoveryController(context, listener);
    }

    /**
     * Init service call.
     * Instantiate the ServiceDiscoveryV1 instance and wait for the initialization of the service list.
     *
     * @param context context
     * @param callback service callback
     * @param connector connector
     */
    public static void initService(final Context context, final IInFlightCallback callback, InFlight connector) {
        final String serviceName = InFlightServices.SERVICE_DISCOVERY_V1_SERVICE.getServiceName();

        if (connector == null) {
            connector = new InFlight();
        }

        boolean isCompatible = connector.checkCompatibility(context,
                serviceName, SDK_VERSION, callback);

        if (!isCompatible) {
            return;
        }
        // Each call holds its own instance until its list is ready, so a second call made
        // meanwhile neither replaces nor clears it.
        final ServiceDiscoveryV1[] instance = new ServiceDiscoveryV1[1];
        instance[0] = new ServiceDiscoveryV1(context.getApplicationContext(), new ServiceDiscoveryListReadyListener() {
            @Override
            public void onServiceDiscovered() {
                if (callback != null) {
                    callback.onInitServiceComplete(instance[0], serviceName);
                }
                instance[0] = null;
            }

            @Override
            public void onServiceDiscoveryError() {
                if (callback != null) {
                    callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
                }
                instance[0] = null;
            }
        });
    }

    /**
     * General method to check if the In-Flight server is up and running.
     * <P>This is a static method you can call before you initialize the In-Flight services.</P>
     * <P>Note: This function does not take into account the availability of the
     * actual services.</P>
     *
     * @param callback Interface definition to be invoked with the server status
     */
    public static void getServerStatus(ServiceDiscoveryV1.ServerStatusCallback callback) {
        ServiceDiscoveryController.getServerStatus(callback);
    }

    /**
     * Returns a snapshot of the services currently advertised from the in-flight server.
     * @return List of the services detected from the in-flight server
     */
    public List<ServiceInfo> getAvailableServices() {
        return this.controller.getAvailableServices();
    }

    /**
     * Returns the ServiceState for a specific in-flight service.
     *
     * @param serviceName name of the service
     * @return ServiceState State of the service
     * @throws ServiceDiscoveryInvalidServiceNameException If the service name is invalid
     */
    public ServiceState getServiceState(String serviceName)
            throws ServiceDiscoveryInvalidServiceNameException {
        return this.controller.getServiceState(serviceName);
    }

    /**
     * General method to check if the In-Flight server is up and running.
     *
     * @return <code>true</code> if the server is reachable, <code>false</code> otherwise.
     */
    public boolean isServerAvailable() {
        return this.controller.isServerAvailable();
    }

    /**
     * Method to set the listener for the service state changes.
     * @param listener The service discovery listener
     */
    public void setServiceStateChangedListener(ServiceStateChangedListener listener) {
        this.controller.setServiceStateChangedListener(listener);
    }

    /**
     * Method to set the listener for the server status changes.
     * @param listener The server status listener
     */
    public void setServerStatusChangedListener(ServerStatusChangedListener listener) {
        this.controller.setServerStatusChangedListener(listener);
    }

    /**
     * Method to set the listener for the service discovery list changes.
     * @param listener The service discovery list listener
     */
    public void setServiceDiscoveryListChangedListener(ServiceDiscoveryListChangedListener listener) {
        this.controller.setServiceDiscoveryListChangedListener(listener);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Log.v(TAG, "finalize()");
        if (controller != null) {
            controller.release();
        }
    }
}
