package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class IfeDataService extends Service {

    private static final String TAG;
    /**
     * These static handlers are created once per process on the first bind, then reused by every
     * later bind.
     */
    private static getStartOffset AnalyticsRequestParcelable;
    private static TestHelper CatalogFilterParcelable;
    private static buildDataBundle getAdjustment;
    private static getChecksum getAnalyticsFilterParcelable;
    private static getOperationType getCatalogId;
    private static setOperationType getCategoryId;
    private static setFilePath getImageUrl;
    private static setFileName getItemIds;
    private static Context getRequestScreenDuration;
    private static getPartNumber getScreenLanguageCode;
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
    /**
     * Package-private so other classes in this package can post to the handler. It is null until
     * the first onBind.
     */
    static setSessionId setScreenLanguageCode;
    private static getVersion setSeatClass;
    private static setIsSeatBack setSku;
    private static FileUpload setTitle;
    /**
     * Running counter for request ids. It is shared by all instances and only ever incremented.
     */
    private static AtomicInteger getScreenCategory;

    /**
     * Cabin class, set only on seatback devices. Elsewhere it stays null.
     */
    private String getLowPrice;
    private List<Integer> getSeatIdPairs;

    private PrivilegeChecker mPrivilegeChecker;

    private getFileSize setSeatIdPairs;

    private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;

    static {
        TAG = "IfeDataService";
        getScreenCategory = new AtomicInteger();
    }


    /**
     * Worker thread whose looper backs the setSessionId handler, so messages posted to it run off
     * the main thread.
     */
    final class getPartNumber extends HandlerThread {

        public getPartNumber() {
            super("ResponseController", Process.THREAD_PRIORITY_DEFAULT);
        }
        @Override
        public final void run() {
            super.run();
        }
    }


    /**
     * Null until the first onBind creates it.
     */
    static getFilePath HttpAuthConnection$1() {
        return getSeatClass;
    }

    /**
     * Holds the application context set in onCreate. Callers see null before the service is
     * created.
     */
    static Context HttpAuthConnection$AuthToken() {
        return getRequestScreenDuration;
    }

    /**
     * Builds a request id from a prefix for the request type and a running counter.
     */
    private static String TestHelper(RequestType requestType) {
        // Ids come out as prefix plus counter, for example "md-category-" and 1 give
        // "md-category-1". A few prefixes have no trailing dash, so the number follows directly,
        // as in "passenger-data3".
        StringBuilder requestKeyBuilder = new StringBuilder();
        // Several request types share one prefix. Any type not listed falls to "default-request-".
        switch (requestType) {
            case REQUEST_CATALOG_MANAGEMENT_ENABLE_CATALOG:
                requestKeyBuilder.insert(0, "cm-ec-");
                break;
            case REQUEST_CATALOG_MANAGEMENT_DISABLE_CATALOG:
                requestKeyBuilder.insert(0, "cm-dc-");
                break;
            case REQUEST_CATALOG_MANAGEMENT_ENABLE_ORDERING:
                requestKeyBuilder.insert(0, "cm-eo-");
                break;
            case REQUEST_CATALOG_MANAGEMENT_DISABLE_ORDERING:
                requestKeyBuilder.insert(0, "cm-do-");
                break;
            case REQUEST_CATALOG_MANAGEMENT_CATALOG_STATUS:
                requestKeyBuilder.insert(0, "cm-cs-");
                break;
            case REQUEST_CATALOG_MANAGEMENT_ORDERING_STATUS:
                requestKeyBuilder.insert(0, "cm-os-");
                break;
            case REQUEST_CATEGORY:
            case REQUEST_CATEGORY_ROOT:
                requestKeyBuilder.insert(0, "md-category-");
                break;
            case REQUEST_GROUP_CATEGORY_MEDIA:
                requestKeyBuilder.insert(0, "md-group-category-media-");
            case REQUEST_CATEGORY_MEDIA:
                requestKeyBuilder.insert(0, "md-category-media-");
                break;
            case REQUEST_MEDIA_AGGREGATE:
                requestKeyBuilder.insert(0, "md-media-aggregate-");
                break;
            case REQUEST_MEDIA_METADATA:
                requestKeyBuilder.insert(0, "md-media-metadata-");
                break;
            case REQUEST_MEDIA_METADATA_LIST:
                requestKeyBuilder.insert(0, "md-media-metadata-list-");
                break;
            case REQUEST_MEDIA_META_IMAGE:
                requestKeyBuilder.insert(0, "md-image-");
                break;
            case REQUEST_MEDIA_SEARCH:
                requestKeyBuilder.insert(0,"md-media-text-search-");
                break;
            case REQUEST_MEDIA_SEARCH_BY_FIELD:
                requestKeyBuilder.insert(0, "md-media-field-search-");
                break;
            case REQUEST_FLIGHT_DATA:
                requestKeyBuilder.insert(0, "fd-get-data-");
                break;
            case REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION:
                requestKeyBuilder.insert(0, "fmi-avilable-resolution-");
                break;
            case REQUEST_FLIGHT_MAP_IMAGE:
                requestKeyBuilder.insert(0, "fmi-get-image-");
                break;
            case REQUEST_INITIATE_PAIRING:
                requestKeyBuilder.insert(0, "seat-paring-initiate-");
                break;
            case REQUEST_SWITCH_PAIR_MODE:
                requestKeyBuilder.insert(0, "seat-switch-pair-mode-");
                break;
            case REQUEST_INITIATE_PAIRING_WITH_PASSCODE:
                requestKeyBuilder.insert(0, "seat-pairing-initiate-with-passcode-");
                break;
            case REQUEST_UNPAIR:
                requestKeyBuilder.insert(0, "seat-unpair-");
                break;
            case REQUEST_REMOTE_MESSAGE_ASYNC:
                requestKeyBuilder.insert(0, "seat-rc-message-async");
                break;
            case REQUEST_REMOTE_MESSAGE_SYNC:
                requestKeyBuilder.insert(0, "seat-rc-message-sync");
                break;
            case REQUEST_GET_SEATSERVICE_CAPABILITY:
                requestKeyBuilder.insert(0, "seat-get-seatservice-capability");
                break;
            case REQUEST_AIRPORT_INFO_BY_ICAOS:
                requestKeyBuilder.insert(0, "airportinfo-icaos-");
                break;
            case REQUEST_AVAILABLE_SYSTEM_SERVICES:
                requestKeyBuilder.insert(0, "system-service-info-");
                break;
            case REQUEST_SEAT_SERVICES_LIST:
                requestKeyBuilder.insert(0, "seat-service-info-");
                break;
            case REQUEST_PARENTAL_CONTROL_GET_RATING:
            case REQUEST_PARENTAL_CONTROL_RESET_RATING:
            case REQUEST_PARENTAL_CONTROL_GET_RATINGS:
            case REQUEST_PARENTAL_CONTROL_SET_RATING:
                requestKeyBuilder.insert(0, "parental-control-");
                break;
            case REQUEST_SHOPPING_CATALOGS:
            case REQUEST_SHOPPING_CATALOG_CATEGORIES:
            case REQUEST_SHOPPING_CATEGORY_ITEMS:
            case REQUEST_SHOPPING_CATALOG_SEARCH:
            case REQUEST_HOSPITALITY_CATALOG_SEARCH:
                requestKeyBuilder.insert(0, "sh-");
                break;
            case REQUEST_SHOPPING_CATEGORY_IMAGE:
                requestKeyBuilder.insert(0, "sh-image-");
                break;
            case REQUEST_CREW_SESSION:
                requestKeyBuilder.insert(0, "crew-session-");
                break;
            case REQUEST_CREW_CATALOG_ITEM_LIST:
                requestKeyBuilder.insert(0, "sh-invt-items-");
                break;
            case REQUEST_CREW_CATALOG_ENABLED_ITEM_LIST:
                requestKeyBuilder.insert(0, "sh-invt-enabled-items-");
                break;
            case REQUEST_CREW_CATALOG_ENABLED_CATALOGS:
                requestKeyBuilder.insert(0, "sh-invt-enabled-catalogs-");
                break;
            case REQUEST_CREW_CATALOG_ITEM:
                requestKeyBuilder.insert(0, "sh-invt-item-");
                break;
            case REQUEST_CREW_CATALOG_ITEM_COUNT_ADJUSTMENT:
                requestKeyBuilder.insert(0, "sh-invt-adjt-");
                break;
            case REQUEST_CREW_INVENTORY_SYNC_TOKEN:
                requestKeyBuilder.insert(0, "sh-invt-sync-token-");
                break;
            case REQUEST_CREW_PUSH_INVENTORY:
                requestKeyBuilder.insert(0, "sh-invt-push-");
                break;
            case REQUEST_COMPONENT_UPLOAD:
                requestKeyBuilder.insert(0, "comp-upload-");
                break;
            case REQUEST_AVAILABLE_SERVICE_DISCOVERY:
                requestKeyBuilder.insert(0, "service-discovery-");
                break;
            case REQUEST_ANALYTICS:
                requestKeyBuilder.insert(0, "analytics-");
                break;
            case REQUEST_LTN_ARTICLE:
                requestKeyBuilder.insert(0, "ltn-article-");
                break;
            case REQUEST_LTN_CATEGORIES:
                requestKeyBuilder.insert(0, "ltn-category-");
                break;
            case REQUEST_LTN_CURRENT_WEATHER:
                requestKeyBuilder.insert(0, "ltn-current-weather-");
                break;
            case REQUEST_LTN_FORECAST_WEATHER:
                requestKeyBuilder.insert(0, "ltn-forecast_weather-");
                break;
            case REQUEST_LTN_IMAGE:
                requestKeyBuilder.insert(0, "ltn-image-");
                break;
            case REQUEST_LTN_PROVIDER:
                requestKeyBuilder.insert(0, "ltn-provider-");
                break;
            case REQUEST_EXTV_METADATA_COMMISSIONING_STATUS:
                requestKeyBuilder.insert(0, "extv-metadata-commissioning-status-");
                break;
            case REQUEST_EXTV_METADATA_AVAILABLE_STATIONS:
                requestKeyBuilder.insert(0, "extv-metadata-stations-");
                break;
            case REQUEST_EXTV_METADATA_STATION_STATUS:
                requestKeyBuilder.insert(0, "extv-metadata-station-status-");
                break;
            case REQUEST_EXTV_METADATA_POSTER_IMAGE:
                requestKeyBuilder.insert(0, "extv-metadata-poster-image-");
                break;
            case REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE:
                requestKeyBuilder.insert(0, "extv-metadata-synopsis-image-");
                break;
            case REQUEST_ADVERTISING_BANNER:
            case REQUEST_ADVERTISING_INTERSTITIAL:
            case REQUEST_ADVERTISING_VIDEO:
                requestKeyBuilder.insert(0, "advertising-by-path-");
                break;
            case REQUEST_PAYPER_VIEW_CHECK_PURCHASE_REQUIRED:
                requestKeyBuilder.insert(0, "payment-client-is-purchasable-");
                break;
            case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_REQUIRED:
                requestKeyBuilder.insert(0, "payment-client-is-payment-required-");
                break;
            case REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION:
                requestKeyBuilder.insert(0, "payment-client-start-");
                break;
            case REQUEST_PAYPER_VIEW_GET_PAYMENT_FORM:
                requestKeyBuilder.insert(0, "payment-client-get-form-");
                break;
            case REQUEST_PAYPER_VIEW_CHECK_PAYMENT_TRANSACTION:
                requestKeyBuilder.insert(0, "payment-client-check-payment-status-");
                break;
            case REQUEST_PAYPER_VIEW_COMPLETE_PAYMENT_TRANSACTION:
                requestKeyBuilder.insert(0, "payment-client-complete-");
                break;
            case REQUEST_PAYPER_VIEW_CANCEL_PAYMENT_TRANSACTION:
                requestKeyBuilder.insert(0, "payment-client-cancel-");
                break;
            case REQUEST_CREW_ORDER_GET_ORDER:
                requestKeyBuilder.insert(0, "crew-order-get-order-");
                break;
            case REQUEST_CREW_ORDER_PROCESS_ORDER:
                requestKeyBuilder.insert(0, "crew-order-process-order-");
                break;
            case REQUEST_CREW_ORDER_TO_CART:
                requestKeyBuilder.insert(0, "crew-order-convert-to-cart-");
                break;
            case REQUEST_CREW_ORDER_REVERT_ORDER:
                requestKeyBuilder.insert(0, "crew-order-revert-order-");
                break;
            case REQUEST_CREW_ORDER_COMPLETE_ORDER:
                requestKeyBuilder.insert(0, "crew-order-complete-order-");
                break;
            case REQUEST_CREW_ORDER_FORCE_COMPLETE_ORDER:
                requestKeyBuilder.insert(0, "crew-order-force-complete-order-");
                break;
            case REQUEST_CREW_ORDER_FULFILL_ORDER:
                requestKeyBuilder.insert(0, "crew-order-fulfill-order-");
                break;
            case REQUEST_CREW_ORDER_CANCEL_ORDER:
                requestKeyBuilder.insert(0, "crew-order-cancel-order-");
                break;
            case REQUEST_CREW_ORDER_REFUND_ORDER:
                requestKeyBuilder.insert(0, "crew-order-refund-order-");
                break;
            case REQUEST_EPG_GET_CHANNELS:
                requestKeyBuilder.insert(0, "epg-get-channels-");
                break;
            case REQUEST_EPG_GET_PROGRAMS:
                requestKeyBuilder.insert(0, "epg-get-programs-");
                break;
            case REQUEST_EPG_GET_CATEGORIES:
                requestKeyBuilder.insert(0, "epg-get-category-");
                break;
            case REQUEST_EPG_SEARCH_PROGRAMS:
                requestKeyBuilder.insert(0, "epg-search-programs-");
                break;
            case REQUEST_EPG_GET_IMAGES:
                requestKeyBuilder.insert(0, "epg-get-image-");
                break;
            case REQUEST_ROUTES_INFO:
                requestKeyBuilder.insert(0, "routes-info-");
                break;
            case REQUEST_EXCONNECT_CHECK_CAPTCHA_REQUIREMENT:
                requestKeyBuilder.insert(0, "exconnect-cr");
                break;
            case REQUEST_EXCONNECT_STATUS:
                requestKeyBuilder.insert(0, "exconnect-st");
                break;
            case REQUEST_EXCONNECT_WISP:
                requestKeyBuilder.insert(0, "exconnect-wisp");
                break;
            case REQUEST_EXCONNECT_ENABLE_DEVICE_FOR_WHITELIST:
                requestKeyBuilder.insert(0, "exconnect-edfw");
                break;
            case REQUEST_PASSENGER_DATA:
                requestKeyBuilder.insert(0, "passenger-data");
                break;
            case REQUEST_MEDIA_META_IMAGE_V2:
                requestKeyBuilder.insert(0, "image-fetcher-");
                break;
            default:
                requestKeyBuilder.insert(0, "default-request-");
                break;
        }
        // One static counter serves every request type, so ids stay unique within the process
        // whatever their prefix. The first id ends in 1. Past Integer.MAX_VALUE the counter wraps
        // to negative numbers.
        requestKeyBuilder.append(getScreenCategory.incrementAndGet());
        return requestKeyBuilder.toString();
    }

    /**
     * Same context as above, for subclasses and callers in this package. It is null before
     * onCreate.
     */
    protected static Context getAppContext() {
        return getRequestScreenDuration;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "IfeDataService created");
        // Kept statically so the static accessors can reach a context. The application context is
        // stored rather than the service, so it outlives the service.
        getRequestScreenDuration = getApplicationContext();
        setSeatIdPairs = new getFileSize((byte) 0);
        getSeatIdPairs = new ArrayList<Integer>();
        // Host names, the privilege checker and the cabin class are set up only on a seatback
        // device.
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
            mPrivilegeChecker = new PrivilegeChecker(this);
            getLowPrice = IICoreConfigDataSource.getInstance(this).getCabinClass();
            // Removes at most one leading and one trailing double quote. For example "\"Economy\""
            // becomes "Economy".
            getLowPrice = getLowPrice.replaceAll("^\"|\"$", "");
            if(getLowPrice == null || getLowPrice.isEmpty()){
                // When the config data source gives no cabin class, it falls back to the class
                // read from lru.cfg.
                getLowPrice = getSeatClass();
            }
            Log.d(TAG, "seatclass=" + getLowPrice);
        }
    }

    /**
     * Reads the cabin class from the third field of the Cabin_Class_Name line in lru.cfg.
     */
    private static String getSeatClass(){
        String seatClass = "";
        try{
            Log.d(TAG, "getSeatClass(): Trying to find file...");
            File f = new File("/etc/lru/lru.cfg");
            android.util.Log.v(TAG, "File exists?: " + f.exists());
            if(f.exists()){
                BufferedReader br = new BufferedReader(new FileReader(f));
                android.util.Log.v(TAG, "BufferedReader ready?: " + br.ready());
                String line;
                while((line = br.readLine()) != null){
                    if(line.contains("Cabin_Class_Name")){
                        // A trailing semicolon is dropped before splitting, so it does not stick
                        // to the value.
                        if (line.length() > 0 && line.charAt(line.length()-1)==';') {
                            line = line.substring(0, line.length() - 1);
                        }
                        // Splits on every single whitespace character. Two spaces in a row give an
                        // empty field and shift the value away from index 2. For example,
                        // Cabin_Class_Name = "Economy" splits into [Cabin_Class_Name, =,
                        // "Economy"].
                        String result[] = line.split("\\s");
                        for(int i = 0; i < result.length; i++){
                            android.util.Log.v(TAG, "Value in file: " + result[i]);
                        }
                        android.util.Log.v(TAG, "Value of result[2]: " + result[2]);
                        // A line with fewer than three fields throws here. The catch below then
                        // returns "".
                        result[2] = result[2].replaceAll("^\"|\"$", "");
                        seatClass = result[2];
                        break;
                    }
                }
            }
        }catch(Exception e){
            Log.v(TAG, "lru.cfg does not exist");
        }
        return seatClass;
    }


    /**
     * Delegates to ServerRequestGenerator. The flag is passed through unchanged.
     */
    protected String getRequestFilterString(RequestType type, Parcelable filter, boolean flag) {
        return ServerRequestGenerator.formQueryParam(type, filter, flag);
    }


    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // Host names are re-prepared on every bind, not only in onCreate.
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
        }
        IDataApi.Stub dataApiBinder = CatalogRequestParcelable;
        // Binds to the IFE service with the callback wrapper created in onCreate, so onCreate must
        // run first.
        new ServiceUtil(getRequestScreenDuration).bindToIfeService(setSeatIdPairs, 73);
        // The handler thread is started only once per process. Later binds reuse it.
        if (getScreenLanguageCode == null) {
            getScreenLanguageCode = new getPartNumber();
            getScreenLanguageCode.start();
        }
        // getLooper blocks until the thread's looper exists, so the handler is never built on a
        // null looper once the thread is started.
        if (setScreenLanguageCode == null) {
            if (null != getScreenLanguageCode)
                setScreenLanguageCode = new setSessionId(getScreenLanguageCode.getLooper());
        }
        // Per-instance request adapter, created on the first bind of this instance.
        if (getJsonArrayOfInventoryPush == null) {
            getJsonArrayOfInventoryPush = new aero.panasonic.inflight.services.service.FileUpload();
        }
        // Each handler below is created only if absent, so a rebind never replaces instances that
        // other code may already hold.
        if (setRequestScreenDuration == null)
            setRequestScreenDuration = new setVersion((byte) 0);
        if (getSeatClass == null)
            getSeatClass = new getFilePath((byte) 0);
        if (getAnalyticsFilterParcelable == null)
            getAnalyticsFilterParcelable = new getChecksum((byte) 0);
        if (AnalyticsRequestParcelable == null)
            AnalyticsRequestParcelable = new getStartOffset((byte) 0);
        if (CatalogFilterParcelable == null)
            CatalogFilterParcelable = new TestHelper((byte) 0);
        if (setCatalogId == null)
            setCatalogId = new setPacketSize((byte) 0);
        if (setSeatClass == null)
            setSeatClass = new getVersion((byte) 0);
        if (setCategoryId == null)
            setCategoryId = new isSeatBack((byte) 0);
        if (getCategoryId == null)
            getCategoryId = new setOperationType((byte) 0);
        if (getItemIds == null)
            getItemIds = new setFileName((byte) 0);
        if (getCatalogId == null)
            getCatalogId = new getOperationType((byte) 0);
        if (setSku == null)
            setSku = new setIsSeatBack((byte) 0);
        if (setImageUrl == null)
            setImageUrl = new setChecksum((byte) 0);
        if (getImageUrl == null)
            getImageUrl = new setFilePath((byte) 0);
        if (getSku == null)
            getSku = new isUiRunningTest((byte) 0);
        if (setItemIds == null)
            setItemIds = new setPartNumber((byte) 0);
        if (getAdjustment == null)
            getAdjustment = new buildDataBundle((byte) 0);
        if (setAdjustment == null)
            setAdjustment = new BuildConfig((byte) 0);
        if (setTitle == null)
            setTitle = new FileUpload((byte) 0);
        if (getText == null)
            getText = new triggerEventsUITest((byte) 0);
        if (getTitle == null)
            getTitle = new getSessionId((byte) 0);
        if (setHighPrice == null)
            setHighPrice = new getFileName((byte) 0);
        if (setLowPrice == null)
            setLowPrice = new setFileSize((byte) 0);

        Log.v(TAG, "After MetaDataQueueManager initInstance:  Request Adapter " + getJsonArrayOfInventoryPush);
        // Returns the same binder object on every bind.
        return dataApiBinder;
    }


    /**
     * Receives events from the IFE service on a binder thread. Connection changes are handed to
     * the setSessionId handler so they are processed on its worker thread.
     */
    private IIfeServiceEventCallback.Stub CatalogManagementRequestParcelable$SeatIdPair = new IIfeServiceEventCallback.Stub() {

        @Override
        public void onIfeServiceEvent(int event, String message) throws RemoteException {
            Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: eventId = " + event + ", msg = " + message);
        }

        @Override
        public void onConnectionStateChange(int event, String message) throws RemoteException {
            Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: status = " + event + ", msg = " + message);
            // The int is used as an ordinal of IfeService.IfeServiceEvent. A value outside that
            // enum's range throws ArrayIndexOutOfBoundsException.
            switch (IfeService.IfeServiceEvent.values()[event]) {
                case RECONNECTION:
                    // Relies on setScreenLanguageCode having been created in onBind. Otherwise
                    // sendMessage is called on null.
                    Message msg = new Message();
                    // Reconnection is posted as what 104 and disconnection as 105. The handler
                    // dispatches on these values, so they must stay in step with it.
                    msg.what = 104;
                    setScreenLanguageCode.sendMessage(msg);
                    break;
                case DISCONNECTION:
                    Message disconnectionMsg = new Message();
                    disconnectionMsg.what = 105;
                    setScreenLanguageCode.sendMessage(disconnectionMsg);
                    break;
                // Any other connection state is only logged.
                default:
                    break;
            }
        }
    };
}
