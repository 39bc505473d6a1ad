package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.analytics.AnalyticsTimeInterval;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeFlightdataDataSourceManager;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.Log;

import android.app.Service;
import android.content.Context;
import android.os.HandlerThread;
import android.os.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class IfeDataService extends Service {

    private static final String TAG;

    /**
     * Bundle keys shared by name, so changing a value breaks any reader that matches the literal.
     */
    public static final String BUNDLE_EXTRAS_DATA = "data";
    public static final String KEY_INVALID_ICAO = "invalid_icao";
    public static final String KEY_REQUEST_ID = "request_id";
    public static final String KEY_DATA_RESPONSE = "data_response";
    public static final String KEY_DATABUNDLE_RESPONSE = "databundle_response";
    public static final String KEY_FMI_IMAGE_FILTER = "fmi_image_filter";
    public static final String KEY_REQUEST_TYPE = "request_type";

    public static final String ANALYTICS = "analytics";
    public static final String ADVERTISING = "advertising";
    public static final String FLIGHTDATA = "flightdata";
    public static final String METADATA = "metadata";
    public static final String SEATPAIRING = "seatpairing";
    public static final String BROADCASTMAP = "broadcastmap";
    /**
     * This one is hyphenated, unlike the other service names; match it exactly.
     */
    public static final String PASSENGER_DATA = "passenger-data";
    public static final String PARENTALCONTROL = "parentalcontrol";
    public static final String CONTENTDISCOVERY = "contentdiscovery";
    public static final String SERVICEDISCOVERY = "servicediscovery";
    public static final String SYSTEMSERVICE = "systemservice";
    public static final String CATALOG = "catalog";
    public static final String AIRPORTINFO = "airportinfo";

    /**
     * A compile-time constant is inlined into the classes that read it, so changing it takes
     * effect only once those classes are recompiled.
     */
    public static final boolean PACDEBUG = true;

    private AnalyticsTimeInterval getHighPrice;

    private PrivilegeChecker mPrivilegeChecker;

    private static Context getRequestScreenDuration;

    private static getStartOffset AnalyticsRequestParcelable;
    private static TestHelper CatalogFilterParcelable;
    private static getChecksum getAnalyticsFilterParcelable;
    private static getOperationType getCatalogId;
    private static setOperationType getCategoryId;
    private static setFilePath getImageUrl;
    private static setFileName getItemIds;
    private static getFilePath getSeatClass;
    private static isUiRunningTest getSku;
    private static triggerEventsUITest getText;
    private static getSessionId getTitle;
    private static BuildConfig setAdjustment;
    private static setPacketSize setCatalogId;
    private static isSeatBack setCategoryId;
    private static getFileName setHighPrice;
    private static setChecksum setImageUrl;
    private static setPartNumber setItemIds;
    private static setFileSize setLowPrice;
    private static setVersion setRequestScreenDuration;
    private static getVersion setSeatClass;
    private static setIsSeatBack setSku;
    private static FileUpload setTitle;

    private IfeFlightdataDataSourceManager setText;
    private static buildDataBundle getAdjustment;

    private static getPartNumber getScreenLanguageCode;
    static setSessionId setScreenLanguageCode;

    private getFileSize setSeatIdPairs;
    private List<Integer> getSeatIdPairs;

    private static AtomicInteger getScreenCategory;

    private Map<Integer, String> getSkuWithQuantity = new HashMap<>();
    private HashMap<String, String> setSkuWithQuantity;

    private String getLowPrice;

    /**
     * Flight data events are only logged here; connection resets and unsubscribe completion change
     * no state.
     */
    private final IFlightDataEventCallback.Stub CatalogManagementRequestParcelable = new IFlightDataEventCallback.Stub() {
        @Override
        public void onConnectionReset() throws RemoteException {
        }

        @Override
        public void onFlightDataEventUpdate(int id, String filter) throws RemoteException {
            Log.i(TAG, "onFlightDataEventUpdate(" + id + ", " + filter + ")");
        }

        @Override
        public void onUnsuscribeDone() throws RemoteException {
            Log.v(TAG, "IFlightDataEventCallback.onUnsuscribeDone()");
        }
    };
    /**
     * Receives internal event strings over binder.
     */
    private final IPacInternalEventCallback.Stub compareTo =
            new IPacInternalEventCallback.Stub() {
                @Override
                public void onConnectionReset() throws RemoteException {
                }

                @Override
                public void onPacInternalEventUpdate(String s) throws RemoteException {
                    Log.v(TAG, "onPacInternalEventUpdate() " + String.valueOf(s));
                    PacInternalEventHelper.handleLoggingSet(s);
                }
            };

    private Map<Integer, Object> setCurrency = new HashMap<>();

    private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;

    // Background thread that handles response processing.
    final class getPartNumber extends HandlerThread {
        /**
         * The thread name shows up in thread dumps; it runs at default priority.
         */
        public getPartNumber() {
            super("ResponseController", android.os.Process.THREAD_PRIORITY_DEFAULT);
        }

        /**
         * The override keeps the base loop; removing super.run() would leave the thread without a
         * Looper, and getLooper() callers would block forever.
         */
        @Override
        public final void run() {
            super.run();
        }
    }

}
