package aero.panasonic.inflight.services.servicecontrol;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemServiceV1 {
    private static final String TAG = SystemServiceV1.class.getSimpleName();
    /**
     * The SDK version string.
     */
    public static final String SDK_VERSION = "04.05.00.1";

    /**
     * Every public query and listener registration delegates to this controller.
     */
    private SystemServiceInfoController controller;

    /**
     * Set by initService and cleared once init completes or fails. Afterwards only the callback's
     * receiver keeps the instance.
     */
    static SystemServiceV1 instance = null;

    public enum ServiceState {
        ENABLED,
        TEMPORARY_DISABLED,
        PERMANENTLY_DISABLED
    }

    public static class SystemServiceInfo {
        private static final String TAG = SystemServiceInfo.class.getSimpleName();

        public static final String VOD = "svcPedVOD";
        public static final String AVOD = "svcPedAVOD";
        public static final String PPV = "svcPedPPV";
        public static final String AOD = "svcPedAOD";

        private String serviceCode;
        private String displayName;
        private ServiceState serviceState;
        /**
         * Defaults to "ped". The list parsers set "ped" or "seat" for each list.
         */
        private String serviceType = "ped";
        /**
         * CTor
         */
        public SystemServiceInfo() {
        }

        /**
         * Checking the Json string: {"param1":"svcDvXXXXX","param2":"1","param3":"1","param4":"seat"}
         * param1: the code of the service
         * param2: the first bit:
         *          1 - translation: ENABLED
         *          otherwise - translation: TEMPORARY_DISABLED
         * param3: the second bit:
         *          1 - translation: PERMANENTLY_DISABLED
         * param4: identifier for multi-attribute case
         *          "seat": this service run only in this seat
         * Without param1 the keys media_uri, display_name, blocked and enabled are read instead.
         * @param data the JSON object describing the service
         */
        SystemServiceInfo(JSONObject data) {
            try {
                // Objects carrying param1 use the compact param form and all others the named-key
                // form. In the param form displayName is never set and stays null.
                if (data.has("param1")) {
                    if(data.has("param1") && !data.isNull("param1") && !data.getString("param1").equals("")) {
                        serviceCode = data.getString("param1");
                    } else {
                        serviceCode = "INVALID";
                    }
                        // the second bit translation to state
                    if (data.has("param3") && !data.isNull("param3") && !data.getString("param3").equals("")) {
                        if (data.getString("param3").equalsIgnoreCase("1")) {
                            setServiceState(ServiceState.PERMANENTLY_DISABLED);
                        }
                    }
                    if (serviceState != ServiceState.PERMANENTLY_DISABLED && data.has("param2") && !data.isNull("param2") && !data.getString("param2").equals("")) {
                        // the first bit translation to state
                        if (data.getString("param2").equalsIgnoreCase("1")) {
                            setServiceState(ServiceState.ENABLED);

                        } else {
                            setServiceState(ServiceState.TEMPORARY_DISABLED);
                        }
                    }

                    if (data.has("param4")&& !data.isNull("param4") && !data.getString("param4").equals("")) {
                        // the fourth param is for ome special case, if the service only runs in this seat
                        // the data will be like this {"param1":"svcDvXXXXX","param2":"1","param3":"1","param4":"seat"}
                        if (data.getString("param4").equals("seat")) {
                            // Any other param4 value leaves the default "ped". The list parsers
                            // overwrite the type after construction in every case.
                            setServiceType("seat");
                        }

                    }
                } else {
                    if (data.has("media_uri") && !data.isNull("media_uri") && !data.getString("media_uri").equals("")) {
                        serviceCode = data.getString("media_uri");
                    } else {
                        serviceCode = "INVALID";
                    }
                    if (data.has("display_name") && !data.isNull("display_name") && !data.getString("display_name").equals("")) {
                        setServiceDisplayName(data.getString("display_name"));
                    } else {
                        displayName = "INVALID";
                    }

                    // blocked takes precedence over enabled. A missing, null or false enabled
                    // yields TEMPORARY_DISABLED.
                    if (data.has("blocked") && !data.isNull("blocked") && data.getBoolean("blocked")) {
                        setServiceState(ServiceState.PERMANENTLY_DISABLED);
                    } else if (data.has("enabled") && !data.isNull("enabled") && data.getBoolean("enabled")) {
                        setServiceState(ServiceState.ENABLED);
                    } else {
                        setServiceState(ServiceState.TEMPORARY_DISABLED);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "paring json error: " + data.toString());
            }

        }

        @Override
        public String toString() {
            // serviceState may be null here, so it is concatenated rather than calling its toString().
            return "SystemServiceInfo{" +
                    "serviceId=" +
                    serviceCode +
                    ", serviceCode=" +
                    displayName +
                    ", serviceState=" +
                    serviceState +
                    ", serviceType=" +
                    serviceType +
                    '}';
        }

        /**
         * Identity is the service code alone, so two infos with the same code but a different
         * state, name or type are equal. Entries without a usable code all share "INVALID" and
         * compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof SystemServiceInfo) {
                return serviceCode.equals(((SystemServiceInfo) obj).serviceCode);
            } else {
                return false;
            }
        }

        /**
         * Hashes only serviceCode to stay consistent with equals.
         */
        @Override
        public int hashCode() {
            return serviceCode.hashCode();
        }

        /**
         * This method return the service code, this will be used to identfiy the different service.
         * @return the service code as string.
         */
        public String getServiceCode() {
            return serviceCode;
        }

        protected void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        /**
         * This method return the service display name, this will be only used for UI purpose.
         * @return the Service display name as string.
         */
        public String getServiceDisplayName() {
            return displayName;
        }

        protected void setServiceDisplayName(String displayName) {
            this.displayName = displayName;
        }

        /**
         * This method return the service enabled state.
         * @return the state type in the {@link ServiceState}
         */
        public ServiceState getServiceState() {
            return serviceState;
        }

        protected void setServiceState(ServiceState serviceState) {
            this.serviceState = serviceState;
        }

        protected void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        protected void setServiceTypeToSeat() {
            this.serviceType = "seat";
        }

        protected void setServiceTypeToPed() {
            this.serviceType = "ped";
        }

        public String getServiceType() {
            return serviceType;
        }
    }

    public interface AvailableServicesListReadyListener {
        /**
         * indicates the available services list is ready.
         */
        void onAvailableServicesListReady();

        /**
         * indicates the seat services list is ready.
         */
        void onSeatServicesListReady();

        /**
         * Called on error with the available services list request.
         */
        void onAvailableServicesListError();
    }

    public interface ServiceStateChangedListener {
        void onServiceStateChanged(SystemServiceInfo systemServiceInfo);
    }

    public enum SystemServiceInfoError {
        SYSTEM_SERVICE_INFO_ERROR_UNKNOWN,
        SYSTEM_SERVICE_INFO_ERROR_BAD_REQUEST,
        SYSTEM_SERVICE_INFO_ERROR_CONNECTION_ERROR,
        SYSTEM_SERVICE_INFO_ERROR_BAD_RESPONSE,
        SYSTEM_SERVICE_INFO_ERROR_SERVICE_NOT_FOUND;

        /**
         * The id is the enum ordinal, as returned by getErrorId: 3 maps to
         * SYSTEM_SERVICE_INFO_ERROR_BAD_RESPONSE. An id outside 0..4 throws
         * ArrayIndexOutOfBoundsException, and reordering the constants changes every id.
         */
        public static SystemServiceInfoError getSystemServiceInfoErrorById(int errorId) {
            return SystemServiceInfoError.values()[errorId];
        }

        /**
         * Gets the error with the corresponding error-ID.
         * @param sysServiceInfoErrorId the error ID
         * @return the error with that ID
         */
        public static SystemServiceInfoError getErrorById(int sysServiceInfoErrorId) {
            // Same lookup as getSystemServiceInfoErrorById, with the same id range.
            return SystemServiceInfoError.values()[sysServiceInfoErrorId];
        }

        /**
         * Gets the error-Message to the corresponding error.
         * @param errorCode given error-code
         * @return given error-code as user-readable error-message
         */
        public static String getErrorMessage(SystemServiceInfoError errorCode) {
            // A null errorCode throws NullPointerException at the switch. The default only covers
            // constants added later without a case.
            switch (errorCode) {
                case SYSTEM_SERVICE_INFO_ERROR_BAD_REQUEST:
                    return "Bad request error.";
                case SYSTEM_SERVICE_INFO_ERROR_BAD_RESPONSE:
                    return "Bad response from server.";
                case SYSTEM_SERVICE_INFO_ERROR_CONNECTION_ERROR:
                    return "Connection error.";
                case SYSTEM_SERVICE_INFO_ERROR_SERVICE_NOT_FOUND:
                    return "Service not found.";
                case SYSTEM_SERVICE_INFO_ERROR_UNKNOWN:
                    return "Unknown error.";
                default:
                    return "Error code not found.";
            }
        }

        /**
         * Gets the ID of this error.
         * @return the error ID of this error
         */
        public final int getErrorId() {
            // Ordinal based, so it round-trips through getErrorById.
            return ordinal();
        }
    }

    public interface AvailableServicesListChangedListener {
        /**
         * Gets called whenever the list of available services has changed.
         * @param systemServiceInfoList list of all available systemServices
         */
        void onAvailableServicesListChanged(List<SystemServiceInfo> systemServiceInfoList);

        /**
         * Called on error with the available services list request.
         * @param error error-code
         */
        void onSystemServiceInfoError(SystemServiceInfoError error);
    }

    /**
     * Private, so instances come only from initService.
     */
    private SystemServiceV1(Context context, SystemServiceV1.AvailableServicesListReadyListener listener) {
        controller = new SystemServiceInfoController(context, listener);
    }

    public static void initService(Context context, IInFlightCallback callback, InFlight inFlight) {
        final String serviceName = InFlightServices.SYSTEM_SERVICE_INFO_V1_SERVICE.getServiceName();
        if (inFlight == null) {
            // A null inFlight is replaced so the compatibility check can still run.
            inFlight = new InFlight();
        }
        // When the check fails, no instance is created and the ready listener is never registered.
        if (!inFlight.checkCompatibility(context, serviceName, SystemServiceV1.SDK_VERSION, callback)) {
            return;
        }
        // init completes only once both the available and the seat services lists are ready
        SystemServiceV1.instance = new SystemServiceV1(context.getApplicationContext(),new AvailableServicesListReadyListener() {

            // The flags are set inside synchronized(this), since either ready callback may arrive
            // first.
            private boolean availableListReady = false;
            private boolean seatListReady = false;

            @Override
            public final void onAvailableServicesListReady() {
                Log.v(TAG, "onAvailableServicesListReady() received, isSeatServicesListReady: " + seatListReady);
                synchronized (this) {
                    availableListReady = true;

                    // Whichever list arrives second completes init. The static instance is handed
                    // to the callback once and then cleared, so a later ready event finds it null
                    // and does not report again.
                    if (seatListReady) {
                        if(callback != null && SystemServiceV1.instance != null) {
                            callback.onInitServiceComplete(SystemServiceV1.instance, serviceName);
                        }
                        instance = null;
                    }
                }
            }

            @Override
            public final void onSeatServicesListReady() {
                Log.v(TAG, "onSeatServicesListReady() received, isAvailableServicesListReady: " + availableListReady);
                synchronized (this) {
                    seatListReady = true;

                    if (availableListReady) {
                        if(callback != null && SystemServiceV1.instance != null) {
                            callback.onInitServiceComplete(SystemServiceV1.instance, serviceName);
                        }
                        instance = null;
                    }
                }
            }

            // Any list error fails init and clears the instance, so ready events after it never
            // report completion. Each further error call reports failure again.
            @Override
            public final void onAvailableServicesListError() {
                synchronized (this) {
                    if(callback != null) {
                        callback.onInitServiceFailed(serviceName, InFlight.Error.ERROR_SERVICE_UNAVAILABLE);
                    }
                    instance = null;
                }
            }
        });
    }

    /**
     * The caller calls this method to get a list of available SystemServices independent of a seat.
     *
     * @return List of available system services
     */
    public List<SystemServiceInfo> getAvailableServicesList() {
        return this.controller.getAvailableServicesList();
    }

    /**
     * The caller calls this method to get a list of available SystemServices dependent of seat.
     *
     * @return List of available system services for current seat
     */
    public List<SystemServiceInfo> getSeatServicesList() {
        return this.controller.getSeatServicesList();
    }

    /**
     * The caller calls this method to register a listener in order to get notified
     * whenever a previously queried available services list is changed.
     *
     * @param listener callback
     */
    public void setAvailableServicesListChangedListener(AvailableServicesListChangedListener listener) {
        this.controller.setAvailableServicesListChangedListener(listener);
    }

    /**
     * The caller calls this method to register a listener in order to get notified
     * whenever the status of a service has changed.
     *
     * @param listener ServiceStateChangedListener
     */
    public void setServiceStateChangedListener(ServiceStateChangedListener listener) {
        this.controller.setServiceStateChangedListener(listener);
    }

    /**
     * Retrieves the current state of one single service.
     *
     * @param systemServiceInfoId The service Id of the service, the state of which is requested.
     * @return Enum value describing the state, eg. Enabled or Disabled
     */
    public ServiceState getServiceState(String systemServiceInfoId) throws SystemServiceInvalidServiceCodeException {

        return this.controller.getServiceState(systemServiceInfoId);
    }

    /**
     * The controller is stopped only when this object is garbage-collected. This class has no
     * other stop path.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (controller != null) {
            controller.onStop();
        }
    }
}
