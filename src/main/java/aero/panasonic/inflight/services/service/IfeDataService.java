/*
 * Serves all clients through one IDataApi binder. A client registers a callback under a reference
 * id: the callback goes into a per-feature RemoteCallbackList, the id's ServiceType goes into
 * requestServiceTypes, and ComponentRegistry gains a queue for that type if it has none. Each
 * request then becomes a URL or POST map, is tagged by buildRequestTag, is checked by isRegistered
 * and is handed to RequestAdapter as a ServiceJob. Replies arrive as Messages on responseHandler
 * and run on ResponseThread, where the what code picks a list and each entry whose cookie equals
 * arg1 is called. onBind must run first, because it creates the thread, handler, adapter and lists
 * that onDestroy tears down.
 */
package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequest;
import aero.panasonic.inflight.crew.services.cmifileupload.FileUploadRequestQueue;
import aero.panasonic.inflight.crew.services.crewcart.CrewCartService;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.advertisementlogger.AdLoggerService;
import aero.panasonic.inflight.services.analytics.AnalyticsTimeInterval;
import aero.panasonic.inflight.services.analytics.AnalyticsType;
import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.contentdiscovery.ContentDiscoveryService;
import aero.panasonic.inflight.services.data.datasourcemanager.FileStoreDataSourceManager;
import aero.panasonic.inflight.services.data.datasourcemanager.IfeFlightdataDataSourceManager;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info;
import aero.panasonic.inflight.services.globalcart.GlobalCartService;
import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.AnalyticsRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogManagementRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CrewOrderRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.CrewSessionRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.EPGRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ExConnectRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICatalogManagementCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IConnectingGateCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewOrderCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ICrewSessionCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IEPGCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExConnectCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IExtvMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ILiveTextNewsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPassengerDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IPayPerViewCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IRoutesInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.LtnRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.MetadataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.ParentalControlRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.PassengerDataRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.PayPerViewRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.SeatPairingRequestParcelable;
import aero.panasonic.inflight.services.ifeservice.IfeService;
import aero.panasonic.inflight.services.ifeservice.aidl.IFlightDataEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceApi;
import aero.panasonic.inflight.services.ifeservice.aidl.IIfeServiceEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.IPacInternalEventCallback;
import aero.panasonic.inflight.services.ifeservice.aidl.dynamiclogging.IDynamicLoggingService;
import aero.panasonic.inflight.services.log.PacInternalEventHelper;
import aero.panasonic.inflight.services.optimizedmetadata.MetadataService;
import aero.panasonic.inflight.services.recommendation.RecommendationsService;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.surveys.SurveysService;
import aero.panasonic.inflight.services.utils.HostNameManager;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Per-instance state (airline ids, the refId-to-ServiceType map, the IFE connection and the cabin
 * class) lives in ordinary fields. The callback lists, response thread, handler, application
 * context and request counter are static, so every instance in the process shares them. onBind
 * fills a static field only while it is null, and onDestroy nulls it again.
 */
public class IfeDataService extends Service {

    /**
     * Assigned in the static initializer further down, so it is set once when the class loads,
     * before any instance or nested class writes a log line with it.
     */
    private static final String TAG;

    /**
     * Bundle keys offered to other code. Inside this class the same text is mostly written as
     * string literals ("data_response", "request_type", "request_id", "fmi_image_filter",
     * "invalid_icao", "databundle_response"), so changing a value here does not change those uses.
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
    public static final String PASSENGER_DATA = "passenger-data";
    public static final String PARENTALCONTROL = "parentalcontrol";
    public static final String CONTENTDISCOVERY = "contentdiscovery";
    public static final String SERVICEDISCOVERY = "servicediscovery";
    public static final String SYSTEMSERVICE = "systemservice";
    public static final String CATALOG = "catalog";
    public static final String AIRPORTINFO = "airportinfo";

    public static final boolean PACDEBUG = true;

    /**
     * Created on the first analytics request and reused after that. It keeps screen timestamps
     * between calls, so that sendAnalyticsRequest can turn a later request naming the same screen
     * into a duration written back into the filter.
     */
    private AnalyticsTimeInterval getHighPrice;

    /**
     * Created in onCreate only when ServiceUtil.isOnSeatback() is true. It is read only inside the
     * seatback branches of the metadata methods, which keeps those reads from meeting an unset
     * checker on other devices.
     */
    private PrivilegeChecker mPrivilegeChecker;

    /**
     * Static copy of the application context, taken in onCreate. getAppContext hands it to every
     * ServiceRequestQueue built during registration. onDestroy clears it only when
     * ifeServiceConnection is still set at that point.
     */
    private static Context appContext;

    /**
     * The callback lists start out null. onBind creates each one that is null, the binder methods
     * and ResponseHandler read them, and onDestroy kills each list and sets the field back to
     * null, so the next onBind starts with empty lists and no old registrations.
     */
    private static SeatCallbackList seatCallbackList;
    private static AirportInfoCallbackList airportInfoCallbackList;
    private static FlightMapImageCallbackList flightMapImageCallbackList;
    private static ServiceDiscoveryCallbackList serviceDiscoveryCallbackList;
    private static CrewSessionCallbackList crewSessionCallbackList;
    private static ExtvMetadataCallbackList extvMetadataCallbackList;
    private static ComponentCallbackList componentCallbackList;
    private static FlightDataCallbackList flightDataCallbackList;
    private static AdvertisingCallbackList advertisingCallbackList;
    private static EPGCallbackList epgCallbackList;
    private static RoutesInfoCallbackList routesInfoCallbackList;
    private static ConnectingGateCallbackList connectingGateCallbackList;
    private static SystemServiceInfoCallbackList systemServiceInfoCallbackList;
    private static CatalogCallbackList catalogCallbackList;
    private static ExConnectCallbackList exConnectCallbackList;
    private static LiveTextNewsCallbackList liveTextNewsCallbackList;
    private static PayPerViewCallbackList payPerViewCallbackList;
    private static PassengerDataCallbackList passengerDataCallbackList;
    private static MetadataCallbackList metadataCallbackList;
    private static ParentalControlCallbackList parentalControlCallbackList;
    private static AnalyticsCallbackList analyticsCallbackList;
    private static CrewOrderCallbackList crewOrderCallbackList;

    /**
     * Local flight data source used only on the seatback path of fetchFlightDataV2. It is built
     * the first time that path runs and kept for later calls.
     */
    private IfeFlightdataDataSourceManager flightDataSourceManager;
    /**
     * Static like the other lists; onBind creates it and onDestroy kills it and sets it to null
     * inside its own block.
     */
    private static CatalogManagementCallbackList catalogManagementCallbackList;

    /**
     * Started by onBind only while the field is null and quit in onDestroy. Its looper runs every
     * ResponseHandler message, so all replies to clients are delivered on this one thread, in
     * posting order.
     */
    private static ResponseThread responseThread;
    /**
     * Package-visible and static, so the nested callback lists, postAirportInfoByIcaoResponse and
     * other classes in the package can post to it. It is null before the first onBind and again
     * after onDestroy, and every sendMessage call in this class assumes it is set.
     */
    static ResponseHandler responseHandler;

    /**
     * Built in onCreate but bound only in onBind. onDestroy uses it to unsubscribe and unregister
     * on the IFE side before unbinding, and then drops it.
     */
    private IfeServiceConnection ifeServiceConnection;
    /**
     * Holds FlightDataV1Info ordinals. onServiceConnected appends to it and sends the whole list
     * to subscribeFlightDataEvent; unsubscribeFlightDataEvents removes the entries it
     * unsubscribes.
     */
    private List<Integer> subscribedFlightDataEvents;

    /**
     * Suffix source for buildRequestTag. incrementAndGet gives callers on different binder threads
     * distinct numbers, starting at 1, and the counter is never reset while the class stays
     * loaded.
     */
    private static AtomicInteger requestCounter;

    /**
     * Airline id per refId.
     */
    private Map<Integer, String> airlineIds = new HashMap<>();
    /**
     * Maps a request tag returned by queueRequest to the ICAO text that request asked for. Created
     * lazily in requestAirportInfoByIcao and read by ResponseHandler, which looks it up with the
     * tag in msg.obj so findInvalidIcaos can compare what was asked with what came back.
     */
    private HashMap<String, String> icaoCodes;

    /**
     * Set only on the seatback in onCreate, from the IICore config or, failing that, from lru.cfg.
     * sendMetadataRequest writes it into every metadata filter there. It can be the empty string
     * when neither source gives a value.
     */
    private String cabinClass;

    /**
     * Registered with the IFE service under this service's hashCode in onServiceConnected, and
     * passed again when subscribing and unsubscribing flight data events. The updates it receives
     * are only logged.
     */
    private final IFlightDataEventCallback.Stub flightDataEventCallback = new IFlightDataEventCallback.Stub() {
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
     * Receives internal logging updates from the IFE service and hands the raw string to
     * PacInternalEventHelper.handleLoggingSet, which is how a logging change made outside this
     * process takes effect here.
     */
    private final IPacInternalEventCallback.Stub pacInternalEventCallback =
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

    /**
     * Written by the register methods, removed by most unregister methods, and read by
     * cancelRequest, the END_* handler cases and onDestroy. A refId with no entry yields a null
     * ServiceType, and that null is what those readers pass on to RequestAdapter. Values are
     * stored as Object and cast back to ServiceType where read.
     */
    private Map<Integer, Object> requestServiceTypes = new HashMap<>();

    /**
     * Created in onBind and set to null in onDestroy. Most calls go through static RequestAdapter
     * methods, so this field acts mainly as a switch: the cancel paths do nothing while it is
     * null.
     */
    private aero.panasonic.inflight.services.service.RequestAdapter requestAdapter = null;

    // Background thread that handles response processing.
    final class ResponseThread extends HandlerThread {
        /**
         * HandlerThread at default priority. onBind starts it and builds ResponseHandler on its
         * looper, so reply delivery never runs on a binder thread.
         */
        public ResponseThread() {
            super("ResponseController", android.os.Process.THREAD_PRIORITY_DEFAULT);
        }

        /**
         * Only delegates to HandlerThread.run, which prepares the looper and loops until quit() is
         * called from onDestroy.
         */
        @Override
        public final void run() {
            super.run();
        }
    }

    // Service Implementation
    private IDataApi.Stub CatalogRequestParcelable = new IDataApi.Stub() {

        //------------ METADATA --------------------

        @Override
        public synchronized void registerMetadata(IMetadataCallback callback,
                                                  int refId, boolean isGround) {
            // Runs on a binder thread; the synchronized methods of this stub all lock the stub
            // object, so they run one at a time. On the seatback a client must hold the
            // "avod.metadata" privilege for the airline id it set earlier; a refusal is reported
            // to the supplied callback and nothing is registered. Otherwise the callback is stored
            // under refId and the ground or onboard metadata type is chosen.
            Log.v(TAG, "Received register call refId=" + refId);
            if (ServiceUtil.isOnSeatback()) {
                // Null when setAirlineId was never called for this refId; the null goes to
                // checkPermission as it is.
                String airlineId = airlineIds.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId, "avod.metadata")) {
                    Log.w(TAG, "permission not granted");
                    if (callback != null) {
                        try {
                            // The refusal uses the fixed request id "REQUEST_ID_AUTHORITY", which
                            // never matches a tag from buildRequestTag, so the client can tell it
                            // apart from a reply to a real request.
                            callback.onMetadataError("REQUEST_ID_AUTHORITY",
                                    DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(),
                                    "Request rejected since service not authorized");
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                    return;
                } else {
                    Log.v(TAG, "permission granted");
                }
            }

            Log.v(TAG, "callback: " + callback);
            // A null callback is not stored, so an earlier callback for the same refId stays in
            // place, but the service type below is still recorded.
            if (callback != null) {
                metadataCallbackList.setCallback(refId, callback);
            }

            // isGround picks which ServiceType the refId maps to. cancelRequest and the
            // END_METADATA_REFERENCE handler case later pass this stored type to RequestAdapter,
            // so cancellation follows the type chosen here and not the flag of any later request.
            if (isGround) {
                requestServiceTypes.put(refId, ServiceType.SERVICE_GRND_METADATA);
                aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                        aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
                // A queue is registered only when the registry has none for the type, so every
                // later registration, for any refId, reuses the first ServiceRequestQueue created
                // for that type.
                if (componentRegistry.getRegistered(ServiceType.SERVICE_GRND_METADATA) == null) {
                    componentRegistry.registerComponent(ServiceType.SERVICE_GRND_METADATA,
                            new ServiceRequestQueue(getAppContext()));
                }
            } else {
                requestServiceTypes.put(refId, ServiceType.SERVICE_METADATA);
                aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                        aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
                if (componentRegistry.getRegistered(ServiceType.SERVICE_METADATA) == null) {
                    componentRegistry.registerComponent(ServiceType.SERVICE_METADATA,
                            new ServiceRequestQueue(getAppContext()));
                }
            }
        }

        // Same privilege gate as registerMetadata, without the success log. The callback goes into
        // the same metadataCallbackList, so a refId used for both metadata and images holds a
        // single callback, and the image type recorded below replaces any metadata type stored for
        // that refId.
        @Override
        public synchronized void registerMetadataImage(IMetadataCallback callback,
                                                  int refId) {
            Log.v(TAG, "Received register call");
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = airlineIds.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId, "avod.metadata")) {
                    if (callback != null) {
                        try {
                            callback.onMetadataError("REQUEST_ID_AUTHORITY",
                                    DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(),
                                    "Request rejected since service not authorized");
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                    return;
                }
            }

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                metadataCallbackList.setCallback(refId, callback);
            }

            // Example: registerMetadata(cb, 7, false) followed by registerMetadataImage(cb, 7)
            // leaves 7 mapped to SERVICE_METADATA_IMAGE_V2, and that is the type a later
            // cancelRequest(7, ...) hands to RequestAdapter.
            requestServiceTypes.put(refId, ServiceType.SERVICE_METADATA_IMAGE_V2);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_METADATA_IMAGE_V2) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_METADATA_IMAGE_V2,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public synchronized void unregisterMetadata(int refId) {
            // Gated on the seatback as well: a refused client gets onMetadataError on its stored
            // callback and stays registered. When allowed, the callback is removed and
            // unregistered and the refId's service type is dropped; the shared queue stays in the
            // registry.
            Log.v(TAG, "Received unregister call" + refId);
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = airlineIds.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId, "avod.metadata")) {
                    // The map is read directly here, without taking MetadataCallbackList's lock on
                    // it.
                    if (metadataCallbackList.callbacks.get(refId) != null) {
                        try {
                            ((IMetadataCallback) metadataCallbackList.callbacks.get(refId)).onMetadataError(
                                    "REQUEST_ID_AUTHORITY",
                                    DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(),
                                    "Request rejected since service not authorized");
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                    return;
                }
            }
            // Passing null makes setCallback remove the map entry and unregister the removed
            // callback from the RemoteCallbackList.
            metadataCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        // Returns the tag from queueRequest, or null when queueRequest rejects the refId or gets
        // no URL, or "REQUEST_ID_AUTHORITY" when a seatback client lacks the privilege, in which
        // case the stored callback also receives onMetadataError.
        @Override
        public synchronized String sendMetadataRequest(MetadataRequestParcelable mdReqParcel,
                                                       int refId, boolean isGround)
                throws RemoteException {
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = airlineIds.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId,
                        "avod.metadata")) {
                    if (metadataCallbackList.callbacks.get(refId) != null) {
                        try {
                            ((IMetadataCallback) metadataCallbackList.callbacks.get(refId)).onMetadataError(
                                    "REQUEST_ID_AUTHORITY",
                                    DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(),
                                    "Request rejected since service not authorized");
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                    return "REQUEST_ID_AUTHORITY";
                }
            }
            RequestType requestType = mdReqParcel.getRequestType();
            MetadataFilterParcelable filterParcel = mdReqParcel.getMetadataFilterParcelable();
            // On the seatback the client's seat class is overwritten with the cabin class found in
            // onCreate, so every metadata query from this device carries that class whatever the
            // client put in the filter.
            if (ServiceUtil.isOnSeatback()) {
                Log.d(TAG, "seatclass =" + cabinClass);
                filterParcel.setSeatClass(cabinClass);
            }
            // The filter string is built with the same isGround flag that queueRequest later
            // passes to formReqURL and Utils.getServiceType, so the query, the URL and the queue
            // all agree on ground or onboard.
            String filterString = getRequestFilterString(
                    requestType, filterParcel, isGround);

            Log.v(TAG,
                    "Received IFEDataMetadataRequest call" + " Request Type : "
                            + requestType + " Request Filter : " + filterString);

            // The ground mode on the HttpAuthConnection instance is set from this request's flag
            // just before queueing; each later metadata or routes request sets it again from its
            // own flag.
            HttpAuthConnection.getInstance().setGroundMode(isGround);

            return queueRequest(IfeDataService.this, refId, requestType, filterString, isGround);
        }

        // Gated like the other metadata calls. A non-empty reqId cancels that one request under
        // the refId's stored ServiceType; a null or empty reqId marks every request of the refId
        // as terminating. The ServiceType is null if the refId was never registered or was already
        // unregistered.
        @Override
        public synchronized void cancelRequest(int refId, String reqId)
                throws RemoteException {
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = airlineIds.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId,
                        "avod.metadata")) {
                    if (metadataCallbackList.callbacks.get(refId) != null) {
                        try {
                            ((IMetadataCallback) metadataCallbackList.callbacks.get(refId)).onMetadataError(
                                    "REQUEST_ID_AUTHORITY",
                                    DataError.DATA_ERROR_NOT_AUTHORIZED.getErrorId(),
                                    "Request rejected since service not authorized");
                        } catch (RemoteException e) {
                            Log.exception(e);
                        }
                    }
                    return;
                }
            }
            // requestAdapter is null before onBind and after onDestroy; the cancel is skipped
            // then, even though the RequestAdapter methods called are static.
            if (requestAdapter != null) {
                ServiceType serviceType = (ServiceType) requestServiceTypes.get(refId);
                if (reqId != null && !reqId.isEmpty()) {
                    aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(serviceType, reqId);
                } else {
                    aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, serviceType);
                }
            }
        }

        //---------------- FLIGHT DATA ---------------------

        @Override
        public synchronized void unregisterFlightData(int refId) throws RemoteException {
            // Drops the flight data callback and the service type. The flight data queue stays in
            // ComponentRegistry for other clients until onDestroy unregisters all components.
            Log.v(TAG, "Received unregister call for FlightData: " + refId);
            getFlightDataCallbackList().setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        // No privilege check, unlike metadata. The callback is kept under refId and a flight data
        // queue is created on first use.
        @Override
        public synchronized void registerFlightData(IFlightDataCallback callback,
                                                    int refId) throws RemoteException {
            Log.v(TAG, "Received register call for FlightData");

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                getFlightDataCallbackList().setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_FLIGHTDATA);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_FLIGHTDATA) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_FLIGHTDATA,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        // Flight data takes no filter, so the params are empty and the ground flag is false; the
        // returned tag starts with "fd-get-data-".
        @Override
        public synchronized String fetchFlightData(int refId) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_FLIGHT_DATA;
            Log.v(TAG, "Received FlightData request");

            return queueRequest(IfeDataService.this, refId, requestType, "", false);
        }

        // On the seatback no queue is registered, because fetchFlightDataV2 answers there from the
        // local data source without RequestAdapter. The service type is still recorded so the END
        // and cancel paths find it.
        @Override
        public synchronized void registerFlightDataV2(IFlightDataCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "registerFlightDataV2");

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                getFlightDataCallbackList().setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_FLIGHTDATA);

            if (!ServiceUtil.isOnSeatback()) {
                aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                        aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
                if (componentRegistry.getRegistered(ServiceType.SERVICE_FLIGHTDATA) == null) {
                    componentRegistry.registerComponent(ServiceType.SERVICE_FLIGHTDATA,
                            new ServiceRequestQueue(getAppContext()));
                }
            }
        }

        // Three paths: a UI test run posts canned data, a seatback device posts locally read data,
        // and anything else goes through queueRequest. The first two reply through responseHandler
        // and return null, so the caller gets no request id to match that reply against.
        @Override
        public synchronized String fetchFlightDataV2(int refId) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_FLIGHT_DATA;
            Log.v(TAG, "fetchFlightDataV2");

            // Test path: code 12 is SEND_FLIGHTDATA_RESPONSE_MSG, which ResponseHandler delivers
            // to every flight data callback whose cookie equals arg1, here the refId.
            if (aero.panasonic.inflight.TestHelper.isUiRunningTest()) {
                Message message = new Message();
                message.what = 12;
                message.arg1 = refId;
                message.setData(aero.panasonic.inflight.TestHelper.buildDataBundle());
                responseHandler.sendMessage(message);
                return null;
            }

            // Seatback path: the fields are read now, on the calling binder thread, and only the
            // delivery to the client is handed to the response thread.
            if (ServiceUtil.isOnSeatback()) {
                // Created lazily and kept, so later calls reuse the same data source manager.
                if (flightDataSourceManager == null) {
                    flightDataSourceManager = new IfeFlightdataDataSourceManager(IfeDataService.this);
                }

                Bundle bundle = buildDataBundle();
                Message message = new Message();
                message.what = 12;
                message.arg1 = refId;
                Bundle msgBundle = new Bundle();
                // The field bundle is nested under "databundle_response". The handler passes the
                // whole message bundle to onFlightDataSuccess, so the client finds the fields
                // inside that key.
                msgBundle.putBundle("databundle_response", bundle);

                message.setData(msgBundle);
                // Depends on responseHandler being set, which happens in onBind.
                responseHandler.sendMessage(message);
                return null;
            }
            // Off the seatback the request follows the same queued path as fetchFlightData.
            return queueRequest(IfeDataService.this, refId, requestType, "", false);
        }

        // Reads each listed field from flightDataSourceManager and stores the text under the field
        // id written in decimal; for example field 36 ends up under key "36". The caller must
        // create flightDataSourceManager before calling this.
        private Bundle buildDataBundle() {

            Bundle dataBundle = new Bundle();

            // Flight data field ids read from the local data source
            ArrayList<Integer> fields = new ArrayList<Integer>();
            // The ids are passed to getField as they are. Their order sets only the order of the
            // reads, since a Bundle keeps no key order.
            fields.add(36);
            fields.add(37);
            fields.add(38);
            fields.add(34);
            fields.add(158);
            fields.add(39);
            fields.add(40);
            fields.add(46);
            fields.add(42);
            fields.add(176);
            fields.add(35);
            fields.add(173);
            fields.add(177);
            fields.add(29);
            fields.add(172);
            fields.add(171);
            fields.add(44);
            fields.add(64);
            fields.add(126);
            fields.add(25);
            fields.add(33);
            fields.add(179);
            fields.add(180);
            fields.add(47);
            fields.add(43);
            fields.add(32);
            fields.add(52);
            fields.add(178);
            fields.add(26);
            fields.add(30);
            fields.add(229);
            fields.add(28);

            for (Integer fieldId : fields) {
                final int fieldIdValue = fieldId;
                // The value may be null; Bundle.putString stores a null too, so the key is present
                // in the bundle either way.
                String fieldValue = flightDataSourceManager.getField(fieldIdValue);
                Log.d(TAG, "buildDataBundle: " + fieldValue);
                // Concatenating with "" turns the int into its decimal text, which is the key the
                // client reads.
                dataBundle.putString(fieldIdValue + "", fieldValue);
            }
            return dataBundle;
        }

        @Override
        public synchronized String getServiceVersion() throws RemoteException {
            // A fixed version string; it does not depend on the server or the device.
            return "V1";
        }

        @Override
        public void registerPassengerData(IPassengerDataCallback callback,
                                          int refId) throws RemoteException {
            // Stores the callback, creates the passenger data queue on first use, then records the
            // service type. This method has no privilege check and is not synchronized.
            Log.v(TAG, "registerPassengerData() refId=" + refId
                    + ", callback=" + callback);
            if (callback != null) {
                passengerDataCallbackList.setCallback(refId, callback);
            }

            final aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_PASSENGER_DATA) == null) {
                componentRegistry.registerComponent(
                        ServiceType.SERVICE_PASSENGER_DATA,
                        new ServiceRequestQueue(getAppContext()));
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_PASSENGER_DATA);
        }

        @Override
        public String requestPassengerData(PassengerDataRequestParcelable request,
                                           int refId) throws RemoteException {
            // Only request types that Utils.isPassengerDataRequest accepts are queued; any other
            // type returns "" without queueing, although the filter has already been built and
            // logged.
            Log.v(TAG, "requestPassengerData() refId=" + refId
                    + ", PassengerDataRequestParcelable=" + request);

            RequestType reqType = request.getRequestType();
            String filter = getRequestFilterString(reqType, request, false);

            Log.v(TAG,
                    "Received sendPassengerDataRequest call"
                            + " Request Type : " + reqType);
            Log.v(TAG, "Received sendPassengerDataRequest call"
                    + " with filter : " + filter);
            if (Utils.isPassengerDataRequest(reqType)) {
                return queueRequest(IfeDataService.this, refId, reqType, filter, false);
            }
            return "";
        }

        @Override
        public void unregisterPassengerData(int refId) throws RemoteException {
            // Only the service type is removed. The callback stays in passengerDataCallbackList
            // until its client dies, an END_LOWPRICE_REFERENCE message clears the map, or
            // onDestroy kills the list.
            Log.v(TAG, "unregisterPassengerData() " + refId);
            requestServiceTypes.remove(refId);
        }

        @Override
        public IBinder requestService(String clientPackage,
                                      String serviceName)
                throws RemoteException {

            // InFlightServices.valueOf throws IllegalArgumentException for a name that is not a
            // constant and NullPointerException for null, and either goes back to the binder
            // caller. clientPackage plays no part in the choice.
            InFlightServices service = InFlightServices.valueOf(serviceName);

            // Each case returns a binder obtained through a getInstance call with this service as
            // context; constants without a case give null.
            switch (service) {
                case GLOBAL_CART_V1:
                    return GlobalCartService.getInstance(IfeDataService.this);
                case SURVEYS_SERVICE:
                    return SurveysService.getInstance(IfeDataService.this);
                case RECOMMENDATION_V1_SERVICE:
                    return RecommendationsService.getInstance(IfeDataService.this);
                case CREW_CART_V1_SERVICE:
                    return CrewCartService.getInstance(IfeDataService.this);
                case CONTENT_DISCOVERY:
                    return ContentDiscoveryService.getInstance(IfeDataService.this);
                case METADATA_V1_SERVICE:
                    return MetadataService.getInstance(IfeDataService.this);
                case INTERNAL:
                    return AdLoggerService.getInstance(IfeDataService.this);
                default:
                    return null;
            }
        }

        @Override
        public void setAirlineId(int refId, String airlineId) throws RemoteException {
            // Stored per refId and read by the metadata privilege checks; a second call for the
            // same refId replaces the first value. Nothing removes entries, including the
            // unregister methods.
            airlineIds.put(refId, airlineId);
        }

        @Override
        public synchronized void registerFlightMapImage(IFlightMapImageCallback callback, int refId)
            throws RemoteException {
            // Registers the callback under refId, records SERVICE_BROADCASTMAP and creates the
            // broadcast map queue on first use.
            Log.v(TAG, "Received register call for FlightMapImage");
            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                flightMapImageCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_BROADCASTMAP);
            final aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_BROADCASTMAP) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_BROADCASTMAP,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public synchronized void getAvailableFlightMapImageResolutions(int refId)
            throws RemoteException {

            // The returned tag is discarded, so the client cannot match the reply by id.
            // ResponseHandler chooses onFlightMapImageResolutionAvailable from the "request_type"
            // text in the reply bundle.
            RequestType type = RequestType.REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION;

            Log.v(TAG, "Received getAvailableFlightMapImageResolutions()");
            queueRequest(IfeDataService.this, refId, type, "", false);
        }

        @Override
        public synchronized void downloadFlightMapImage(int refId, Bundle bundle)
            throws RemoteException {

            // On the seatback the image comes from the local file store and is posted straight to
            // the handler; on other devices the filter string becomes the request params of a
            // queued request.
            if (ServiceUtil.isOnSeatback()) {

                FileStoreDataSourceManager fileStoreDataSourceManager = FileStoreDataSourceManager
                        .getInstance();

                Bundle imageData = new Bundle();
                RequestType type = RequestType.REQUEST_FLIGHT_MAP_IMAGE;
                // "request_type" must equal the enum name, because
                // SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG compares it, ignoring case, with
                // REQUEST_FLIGHT_MAP_IMAGE.name() to choose onFlightMapImageDownloadComplete.
                imageData.putString("request_type", type.toString());

                try {
                    // getImage receives the "fmi_image_filter" string from the client's bundle,
                    // and the bitmap itself travels to the client under "data_response".
                    imageData.putParcelable("data_response", fileStoreDataSourceManager.getImage(
                            bundle.getString("fmi_image_filter")).getBitmap());

                    Message message = new Message();

                    message.arg1 = refId;
                    // A tag is built only so the reply carries a request id in msg.obj; it uses up
                    // one counter value although nothing is queued.
                    message.obj = buildRequestTag(type);
                    // Code 22 is SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG.
                    message.what = 22;
                    message.setData(imageData);
                    responseHandler.sendMessage(message);
                } catch (IOException e) {
                    Log.exception(e);
                    // Any IOException is reported as DATA_ERROR_SERVER_ERROR under "error". Code
                    // 23 is SEND_FLIGHT_MAP_IMAGE_ERROR_MSG, whose case reads only arg1 and that
                    // int, so no obj is set.
                    imageData.putInt("error", DataError.DATA_ERROR_SERVER_ERROR.getErrorId());

                    Message message = new Message();
                    message.arg1 = refId;
                    message.what = 23;
                    message.setData(imageData);
                    responseHandler.sendMessage(message);
                }

            } else {
                // The raw filter string is passed as the params for formReqURL; as with the
                // resolution request, the returned tag is discarded.
                String filter = bundle.getString("fmi_image_filter");

                RequestType type = RequestType.REQUEST_FLIGHT_MAP_IMAGE;

                Log.v(TAG, "Received downloadFlightMapImage()");
                queueRequest(IfeDataService.this, refId, type, filter, false);
            }
        }

        @Override
        public synchronized void unregisterFlightMapImage(int refId) throws RemoteException {
            // Removes the callback and the service type; the broadcast map queue stays registered.
            Log.v(TAG, "Received unregister call for FlightMapImage: " + refId);
            flightMapImageCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        /**
         * Registers callback for seat pairing responses.
         *
         * @param refId to persist callback uniqueness.
         */
        @Override
        public synchronized void registerSeatPairing(int refId, ISeatCallback callback)
                throws RemoteException {
            // Stores the callback in the static seatCallbackList and creates the seat pairing
            // queue on first use.
            Log.v(TAG, "Received register call" + refId);

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                IfeDataService.seatCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_SEATPAIRING);
            final aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_SEATPAIRING) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_SEATPAIRING,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public synchronized String initiateSeatPairing(
                SeatPairingRequestParcelable mdReqParcel, int refId)
                throws RemoteException {

            // Seat pairing requests are POSTs: formPostParam turns the parcel into a field map,
            // the URL is built without query params, and the map travels with the ServiceJob. The
            // log labels refId as the request type.
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call"
                            + " Request Type : " + refId);

            RequestType type = mdReqParcel.getRequestType();
            Map<String, String> postMap = ServerRequestGenerator.formPostParam(type, mdReqParcel);
            return queueRequestWithParams(IfeDataService.this, refId, type, postMap);
        }

        /**
         * Initiates seat pairing with a passcode.
         */
        @Override
        public synchronized String initiateSeatPairingWithPasscode(
                SeatPairingRequestParcelable seatParcel, int refId)
                throws RemoteException {
            // Same POST flow as initiateSeatPairing. The request type comes from the parcel, so
            // the tag prefix follows whatever type the client set.
            RequestType type = seatParcel.getRequestType();
            Log.v(TAG, "Received IFEDataMetadataRequest call"
                    + " Request Type : " + type);
            Map<String, String> postMap = ServerRequestGenerator.formPostParam(type, seatParcel);
            return queueRequestWithParams(IfeDataService.this, refId, type, postMap);
        }

        @Override
        public synchronized void unregisterSeatPairing(int refId) throws RemoteException {
            // Clears the callback and the service type; pending requests of the refId are not
            // cancelled here.
            IfeDataService.seatCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        /**
         * Sends an unpair request.
         */
        @Override
        public synchronized String unpairSeatPairing(int refId,
                                                     SeatPairingRequestParcelable seatParcel)
                throws RemoteException {
            // Same POST flow as the other pairing calls; this signature takes the refId first.
            RequestType type = seatParcel.getRequestType();
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call"
                            + " Request Type : " + type);
            Map<String, String> postMap = ServerRequestGenerator.formPostParam(type, seatParcel);
            return queueRequestWithParams(IfeDataService.this, refId, type, postMap);
        }

        /**
         * Sends an asynchronous remote control message request.
         *
         * @return request id, or null if tableName is null or empty.
         */
        @Override
        public synchronized String sendRemoteControlMessage(String tableName,
                                                            String remoteControlMessageParcelable,
                                                            int refId) throws RemoteException {
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call"
                            + " Remote Control Message : "
                            + tableName);
            if (tableName == null || tableName.isEmpty()) {
                return null;
            }
            // The table name and message string become the POST map. The request type is fixed to
            // the asynchronous remote message, whose tag prefix has no trailing dash, so the
            // counter follows directly, for example "seat-rc-message-async12".
            final Map<String, String> postMap =
                    ServerRequestGenerator.formPostParam(tableName, remoteControlMessageParcelable);

            final RequestType remoteRequestAsync = RequestType.REQUEST_REMOTE_MESSAGE_ASYNC;
            return queueRequestWithParams(
                    IfeDataService.this,
                    refId,
                    remoteRequestAsync,
                    postMap);
        }

        /**
         * Sends a synchronous remote control message request.
         *
         * @return request id, or null if tableName is null or empty.
         */
        @Override
        public synchronized String sendRemoteControlMessageSync(String tableName,
                                                                String remoteControlMessageParcelable,
                                                                int refId)
                throws RemoteException {
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call"
                            + " Remote Control Message : " + tableName);

            if (tableName == null || tableName.isEmpty()) {
                return null;
            }

            final Map<String, String> postMap = ServerRequestGenerator.formPostParam(
                    tableName, remoteControlMessageParcelable);

            // Only the request type differs from sendRemoteControlMessage; the table-name check
            // and the POST map are the same.
            final RequestType remoteRequestSync =
                    RequestType.REQUEST_REMOTE_MESSAGE_SYNC;
            return queueRequestWithParams(
                    IfeDataService.this,
                    refId,
                    remoteRequestSync,
                    postMap);
        }

        /**
         * Sends get seat service capability request.
         *
         * @param tableName request table name
         * @param remoteControlMessageParcelable request data
         * @param refId to persist callback uniqueness.
         * @return request id, or null if tableName is null or empty.
         */
        @Override
        public synchronized String sendGetSeatServiceCapabilityMessage(String tableName,
                                                                       String remoteControlMessageParcelable,
                                                                       int refId) throws RemoteException {
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call"
                            + " Remote Control Message : " + tableName);

            if (tableName == null || tableName.isEmpty()) {
                return null;
            }

            final Map<String, String> postMap = ServerRequestGenerator.formPostParam(
                    tableName, remoteControlMessageParcelable);

            // Same body as the remote message calls, with the capability type; its prefix
            // "seat-get-seatservice-capability" also ends without a dash.
            final RequestType capabilityRequest =
                    RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY;

            return queueRequestWithParams(
                    IfeDataService.this,
                    refId,
                    capabilityRequest,
                    postMap
            );
        }

        @Override
        public synchronized void registerAirportInfo(IAirportInfoCallback callback,
                                                     int refId) throws RemoteException {
            // Stores the callback, calls AirportInfoCache.getInstance() so the cache exists before
            // the first lookup, and creates the airport info queue on first use.
            Log.v(TAG, "Received register call for airportInfo" + refId);
            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                IfeDataService.airportInfoCallbackList.setCallback(refId, callback);
            }

            // Called for its effect only; the returned instance is not kept.
            AirportInfoCache.getInstance();

            requestServiceTypes.put(refId, ServiceType.SERVICE_AIRPORTINFO);
            final aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_AIRPORTINFO) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_AIRPORTINFO,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public synchronized String requestAirportInfoByIcao(AirportInfoRequestParcelable request,
                                                            int refId) throws RemoteException {
            // Codes already held in AirportInfoCache are answered at once and only the rest are
            // fetched. Example: the request names codes A and B and only A is cached; A's data is
            // posted immediately with an empty request id, and a request for B alone is queued and
            // its tag returned.
            RequestType requestType = request.getRequestType();
            String icaoCode = request.getIcaoCode();

            Log.v(TAG, "icao filter before cache lookup : " + icaoCode);
            if (AirportInfoCache.getInstance() != null) {
                // splitByCache returns the cached response text at index 0, empty when nothing
                // matched, and the codes still to fetch at index 1.
                String data[] = AirportInfoCache
                        .splitByCache(icaoCode);
                if (!data[0].isEmpty()) {
                    // Posted with an empty obj, which makes the handler skip cache
                    // post-processing; that data came from the cache already.
                    postAirportInfoByIcaoResponse(data[0], refId);
                }
                icaoCode = data[1];
                // A null remainder leaves the request's original codes in place, so all of them
                // are fetched.
                if (icaoCode != null) {
                    Log.v(TAG, "icao filter after cache lookup : " + icaoCode);
                    request.setIcaoCode(icaoCode);
                }
            }

            // An empty remainder means every code came from the cache; "" is returned and nothing
            // is queued.
            if (!request.getIcaoCode().isEmpty()) {
                Log.v(TAG,
                        "Received requestAirportInfoByIcao call"
                                + " Request Type : "
                                + requestType);

                // Created on the first airport request that needs the server, and kept for the
                // life of the instance.
                if (icaoCodes == null) {
                    icaoCodes = new HashMap<String, String>();
                }

                String filter = getRequestFilterString(requestType, request,
                        false);
                String reqid = queueRequest(
                        IfeDataService.this, refId,
                        requestType, filter, false);
                // Remembers which codes this tag asked for, so the response case can work out
                // which of them the reply left out and report them under "invalid_icao".
                icaoCodes.put(reqid, request.getIcaoCode());

                return reqid;
            } else {
                return "";
            }
        }

        @Override
        public synchronized void unregisterAirportInfo(int refId) throws RemoteException {
            // Clears the callback and service type; the cache and the icaoCodes entries are kept.
            IfeDataService.airportInfoCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerParentalControl(
                IParentalControlCallback callback, int refId)
                throws RemoteException {
            // Stores the callback and creates the parental control queue on first use.
            Log.v(TAG, "Received register call for parentalControl" + refId);

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                parentalControlCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_PARENTAL_CONTROL);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_PARENTAL_CONTROL) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_PARENTAL_CONTROL,
                        new ServiceRequestQueue(getAppContext()));
            }

        }

        @Override
        public String setParentalControlRating(
                ParentalControlRequestParcelable request, int refId)
                throws RemoteException {
            RequestType requestType = request.getRequestType();

            Log.v(TAG,
                    "Received requestParentalControl call"
                            + " Request Type : "
                            + requestType);

            // GET requests are queued with null params; SET requests carry a POST map built from
            // the parcel. Any other type returns "" without queueing.
            if (Utils.isParentalControlGetRequest(requestType)) {
                return queueRequest(IfeDataService.this,
                        refId, requestType, null, false);
            } else if (Utils.isParentalControlSetRequest(requestType)) {
                Map<String, String> body = ServerRequestGenerator
                        .formPostParam(requestType, request);
                return queueRequestWithParams(IfeDataService.this, refId,
                        requestType, body);
            } else {
                return "";
            }
        }

        @Override
        public void unregisterParentalControl(int refId)
                throws RemoteException {
            // Clears the callback and the service type.
            parentalControlCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);

        }

        @Override
        public void registerSystemServiceInfo(
                ISystemServiceInfoCallback callback, int refId)
                throws RemoteException {
            // Stores the callback and creates the system service queue on first use.
            Log.v(TAG, "Received register call for SystemService" + refId);

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                systemServiceInfoCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_SYSTEMSERVICE);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_SYSTEMSERVICE) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_SYSTEMSERVICE,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String getSeatServiceList(int refId) throws RemoteException {
            // No filter is needed, so the params are empty; the tag starts with
            // "seat-service-info-".
            RequestType requestType = RequestType.REQUEST_SEAT_SERVICES_LIST;

            Log.v(TAG, "Received getSeatServiceList call"
                    + " Request Type : "
                    + requestType);

            return queueRequest(IfeDataService.this, refId, requestType, "", false);

        }

        @Override
        public String getAvailableServiceList(int refId)
                throws RemoteException {
            // Same shape as getSeatServiceList with the available-services type; its tag starts
            // with "system-service-info-".
            RequestType requestType = RequestType.REQUEST_AVAILABLE_SYSTEM_SERVICES;

            Log.v(TAG, "Received getAvailableServiceList call"
                    + " Request Type : "
                    + requestType);

            return queueRequest(IfeDataService.this, refId, requestType, "", false);
        }

        @Override
        public void unregisterSystemServiceInfo(int refId)
                throws RemoteException {
            // Only the service type is removed; the callback stays in
            // systemServiceInfoCallbackList until its client dies or onDestroy.
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerCatalog(ICatalogCallback callback, int refId)
                throws RemoteException {
            // Stores the callback, creates the catalog queue on first use, then records
            // SERVICE_CATALOG for the refId.
            Log.v(TAG + ":Catalog", "registerCatalog()"
                    + " refId=" + refId
                    + ", callback=" + callback);
            if (callback != null) {
                catalogCallbackList.setCallback(refId, callback);
            }

            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_CATALOG) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_CATALOG,
                        new ServiceRequestQueue(getAppContext()));
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_CATALOG);

        }

        @Override
        public String sendCatalogRequest(CatalogRequestParcelable request,
                                         int refId) throws RemoteException {
            Log.v(TAG + ":Catalog", "sendCatalogRequest()"
                    + " refId=" + refId
                    + ", catalogRequestParcel=" + request);
            // Query-style catalog requests use the query string built from the shopping filter;
            // adjustment and push-inventory requests send a POST map built from the same filter.
            // Other types return "" without queueing.
            RequestType requestType = request.getRequestType();
            String filterString = getRequestFilterString(requestType, request.getShoppingFilterParcelable(),
                    false);

            Log.v(TAG,
                    "Received sendCatalogRequest call"
                            + " Request Type : " + requestType);
            Log.v(TAG, "Received sendCatalogRequest call"
                    + " with filter : " + filterString);

            if (Utils.isCatalogRequest(requestType)) {

                return queueRequest(IfeDataService.this,
                        refId, requestType, filterString, false);
            } else if (Utils.isCatalogAdjustmentRequest(requestType)
                    || Utils.isCatalogPushInventoryRequest(requestType)) {
                Map<String, String> body = ServerRequestGenerator
                        .formPostParam(requestType,
                                request.getShoppingFilterParcelable());
                return queueRequestWithParams(IfeDataService.this,
                        refId, requestType, body);
            } else {
                return "";
            }
        }

        @Override
        public void unregisterCatalog(int refId) throws RemoteException {
            // Only the service type is removed; the callback stays registered.
            Log.v(TAG + ":Catalog", "unregisterCatalog() refId=" + refId);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void cancelCatalogRequest(int refId, String requestId)
                throws RemoteException {
            // Delegates to CatalogCallbackList.cancelRequest, which cancels one request or, for a
            // null or empty id, every catalog request of the refId.
            Log.v(TAG + ":Catalog", "cancelCatalogRequest() refId" + refId
                    + ", requrstId=" + requestId);
            catalogCallbackList.cancelRequest(refId, requestId);

        }

        @Override
        public void registerCrewSession(ICrewSessionCallback callback, int refId)
                throws RemoteException {
            // Stores the callback, creates the session queue on first use, then records
            // SERVICE_SESSION.
            Log.v(TAG + ":Crew Session", "registerCrewSession()"
                    + " refId=" + refId
                    + ", callback=" + callback);
            if (callback != null) {
                crewSessionCallbackList.setCallback(refId, callback);
            }

            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_SESSION) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_SESSION,
                        new ServiceRequestQueue(getAppContext()));
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_SESSION);

        }

        @Override
        public String sendCrewAuthenticationRequest(
                CrewSessionRequestParcelable request, int refId)
                throws RemoteException {
            Log.v(TAG + ":CrewSession",
                    "sendCrewAuthenticationRequest()" + " refId=" + refId
                            + ", CrewSessionRequestParcelable=" + request);
            // The filter string is only logged; session requests go as POST maps built from the
            // session filter, and any other type returns "".
            RequestType requestType = request.getRequestType();
            String filterString = getRequestFilterString(requestType,
                    request.getSessionFilterParcelable(), false);

            Log.v(TAG, "Received sendCrewAuthenticationRequest call"
                    + " Request Type : " + requestType);
            Log.v(TAG, "Received sendCrewAuthenticationRequest call"
                    + " with filter : " + filterString);

            if (Utils.isSessionRequest(requestType)) {
                Map<String, String> body = ServerRequestGenerator.formPostParam(requestType,
                        request.getSessionFilterParcelable());
                return queueRequestWithParams(IfeDataService.this,
                        refId, requestType, body);
            } else {
                return "";
            }
        }

        @Override
        public void unregisterCrewSession(int refId) throws RemoteException {
            // Only the service type is removed; the callback stays in crewSessionCallbackList.
            Log.v(TAG + ":CrewSession", "unregisterCrewSession() refId="
                    + refId);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void cancelSessionRequest(int refId, String requestId)
                throws RemoteException {
            // Delegates to CrewSessionCallbackList.cancelRequest, which uses the same id rules as
            // the catalog cancel.
            Log.v(TAG + ":CrewSession", "cancelSessionRequest() refId"
                    + refId + ", requestId=" + requestId);
            crewSessionCallbackList.cancelRequest(refId, requestId);
        }

        @Override
        public void registerComponentController(
                IComponentCallback callback, int refId)
                throws RemoteException {
            // Stores the callback, creates the component queue on first use, then records
            // SERVICE_COMPONENT.
            Log.v(TAG + ":ComponentManger",
                    "registerComponentController()" + " refId=" + refId
                            + ", callback=" + callback);
            if (callback != null) {
                componentCallbackList.setCallback(refId, callback);
            }

            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_COMPONENT) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_COMPONENT,
                        new ServiceRequestQueue(getAppContext()));
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_COMPONENT);

        }

        @Override
        public String sendComponentRequest(ComponentRequestParcelable request,
                                           int refId) throws RemoteException {
            Log.v(TAG + ":ComponentManager",
                    "sendComponentRequest()" + " refId=" + refId
                            + ", ComponentRequestParcelable="
                            + request);
            // Only component upload types are queued, as POST maps from the component filter;
            // anything else returns "".
            RequestType requestType = request.getRequestType();
            String filterString = getRequestFilterString(
                    requestType, request.getComponentFilterParcelable(), false);
            Log.v(TAG, "Received sendComponentRequest call"
                    + " Request Type : " + requestType);
            Log.v(TAG, "Received sendComponentRequest call"
                    + " with filter : " + filterString);

            if (Utils.isComponentUploadRequest(requestType)) {

                Map<String, String> body =
                        ServerRequestGenerator.formPostParam(requestType,
                                request.getComponentFilterParcelable());
                return queueRequestWithParams(IfeDataService.this,
                        refId, requestType, body);
            } else {
                Log.v(TAG, "sendComponentRequest() empty reqId");
                return "";
            }
        }

        @Override
        public void startComponentUploadRequest(ComponentRequestParcelable request, int refId) throws RemoteException {
            // Bypasses RequestAdapter: the parcel's request id, byte size and file list go into a
            // FileUploadRequest tagged with refId, which is added to FileUploadRequestQueue.
            // Nothing is returned. When the queue instance is null or the type is not an upload,
            // nothing happens, and any exception is only logged.
            Log.v(TAG + ":ComponentManager", "startComponentUploadRequest()" + " refId=" + refId + ", ComponentRequestParcelable="
                          + request.toString() + ", ComponentFilterParcelable=" + request.getComponentFilterParcelable().toString());

            RequestType requestType = request.getRequestType();

            if (Utils.isComponentUploadRequest(requestType)) {
                FileUploadRequestQueue instance = FileUploadRequestQueue.getInstance();
                if (instance != null) {
                    try {
                        // The files are copied into a new ConcurrentLinkedQueue, so the upload
                        // request holds its own queue rather than the parcel's list.
                        ConcurrentLinkedQueue<aero.panasonic.inflight.crew.services.cmifileupload.FileUpload> files =
                                new ConcurrentLinkedQueue<>();
                        files.addAll(request.getComponentFilterParcelable().getFileUploads());
                        FileUploadRequest fileUploadRequest =
                                new FileUploadRequest(request.getRequestId(),
                                        request.getRequestSizeInBytes(),
                                        files,
                                        refId
                                );
                        instance.addToQueue(fileUploadRequest);

                    } catch (Exception e) {
                        Log.e(TAG, "startComponentUploadRequest() :" + e.getMessage());
                    }
                }
            }
        }

        @Override
        public void skipCurrentComponent(int refId, String requestId) throws RemoteException {
            // refId and requestId are only logged; skipCurrentComponent acts on whichever upload
            // the queue is handling.
            Log.v(TAG + ":ComponentManager", "skipCurrentComponent() refId=" + refId + " , requestId = " + requestId);

            FileUploadRequestQueue instance = FileUploadRequestQueue.getInstance();
            if (instance != null) {
                try {
                    instance.skipCurrentComponent();
                } catch (Exception e) {
                    Log.e(TAG, "skipCurrentComponent() :" + e.getMessage());
                }
            }
        }

        @Override
        public void unregisterComponentController(int refId)
                throws RemoteException {
            // Only the service type is removed; the callback stays in componentCallbackList.
            Log.v(TAG,"unregisterComponentController()" + " refId= " + refId);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void cancelComponentRequest(int refId, String requestIds)
                throws RemoteException {
            // A null id does nothing. An empty id marks every component request of the refId as
            // terminating and calls clearAll on the upload queue, which receives no refId. A
            // non-empty id cancels that request in RequestAdapter and removes it from the upload
            // queue by id.
            Log.v(TAG + ":ComponentManager", "cancelComponentRequest()" + " refId="
                    + refId + " , requestId = " + requestIds);

            if (requestIds != null) {
                componentCallbackList.cancelRequest(refId, requestIds);

                FileUploadRequestQueue instance = FileUploadRequestQueue.getInstance();
                if (instance != null) {
                    Log.v(TAG + ":ComponentManager", "cancelComponentRequest() ..." + 1);
                    try {

                        if (requestIds.isEmpty()) {
                            Log.v(TAG + ":ComponentManager", "cancelComponentRequest() ..." + 2);
                            instance.clearAll();
                        } else {
                            Log.v(TAG + ":ComponentManager", "cancelComponentRequest() ..." + 3);
                            instance.removeFromQueue(requestIds);
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            }

        }

        @Override
        public void registerServiceDiscovery(IServiceDiscoveryCallback callback, int refId)
                throws RemoteException {
            // Stores the callback and creates the service discovery queue on first use. Callbacks
            // in this list also receive onReconnect and onDisconnect when the IFE service
            // connection changes state.
            Log.v(TAG, "Received register call for Servicediscovery: " + refId);

            if (callback != null) {
                serviceDiscoveryCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_SERVICEDISCOVERY);
            final aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_SERVICEDISCOVERY) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_SERVICEDISCOVERY,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String getAvailableServices(int refId) throws RemoteException {
            // The params are empty; the tag starts with "service-discovery-".
            RequestType requestType = RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY;

            Log.v(TAG, "Received getAvailableServices call Request Type: " +
                                               requestType.name());

            return queueRequest(IfeDataService.this, refId,
                                requestType, "", false);
        }

        @Override
        public void unregisterServiceDiscovery(int refId) throws RemoteException {
            Log.v(TAG, "Received ServiceDiscovery unregister call: " + refId);
            // Clears the callback and the service type.
            serviceDiscoveryCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerAnalytics(IAnalyticsCallback callback, int refId) throws RemoteException {
            // Stores the callback and creates the analytics queue on first use.
            Log.v(TAG, "Received analytics register call: " + refId);

            if (callback != null) {
                analyticsCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_ANALYTICS);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_ANALYTICS) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_ANALYTICS,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendAnalyticsRequest(AnalyticsRequestParcelable request, int refId) {
            // Lazily created and then shared by every analytics call from any client.
            if (getHighPrice == null) {
                getHighPrice = new AnalyticsTimeInterval();
            }

            RequestType requestType = request.getRequestType();
            AnalyticsFilterParcelable filterParcelable = request.getAnalyticsFilterParcelable();

            // Only SCREEN_CHANGE events are timed: a destination screen gets a timestamp, and a
            // requested screen gets a duration from calculateTimeInterval, written into the filter
            // before the POST map is built from it.
            if (AnalyticsType.SCREEN_CHANGE.name().equalsIgnoreCase(filterParcelable.getType())) {
                if (filterParcelable.getDestinationScreen() != null) {
                    getHighPrice.addTimeStamp(filterParcelable.getDestinationScreen());
                }

                if (filterParcelable.getRequestedScreen() != null) {
                    long timeInterval = getHighPrice.calculateTimeInterval(filterParcelable.getRequestedScreen());
                    // The long interval is narrowed to int, which keeps only its low 32 bits.
                    filterParcelable.setRequestScreenDuration((int) timeInterval);
                }
                Log.v(TAG, filterParcelable.toString());
            }

            // The query-string form is built only for the log line; analytics always travel as a
            // POST map.
            String filter = getRequestFilterString(requestType, filterParcelable, false);

            Log.v(TAG, "sendAnalyticsRequest: requestType = " + requestType + ", filter = "
                       + filter);
            Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, filterParcelable);
            Log.v(TAG, "Analytics post data");
            for (Map.Entry<String, String> entry : body.entrySet()) {
                Log.v(TAG, "\t" + entry.getKey() + ": " + entry.getValue());
            }

            // On the seatback nothing is sent: a tag is still built, using up a counter value, and
            // returned to the client.
            if (ServiceUtil.isOnSeatback()) {
                return buildRequestTag(requestType);
            } else {
                return queueRequestWithParams(IfeDataService.this, refId, requestType, body);
            }
        }

        @Override
        public void unregisterAnalytics(int refId) throws RemoteException {
            // Clears the callback and the service type.
            Log.v(TAG, "Received analytics unregister call: " + refId);
            analyticsCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerLiveTextNewsCallback(ILiveTextNewsCallback callback,
                                                 int refId) throws RemoteException {
            // Stores the callback and creates the live text news queue on first use.
            if (callback != null) {
                liveTextNewsCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_LIVE_TEXT_NEWS) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_LIVE_TEXT_NEWS,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendLiveTextNewsRequest(LtnRequestParcelable request,
                                              int refId) throws RemoteException {
            // Every live text news type is queued as a GET with the filter built from the whole
            // parcel.
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request,
                    false);

            return queueRequest(IfeDataService.this, refId,
                    requestType, filter, false);
        }

        @Override
        public void cancelLiveTextNewsRequest(String reqId, int refId) throws RemoteException {
            // A null reqId is dropped here, so the list's cancel-all path is reached only with an
            // empty string.
            if (reqId != null) {
                liveTextNewsCallbackList.cancelRequest(reqId, refId);
            }
        }

        @Override
        public void unregisterLiveTextNewsCallback(int refId) throws RemoteException {
            // Clears the callback and the service type.
            liveTextNewsCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        // EXTV Metadata Service
        @Override
        public void registerExtvMetadata(IExtvMetadataCallback callback,
                int refId) throws RemoteException {
            // Stores the callback and creates the EXTV metadata queue on first use.
            Log.v(TAG, "Received ExtvMetadata register call: " + refId);

            if (callback != null) {
                extvMetadataCallbackList.setCallback(refId, callback);
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_EXTV_METADATA);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_EXTV_METADATA) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_EXTV_METADATA,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendExtvMetadataRequest(ExtvMetadataRequestParcelable request,
                int refId) {
            // Only station status, poster image and synopsis image requests carry a filter; the
            // other types are queued with empty params.
            RequestType requestType = request.getRequestType();
            String filter = "";

            if (requestType == RequestType.REQUEST_EXTV_METADATA_STATION_STATUS) {
                filter = getRequestFilterString(requestType, request, false);
            }

            if (requestType == RequestType.REQUEST_EXTV_METADATA_POSTER_IMAGE) {
                filter = getRequestFilterString(requestType, request, false);
            }

            if (requestType == RequestType.REQUEST_EXTV_METADATA_SYNOPSIS_IMAGE) {
                filter = getRequestFilterString(requestType, request, false);
            }

            Log.v(TAG, "sendExtvMetadataRequest: requestType = " + requestType + ", filter = " + filter);

            return queueRequest(IfeDataService.this, refId, requestType, filter, false);
        }

        @Override
        public void cancelExtvMetadataRequest(int refId, String requestId) throws RemoteException {
            Log.v(TAG, "cancelExtvMetadataRequest() refId" + refId + ", requestId=" + requestId);
            // Delegates to ExtvMetadataCallbackList.cancelRequest; a null or empty id there
            // terminates every EXTV request of the refId.
            extvMetadataCallbackList.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterExtvMetadata(int refId) throws RemoteException {
            // Only logs; the callback and service type stay until the client dies or onDestroy.
            Log.v(TAG, "Received ExtvMetadata unregister call: " + refId);
        }

        @Override
        public void registerAdvertising(IAdvertisingCallback callback, int refId)
                throws RemoteException {
            // Stores the callback and creates the advertising queue on first use.
            Log.v(TAG, "Received advertising register call: " + refId);
            if (callback != null) {
                advertisingCallbackList.setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_ADVERTISING);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_ADVERTISING) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_ADVERTISING,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendAdvertisingRequest(AdvertisingRequestParcelable request, int refId) {
            // Every advertising type is queued as a GET with the filter built from the parcel.
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request, false);

            Log.v(TAG, "sendAdvertisingRequest: requestType = " + requestType + ", filter = " + filter);

            return queueRequest(IfeDataService.this, refId, requestType, filter, false);
        }

        @Override
        public void unregisterAdvertising(int refId) throws RemoteException {
            // Clears the callback and the service type.
            Log.v(TAG, "Received advertising unregister call: " + refId);
            advertisingCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerPayPerView(IPayPerViewCallback callback, int refId)
                throws RemoteException {

            // Stores the callback and creates the payment client queue on first use.
            Log.v(TAG, "Received registerPayPerView: " + refId);

            if (callback != null) {
                payPerViewCallbackList.setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_PAYMENT_CLIENT);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_PAYMENT_CLIENT) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_PAYMENT_CLIENT,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendPayPerViewRequest(PayPerViewRequestParcelable request, int refId)
                throws RemoteException {

            // A null request returns this empty string without queueing.
            String filter = "";

            if (request != null) {
                RequestType requestType = request.getRequestType();
                RequestType subRequestType = request.getSubRequestType();

                Log.v(TAG, "sendPayPerViewRequest: requestType = " + requestType);

                // Starting a transaction is queued as a GET under the sub-request type, so the
                // filter, the URL and the tag prefix all come from getSubRequestType. Every other
                // type is sent as a POST map under the main type.
                if (requestType == RequestType.REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION) {
                    filter = getRequestFilterString(subRequestType, request, false);
                    Log.v(TAG, "sendPayPerViewRequest: requestType = " + subRequestType + ", filter = " + filter);
                    return queueRequest(IfeDataService.this, refId,
                            subRequestType, filter, false);
                } else {
                    Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, request);

                    Log.v(TAG, "sendPayPerViewRequest: requestType = " + requestType + ", filter = " + body);

                    return queueRequestWithParams(IfeDataService.this, refId, requestType, body);
                }
            } else {
                return filter;
            }
        }

        @Override
        public void cancelPayPerViewRequest(int refId, String requestId) throws RemoteException {
            // Delegates to PayPerViewCallbackList.cancelRequest.
            Log.v(TAG, "cancelPayPerViewRequest() refId" + refId + ", requestId=" + requestId);
            payPerViewCallbackList.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterPayPerView(int refId) throws RemoteException {
            Log.v(TAG, "Received payment client unregister call: " + refId);
            // Clears the callback and the service type.
            payPerViewCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerConnectingGate(IConnectingGateCallback callback, int refId)
                throws RemoteException {
            // Stores the callback and creates the connecting gate queue on first use.
            Log.v(TAG, "Received registerConnectingGate: " + refId);
            if (callback != null) {
                connectingGateCallbackList.setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_CONNECTING_GATE);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_CONNECTING_GATE) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_CONNECTING_GATE,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendConnectingGateRequest(ConnectingGateRequestParcelable request, int refId)
                throws RemoteException {
            // Every connecting gate type is queued as a GET with the parcel's filter.
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request, false);

            Log.v(TAG, "sendConnectingGateRequest: requestType = " + requestType + ", filter = " + filter);

            return queueRequest(IfeDataService.this, refId,
                    requestType, filter, false);
        }

        @Override
        public void cancelConnectingGateRequest(int refId, String requestId)
                throws RemoteException {
            // Delegates to ConnectingGateCallbackList.cancelRequest.
            Log.v(TAG, "cancelConnectingGateRequest() refId" + refId + ", requestId=" + requestId);
            connectingGateCallbackList.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterConnectingGate(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterConnectingGate: " + refId);
            // Clears the callback and the service type.
            connectingGateCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerCrewOrder(ICrewOrderCallback callback, int refId)
                throws RemoteException {
            // Stores the callback and creates the crew order queue on first use.
            Log.v(TAG, "Received registerCrewOrder: " + refId);
            if (callback != null) {
                crewOrderCallbackList.setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_CREW_ORDER);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_CREW_ORDER) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_CREW_ORDER,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendCrewOrderRequest(CrewOrderRequestParcelable request, int refId)
                throws RemoteException {
            RequestType requestType = request.getRequestType();

            // Only GET_ORDER is sent as a query; every other crew order type is sent as a POST map
            // built from the parcel.
            if (requestType == RequestType.REQUEST_CREW_ORDER_GET_ORDER) {
                String filter = getRequestFilterString(requestType, request, false);
                Log.v(TAG, "sendCrewOrderRequest: requestType = " + requestType + ", filter = " + filter);
                return queueRequest(IfeDataService.this, refId,
                        requestType, filter, false);
            } else {
                Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, request);
                Log.v(TAG, "sendCrewOrderRequest: requestType = " + requestType + ", filter = " + body);
                return queueRequestWithParams(IfeDataService.this, refId,
                        requestType, body);
            }
        }

        @Override
        public void cancelCrewOrderRequest(int refId, String requestId)
                throws RemoteException {
            // Delegates to CrewOrderCallbackList.cancelRequest.
            Log.v(TAG, "cancelCrewOrderRequest() refId" + refId + ", requestId=" + requestId);
            crewOrderCallbackList.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterCrewOrder(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterCrewOrder: " + refId);
            // Clears the callback and the service type.
            crewOrderCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerCatalogStatusCallback(ICatalogManagementCallback callback, int refId)
                throws RemoteException {
            // Stores the callback in catalogManagementCallbackList, records the catalog management
            // type and creates its queue on first use.
            Log.v(TAG, "registerShoppingStatusCallback()");
            if (callback != null) {
                catalogManagementCallbackList.setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendEnableCatalogRequest(CatalogManagementRequestParcelable request, int refId)
                throws RemoteException {
            // The five entry points all forward to sendCatalogManagementRequest. The branch taken
            // depends only on the request type inside the parcel, not on which entry point the
            // client called.
            RequestType requestType = request.getRequestType();

            return sendCatalogManagementRequest(requestType, request, refId);
        }

        @Override
        public String sendDisableCatalogRequest(CatalogManagementRequestParcelable request, int refId) throws RemoteException {
            RequestType requestType = request.getRequestType();

            return sendCatalogManagementRequest(requestType, request, refId);
        }

        @Override
        public String sendEnableOrderingRequest(CatalogManagementRequestParcelable request, int refId) throws RemoteException {
            RequestType requestType = request.getRequestType();

            return sendCatalogManagementRequest(requestType, request, refId);
        }

        @Override
        public String sendDisableOrderingRequest(CatalogManagementRequestParcelable request, int refId) throws RemoteException {
            RequestType requestType = request.getRequestType();

            return sendCatalogManagementRequest(requestType, request, refId);
        }

        @Override
        public String sendGetCatalogStatusRequest(CatalogManagementRequestParcelable request, int refId) throws RemoteException {
            RequestType requestType = request.getRequestType();

            return sendCatalogManagementRequest(requestType, request, refId);
        }
        // Enable and disable requests go as POST maps; the two status requests go as GETs with a
        // filter; any other type returns "" without queueing.
        public String sendCatalogManagementRequest(RequestType requestType, CatalogManagementRequestParcelable request, int refId) throws RemoteException {
            Log.v(TAG, "sendCatalogManagementRequest() " + requestType.name());

            switch (requestType) {
                case REQUEST_CATALOG_MANAGEMENT_ENABLE_CATALOG:
                case REQUEST_CATALOG_MANAGEMENT_DISABLE_CATALOG:
                case REQUEST_CATALOG_MANAGEMENT_ENABLE_ORDERING:
                case REQUEST_CATALOG_MANAGEMENT_DISABLE_ORDERING:
                    Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, request);
                    return queueRequestWithParams(IfeDataService.this, refId,
                            requestType, body);
                case REQUEST_CATALOG_MANAGEMENT_CATALOG_STATUS:
                case REQUEST_CATALOG_MANAGEMENT_ORDERING_STATUS:
                    String filter = getRequestFilterString(requestType, request, false);
                    return queueRequest(IfeDataService.this, refId,
                        requestType, filter, false);
                default:
                    return "";
            }
        }

        @Override
        public void unregisterCatalogStatusCallback(int refId) throws RemoteException {
            // Clears the callback and the service type.
            catalogManagementCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerEPG(IEPGCallback callback, int refId)
                throws RemoteException {
            // Stores the callback and creates the EPG queue on first use.
            Log.v(TAG, "Received registerEPG: " + refId);
            if (callback != null) {
                epgCallbackList.setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_EPG);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_EPG) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_EPG,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendEPGRequest(final EPGRequestParcelable request, int refId)
                throws RemoteException {
            // The filter comes from the EPG filter parcel inside the request, not from the request
            // itself.
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request.getEPGFilterParcelable(), false);

            Log.v(TAG, "sendEPGRequest: refId: " + " " + refId + ", requestType = " + requestType + ", filter = " + filter);

            return queueRequest(IfeDataService.this, refId,
                    requestType, filter, false);
        }

        @Override
        public void cancelEPGRequest(int refId, String requestId)
                throws RemoteException {
            Log.v(TAG, "cancelEPGRequest() refId" + refId + ", requestId=" + requestId);
            // Delegates to EPGCallbackList.cancelRequest.
            epgCallbackList.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterEPG(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterEPG: " + refId);
            // Clears the callback and the service type.
            epgCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerRoutesController(IRoutesInfoCallback callback, int refId) throws RemoteException {
            // Stores the callback and creates the routes info queue on first use.
            Log.v(TAG, "Received registerRoutesController: " + refId);
            if (callback != null) {
                routesInfoCallbackList.setCallback(refId, callback);
            }
            requestServiceTypes.put(refId, ServiceType.SERVICE_ROUTES_INFO);
            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_ROUTES_INFO) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_ROUTES_INFO,
                        new ServiceRequestQueue(getAppContext()));
            }
        }

        @Override
        public String sendRoutesInfoRequest(final RoutesInfoRequestParcelable request, int refId) throws RemoteException {
            // The ground flag arrives as an int, and only the value 1 selects ground mode; 0 or 2,
            // for example, are treated as onboard. The resulting boolean then drives
            // HttpAuthConnection, the filter string, the URL and the queue choice.
            int isGround = request.getRoutesFilterParcelable().getIsGround();
            boolean isGroundMetadata = (isGround == 1);

            HttpAuthConnection.getInstance().setGroundMode(isGroundMetadata);

            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request.getRoutesFilterParcelable(), isGroundMetadata);

            Log.v(TAG, "sendRoutesInfoRequest: requestType = " + requestType + ", filter = " + filter);
            return queueRequest(IfeDataService.this, refId, requestType, filter, isGroundMetadata);
        }

        @Override
        public void cancelRoutesInfoRequest(int refId, String requestId) throws RemoteException {
            // Delegates to RoutesInfoCallbackList.cancelRequest.
            Log.v(TAG, "cancelRoutesInfoRequest() refId" + refId + ", requestId=" + requestId);
            routesInfoCallbackList.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterRoutesController(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterRoutesController: " + refId);
            // Clears the callback and the service type.
            routesInfoCallbackList.setCallback(refId, null);
            requestServiceTypes.remove(refId);
        }

        @Override
        public void registerExConnect(IExConnectCallback callback, int refId) throws RemoteException {
            // Stores the callback, creates the ExConnect queue on first use, then records
            // SERVICE_EXCONNECT.
            Log.v(TAG, "registerExConnect()" + " refId=" + refId + ", callback=" + callback);

            if (callback != null) {
                exConnectCallbackList.setCallback(refId, callback);
            }

            aero.panasonic.inflight.services.service.ComponentRegistry componentRegistry =
                    aero.panasonic.inflight.services.service.ComponentRegistry.getInstance();
            if (componentRegistry.getRegistered(ServiceType.SERVICE_EXCONNECT) == null) {
                componentRegistry.registerComponent(ServiceType.SERVICE_EXCONNECT,
                        new ServiceRequestQueue(getAppContext()));
            }

            requestServiceTypes.put(refId, ServiceType.SERVICE_EXCONNECT);
        }

        @Override
        public String sendExConnectRequest(ExConnectRequestParcelable request, int refId) throws RemoteException {
            Log.v(TAG, "sendExConnectRequest()"
                    + " refId=" + refId
                    + ", exConnectRequestParcelable=" + request);

            // GET types are queued with the filter; POST types are queued with a null params map,
            // so no body fields come from the parcel. Any other type returns "".
            RequestType requestType = request.getRequestType();
            String filterString = getRequestFilterString(requestType, request, false);

            Log.v(TAG, "Received sendCatalogRequest call Request Type : " + requestType);
            Log.v(TAG, "Received sendCatalogRequest call with filter : " + filterString);

            if (Utils.isExConnectGetRequest(requestType)) {
                return queueRequest(IfeDataService.this, refId, requestType, filterString, false);
            } else if (Utils.isExConnectPostRequest(requestType)) {
                return queueRequestWithParams(IfeDataService.this, refId, requestType, null);
            } else {
                return "";
            }
        }

        @Override
        public void cancelExConnectRequest(int refId, String requestId) throws RemoteException {
            Log.v(TAG, "cancelExConnectRequest() " + refId + ", " + requestId);

            // ExConnectCallbackList.cancelRequest takes the request id first and the refId second,
            // the reverse order of most other lists.
            exConnectCallbackList.cancelRequest(requestId, refId);
        }

        @Override
        public void unregisterExConnect(int refId) throws RemoteException {
            Log.v(TAG, "unregisterExConnect() " + refId);
            // Only the service type is removed; the callback stays in exConnectCallbackList.
            requestServiceTypes.remove(refId);
        }

        @Override
        public IBinder asBinder() {
            // Returns the stub's own binder, as the superclass does.
            return super.asBinder();
        }

        @Override
        public String getServerStatus(int refId) {
            // Returns a fixed empty string whatever the refId.
            return "";
        }

        };

    static {
        // Runs once when the class loads; the counter keeps counting across service instances in
        // the same process, since onDestroy does not reset it.
        TAG = "IfeDataService";
        requestCounter = new AtomicInteger();
    }


    /**
     * Returns whatever the static field holds at the time of the call: null before the first
     * onBind and after onDestroy.
     */
    static FlightDataCallbackList getFlightDataCallbackList() {
        return flightDataCallbackList;
    }

    /**
     * Builds a request id from a prefix for the request type and a running counter.
     */
    private static String buildRequestTag(RequestType requestType) {
        // The builder starts empty, so insert(0, prefix) places the prefix and the counter is
        // appended after it. Example: with the counter at 4, REQUEST_FLIGHT_DATA yields
        // "fd-get-data-5". Types sharing a prefix, such as the four parental control types, are
        // told apart only by the number.
        StringBuilder requestKeyBuilder = new StringBuilder();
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
                // This prefix and a few others below have no trailing dash, so the number follows
                // directly, for example "seat-rc-message-async7".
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
                // Types not listed fall back to this prefix.
                requestKeyBuilder.insert(0, "default-request-");
                break;
        }
        // The first tag built in the process gets 1.
        requestKeyBuilder.append(requestCounter.incrementAndGet());
        return requestKeyBuilder.toString();
    }

    protected static Context getAppContext() {
        // Null before onCreate and after onDestroy has cleared it.
        return appContext;
    }

    @Override
    public void onCreate() {
        // Sets the shared context, builds the IFE connection object (binding happens later, in
        // onBind) and, on the seatback, prepares host names, creates the privilege checker and
        // works out the cabin class.
        super.onCreate();
        Log.d(TAG, "IfeDataService created");
        appContext = getApplicationContext();
        ifeServiceConnection = new IfeServiceConnection((byte) 0);
        subscribedFlightDataEvents = new ArrayList<Integer>();
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
            mPrivilegeChecker = new PrivilegeChecker(this);
            cabinClass = IICoreConfigDataSource.getInstance(this).getCabinClass();
            if (cabinClass != null) {
                // Strips one double quote at the start and one at the end, so a config value
                // written as "Economy" in quotes becomes Economy; quotes inside the text stay.
                cabinClass = cabinClass.replaceAll("^\"|\"$", "");
            }
            if(cabinClass == null || cabinClass.isEmpty()){
                // Falls back to lru.cfg when the config gives nothing; getSeatClass returns ""
                // when that fails too.
                cabinClass = getSeatClass();
            }
            Log.d(TAG, "seatclass=" + cabinClass);
        }
    }

    /**
     * Reads the cabin class from the third field of the Cabin_Class_Name line in lru.cfg.
     */
    private static String getSeatClass(){
        // Example: the line Cabin_Class_Name = "Business"; loses its trailing semicolon, splits
        // into Cabin_Class_Name, = and "Business", and the third token without its quotes,
        // Business, is returned. Only the first line containing the name is used.
        String seatClass = "";
        try{
            Log.d(TAG, "getSeatClass(): Trying to find file...");
            File f = new File("/etc/lru/lru.cfg");
            android.util.Log.v(TAG, "File exists?: " + f.exists());
            // A missing file leaves seatClass at its empty initial value.
            if(f.exists()){
                BufferedReader br = new BufferedReader(new FileReader(f));
                android.util.Log.v(TAG, "BufferedReader ready?: " + br.ready());
                String line;
                while((line = br.readLine()) != null){
                    if(line.contains("Cabin_Class_Name")){
                        // A semicolon is removed only when it is the very last character of the
                        // line.
                        if (line.length() > 0 && line.charAt(line.length()-1)==';') {
                            line = line.substring(0, line.length() - 1);
                        }
                        // The split is on single whitespace characters, so two spaces in a row
                        // create an empty token and move the value away from index 2.
                        String result[] = line.split("\\s");
                        for(int i = 0; i < result.length; i++){
                            android.util.Log.v(TAG, "Value in file: " + result[i]);
                        }
                        // A matching line with fewer than three tokens throws
                        // ArrayIndexOutOfBoundsException here, which the catch below turns into
                        // the empty result.
                        android.util.Log.v(TAG, "Value of result[2]: " + result[2]);
                        result[2] = result[2].replaceAll("^\"|\"$", "");
                        seatClass = result[2];
                        break;
                    }
                }
            }
        }catch(Exception e){
            // Any exception ends here, whatever its cause, and the method returns the initial
            // empty string.
            Log.v(TAG, "lru.cfg does not exist");
        }
        return seatClass;
    }


    /**
     * Every request path builds its query string through this one method; the flag is the ground
     * flag for the request types that use it.
     */
    protected String getRequestFilterString(RequestType type, Parcelable filter, boolean flag) {
        return ServerRequestGenerator.formQueryParam(type, filter, flag);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind prepares hosts on the seatback, binds to the IFE service and creates whichever
        // of the shared thread, handler, adapter and callback lists are still missing. The same
        // stub object is returned to every client.
        Log.d(TAG, "onBind");
        if (ServiceUtil.isOnSeatback()) {
            HostNameManager.prepare(this);
        }
        IDataApi.Stub dataApiBinder = CatalogRequestParcelable;
        // Binds with the same connection object on every onBind call; 73 is passed on to
        // bindToIfeService as given.
        new ServiceUtil(appContext).bindToIfeService(ifeServiceConnection, 73);
        // The thread is started before the handler is built, because getLooper on a HandlerThread
        // waits until the started thread has prepared its looper and returns null for a thread
        // that is not alive.
        if (responseThread == null) {
            responseThread = new ResponseThread();
            responseThread.start();
        }
        // Created once; later binds keep the existing handler, so all instances post to the same
        // looper.
        if (responseHandler == null) {
            if (null != responseThread)
                responseHandler = new ResponseHandler(responseThread.getLooper());
        }
        if (requestAdapter == null) {
            requestAdapter = new aero.panasonic.inflight.services.service.RequestAdapter();
        }
        // Each list is created only while its field is null, so registrations made earlier survive
        // further binds, and a new set appears after onDestroy has nulled them.
        if (metadataCallbackList == null)
            metadataCallbackList = new MetadataCallbackList((byte) 0);
        if (flightDataCallbackList == null)
            flightDataCallbackList = new FlightDataCallbackList((byte) 0);
        if (flightMapImageCallbackList == null)
            flightMapImageCallbackList = new FlightMapImageCallbackList((byte) 0);
        if (seatCallbackList == null)
            seatCallbackList = new SeatCallbackList((byte) 0);
        if (airportInfoCallbackList == null)
            airportInfoCallbackList = new AirportInfoCallbackList((byte) 0);
        if (systemServiceInfoCallbackList == null)
            systemServiceInfoCallbackList = new SystemServiceInfoCallbackList((byte) 0);
        if (parentalControlCallbackList == null)
            parentalControlCallbackList = new ParentalControlCallbackList((byte) 0);
        if (catalogCallbackList == null)
            catalogCallbackList = new CatalogCallbackList((byte) 0);
        if (crewSessionCallbackList == null)
            crewSessionCallbackList = new CrewSessionCallbackList((byte) 0);
        if (componentCallbackList == null)
            componentCallbackList = new ComponentCallbackList((byte) 0);
        if (serviceDiscoveryCallbackList == null)
            serviceDiscoveryCallbackList = new ServiceDiscoveryCallbackList((byte) 0);
        if (analyticsCallbackList == null)
            analyticsCallbackList = new AnalyticsCallbackList((byte) 0);
        if (liveTextNewsCallbackList == null)
            liveTextNewsCallbackList = new LiveTextNewsCallbackList((byte) 0);
        if (extvMetadataCallbackList == null)
            extvMetadataCallbackList = new ExtvMetadataCallbackList((byte) 0);
        if (advertisingCallbackList == null)
            advertisingCallbackList = new AdvertisingCallbackList((byte) 0);
        if (payPerViewCallbackList == null)
            payPerViewCallbackList = new PayPerViewCallbackList((byte) 0);
        if (catalogManagementCallbackList == null)
            catalogManagementCallbackList = new CatalogManagementCallbackList((byte) 0);
        if (connectingGateCallbackList == null)
            connectingGateCallbackList = new ConnectingGateCallbackList((byte) 0);
        if (crewOrderCallbackList == null)
            crewOrderCallbackList = new CrewOrderCallbackList((byte) 0);
        if (epgCallbackList == null)
            epgCallbackList = new EPGCallbackList((byte) 0);
        if (routesInfoCallbackList == null)
            routesInfoCallbackList = new RoutesInfoCallbackList((byte) 0);
        if (exConnectCallbackList == null)
            exConnectCallbackList = new ExConnectCallbackList((byte) 0);
        if (passengerDataCallbackList == null)
            passengerDataCallbackList = new PassengerDataCallbackList((byte) 0);

        Log.v(TAG, "After MetaDataQueueManager initInstance:  Request Adapter " + requestAdapter);
        // The stub field itself, so every client shares one binder and the same synchronized lock.
        return dataApiBinder;
    }


    /**
     * Receives events from the IFE service on a binder thread. Connection changes are handed to
     * the ResponseHandler so they are processed on its worker thread.
     */
    private IIfeServiceEventCallback.Stub ifeServiceEventCallback = new IIfeServiceEventCallback.Stub() {

        @Override
        public void onIfeServiceEvent(int event, String message) throws RemoteException {
            // Plain IFE events are only logged.
            Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: eventId = " + event + ", msg = " + message);
        }

        @Override
        public void onConnectionStateChange(int event, String message) throws RemoteException {
            Log.v(TAG, "IfeServiceConnection.onIfeServiceEvent: status = " + event + ", msg = " + message);
            // The int is used as an ordinal into IfeServiceEvent.values(); a value outside that
            // range throws ArrayIndexOutOfBoundsException on this binder thread.
            switch (IfeService.IfeServiceEvent.values()[event]) {
                case RECONNECTION:
                    // Relies on responseHandler having been created in onBind. Otherwise
                    // sendMessage is called on null.
                    Message msg = new Message();
                    // 104 is SERVICE_DISCOVERY_RECONNECT: the handler calls onReconnect on every
                    // live service discovery callback, without matching any refId.
                    msg.what = 104;
                    responseHandler.sendMessage(msg);
                    break;
                case DISCONNECTION:
                    Message disconnectionMsg = new Message();
                    // 105 is SERVICE_DISCOVERY_DISCONNECT, handled the same way with onDisconnect.
                    disconnectionMsg.what = 105;
                    responseHandler.sendMessage(disconnectionMsg);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        Log.d(TAG, "Service destroy");
        // Teardown runs in this order: kill and null the callback lists, drop queued handler
        // messages, stop the response thread, unregister every component, mark tracked refIds as
        // terminating, release the IFE subscriptions, then unbind.
        super.onDestroy();

        if (metadataCallbackList != null) {
            // RemoteCallbackList.kill unregisters every callback and makes later register calls
            // fail; each subclass also clears its own map.
            metadataCallbackList.kill();
        }

        if (flightDataCallbackList != null) {
            flightDataCallbackList.kill();
        }

        if (flightMapImageCallbackList != null) {
            flightMapImageCallbackList.kill();
        }

        if (seatCallbackList != null) {
            seatCallbackList.kill();
        }

        if (airportInfoCallbackList != null) {
            airportInfoCallbackList.kill();
        }

        if (systemServiceInfoCallbackList != null) {
            systemServiceInfoCallbackList.kill();
        }

        if (parentalControlCallbackList != null) {
            parentalControlCallbackList.kill();
        }

        if (catalogCallbackList != null) {
            catalogCallbackList.kill();
        }
        if (crewSessionCallbackList != null) {
            crewSessionCallbackList.kill();
        }
        if (serviceDiscoveryCallbackList != null) {
            serviceDiscoveryCallbackList.kill();
        }
        if (componentCallbackList != null) {
            componentCallbackList.kill();
        }
        if (analyticsCallbackList != null) {
            analyticsCallbackList.kill();
        }
        if (extvMetadataCallbackList != null) {
            extvMetadataCallbackList.kill();
        }
        // liveTextNewsCallbackList, catalogManagementCallbackList, exConnectCallbackList and passengerDataCallbackList are set to null inside their
        // own blocks because the list of assignments below does not clear them.
        if (liveTextNewsCallbackList != null) {
            liveTextNewsCallbackList.kill();
            liveTextNewsCallbackList = null;

        }
        if (advertisingCallbackList != null) {
            advertisingCallbackList.kill();
        }
        if (payPerViewCallbackList != null) {
            payPerViewCallbackList.kill();
        }
        if (connectingGateCallbackList != null) {
            connectingGateCallbackList.kill();
        }
        if (crewOrderCallbackList != null) {
            crewOrderCallbackList.kill();
        }
        if (catalogManagementCallbackList != null) {
            catalogManagementCallbackList.kill();
            catalogManagementCallbackList = null;
        }
        if (epgCallbackList != null) {
            epgCallbackList.kill();
            epgCallbackList = null;
        }
        if (routesInfoCallbackList != null) {
            routesInfoCallbackList.kill();
            routesInfoCallbackList = null;
        }
        if (exConnectCallbackList != null) {
            exConnectCallbackList.kill();
            exConnectCallbackList = null;
        }
        if (passengerDataCallbackList != null) {
            passengerDataCallbackList.kill();
            passengerDataCallbackList = null;
        }

        // Nulling the static fields is what lets the next onBind build new lists. Until then
        // isRegistered skips the families whose list check tolerates null and rejects those that
        // require a list.
        metadataCallbackList = null;
        flightDataCallbackList = null;
        flightMapImageCallbackList = null;
        seatCallbackList = null;
        airportInfoCallbackList = null;
        systemServiceInfoCallbackList = null;
        parentalControlCallbackList = null;
        catalogCallbackList = null;
        crewSessionCallbackList = null;
        serviceDiscoveryCallbackList = null;
        componentCallbackList = null;
        analyticsCallbackList = null;
        extvMetadataCallbackList = null;
        advertisingCallbackList = null;
        payPerViewCallbackList = null;
        connectingGateCallbackList = null;
        crewOrderCallbackList = null;
        epgCallbackList = null;
        routesInfoCallbackList = null;

        // Pending messages with these what codes are dropped while responseHandler is still
        // reachable; once it is set to null below they can no longer be removed from here.
        responseHandler.removeMessages(1, null);
        responseHandler.removeMessages(2, null);
        responseHandler.removeMessages(1, null);
        responseHandler.removeMessages(13, null);
        responseHandler.removeMessages(21, null);
        responseHandler.removeMessages(22, null);
        responseHandler.removeMessages(31, null);
        responseHandler.removeMessages(32, null);
        responseHandler.removeMessages(41, null);
        responseHandler.removeMessages(42, null);
        responseHandler.removeMessages(43, null);
        responseHandler.removeMessages(51, null);
        responseHandler.removeMessages(52, null);
        responseHandler.removeMessages(53, null);
        responseHandler.removeMessages(71, null);
        responseHandler.removeMessages(72, null);
        responseHandler.removeMessages(73, null);
        responseHandler.removeMessages(81, null);
        responseHandler.removeMessages(83, null);
        responseHandler.removeMessages(82, null);
        responseHandler.removeMessages(91, null);
        responseHandler.removeMessages(92, null);
        responseHandler.removeMessages(94, null);
        responseHandler.removeMessages(93, null);
        responseHandler.removeMessages(101, null);
        responseHandler.removeMessages(102, null);
        responseHandler.removeMessages(103, null);
        responseHandler.removeMessages(104, null);
        responseHandler.removeMessages(105, null);
        responseHandler.removeMessages(112, null);
        responseHandler.removeMessages(113, null);
        responseHandler.removeMessages(111, null);
        responseHandler.removeMessages(107, null);
        responseHandler.removeMessages(108, null);
        responseHandler.removeMessages(106, null);
        // removeMessages(what) and removeMessages(what, null) both remove every queued message
        // with that code, whatever its obj.
        responseHandler.removeMessages(121);
        responseHandler.removeMessages(123);
        responseHandler.removeMessages(122);
        responseHandler.removeMessages(131);
        responseHandler.removeMessages(133);
        responseHandler.removeMessages(132);
        responseHandler.removeMessages(141);
        responseHandler.removeMessages(142);
        responseHandler.removeMessages(143);
        responseHandler.removeMessages(151);
        responseHandler.removeMessages(152);
        responseHandler.removeMessages(153);
        responseHandler.removeMessages(161);
        responseHandler.removeMessages(162);
        responseHandler.removeMessages(163);
        responseHandler.removeMessages(171);
        responseHandler.removeMessages(172);
        responseHandler.removeMessages(173);
        responseHandler.removeMessages(181);
        responseHandler.removeMessages(182);
        responseHandler.removeMessages(183);
        responseHandler.removeMessages(191);
        responseHandler.removeMessages(192);
        responseHandler.removeMessages(193);
        responseHandler.removeMessages(201);
        responseHandler.removeMessages(202);
        responseHandler.removeMessages(203);

        // Any later call to postAirportInfoByIcaoResponse dereferences responseHandler and throws
        // NullPointerException once this line has run.
        responseThread.quit();
        responseHandler = null;

        // Every ServiceType is unregistered, including ones this service never registered.
        for (ServiceType pServiceType : ServiceType.values()) {
            aero.panasonic.inflight.services.service.ComponentRegistry.getInstance().unregisterComponent(pServiceType);
        }

        // Each outstanding request id is handed to RequestAdapter.setTerminating together with its
        // ServiceType before the map is cleared, so no tracked request is dropped silently.
        Iterator<Integer> mapIterator = requestServiceTypes.keySet().iterator();
        while (mapIterator.hasNext()) {
            int pRequestId = mapIterator.next();
            // The stored ServiceType is handed on as it is; a refId without one would pass null.
            ServiceType pType = (ServiceType) requestServiceTypes.get(pRequestId);
            aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(pRequestId, pType);
        }

        // The map is set to null as well as cleared, so any use of requestServiceTypes after onDestroy
        // throws NullPointerException.
        requestServiceTypes.clear();
        requestServiceTypes = null;

        // Both OPEN_FLIGHT and CLOSE_FLIGHT are passed to ifeServiceConnection before the connection is
        // released below.
        if (ifeServiceConnection != null) {
            ArrayList<FlightDataV1Info> flightData = new ArrayList<FlightDataV1Info>();
            // Both ordinals are sent to the IFE service and removed from
            // subscribedFlightDataEvents.
            flightData.add(FlightDataV1Info.OPEN_FLIGHT);
            flightData.add(FlightDataV1Info.CLOSE_FLIGHT);
            ifeServiceConnection.unsubscribeFlightDataEvents(flightData);
            // unregisterEvents clears the connection's API reference, so the second
            // unregisterEvents call during unbinding finds it null and does nothing.
            ifeServiceConnection.unregisterEvents();
        }

        if (catalogCallbackList != null) {
            catalogCallbackList.clear();
        }

        requestAdapter = null;
        responseThread = null;
        CatalogRequestParcelable = null;

        // The unbind and the reset of appContext happen only when both are still set; otherwise
        // the static context outlives the service.
        if (appContext != null && ifeServiceConnection != null) {
            ifeServiceConnection.unregisterEvents();
            appContext.unbindService(ifeServiceConnection);
            ifeServiceConnection = null;
            appContext = null;
        }
    }

    // Checks whether the request id is registered with the controller that serves the request type.
    private static boolean isRegistered(int requestId, RequestType requestType) {

        // For these first families a refId fails only when the list exists and lacks the id; while
        // the list is null, as before onBind, the check passes.
        if (Utils.isMetadataService(requestType) && metadataCallbackList != null && !metadataCallbackList.callbacks.containsKey(requestId)) {
            Log.e(TAG, "MetadataController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isFlightDataService(requestType) && flightDataCallbackList != null && !flightDataCallbackList.callbacks.containsKey(requestId)) {
            Log.e(TAG, "FlightDataController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isBroadcastMapService(requestType) && flightMapImageCallbackList != null && !flightMapImageCallbackList.callbacks.containsKey(requestId)) {
            Log.e(TAG, "FlightMapImageController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isSeatService(requestType) && seatCallbackList != null && !seatCallbackList.callbacks.containsKey(requestId)) {
            Log.e(TAG, "SeatPairingController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isAirportInfoService(requestType) && airportInfoCallbackList != null && !airportInfoCallbackList.callbacks.containsKey(requestId)) {
            Log.e(TAG, "AirportInfoController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isSystemService(requestType) && systemServiceInfoCallbackList != null && !systemServiceInfoCallbackList.callbacks.containsKey(requestId)) {
            Log.e(TAG, "SystemServiceInfoController " + requestId + " not yet registered");
            return false;
        }

        if ((Utils.isParentalControlGetRequest(requestType) || Utils.isParentalControlSetRequest(requestType)) && parentalControlCallbackList != null && !parentalControlCallbackList.callbacks.containsKey(requestId)) {
            Log.e(TAG, "ParentalControlController " + requestId + " not yet registered");
            return false;
        }

        // From here on the catalog, session, component, service discovery and analytics families
        // require the list to exist: a null list or a missing id returns false.
        if (Utils.isCatalogRequest(requestType) || Utils.isCatalogAdjustmentRequest(requestType) || Utils.isCatalogPushInventoryRequest(requestType)) {
            if (catalogCallbackList != null && catalogCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ShoppingController " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isSessionRequest(requestType)) {
            if (crewSessionCallbackList != null && crewSessionCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "SessionController " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isComponentUploadRequest(requestType)) {
            if (componentCallbackList != null && componentCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ComponentController " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isServiceDiscoveryRequest(requestType)) {
            if (serviceDiscoveryCallbackList != null && serviceDiscoveryCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ServiceDiscovery " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isAnalyticsRequest(requestType)) {
            if (analyticsCallbackList != null && analyticsCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Analytics " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isLiveTextNewsRequest(requestType)) {
            // Live text news returns the containsKey result directly and logs nothing.
            return liveTextNewsCallbackList != null && liveTextNewsCallbackList.callbacks.containsKey(requestId);
        }

        if (Utils.isExtvMetadataRequest(requestType)) {
            if (extvMetadataCallbackList != null && extvMetadataCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Extv Metadata " + requestId + " not registered yet");
        }

        if (Utils.isAdvertisingRequest(requestType)) {
            if (advertisingCallbackList != null && advertisingCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Advertising " + requestId + "not registered yet");
        }

        if (Utils.isPayPerViewRequest(requestType)) {
            if (payPerViewCallbackList != null && payPerViewCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Payment Client " + requestId + "not registered yet");
        }

        if (Utils.isCatalogStatusRequest(requestType)) {
            // Catalog status requests likewise return the lookup result without a log line.
            return catalogManagementCallbackList != null && catalogManagementCallbackList.callbacks.containsKey(requestId);

        }

        if (Utils.isConnectingGateRequest(requestType)) {
            if (connectingGateCallbackList != null && connectingGateCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Connecting Gate " + requestId + "not registered yet");

        }

        if (Utils.isCrewOrderRequest(requestType)) {
            if (crewOrderCallbackList != null && crewOrderCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Crew Order " + requestId + "not registered yet");
        }

        if (Utils.isEPGRequest(requestType)) {
            if (epgCallbackList != null && epgCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "EPG " + requestId + "not registered yet");
        }

        if (Utils.isRoutesInfoRequest(requestType)) {
            if (routesInfoCallbackList != null && routesInfoCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Routes Info " + requestId + "not registered yet");
        }

        if (Utils.isExConnectRequest(requestType)) {
            if (exConnectCallbackList != null && exConnectCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ExConnect " + requestId + " not registered yet");
        }

        if (Utils.isPassengerDataRequest(requestType)) {
            if (passengerDataCallbackList != null && passengerDataCallbackList.callbacks.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "PassengerData " + requestId + " not registered yet");
        }
        // Request types outside every family are treated as registered.
        return true;
    }

    /**
     * Builds the URL for requestType from params and flag, and queues the request through
     * RequestAdapter.dispatch. It returns the request tag on success. It returns null when the id is
     * not registered for its controller or the URL is null or empty.
     */
    static String queueRequest(IfeDataService service, int requestId, RequestType requestType, String params, boolean flag) {
        // The tag is built before the registration check, so a rejected request still uses a
        // counter value. Example: after tags ending 1 and 2, a rejected request uses 3 and the
        // next accepted request gets 4.
        String requestTag = buildRequestTag(requestType);
        // The URL is built and logged even for requests the check below rejects.
        String url = ServerRequestGenerator.formReqURL(requestType, params, flag);
        Log.d(TAG, "* generated URL: " + url);
        if (!isRegistered(requestId, requestType)) {
            return null;
        }
        // A null or empty URL from formReqURL gives null and nothing is dispatched.
        if (url != null && !url.isEmpty()) {
            // The ground flag also selects the ServiceType, so for example a ground metadata
            // request is assigned the ground type.
            ServiceType serviceType = Utils.getServiceType(requestType, flag);
            // The job carries the refId, tag, URL, request type and service type; what happens to
            // it afterwards is up to RequestAdapter and the registered queues.
            aero.panasonic.inflight.services.service.RequestAdapter.dispatch(
                    new ServiceJob(requestId, requestTag, url, requestType, serviceType));
            return requestTag;
        }
        return null;
    }

    /**
     * Same flow as queueRequest, except the URL is built with an empty parameter string and flag
     * false. The params map travels with the queued request instead.
     */
    static String queueRequestWithParams(IfeDataService service, int requestId, RequestType requestType, Map params) {
        String requestTag = buildRequestTag(requestType);
        // The URL has no query part and uses the onboard flag; the body fields travel in the
        // params map instead.
        String url = ServerRequestGenerator.formReqURL(requestType, "", false);
        Log.d(TAG, "* generated URL: " + url);
        if (!isRegistered(requestId, requestType)) {
            return null;
        }
        if (url != null && !url.isEmpty()) {
            // The ServiceType is looked up without a ground flag.
            ServiceType serviceType = Utils.getServiceType(requestType);
            aero.panasonic.inflight.services.service.RequestAdapter.dispatch(
                    new ServiceJob(requestId, requestTag, url, requestType, params, serviceType));
            return requestTag;
        }
        return null;
    }

    // Posts an airport info by ICAO response to the handler.
    static void postAirportInfoByIcaoResponse(String response, int clientId) {
        // Builds the bundle shape of a server reply: the cached JSON under "data_response", the
        // request type name and an empty request id.
        Bundle bundle = new Bundle();
        bundle.putString("data_response", response);
        bundle.putString("request_type", RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS.toString());
        bundle.putString("request_id", "");
        Message message = new Message();
        // 42 is SEND_AIRPORT_INFO_RESPONSE_MSG; arg1 is the refId whose callbacks receive the
        // data.
        message.what = 42;
        message.arg1 = clientId;
        // An empty obj is what tells the handler to skip cache post-processing, since this data
        // came from the cache.
        message.obj = "";
        message.setData(bundle);
        responseHandler.sendMessage(message);
    }

    /*
     * Connection to the IFE service: registers for flight data, internal and system
     * events and takes over the current log level.
     */
    final class IfeServiceConnection implements ServiceConnection {
        /**
         * Set in onServiceConnected and cleared on disconnect and in unregisterEvents; the other
         * methods check it before use.
         */
        private IIfeServiceApi ifeServiceApi = null;

        private IfeServiceConnection() {}

        /**
         * The byte argument is ignored; it gives the enclosing service a non-private constructor
         * to call.
         */
        IfeServiceConnection(byte b) {
            this();
        }

        /**
         * Registers the flight data controller, subscribes to open and close flight events,
         * registers internal and logging events, copies the current log level, and registers for
         * system events, all keyed by this service's hashCode. A RemoteException at any step skips
         * every step after it.
         */
        @Override
        public final void onServiceConnected(final ComponentName name, final IBinder service) {
            Log.v(TAG, "IfeDataService.onRemoteServiceConnected("+name+")");
            if ((ifeServiceApi = IIfeServiceApi.Stub.asInterface(service)) != null) {
                Log.v(TAG, "bind to IfeRemoteService succeed");
                try {
                    ifeServiceApi.registerFlightDataEventController(IfeDataService.this.hashCode(), flightDataEventCallback);
                    subscribedFlightDataEvents.add(FlightDataV1Info.OPEN_FLIGHT.ordinal());
                    subscribedFlightDataEvents.add(FlightDataV1Info.CLOSE_FLIGHT.ordinal());
                    if (subscribedFlightDataEvents.size() > 0) {
                        ifeServiceApi.subscribeFlightDataEvent(subscribedFlightDataEvents, IfeDataService.this.hashCode(), flightDataEventCallback);
                    }
                    ifeServiceApi.registerPacInternalEvent(IfeDataService.this.hashCode(), pacInternalEventCallback);
                    ifeServiceApi.subscribeLoggingUpdateEvent(IfeDataService.this.hashCode());
                    // The INTERNAL service binder is wrapped as the dynamic logging interface, and
                    // its int level is used as an ordinal into Log.LOG_LEVEL.
                    IDynamicLoggingService dynamicLoggingService = IDynamicLoggingService.Stub.asInterface(ifeServiceApi.requestService(InFlightServices.INTERNAL.name()));
                    if (dynamicLoggingService != null) {
                        Log.v(TAG, "Current log level: " + Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                        PacInternalEventHelper.setCurrentLogLevel(Log.LOG_LEVEL.values()[dynamicLoggingService.getLogLevel()]);
                    }
                    // System events reach ifeServiceEventCallback, which turns connection changes
                    // into handler messages 104 and 105.
                    ifeServiceApi.registerIfeSystemEvent(IfeDataService.this.hashCode(), ifeServiceEventCallback);
                    ifeServiceApi.subscribeSystemServiceEvent(IfeDataService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onServiceDisconnected(final ComponentName name) {
            Log.v(TAG, "FlightDataEventController.onServiceDisconnected("+name+")");
            // Only the local reference is dropped; subscriptions made on the remote side are not
            // undone here.
            ifeServiceApi = null;
        }

        /**
         * Unsubscribes the given events. Every requested ordinal is sent, even one not in
         * subscribedFlightDataEvents.
         */
        public final void unsubscribeFlightDataEvents(final List<FlightDataV1Info> flightDataEvents) {
            if (ifeServiceApi != null) {
                try {
                    // The ordinals sent are taken from the argument, not from the tracked list.
                    List<Integer> flightDataEventList = new ArrayList<>();
                    for (FlightDataV1Info flightDataEvent : flightDataEvents) {
                        flightDataEventList.add(flightDataEvent.ordinal());
                        if (subscribedFlightDataEvents.contains(flightDataEvent.ordinal())) {
                            // indexOf followed by remove(int) removes one occurrence by position;
                            // passing the int ordinal straight to remove would pick the index
                            // overload and remove a different element.
                            subscribedFlightDataEvents.remove(subscribedFlightDataEvents.indexOf(flightDataEvent.ordinal()));
                        }
                    }

                    Log.i(TAG, "start unsubscribing: " + flightDataEventList.toString());
                    ifeServiceApi.unsubscribeFlightDataEvent(flightDataEventList, IfeDataService.this.hashCode(), flightDataEventCallback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            else {
                Log.w(TAG, "mIfeServiceApi is null");
            }
        }

        public final void unregisterEvents() {
            // If unregistering the flight data controller throws, the remaining three calls are
            // skipped, but the reference is still cleared below.
            IIfeServiceApi api = ifeServiceApi;
            if (api != null) {
                try {
                    api.unregisterFlightDataEventController(IfeDataService.this.hashCode());
                    ifeServiceApi.unsubscribeLoggingUpdateEvent(IfeDataService.this.hashCode());
                    ifeServiceApi.unregisterPacInternalEvent(IfeDataService.this.hashCode());
                    ifeServiceApi.unregisterIfeSystemEvent(IfeDataService.this.hashCode());
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Log.e(TAG, "FlightDataServiceConnection.onServiceConnected() error!");
                }
                ifeServiceApi = null;
            }
        }
    }

    /**
     * Crew order callbacks: a RemoteCallbackList whose cookie is the refId, plus a map from refId
     * to the current callback that isRegistered consults. Replies are delivered by scanning
     * broadcast cookies, and the handler's TITLEALT codes are routed here.
     */
    final class CrewOrderCallbackList extends RemoteCallbackList<ICrewOrderCallback> {
        /**
         * One callback per refId, guarded by synchronizing on the map itself.
         */
        private final HashMap<Integer,ICrewOrderCallback> callbacks = new HashMap<>();

        private CrewOrderCallbackList() {}

        /**
         * The byte argument is ignored; it gives the enclosing service a non-private constructor.
         */
        CrewOrderCallbackList(byte b) {
            this();
        }

        /**
         * Called by RemoteCallbackList when the client's process dies. The dead callback leaves
         * the map and the list, and code 171, END_TITLEALT_REFERENCE, is posted so the handler can
         * end the refId's requests.
         */
        @Override
        public final void onCallbackDied(final ICrewOrderCallback callback, final Object cookie) {
            synchronized (callbacks) {
                callbacks.remove(cookie);
            }
            unregister(callback);

            // Let the handler clear what is left for the dead client's reference id
            Message message = new Message();
            message.what = 171;
            message.arg1 = (Integer)cookie;
            responseHandler.sendMessage(message);
        }

        /**
         * Registering with the refId as cookie is what lets sendResponse match by cookie. Example:
         * refId 5 set to A and then to B leaves the map at 5 to B and unregisters A; setting the
         * same object again changes nothing; setting null removes and unregisters the current one.
         */
        public final void setCallback( final int refId, final ICrewOrderCallback cb ) {
            Log.d(TAG, "ICrewOrderCallback.setCallback()");

            ICrewOrderCallback oldCb;
            synchronized (callbacks) {
                if (cb != null) {
                    this.register(cb, Integer.valueOf(refId));
                    Log.v(TAG, "Register crewOrderCallback");
                    oldCb = callbacks.put(refId, cb);
                }
                else {
                    oldCb = callbacks.remove(Integer.valueOf(refId));
                }

                if (oldCb != null && oldCb != cb) {
                    this.unregister(oldCb);
                }
            }
        }

        /**
         * Clears the map and kills the list while holding the map lock.
         */
        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        /**
         * beginBroadcast takes a snapshot of the live callbacks and must be paired with
         * finishBroadcast. Only entries whose cookie equals refId are called, and a
         * RemoteException from one client is logged without stopping the loop.
         */
        public final void sendResponse(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCrewOrderRequestSuccess(requestId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * The error code is the bundle's "error" int, 0 when the key is absent, and the message is
         * empty.
         */
        public final void sendError(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCrewOrderRequestError(requestId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Since setCallback keeps one callback per refId, RequestAdapter.setTerminating normally runs at most
         * once here, and only if that client still has a live callback.
         */
        public final void clearCallbackByReferenceId(final int refId) {
            // Opens its own broadcast, so it must not be called on a thread that is already inside
            // a broadcast of this list.
            Log.v(TAG, "clearCallbackByReferenceId() refId="+refId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_CREW_ORDER);
                }
            }
            this.finishBroadcast();
        }

        /**
         * Locks this list and then the service instance, the same order the catalog, session and
         * component cancels use.
         */
        public final synchronized void cancelRequest(final int refId, final String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (requestAdapter != null) {
                    // A null or empty requestId goes to setTerminating for the whole refId, while
                    // any other id goes to cancelRequest for that single request. Nothing
                    // happens while requestAdapter is null.
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_CREW_ORDER);
                    } else {
                        aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(ServiceType.SERVICE_CREW_ORDER, requestId);
                    }
                }
            }
        }
    }

    /**
     * EPG callbacks, built the same way as the crew order list; the handler's TEXT codes deliver
     * here.
     */
    final class EPGCallbackList extends RemoteCallbackList<IEPGCallback> {
        private final HashMap<Integer, IEPGCallback> callbacks = new HashMap<>();

        private EPGCallbackList() {}

        EPGCallbackList(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(final IEPGCallback callback, final Object cookie) {
            synchronized (callbacks) {
                callbacks.remove(cookie);
            }
            unregister(callback);

            // Let the handler clear what is left for the dead client's reference id
            final Message message = new Message();
            message.what = 181;
            message.arg1 = (Integer)cookie;
            responseHandler.sendMessage(message);
        }

        /**
         * Same replacement rules as the crew order list: a new callback is registered with the
         * refId cookie and a replaced, different callback is unregistered.
         */
        public final void setCallback(final int refId, final IEPGCallback callback) {
            Log.d(TAG, "IEPGCallback.setCallback()");

            IEPGCallback oldCb;
            synchronized (callbacks) {
                if (callback != null) {
                    this.register(callback, Integer.valueOf(refId));
                    Log.v(TAG, "Register epgCallback");
                    oldCb = callbacks.put(refId, callback);
                }
                else {
                    oldCb = callbacks.remove(Integer.valueOf(refId));
                }

                if (oldCb != null && oldCb != callback) {
                    this.unregister(oldCb);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        /**
         * Calls onEPGRequestSuccess on each snapshot entry whose cookie matches refId.
         */
        public final void sendResponse(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onEPGRequestSuccess(requestId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Reports the bundle's "error" int with an empty message.
         */
        public final void sendError(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onEPGRequestError(requestId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Marks EPG requests of the refId as terminating, once per matching snapshot entry.
         */
        public final void clearCallbackByReferenceId(final int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId="+refId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_EPG);
                }
            }
            this.finishBroadcast();
        }

        /**
         * A null or empty id terminates every EPG request of the refId; any other id cancels that
         * one request.
         */
        public final synchronized void cancelRequest(final int refId, final String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (requestAdapter != null) {
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_EPG);
                    } else {
                        aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(ServiceType.SERVICE_EPG, requestId);
                    }
                }
            }
        }
    }

    /**
     * Routes info callbacks; the handler's TITLE codes deliver here.
     */
    final class RoutesInfoCallbackList extends RemoteCallbackList<IRoutesInfoCallback> {
        private final HashMap<Integer,IRoutesInfoCallback> callbacks = new HashMap<>();

        private RoutesInfoCallbackList() {}

        RoutesInfoCallbackList(byte b) {
            this();
        }

        /**
         * Removes the dead callback from the map and the list, then posts an end message carrying
         * the refId.
         */
        @Override
        public final void onCallbackDied(final IRoutesInfoCallback callback, final Object cookie) {
            synchronized (callbacks) {
                callbacks.remove(cookie);
            }
            unregister(callback);

            // Let the handler clear what is left for the dead client's reference id
            Message message = new Message();
            message.what = 181;
            message.arg1 = (Integer)cookie;
            responseHandler.sendMessage(message);
        }

        /**
         * Same replacement rules as the other lists.
         */
        public final void setCallback(final int refId, final IRoutesInfoCallback cb ) {
            Log.d(TAG, "IRoutesInfoCallback.setCallback()");

            IRoutesInfoCallback oldCb;
            synchronized (callbacks) {
                if (cb != null) {
                    this.register(cb, Integer.valueOf(refId));
                    Log.v(TAG, "Register routesCallback");
                    oldCb = callbacks.put(refId, cb);
                }
                else {
                    oldCb = callbacks.remove(Integer.valueOf(refId));
                }

                if (oldCb != null && oldCb != cb) {
                    this.unregister(oldCb);
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
                super.kill();
            }
        }

        /**
         * Calls onRoutesInfoRequestSuccess on each snapshot entry whose cookie matches refId.
         */
        public final void sendResponse(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onRoutesInfoRequestSuccess(requestId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Reports the bundle's "error" int with an empty message.
         */
        public final void sendError(final int refId, final String requestId, final Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + requestId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onRoutesInfoRequestError(requestId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Marks routes info requests of the refId as terminating, once per matching entry.
         */
        public final void clearCallbackByReferenceId(final int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId="+refId);

            final int count = this.beginBroadcast();
            for (int i=0; i < count; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_ROUTES_INFO);
                }
            }
            this.finishBroadcast();
        }

        /**
         * A null or empty id terminates every routes info request of the refId; any other id
         * cancels that request.
         */
        public final synchronized void cancelRequest(final int refId, final String requestId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + requestId);
                if (requestAdapter != null) {
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_ROUTES_INFO);
                    } else {
                        aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(ServiceType.SERVICE_ROUTES_INFO, requestId);
                    }
                }
            }
        }
    }

	/**
	 * Static, unlike the other lists, so it reaches the service only through the static
	 * responseHandler field and never through the file-upload field. The map holds at most
	 * one callback per reference id.
	 */
	static final class AdvertisingCallbackList extends RemoteCallbackList {
		/**
		 * Raw RemoteCallbackList, so broadcast items come back as IInterface and readers cast them
		 * to IAdvertisingCallback; this map is what isRegistered checks.
		 */
		private final HashMap<Integer, IAdvertisingCallback> callbacks = new HashMap<>();

		private AdvertisingCallbackList() {}

		AdvertisingCallbackList(byte b) {
			this();
		}

		/**
		 * The int cast unboxes the cookie, which is the Integer refId that setCallback passed to
		 * register.
		 */
		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.callbacks) {
				this.callbacks.remove(refId);
			}
			unregister(callback);
			final Message message = new Message();
			message.what = 111;
			message.arg1 = (int) refId;
			IfeDataService.responseHandler.sendMessage(message);
		}

		/**
		 * Same replacement rules as the other lists.
		 */
		public final void setCallback(final int referenceId, final IAdvertisingCallback callback) {
			Log.d(TAG, "IAdvertisingCallback.setCallback()");
			synchronized (callbacks) {
				IAdvertisingCallback old;
				if (callback != null) {
					register(callback, referenceId);
					Log.v(TAG, "Register advertisingCallback");
					old = this.callbacks.put(referenceId, callback);
				} else {
					old = this.callbacks.remove(referenceId);
				}
				if (old != null && old != callback) {
					unregister(old);
				}
			}
		}

		/**
		 * Clears the map and kills the list while holding the map lock.
		 */
		@Override
		public final void kill() {
			synchronized (callbacks) {
				callbacks.clear();
				super.kill();
			}
		}
	}


	/**
	 * Payment client callbacks; the handler's ITEM codes deliver here.
	 */
	final class PayPerViewCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IPayPerViewCallback> callbacks = new HashMap<>();

		private PayPerViewCallbackList() {}

		PayPerViewCallbackList(byte b) {
			this();
		}

		/**
		 * Removes the dead callback from the map and the list and posts an end message with the
		 * refId.
		 */
		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.callbacks) {
				this.callbacks.remove(refId);
			}
			unregister(callback);
			final Message message = new Message();
			message.what = 111;
			message.arg1 = (int) refId;
			IfeDataService.responseHandler.sendMessage(message);
		}

		/**
		 * Same replacement rules as the other lists.
		 */
		public final void setCallback(final int referenceId, final IPayPerViewCallback callback) {
			Log.d(TAG, "IPayPerViewCallback.setCallback()");
			synchronized (this.callbacks) {
				IPayPerViewCallback old;
				if (callback != null) {
					register(callback, referenceId);
					Log.v(TAG, "Register advertisingCallback");
					old = this.callbacks.put(referenceId, callback);
				} else {
					old = this.callbacks.remove(referenceId);
				}
				if (old != null && old != callback) {
					unregister(old);
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.callbacks) {
				this.callbacks.clear();
				super.kill();
			}
		}

		/**
		 * Casts each matching snapshot entry to IPayPerViewCallback and calls
		 * onPayPerViewRequestSuccess.
		 */
		public final void sendResponse(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendResponse() refId=").append(refId).append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPayPerViewCallback) getBroadcastItem(ii)).onPayPerViewRequestSuccess(requestId, data);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}

			}
			this.finishBroadcast();
		}

		/**
		 * Reports the bundle's "error" int with an empty message.
		 */
		public final void sendError(int refId, String requestId, Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendError() refId=").append(refId).append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPayPerViewCallback) getBroadcastItem(ii)).onPayPerViewRequestError(requestId, data.getInt("error"), "");
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * setTerminating is static, so calling it through the requestAdapter field does not need
		 * the field to be non-null.
		 */
		public final void clearCallbackByReferenceId(final int referenceId) {
			Log.v(TAG, new StringBuilder().append("clearCallbackByReferenceId() refId=").append(referenceId).toString());
			final int len = this.beginBroadcast();
			for (int i = 0; i < len; i++) {
				if (getBroadcastCookie(i).equals(referenceId)) {
					requestAdapter.setTerminating(referenceId, ServiceType.SERVICE_PAYMENT_CLIENT);
				}
			}
			this.finishBroadcast();
		}

		public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
			synchronized (IfeDataService.this) {
				Log.v(TAG, new StringBuilder()
						.append("cancelRequest() refId=").append(referenceId)
						.append(", requestId=").append(requestId).toString());

				// A non-empty id cancels that payment request; a null or empty id terminates every
				// payment request of the refId. Both paths do nothing while requestAdapter is
				// null.
				if (requestId!=null && !requestId.isEmpty()) {
					if (requestAdapter != null) {
						requestAdapter.cancelRequest(ServiceType.SERVICE_PAYMENT_CLIENT, requestId);
					}
				} else {
					if (requestAdapter != null) {
						requestAdapter.setTerminating(referenceId, ServiceType.SERVICE_PAYMENT_CLIENT);
					}
				}
			}
		}

	}

	/**
	 * EXTV metadata callbacks; the handler's IMAGE_URL codes deliver here.
	 */
	final class ExtvMetadataCallbackList
	extends RemoteCallbackList {

		private final HashMap<Integer, IExtvMetadataCallback> callbacks =
				new HashMap<Integer, IExtvMetadataCallback>();

		private ExtvMetadataCallbackList() {}

		ExtvMetadataCallbackList(byte b) {
			this();
		}

		/**
		 * 106 is END_IMAGE_URL_REFERENCE, routed to this list's clearCallbackByReferenceId.
		 */
		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.callbacks) {
				this.callbacks.remove(refId);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 106;
			message.arg1 = (int) refId;
			IfeDataService.responseHandler.sendMessage(message);
		}

		/**
		 * Same replacement rules as the other lists.
		 */
		public final void setCallback(final int referenceId, final IExtvMetadataCallback callback) {
			Log.d(TAG, "AnalyticsCallbackList.setCallback()");
			synchronized (this.callbacks) {
				IExtvMetadataCallback old;
				if (callback != null) {
					this.register(callback, referenceId);
					Log.v(TAG, "Register extvMetadataCallback");
					old = this.callbacks.put(referenceId, callback);
				} else {
					old = this.callbacks.remove(referenceId);
				}
				if (old != null && old != callback) {
					this.unregister(old);
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.callbacks) {
				this.callbacks.clear();
				super.kill();
			}
		}

		/**
		 * Calls onExtvMetadataSuccess on each snapshot entry whose cookie matches refId.
		 */
		public final void sendResponse(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder()
			.append("sendResponse() refId")
			.append("=").append(refId).append(", requestId=").append(requestId)
			.toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExtvMetadataCallback) this.getBroadcastItem(ii))
						.onExtvMetadataSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Reports the bundle's "error" int with an empty message.
		 */
		public final void sendError(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendError() refId=").append(refId)
					.append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExtvMetadataCallback) this.getBroadcastItem(ii))
						.onExtvMetadataError(requestId, data.getInt("error"), "");
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Marks EXTV requests of the refId as terminating, once per matching entry.
		 */
		public final void clearCallbackByReferenceId(final int referenceId) {
			Log.v(TAG, new StringBuilder().append("clearCallbackByReferenceId() refId=").append(referenceId).toString());
			final int len = this.beginBroadcast();
			for (int i = 0; i < len; i++) {
				if (this.getBroadcastCookie(i).equals(referenceId)) {
					requestAdapter.setTerminating(referenceId, ServiceType.SERVICE_EXTV_METADATA);
				}
			}
			this.finishBroadcast();
		}

		/**
		 * A non-empty id cancels that request; null or empty terminates all EXTV requests of the
		 * refId; nothing happens while requestAdapter is null.
		 */
		public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
			synchronized (IfeDataService.this) {
				Log.v(TAG, new StringBuilder()
				.append("cancelRequest() refId=").append(referenceId)
				.append(", requestId=").append(requestId).toString());
				if (requestAdapter != null) {
					if(requestId!=null && !requestId.isEmpty()) {
						requestAdapter.cancelRequest(ServiceType.SERVICE_EXTV_METADATA, requestId);
					}
					else {
						requestAdapter.setTerminating(referenceId, ServiceType.SERVICE_EXTV_METADATA);
					}
				}
			}
		}
	}
	/**
	 * Passenger data callbacks; the handler's LOWPRICE codes deliver here, with bundles the
	 * handler rebuilds.
	 */
	final class PassengerDataCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IPassengerDataCallback> callbacks = new HashMap<>();

		private PassengerDataCallbackList() {}

		PassengerDataCallbackList(byte b) {
			this();
		}

		/**
		 * 211 is END_LOWPRICE_REFERENCE, whose handler case calls clear().
		 */
		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			final int id = (int) refId;
			synchronized (this.callbacks) {
				this.callbacks.remove(id);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 211;
			message.arg1 = id;
			IfeDataService.responseHandler.sendMessage(message);
		}

		/**
		 * Registers the new callback under the refId cookie and unregisters whatever the map held
		 * before for that refId.
		 */
		final void setCallback(final int referenceId, final IPassengerDataCallback callback) {
			IPassengerDataCallback old;
			synchronized (this.callbacks) {
				if (callback != null) {
					this.register(callback, referenceId);
					old = this.callbacks.put(referenceId, callback);
				} else {
					old = this.callbacks.remove(referenceId);
				}
				if (old != null) {
					this.unregister(old);
				}

			}
		}

		/**
		 * Marks every mapped refId as terminating for passenger data, then empties the map; the
		 * callbacks themselves stay in the RemoteCallbackList. The map is read here without its
		 * lock.
		 */
		final void clear() {
			for (final Integer id : this.callbacks.keySet()) {
				requestAdapter.setTerminating(id, ServiceType.SERVICE_PASSENGER_DATA);
			}
			this.callbacks.clear();
		}

		/**
		 * Clears the map under its lock, then kills the list outside it.
		 */
		@Override
		public final void kill() {
			synchronized (this.callbacks) {
				this.callbacks.clear();
			}
			super.kill();
		}

		/**
		 * The bundle is the one the handler built, with the request id and the JSON under
		 * "KEY_RESPONSE_JSON_STRING".
		 */
		final void sendResponse(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPassengerDataCallback) this.getBroadcastItem(ii))
						.onPassengerDataSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Passes the handler's error bundle, holding "KEY_REQUEST_ID" and "KEY_ERROR_CODE", to the
		 * client as it is.
		 */
		final void sendError(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IPassengerDataCallback) this.getBroadcastItem(ii))
						.onPassengerDataError(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}
	}
	/**
	 * ExConnect callbacks; the handler's HIGHPRICE codes deliver here.
	 */
	final class ExConnectCallbackList extends RemoteCallbackList {
		private final HashMap<Integer, IExConnectCallback> callbacks = new HashMap<>();

		private ExConnectCallbackList() {}

		ExConnectCallbackList(byte b) {
			this();
		}

		/**
		 * 201 is END_HIGHPRICE_REFERENCE, whose handler case calls clear().
		 */
		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			final int id = (int) refId;
			synchronized (this.callbacks) {
				this.callbacks.remove(id);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 201;
			message.arg1 = id;
			IfeDataService.responseHandler.sendMessage(message);
		}

		/**
		 * Registers the new callback under the refId cookie and unregisters whatever the map held
		 * before.
		 */
		final void setCallback(final int referenceId, final IExConnectCallback callback) {
			IExConnectCallback old;
			synchronized (this.callbacks) {
				if (callback != null) {
					this.register(callback, referenceId);
					old = this.callbacks.put(referenceId, callback);
				} else {
					old = this.callbacks.remove(referenceId);
				}
				if (old != null) {
					this.unregister(old);
				}

			}
		}

		/**
		 * Marks each mapped refId as terminating for ExConnect and empties the map.
		 */
		final void clear() {
			for (final Integer id : this.callbacks.keySet()) {
				requestAdapter.setTerminating(id, ServiceType.SERVICE_EXCONNECT);
			}
			this.callbacks.clear();
		}


		// Cancels one request by id, or all requests of the reference id when none is given.
		final void cancelRequest(String requestId ,int referenceId) {
			// Locks only the map, not the service instance.
			synchronized (this.callbacks) {
				if (requestAdapter != null) {
					if(requestId!=null && !requestId.isEmpty()) {
						requestAdapter.cancelRequest(ServiceType.SERVICE_EXCONNECT, requestId);
					}
					else {
						requestAdapter.setTerminating(referenceId, ServiceType.SERVICE_EXCONNECT);
					}
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.callbacks) {
				this.callbacks.clear();
			}
			super.kill();
		}

		/**
		 * Sends the handler-built JSON bundle to each matching entry.
		 */
		final void sendResponse(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExConnectCallback) this.getBroadcastItem(ii))
						.onExConnectSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Sends the handler-built error bundle to each matching entry.
		 */
		final void sendError(final int refId, final String requestId, final Bundle data) {
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (this.getBroadcastCookie(ii).equals(refId)) {
					try {
						((IExConnectCallback) this.getBroadcastItem(ii))
						.onExConnectError(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
						Log.e(TAG, "remote call error");
					}
				}
			}
			this.finishBroadcast();
		}
	}

	/**
	 * Connecting gate callbacks; the handler's CONTINUOUS codes deliver here.
	 */
	final class ConnectingGateCallbackList
	extends RemoteCallbackList {
		private final HashMap<Integer, IConnectingGateCallback> callbacks = new HashMap<Integer, IConnectingGateCallback>();

		private ConnectingGateCallbackList() {}

		ConnectingGateCallbackList(byte b) {
			this();
		}

		/**
		 * Removes the dead callback from the map and the list and posts an end message with the
		 * refId.
		 */
		@Override
		public final void onCallbackDied(final IInterface callback, final Object refId) {
			synchronized (this.callbacks) {
				this.callbacks.remove(refId);
			}
			this.unregister(callback);
			final Message message = new Message();
			message.what = 111;
			message.arg1 = (int) refId;
			IfeDataService.responseHandler.sendMessage(message);
		}

		/**
		 * Same replacement rules as the other lists.
		 */
		public final void setCallback(final int referenceId, final IConnectingGateCallback callback) {
			Log.d(TAG, "IPayPerViewCallback.setCallback()");
			synchronized (this.callbacks) {
				IConnectingGateCallback old = null;
				if (callback != null) {
					this.register(callback, referenceId);
					Log.v(TAG, "Register connectingGateCallback");
					old = this.callbacks.put(referenceId, callback);
				} else if (callback == null) {
					old = this.callbacks.remove(referenceId);
				}
				if (old != null && old != callback) {
					this.unregister(old);
				}
			}
		}

		@Override
		public final void kill() {
			synchronized (this.callbacks) {
				this.callbacks.clear();
				super.kill();
			}
		}

		/**
		 * Calls onConnectingGateRequestSuccess on each matching snapshot entry.
		 */
		public final void sendResponse(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendResponse() refId=").append(refId).append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IConnectingGateCallback) getBroadcastItem(ii)).onConnectingGateRequestSuccess(requestId, data);
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Reports the bundle's "error" int with an empty message.
		 */
		public final void sendError(final int refId, final String requestId, final Bundle data) {
			Log.v(TAG, new StringBuilder().append("sendError() refId=").append(refId)
					.append(", requestId=").append(requestId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(refId)) {
					try {
						((IConnectingGateCallback) getBroadcastItem(ii))
						.onConnectingGateRequestError(requestId,
								data.getInt("error"), "");
					} catch (final RemoteException e) {
						e.printStackTrace();
					}
				}
			}
			this.finishBroadcast();
		}

		/**
		 * Marks connecting gate requests of the refId as terminating, once per matching entry.
		 */
		public final void clearCallbackByReferenceId(final int referenceId) {
			Log.v(TAG, new StringBuilder().append("clearCallbackByReferenceId() refId=").append(referenceId).toString());
			final int len = this.beginBroadcast();
			for (int ii = 0; ii < len; ii++) {
				if (getBroadcastCookie(ii).equals(referenceId)) {
					requestAdapter.setTerminating(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
				}
			}
			this.finishBroadcast();
		}

		/**
		 * A non-empty id cancels that request; null or empty terminates all of the refId; nothing
		 * happens while requestAdapter is null.
		 */
		public final synchronized void cancelRequest(int referenceId, String requestId) throws RemoteException {
			synchronized (IfeDataService.this) {
				Log.v(TAG, new StringBuilder()
				.append("cancelRequest() refId=").append(referenceId)
				.append(", requestId=").append(requestId).toString());
				if (requestAdapter != null) {
					if(requestId!=null && !requestId.isEmpty()) {
						requestAdapter.cancelRequest(ServiceType.SERVICE_CONNECTING_GATE, requestId);
					}
					else {
						requestAdapter.setTerminating(referenceId, ServiceType.SERVICE_CONNECTING_GATE);
					}
				}
			}
		}
	}

    /**
     * Catalog callbacks; the handler's SUB_CATEGORY codes deliver here. Its own TAG hides the
     * service's, so its log lines carry the class name.
     */
    private final class CatalogCallbackList extends RemoteCallbackList<ICatalogCallback>{
        private final String TAG = CatalogCallbackList.class.getSimpleName();
        private final HashMap<Integer, ICatalogCallback> callbacks = new HashMap<>();

        private CatalogCallbackList() {}

        CatalogCallbackList(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ICatalogCallback func, Object cookie) {
            // Code 71 is END_SUB_CATEGORY_REFERENCE, routed to this list's
            // clearCallbackByReferenceId.
            Integer refId = (Integer) cookie;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + func.hashCode() + ", refId=" + refId);
            synchronized (callbacks) {
                callbacks.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 71;
            msg.arg1 = refId.intValue();
            // responseHandler must already be assigned when a client dies. The message is
            // handled on that handler's looper thread, not on the binder thread that delivers the
            // death notice.
            IfeDataService.responseHandler.sendMessage(msg);
        }

        /**
         * Same replacement rules as the other lists.
         */
        public final void setCallback(int refId, ICatalogCallback callback) {
            Log.v(TAG, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized(callbacks) {
                ICatalogCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    Log.v(TAG, "Add Catalog callback");
                    oldCallback = callbacks.put(refId, callback);
                } else {
                    oldCallback = callbacks.remove(refId);
                }
                if (oldCallback != null && oldCallback != callback) {
                    this.unregister(oldCallback);
                }
            }
        }

        /**
         * For each mapped refId, clearCallbackByReferenceId terminates its catalog requests only
         * if a live callback with that cookie is still registered; then the map is emptied.
         */
        public final void clear() {
            for (Integer i : callbacks.keySet()) {
                clearCallbackByReferenceId(i);
            }
            callbacks.clear();
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (callbacks) {
                callbacks.clear();
            }
            super.kill();
        }

        /**
         * Marks catalog requests of the refId as terminating, once per matching entry.
         */
        public final void clearCallbackByReferenceId(int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_CATALOG);
                }
            }
            this.finishBroadcast();
        }

        /**
         * Calls onCatalogRequestSuccess on each matching snapshot entry.
         */
        public final void sendResponse(int refId, String catalogId, Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + catalogId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCatalogRequestSuccess(catalogId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Reports the bundle's "error" int with an empty message.
         */
        public final void sendError(int refId, String catalogId, Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + catalogId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCatalogRequestError(catalogId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Locks this list first, then the service instance; any other code that takes both locks
         * must use the same order to avoid deadlock. Nothing happens while
         * requestAdapter is null.
         */
        public final synchronized void cancelRequest(int refId, String catalogId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + catalogId);
                if (requestAdapter != null) {
                    if (catalogId == null || catalogId.isEmpty()) {
                        aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_CATALOG);
                    } else {
                        aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(ServiceType.SERVICE_CATALOG, catalogId);
                    }
                }
            }
        }
    }

    /**
     * Crew session callbacks; the handler's CATEGORY codes deliver here.
     */
    private final class CrewSessionCallbackList extends RemoteCallbackList<ICrewSessionCallback>{
        private final String TAG = CrewSessionCallbackList.class.getSimpleName();
        private final HashMap<Integer, ICrewSessionCallback> callbacks = new HashMap<>();

        private CrewSessionCallbackList() {}

        CrewSessionCallbackList(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ICrewSessionCallback func, Object cookie) {
            // Removes the dead callback from the map and the list and posts an end message with
            // the refId.
            Integer refId = (Integer) cookie;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + func.hashCode() + ", refId=" + refId);
            synchronized (callbacks) {
                callbacks.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 71;
            msg.arg1 = refId.intValue();
            IfeDataService.responseHandler.sendMessage(msg);
        }

        /**
         * Same replacement rules as the other lists.
         */
        public final void setCallback(int refId, ICrewSessionCallback callback) {
            Log.v(TAG, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized(callbacks) {
                ICrewSessionCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    Log.v(TAG, "Add Catalog callback");
                    oldCallback = callbacks.put(refId, callback);
                } else {
                    oldCallback = callbacks.remove(refId);
                }
                if (oldCallback != null && oldCallback != callback) {
                    this.unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (callbacks) {
                callbacks.clear();
            }
            super.kill();
        }

        /**
         * Marks session requests of the refId as terminating, once per matching entry.
         */
        public final void clearCallbackByReferenceId(int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_SESSION);
                }
            }
            this.finishBroadcast();
        }

        /**
         * Calls onSessionRequestSuccess on each matching snapshot entry.
         */
        public final void sendResponse(int refId, String sessionId, Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + sessionId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onSessionRequestSuccess(sessionId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Reports the bundle's "error" int with an empty message.
         */
        public final void sendError(int refId, String sessionId, Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + sessionId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onSessionRequestError(sessionId, bundle.getInt("error"), "");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * A null or empty id terminates every session request of the refId; any other id cancels
         * that one.
         */
        public final synchronized void cancelRequest(int refId, String sessionId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + sessionId);
                if (requestAdapter != null) {
                    if (sessionId == null || sessionId.isEmpty()) {
                        aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_SESSION);
                    } else {
                        aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(ServiceType.SERVICE_SESSION, sessionId);
                    }
                }
            }
        }
    }

    /**
     * Component upload callbacks; the handler's ITEM_IDS codes deliver here, including progress
     * updates.
     */
    private final class ComponentCallbackList extends RemoteCallbackList<IComponentCallback>{
        private final String TAG = ComponentCallbackList.class.getSimpleName();
        private final HashMap<Integer, IComponentCallback> callbacks = new HashMap<>();

        private ComponentCallbackList() {}

        ComponentCallbackList(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(IComponentCallback func, Object cookie) {
            // Removes the dead callback from the map and the list and posts an end message with
            // the refId.
            Integer refId = (Integer) cookie;
            Log.v(TAG, "onCallbackDied() callback hashcode=" + func.hashCode() + ", refId=" + refId);
            synchronized (callbacks) {
                callbacks.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 71;
            msg.arg1 = refId.intValue();
            IfeDataService.responseHandler.sendMessage(msg);
        }

        /**
         * Same replacement rules as the other lists.
         */
        public final void setCallback(int refId, IComponentCallback callback) {
            Log.v(TAG, "setCallback(): refId=" + refId + ", callback hashcode=" + callback);
            synchronized(callbacks) {
                IComponentCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    Log.v(TAG, "Add Component callback");
                    oldCallback = callbacks.put(refId, callback);
                } else {
                    oldCallback = callbacks.remove(refId);
                }
                if (oldCallback != null && oldCallback != callback) {
                    this.unregister(oldCallback);
                }
            }
        }

        @Override
        public final void kill() {
            Log.v(TAG, "kill()");
            synchronized (callbacks) {
                callbacks.clear();
            }
            super.kill();
        }

        /**
         * Marks component requests of the refId as terminating, once per matching entry.
         */
        public final void clearCallbackByReferenceId(int refId) {
            Log.v(TAG, "clearCallbackByReferenceId() refId=" + refId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_COMPONENT);
                }
            }
            this.finishBroadcast();
        }

        /**
         * Calls onComponentUploadRequestSuccess on each matching snapshot entry.
         */
        public final void sendResponse(int refId, String componentId, Bundle bundle) {
            Log.v(TAG, "sendResponse() refId=" + refId + ", requestId=" + componentId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onComponentUploadRequestSuccess(componentId, bundle);

                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }
        /**
         * Progress goes through a separate callback method so the client can tell it from
         * completion; the handler reaches it through SEND_ITEM_IDS_IS_SEATBACK_MSG.
         */
        public final void sendProgressUpdate(int refId, String componentId, Bundle bundle) {
            Log.v(TAG, "sendProgressUpdate() refId=" + refId + ", requestId=" + componentId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onComponentUploadRequestProgressChanged(componentId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Passes both the "error" int and the whole bundle to the client.
         */
        public final void sendError(int refId, String componentId, Bundle bundle) {
            Log.v(TAG, "sendError() refId=" + refId + ", requestId=" + componentId);
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onComponentUploadRequestError(componentId, bundle.getInt("error"), bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * A null or empty id terminates every component request of the refId; any other id cancels
         * that one.
         */
        public final synchronized void cancelRequest(int refId, String componentId) throws RemoteException {
            synchronized (IfeDataService.this) {
                Log.v(TAG, "cancelRequest() refId=" + refId + ", requestId=" + componentId);
                if (requestAdapter != null) {
                    if (componentId == null || componentId.isEmpty()) {
                        aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(refId, ServiceType.SERVICE_COMPONENT);
                    } else {
                        aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(ServiceType.SERVICE_COMPONENT, componentId);
                    }
                }
            }
        }
    }
    /**
     * Catalog management callbacks; the handler's PROHIBITED codes deliver here.
     */
    final class CatalogManagementCallbackList extends RemoteCallbackList<ICatalogManagementCallback>{
        private final HashMap<Integer, ICatalogManagementCallback> callbacks = new HashMap<>();

        private CatalogManagementCallbackList() {}

        CatalogManagementCallbackList(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ICatalogManagementCallback func, Object cookie) {
            // 151 is END_PROHIBITED_REFERENCE, whose handler case calls clear().
            Integer refId = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 151;
            msg.arg1 = refId.intValue();
            IfeDataService.responseHandler.sendMessage(msg);
        }

        /**
         * Registers the new callback under the refId cookie and unregisters whatever the map held
         * before.
         */
        final void setCallback(int refId, ICatalogManagementCallback callback) {
            synchronized(callbacks) {
                ICatalogManagementCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = callbacks.put(refId, callback);
                } else {
                    oldCallback = callbacks.remove(refId);
                }
                if (oldCallback != null) {
                    this.unregister(oldCallback);
                }
            }
        }

        /**
         * Iterates the map without its lock.
         */
        final void clear() {
            for (Integer i : callbacks.keySet()) {
                // RequestAdapter.setTerminating is called directly for every mapped refId, whether or
                // not a callback is still registered under it.
                aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(i, ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT);
            }
            callbacks.clear();
        }

        /**
         * Clears the map under its lock, then kills the list outside it.
         */
        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
            }
            super.kill();
        }

        /**
         * Sends the handler-built JSON bundle to each matching entry.
         */
        final void sendResponse(int refId, String catalogId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCatalogManagementRequestSuccess(catalogId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Sends the handler-built error bundle to each matching entry.
         */
        final void sendError(int refId, String catalogId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onCatalogManagementRequestError(catalogId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }
    }

    /**
     * Live text news callbacks; the handler's BITMAP codes deliver here.
     */
    final class LiveTextNewsCallbackList extends RemoteCallbackList<ILiveTextNewsCallback>{
        private final HashMap<Integer, ILiveTextNewsCallback> callbacks = new HashMap<>();

        private LiveTextNewsCallbackList() {}

        LiveTextNewsCallbackList(byte b) {
            this();
        }

        @Override
        public final void onCallbackDied(ILiveTextNewsCallback func, Object cookie) {
            // 121 is END_BITMAP_REFERENCE, whose handler case calls clear().
            Integer refId = (Integer) cookie;
            synchronized (callbacks) {
                callbacks.remove(refId);
            }
            this.unregister(func);
            // Tell the service handler that the client behind this reference id is gone
            Message msg = new Message();
            msg.what = 121;
            msg.arg1 = refId.intValue();
            IfeDataService.responseHandler.sendMessage(msg);
        }

        /**
         * Registers the new callback under the refId cookie and unregisters whatever the map held
         * before.
         */
        final void setCallback(int refId, ILiveTextNewsCallback callback) {
            synchronized(callbacks) {
                ILiveTextNewsCallback oldCallback;
                if (callback != null) {
                    register(callback, refId);
                    oldCallback = callbacks.put(refId, callback);
                } else {
                    oldCallback = callbacks.remove(refId);
                }
                if (oldCallback != null) {
                    this.unregister(oldCallback);
                }
            }
        }

        /**
         * Marks every mapped refId as terminating for live text news and empties the map.
         */
        final void clear() {
            for (Integer i : callbacks.keySet()) {
                aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(i, ServiceType.SERVICE_LIVE_TEXT_NEWS);
            }
            callbacks.clear();
        }

        /**
         * Cancel variant for live text news. It locks only the map, not the service instance. A
         * null or empty requestId cancels everything for referenceId; otherwise only that request
         * is cancelled. Nothing happens while requestAdapter is null.
         */
        final void cancelRequest(String requestId, int referenceId) {
            synchronized (callbacks) {
                if (requestAdapter != null) {
                    if (requestId == null || requestId.isEmpty()) {
                        aero.panasonic.inflight.services.service.RequestAdapter.setTerminating(referenceId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
                    } else {
                        aero.panasonic.inflight.services.service.RequestAdapter.cancelRequest(ServiceType.SERVICE_LIVE_TEXT_NEWS, requestId);
                    }
                }
            }
        }

        @Override
        public final void kill() {
            synchronized (callbacks) {
                callbacks.clear();
            }
            super.kill();
        }

        /**
         * Sends the handler-built bundle, bitmap or JSON, to each matching entry.
         */
        final void sendResponse(int refId, String newsId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onLiveTextNewsRequestSuccess(newsId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }

        /**
         * Sends the handler-built error bundle to each matching entry.
         */
        final void sendError(int refId, String newsId, Bundle bundle) {
            final int itemSize = this.beginBroadcast();
            for (int i = 0; i < itemSize; i++) {
                if (this.getBroadcastCookie(i).equals(refId)) {
                    try {
                        this.getBroadcastItem(i).onLiveTextNewsRequestError(newsId, bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        Log.e(TAG, "remote call error");
                    }
                }
            }
            this.finishBroadcast();
        }
    }

    /**
     * This is an inner class, not a static one, because the END_* cases reach requestServiceTypes and
     * requestAdapter, and airport-info post-processing reads icaoCodes on
     * the enclosing service.
     */
    final class ResponseHandler extends Handler {
        /**
         * Built on the ResponseThread looper in onBind, so handleMessage runs on that thread.
         */
        public ResponseHandler(Looper looper) {
            super(looper);
        }


        /**
         * Codes come in groups of ten: the x1 code ends a refId, x2 carries a success and x3 an
         * error, with 92 to 94 and 104 to 108 laid out differently. The names are used as they
         * stand; the cases in handleMessage fix which list a code reaches, for example the
         * TITLEALT group goes to crew orders.
         */
        static final int END_METADATA_REFERENCE = 1;
        static final int SEND_RESPONSE_MSG = 2;
        static final int SEND_METADATA_ERROR_MSG = 3;

        static final int END_FLIGHT_DATA_REFERENCE = 11;
        static final int SEND_FLIGHTDATA_RESPONSE_MSG = 12;
        static final int SEND_FLIGHTDATA_ERROR_MSG = 13;

        static final int END_FLIGHT_MAP_IMAGE_REFERENCE = 21;
        static final int SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG = 22;
        static final int SEND_FLIGHT_MAP_IMAGE_ERROR_MSG = 23;

        static final int SEND_SEATPAIRING_DATA_RESPONSE_MSG = 31;
        static final int SEND_SEATPAIRING_DATA_ERROR_MSG = 32;

        static final int END_AIRPORT_INFO_REFERENCE = 41;
        static final int SEND_AIRPORT_INFO_RESPONSE_MSG = 42;
        static final int SEND_AIRPORT_INFO_ERROR_MSG = 43;

        static final int END_SYSTEM_SERVICE_INFO_REFERENCE = 51;
        static final int SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG = 52;
        static final int SEND_SYSTEM_SERVICE_INFO_ERROR_MSG = 53;

        static final int SEND_PARENTALCONTROL_RESPONSE_MSG = 62;
        static final int SEND_PARENTALCONTROL_ERROR_MSG = 63;

        static final int END_SUB_CATEGORY_REFERENCE = 71;
        static final int SEND_SUB_CATEGORY_RESPONSE_MSG = 72;
        static final int SEND_SUB_CATEGORY_ERROR_MSG = 73;

        static final int END_CATEGORY_REFERENCE = 81;
        static final int SEND_CATEGORY_RESPONSE_MSG = 82;
        static final int SEND_CATEGORY_ERROR_MSG = 83;

        static final int END_ITEM_IDS_REFERENCE = 91;
        static final int SEND_ITEM_IDS_RESPONSE_MSG = 92;
        static final int SEND_ITEM_IDS_IS_SEATBACK_MSG = 93;
        static final int SEND_ITEM_IDS_ERROR_MSG = 94;

        static final int END_SERVICE_DISCOVERY_REFERENCE = 101;
        static final int SEND_SERVICE_DISCOVERY_RESPONSE_MSG = 102;
        static final int SEND_SERVICE_DISCOVERY_ERROR_MSG = 103;
        static final int SERVICE_DISCOVERY_RECONNECT = 104;
        static final int SERVICE_DISCOVERY_DISCONNECT = 105;

        static final int END_IMAGE_URL_REFERENCE = 106;
        static final int SEND_IMAGE_URL_RESPONSE_MSG = 107;
        static final int SEND_IMAGE_URL_ERROR_MSG = 108;

        static final int END_ANALYTICS_REFERENCE = 111;
        static final int SEND_ANALYTICS_RESPONSE_MSG = 112;
        static final int SEND_ANALYTICS_ERROR_MSG = 113;

        static final int END_BITMAP_REFERENCE = 121;
        static final int SEND_BITMAP_RESPONSE_MSG = 122;
        static final int SEND_BITMAP_ERROR_MSG = 123;

        static final int END_ADVERTISING_REFERENCE = 131;
        static final int SEND_ADVERTISING_RESPONSE_MSG = 132;
        static final int SEND_ADVERTISING_ERROR_MSG = 133;

        static final int END_ITEM_REFERENCE = 141;
        static final int SEND_ITEM_RESPONSE_MSG = 142;
        static final int SEND_ITEM_ERROR_MSG = 143;

        static final int END_PROHIBITED_REFERENCE = 151;
        static final int SEND_PROHIBITED_RESPONSE_MSG = 152;
        static final int SEND_PROHIBITED_ERROR_MSG = 153;

        static final int END_CONTINUOUS_REFERENCE = 161;
        static final int SEND_CONTINUOUS_RESPONSE_MSG = 162;
        static final int SEND_CONTINUOUS_ERROR_MSG = 163;

        static final int END_TITLEALT_REFERENCE = 171;
        static final int SEND_TITLEALT_RESPONSE_MSG = 172;
        static final int SEND_TITLEALT_ERROR_MSG = 173;

        static final int END_TEXT_REFERENCE = 181;
        static final int SEND_TEXT_RESPONSE_MSG = 182;
        static final int SEND_TEXT_ERROR_MSG = 183;

        static final int END_TITLE_REFERENCE = 191;
        static final int SEND_TITLE_RESPONSE_MSG = 192;
        static final int SEND_TITLE_ERROR_MSG = 193;

        static final int END_HIGHPRICE_REFERENCE = 201;
        static final int SEND_HIGHPRICE_RESPONSE_MSG = 202;
        static final int SEND_HIGHPRICE_ERROR_MSG = 203;

        static final int END_LOWPRICE_REFERENCE = 211;
        static final int SEND_LOWPRICE_RESPONSE_MSG = 212;
        static final int SEND_LOWPRICE_ERROR_MSG = 213;

        /**
         * Cases that use them read arg1 as the refId and obj as the request id. dataResponse and
         * dataError are new for each message and only some cases fill them.
         */
        @Override
        public final void handleMessage(Message msg) {
            Bundle data = msg.getData();
            Bundle dataResponse = new Bundle();
            Bundle dataError = new Bundle();

            switch (msg.what) {

                // Metadata success looks up the one callback stored for the refId instead of
                // scanning cookies; the begin and finish calls still bracket it.
                case SEND_RESPONSE_MSG: {
                    int remoteReferenceId = msg.arg1;
                    String requestID = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    Log.v(TAG, "SEND_RESPONSE_MSG Remote Reference received is: " + remoteReferenceId);
                    Log.v(TAG, "SEND_RESPONSE_MSG : Bundle response " + requestID);
                    metadataCallbackList.beginBroadcast();
                    IMetadataCallback mMetadataCallback = metadataCallbackList.getCallback(remoteReferenceId);
                    if (mMetadataCallback != null) {
                        try {
                            mMetadataCallback.onMetadataSuccess(requestID, bundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    metadataCallbackList.finishBroadcast();
                    break;
                }

                case SEND_METADATA_ERROR_MSG: {

                    // The error id is turned into text with DataError.getDataErrorById and sent to
                    // every entry whose cookie matches.
                    int remoteRef = msg.arg1;
                    String pairingRequestId = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String error = DataError.getDataErrorById(errorId).toString();
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + remoteRef);
                    int broadcast = metadataCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (metadataCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IMetadataCallback) metadataCallbackList.getBroadcastItem(i))
                                        .onMetadataError(pairingRequestId, errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    metadataCallbackList.finishBroadcast();
                    break;

                }

                case END_METADATA_REFERENCE: {
                    int broadcast = metadataCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (metadataCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            // requestAdapter starts out null and must be set before
                            // any END_* message arrives. It is called once per matching entry, so
                            // two entries sharing a cookie trigger two calls, and no match means
                            // no call. The ServiceType comes from requestServiceTypes under the same
                            // reference id and is null if none was stored.
                            requestAdapter.setTerminating(msg.arg1, (ServiceType) requestServiceTypes.get(msg.arg1));
                        }
                    }
                    metadataCallbackList.finishBroadcast();
                    break;
                }

                case SEND_FLIGHTDATA_RESPONSE_MSG: {
                    int flightDataremoteReferenceId = msg.arg1;
                    String flightDatarequestID = (String) msg.obj;
                    Bundle flightDatabundle = msg.getData();
                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG Remote Reference received is: " + flightDataremoteReferenceId);
                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG : Bundle response " + flightDatarequestID);
                    // getFlightDataCallbackList() is called again at every step of this broadcast. It
                    // has to return the same list each time, or the begin/finish pairing and the
                    // indexes no longer line up.
                    final int broadcast = getFlightDataCallbackList().beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IFlightDataCallback) getFlightDataCallbackList().getBroadcastItem(i))
                                        .onFlightDataSuccess(flightDatabundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getFlightDataCallbackList().finishBroadcast();
                    break;
                }

                case SEND_FLIGHTDATA_ERROR_MSG: {
                    int flightDataEleRef = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String error = DataError.getDataErrorById(errorId).toString();
                    Log.v(TAG, "SEND_FLIGHTDATA_ERROR_MSG Remote Reference received is: "
                            + flightDataEleRef);
                    final int clientCountError = getFlightDataCallbackList().beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IFlightDataCallback) getFlightDataCallbackList().getBroadcastItem(i))
                                        .onFlightDataError(errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getFlightDataCallbackList().finishBroadcast();
                    break;
                }
                case END_FLIGHT_DATA_REFERENCE: {

                    int broadcast = getFlightDataCallbackList().beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getFlightDataCallbackList().getBroadcastCookie(i).equals(msg.arg1)) {
                            requestAdapter.setTerminating(msg.arg1, (ServiceType) requestServiceTypes.get(msg.arg1));
                        }
                    }
                    getFlightDataCallbackList().finishBroadcast();
                    break;
                }

                // The reply's "request_type" decides between the resolution and the image
                // callback; any other value reaches neither.
                case SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG: {
                    int flightMapreferenceId = msg.arg1;
                    String flightMaprequestID = (String) msg.obj;
                    Bundle flightMapResponsebundle = msg.getData();
                    String RequsetType = flightMapResponsebundle.getString("request_type");
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG Remote Reference received is: " + flightMapreferenceId);
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG : Bundle response "
                            + flightMaprequestID + ", RequsetType: " + RequsetType);
                    final int broadcast = flightMapImageCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (flightMapImageCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                if (RequsetType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION.name())) {
                                    ((IFlightMapImageCallback) flightMapImageCallbackList.getBroadcastItem(i))
                                            .onFlightMapImageResolutionAvailable(flightMapResponsebundle);
                                } else if (RequsetType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_IMAGE.name())) {
                                    ((IFlightMapImageCallback) flightMapImageCallbackList.getBroadcastItem(i))
                                            .onFlightMapImageDownloadComplete(flightMapResponsebundle);
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    flightMapImageCallbackList.finishBroadcast();
                    break;
                }

                case SEND_FLIGHT_MAP_IMAGE_ERROR_MSG: {
                    int flightMapReferenceId = msg.arg1;
                    int flightMapError = msg.getData().getInt("error");
                    String errorType = DataError.getDataErrorById(flightMapError).toString();
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_ERROR_MSG Remote Reference received is: " + flightMapReferenceId);
                    final int clientCountError = flightMapImageCallbackList.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (flightMapImageCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IFlightMapImageCallback) flightMapImageCallbackList.getBroadcastItem(i))
                                        .onFlightMapImageError(flightMapError, errorType);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    flightMapImageCallbackList.finishBroadcast();
                    break;
                }
                case END_FLIGHT_MAP_IMAGE_REFERENCE: {
                    final int broadcast = flightMapImageCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (flightMapImageCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            requestAdapter.setTerminating(msg.arg1, (ServiceType) requestServiceTypes.get(msg.arg1));
                        }
                    }
                    flightMapImageCallbackList.finishBroadcast();
                    break;
                }

                // Seat pairing replies carry the request id in obj and the payload as the message
                // bundle.
                case SEND_SEATPAIRING_DATA_RESPONSE_MSG: {
                    int seatPairingReference = msg.arg1;
                    String seatPairingResponse = (String) msg.obj;
                    Bundle seatPairingbundle = msg.getData();
                    Log.v(TAG, "SEND_SEATPAIRING_DATA_RESPONSE_MSG Remote Reference received is: " + seatPairingReference);
                    Log.v(TAG, "SEND_SEATPAIRING_RESPONSE_MSG : Bundle response "
                            + seatPairingResponse);
                    final int broadcast = seatCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (seatCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((ISeatCallback) seatCallbackList.getBroadcastItem(i))
                                        .onSeatDataSuccess(seatPairingResponse, seatPairingbundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    seatCallbackList.finishBroadcast();
                    break;
                }

                case SEND_SEATPAIRING_DATA_ERROR_MSG: {

                    int seatPairingReference = msg.arg1;
                    String seatPairingResponse = (String) msg.obj;
                    int errorType = msg.getData().getInt("error");
                    String error = "";
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + seatPairingReference);
                    final int clientCountError = seatCallbackList.beginBroadcast();
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + seatPairingReference + " Count " + clientCountError);
                    if (clientCountError > 0) {
                        for (int i = 0; i < clientCountError; i++) {
                            if (seatCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((ISeatCallback) seatCallbackList.getBroadcastItem(i))
                                            .onSeatDataError(seatPairingResponse, errorType, error);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        seatCallbackList.finishBroadcast();
                    }
                    break;
                }

                case SEND_AIRPORT_INFO_RESPONSE_MSG: {

                    int airportInfoRef = msg.arg1;
                    String airportInfoResponse = (String) msg.obj;
                    Bundle airportInfoResponseBundle = msg.getData();
                    String airportInfoRequsetType = airportInfoResponseBundle.getString("request_type");
                    // A non-empty request id marks a server reply; cached replies from
                    // postAirportInfoByIcaoResponse carry an empty one and go straight to
                    // delivery.
                    if (!airportInfoResponse.isEmpty()) {
                        // The cache of the airports the server described (created on first use).
                        AirportInfoCache objHashGenerator =
                                AirportInfoCache.getInstance();
                        String[] result;
                        if (objHashGenerator != null) {
                            if (airportInfoResponseBundle.containsKey("data_response")) {
                                // The lookup key into icaoCodes is the request id from
                                // msg.obj. The returned array must hold at least two entries:
                                // index 0 replaces the response and index 1 becomes
                                // "invalid_icao".
                                result = AirportInfoCache.findInvalidIcaos(
                                        airportInfoResponseBundle.getString("data_response"),
                                        icaoCodes.get(airportInfoResponse));
                                airportInfoResponseBundle.remove("data_response");
                                airportInfoResponseBundle.putString("data_response", result[0]);
                                airportInfoResponseBundle.putString("invalid_icao", result[1]);
                            }

                            // This runs even when the bundle had no "data_response", so
                            // put can receive null here.
                            objHashGenerator.put(airportInfoResponseBundle.getString("data_response"));
                        }
                    }
                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG Remote Reference received is: "
                            + airportInfoRef);
                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG : Bundle response "
                            + airportInfoResponseBundle + ", RequsetType: "
                            + airportInfoRequsetType);
                    // Delivers the bundle, which for server replies now also holds "invalid_icao".
                    final int broadcast = airportInfoCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (airportInfoCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAirportInfoCallback) airportInfoCallbackList.getBroadcastItem(i))
                                        .onAirportInfoSuccess(airportInfoResponseBundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    airportInfoCallbackList.finishBroadcast();
                    break;
                }

                case SEND_AIRPORT_INFO_ERROR_MSG: {

                    // The error text is empty; only the int code and the request id reach the
                    // client.
                    int airportInfoEleRef = msg.arg1;
                    String airportInfoEleResponse = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String error = "";
                    Log.v(TAG, "SEND_AIRPORT_INFO_ERROR_MSG Remote Reference received is: " + airportInfoEleRef);
                    final int clientCountError = airportInfoCallbackList.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (airportInfoCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAirportInfoCallback) airportInfoCallbackList.getBroadcastItem(i))
                                        .onAirportInfoError(airportInfoEleResponse, errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    airportInfoCallbackList.finishBroadcast();
                    break;
                }
                case END_AIRPORT_INFO_REFERENCE: {

                    final int broadcast = airportInfoCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (airportInfoCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            requestAdapter.setTerminating(msg.arg1, (ServiceType) requestServiceTypes.get(msg.arg1));
                        }
                    }
                    airportInfoCallbackList.finishBroadcast();
                    break;
                }

                case SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG: {

                    // The system service reply bundle is passed whole to
                    // onSystemServicesListSuccess.
                    int SystemServiceInfoRef = msg.arg1;
                    String SystemServiceInfoResponse = (String) msg.obj;
                    Bundle SystemServiceInfoResponseBundle = msg.getData();
                    String SystemServiceInfoRequsetType = SystemServiceInfoResponseBundle.getString("request_type");
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG Remote Reference received is: " + SystemServiceInfoRef);
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG : Bundle response "
                            + SystemServiceInfoResponse + ", RequsetType: "
                            + SystemServiceInfoRequsetType);
                    int broadcast = systemServiceInfoCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (systemServiceInfoCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((ISystemServiceInfoCallback) systemServiceInfoCallbackList.getBroadcastItem(i))
                                        .onSystemServicesListSuccess(SystemServiceInfoResponseBundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    systemServiceInfoCallbackList.finishBroadcast();
                    break;
                }

                case SEND_SYSTEM_SERVICE_INFO_ERROR_MSG: {

                    // The error path passes obj, the request id, as the second argument of
                    // onSystemServicesInfoRequestError.
                    int SystemServiceInfoRef = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String SystemServiceInfoRequestType = (String) msg.obj;
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_ERROR_MSG Remote Reference received is: " + SystemServiceInfoRef);
                    int clientCountError = systemServiceInfoCallbackList.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (systemServiceInfoCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((ISystemServiceInfoCallback) systemServiceInfoCallbackList.getBroadcastItem(i))
                                        .onSystemServicesInfoRequestError(errorId, SystemServiceInfoRequestType);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    systemServiceInfoCallbackList.finishBroadcast();
                    break;
                }
                case END_SYSTEM_SERVICE_INFO_REFERENCE: {

                    int broadcast = systemServiceInfoCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (systemServiceInfoCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            requestAdapter.setTerminating(msg.arg1, (ServiceType) requestServiceTypes.get(msg.arg1));
                        }
                    }
                    systemServiceInfoCallbackList.finishBroadcast();
                    break;
                }

                case SEND_PARENTALCONTROL_RESPONSE_MSG: {

                    // Parental control replies carry the request id in obj.
                    int parentalControlReference = msg.arg1;
                    String parentalControlResponse = (String) msg.obj;
                    Bundle parentalControlbundle = msg.getData();
                    Log.v(TAG, "MsgSendParentalControlResponse Remote Reference received is : " + parentalControlReference + " for " + parentalControlResponse);
                    int broadcast = parentalControlCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (parentalControlCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IParentalControlCallback) parentalControlCallbackList.getBroadcastItem(i))
                                        .onParentalControlDataSuccess(parentalControlResponse, parentalControlbundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    parentalControlCallbackList.finishBroadcast();
                    break;
                }

                case SEND_PARENTALCONTROL_ERROR_MSG: {

                    int parentalControlReference = msg.arg1;
                    String parentalControlResponse = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String error = "";
                    Log.v(TAG, "MsgSendParentalControlError Remote Reference received is: " + parentalControlReference);
                    int clientCountError = parentalControlCallbackList.beginBroadcast();
                    if (clientCountError > 0) {
                        for (int i = 0; i < clientCountError; i++) {
                            if (parentalControlCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((IParentalControlCallback) parentalControlCallbackList.getBroadcastItem(i))
                                            .onParentalControlDataError(parentalControlResponse, errorId, error);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        parentalControlCallbackList.finishBroadcast();
                    }
                    break;
                }

                // Sub-category, category, item, image-URL, title, text, title-alt and continuous
                // replies are delegated to helpers that keep their own callbacks. In each,
                // sendResponse handles success, sendError handles errors and
                // clearCallbackByReferenceId handles the END message.
                case SEND_SUB_CATEGORY_RESPONSE_MSG: {
                    // Catalog success, forwarded with obj as the request id.
                    catalogCallbackList.sendResponse(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                case SEND_SUB_CATEGORY_ERROR_MSG: {
                    catalogCallbackList.sendError(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                case END_SUB_CATEGORY_REFERENCE: {
                    catalogCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_CATEGORY_RESPONSE_MSG: {
                    // Crew session success goes through the session list.
                    crewSessionCallbackList.sendResponse(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                case SEND_CATEGORY_ERROR_MSG: {
                    crewSessionCallbackList.sendError(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                case END_CATEGORY_REFERENCE: {
                    crewSessionCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                // Component upload completion goes through the component list.
                case SEND_ITEM_IDS_RESPONSE_MSG: {
                    componentCallbackList.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_ITEM_IDS_ERROR_MSG: {
                    componentCallbackList.sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_ITEM_IDS_REFERENCE: {
                    componentCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                // Component upload progress arrives under this code.
                case SEND_ITEM_IDS_IS_SEATBACK_MSG: {
                    componentCallbackList.sendProgressUpdate(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_ITEM_RESPONSE_MSG: {
                    // Payment client replies go through the pay-per-view list.
                    payPerViewCallbackList.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_ITEM_ERROR_MSG: {
                    payPerViewCallbackList.sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_ITEM_REFERENCE: {
                    payPerViewCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                // Terminates under the ServiceType stored for the refId, once per matching entry.
                case END_SERVICE_DISCOVERY_REFERENCE: {
                    int broadcast = serviceDiscoveryCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (serviceDiscoveryCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            requestAdapter.setTerminating(msg.arg1, (ServiceType) requestServiceTypes.get(msg.arg1));
                        }
                    }
                    serviceDiscoveryCallbackList.finishBroadcast();
                    break;
                }

                case SEND_SERVICE_DISCOVERY_RESPONSE_MSG: {

                    int serviceDiscoveryRef = msg.arg1;
                    String serviceDiscoveryResponse = (String) msg.obj;
                    Bundle serviceDiscoveryResponseBundle = msg.getData();
                    String serviceDiscoveryRequsetType = serviceDiscoveryResponseBundle.getString("request_type");
                    Log.v(TAG, "SEND_SERVICE_DISCOVERY_RESPONSE_MSG Remote Reference received is: " + serviceDiscoveryRef);
                    Log.v(TAG, "SEND_SERVICE_DISCOVERY_RESPONSE_MSG : Bundle response "
                            + serviceDiscoveryResponse + ", RequsetType: "
                            + serviceDiscoveryRequsetType);
                    int broadcast = serviceDiscoveryCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (serviceDiscoveryCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IServiceDiscoveryCallback) serviceDiscoveryCallbackList.getBroadcastItem(i))
                                        .onServiceDiscoverySuccess(serviceDiscoveryResponseBundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    serviceDiscoveryCallbackList.finishBroadcast();
                    break;
                }

                case SEND_SERVICE_DISCOVERY_ERROR_MSG: {

                    int serviceDiscoveryEleRef = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String error = "";
                    Log.v(TAG, "SEND_SERVICE_DISCOVERY_ERROR_MSG Remote Reference received is: " + serviceDiscoveryEleRef);
                    int clientCountError = serviceDiscoveryCallbackList.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (serviceDiscoveryCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IServiceDiscoveryCallback) serviceDiscoveryCallbackList.getBroadcastItem(i))
                                        .onServiceDiscoveryError(errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    serviceDiscoveryCallbackList.finishBroadcast();
                    break;
                }

                // Goes to every live service discovery callback, without matching a cookie.
                case SERVICE_DISCOVERY_RECONNECT: {
                    Log.v(TAG, "MsgSendServerReconnectionToServiceDiscovery");
                    int clientCountError = serviceDiscoveryCallbackList.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        IServiceDiscoveryCallback mServiceDiscoveryCallback = (IServiceDiscoveryCallback) serviceDiscoveryCallbackList.getBroadcastItem(i);
                        try {
                            mServiceDiscoveryCallback.onReconnect();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    serviceDiscoveryCallbackList.finishBroadcast();
                    break;
                }

                case SERVICE_DISCOVERY_DISCONNECT: {
                    int clientCount = serviceDiscoveryCallbackList.beginBroadcast();
                    Log.v(TAG, "MsgSendServerDisconnectionToServiceDiscovery, num = " + clientCount);
                    for (int i = 0; i < clientCount; i++) {
                        Log.v(TAG, "mServiceDiscoveryCallbackList.getBroadcastCookie(i) = " + serviceDiscoveryCallbackList.getBroadcastCookie(i));
                        Log.v(TAG, "msg.arg1 = " + msg.arg1);
                        IServiceDiscoveryCallback mServiceDiscoveryCallback = (IServiceDiscoveryCallback) serviceDiscoveryCallbackList.getBroadcastItem(i);
                        try {
                            mServiceDiscoveryCallback.onDisconnect();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    serviceDiscoveryCallbackList.finishBroadcast();
                    break;
                }

                case END_IMAGE_URL_REFERENCE: {
                    // EXTV END, success and error all go through the EXTV list.
                    extvMetadataCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_IMAGE_URL_RESPONSE_MSG: {
                    extvMetadataCallbackList.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_IMAGE_URL_ERROR_MSG: {
                    extvMetadataCallbackList.sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                // Analytics clients are kept in analyticsCallbackList, so the cleanup scans that list, not the
                // one used for advertising.
                case END_ANALYTICS_REFERENCE: {
                    // Scans analytics entries for the refId and terminates under its stored
                    // ServiceType.
                    int anaRef = msg.arg1;
                    Log.v(TAG, "clearCallbackByReferenceId() refId = " + anaRef);
                    int broadcast = analyticsCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (analyticsCallbackList.getBroadcastCookie(i).equals(anaRef)) {
                            requestAdapter.setTerminating(anaRef, (ServiceType) requestServiceTypes.get(anaRef));
                        }
                    }
                    analyticsCallbackList.finishBroadcast();
                    break;
                }

                case SEND_ANALYTICS_RESPONSE_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    Log.v(TAG, "sendResponse() refId = " + refId + ", requestId = " + requestId);
                    int broadcast = analyticsCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (analyticsCallbackList.getBroadcastCookie(i).equals(refId)) {
                            try {
                                ((IAnalyticsCallback) analyticsCallbackList.getBroadcastItem(i)).onAnalyticsSuccess(bundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    analyticsCallbackList.finishBroadcast();
                    break;
                }
                case SEND_ANALYTICS_ERROR_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    int errorId = bundle.getInt("error");
                    String error = "";
                    Log.v(TAG, "sendError() refId = " + refId + "' requestId = " + requestId);
                    int broadcast = analyticsCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (analyticsCallbackList.getBroadcastCookie(i).equals(refId)) {
                            try {
                                ((IAnalyticsCallback) analyticsCallbackList.getBroadcastItem(i)).onAnalyticsError(errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    analyticsCallbackList.finishBroadcast();
                    break;
                }

                case END_BITMAP_REFERENCE: {
                    // Clears every live text news refId, not only the one in arg1.
                    liveTextNewsCallbackList.clear();
                    break;
                }

                // The bundle is rebuilt for the client: image request types get the bitmap under
                // "KEY_RESPONSE_BITMAP" and its "KEY_URL", other types get the text under
                // "KEY_RESPONSE_JSON_STRING"; both carry the request id under "request_id".
                case SEND_BITMAP_RESPONSE_MSG: {
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    // valueOf throws IllegalArgumentException when the stored text is not a
                    // constant name and NullPointerException when "request_type" is absent.
                    RequestType requestType = RequestType.valueOf(data.getString("request_type"));
                    if (Utils.isImageRequest(requestType)) {
                        dataResponse.putParcelable("KEY_RESPONSE_BITMAP", data.getParcelable("data_response"));
                        dataResponse.putString("KEY_URL", data.getString("KEY_URL"));
                    } else {
                        dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    }
                    liveTextNewsCallbackList.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_BITMAP_ERROR_MSG: {
                    // Errors are rebuilt with "KEY_REQUEST_ID" and "KEY_ERROR_CODE"; the int under
                    // "error" becomes the code.
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    liveTextNewsCallbackList.sendError(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                // Advertising END terminates under the stored ServiceType, once per matching
                // entry.
                case END_ADVERTISING_REFERENCE: {
                    int broadcast = advertisingCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (advertisingCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            requestAdapter.setTerminating(msg.arg1, (ServiceType) requestServiceTypes.get(msg.arg1));
                        }
                    }
                    advertisingCallbackList.finishBroadcast();
                    break;
                }

                case SEND_ADVERTISING_RESPONSE_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    Log.v(TAG, "MsgSendAdvertisingResponse refId = " + refId + ", requestId = " + requestId);
                    // Delivers to every advertising entry whose cookie matches arg1.
                    int broadcast = advertisingCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (advertisingCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAdvertisingCallback) advertisingCallbackList.getBroadcastItem(i)).onAdvertisingSuccess(requestId, bundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    advertisingCallbackList.finishBroadcast();
                    break;
                }

                case SEND_ADVERTISING_ERROR_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    int errorType = bundle.getInt("error");
                    String error = "";
                    Log.v(TAG, "MsgSendAdvertisingError remote reference received is: " + refId);
                    int broadcast = advertisingCallbackList.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (advertisingCallbackList.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAdvertisingCallback) advertisingCallbackList.getBroadcastItem(i)).onAdvertisingError(requestId, errorType, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    advertisingCallbackList.finishBroadcast();
                    break;
                }

                case END_LOWPRICE_REFERENCE: {
                    // Clears every passenger data refId, not only the one in arg1.
                    passengerDataCallbackList.clear();
                    break;
                }

                case SEND_LOWPRICE_RESPONSE_MSG: {
                    // Passenger data replies are rebuilt as text only, under
                    // "KEY_RESPONSE_JSON_STRING".
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    passengerDataCallbackList.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_LOWPRICE_ERROR_MSG: {
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    passengerDataCallbackList.sendError(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                case END_HIGHPRICE_REFERENCE: {
                    // Clears every ExConnect refId.
                    exConnectCallbackList.clear();
                    break;
                }

                case SEND_HIGHPRICE_RESPONSE_MSG: {
                    // ExConnect replies are rebuilt as text only, like passenger data.
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    exConnectCallbackList.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_HIGHPRICE_ERROR_MSG: {
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    exConnectCallbackList.sendError(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                case END_TITLE_REFERENCE: {
                    // Routes info END, success and error go through the routes list.
                    routesInfoCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_TITLE_RESPONSE_MSG: {
                    routesInfoCallbackList.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_TITLE_ERROR_MSG: {
                    routesInfoCallbackList.sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_TEXT_REFERENCE: {
                    // EPG END, success and error go through the EPG list.
                    epgCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_TEXT_RESPONSE_MSG: {
                    epgCallbackList.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_TEXT_ERROR_MSG: {
                    epgCallbackList.sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_TITLEALT_REFERENCE: {
                    // Crew order END, success and error go through the crew order list.
                    crewOrderCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_TITLEALT_RESPONSE_MSG: {
                    crewOrderCallbackList.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_TITLEALT_ERROR_MSG: {
                    crewOrderCallbackList.sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_CONTINUOUS_REFERENCE: {
                    // Connecting gate END, success and error go through the connecting gate list.
                    connectingGateCallbackList.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_CONTINUOUS_RESPONSE_MSG: {
                    connectingGateCallbackList.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_CONTINUOUS_ERROR_MSG: {
                    connectingGateCallbackList.sendError(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_PROHIBITED_REFERENCE: {
                    // Clears every catalog management refId.
                    catalogManagementCallbackList.clear();
                    break;
                }

                case SEND_PROHIBITED_RESPONSE_MSG: {
                    // Catalog management replies are rebuilt as text only.
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    catalogManagementCallbackList.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_PROHIBITED_ERROR_MSG: {
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    catalogManagementCallbackList.sendError(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                default:
                    // Handler.handleMessage does nothing by default, so codes without a case are
                    // dropped.
                    super.handleMessage(msg);

            }

        }
    }

	  // Metadata callbacks keyed by session id
	  static final class MetadataCallbackList extends RemoteCallbackList {

		    /**
		     * Read by isRegistered and the metadata permission paths, and changed under its own
		     * lock by setCallback and onCallbackDied.
		     */
		    private final HashMap<Integer, IMetadataCallback> callbacks = new HashMap<Integer, IMetadataCallback>();

		    private MetadataCallbackList() {
		    }

		    MetadataCallbackList(byte b) {
		      this();
		    }

		    /**
		     * Code 1 is END_METADATA_REFERENCE.
		     */
		    public final void onCallbackDied(IInterface listener, Object cookie) {
		      IMetadataCallback callback = (IMetadataCallback) listener;
		      Integer cookieId = (Integer) cookie;
		      synchronized (callbacks) {
		        callbacks.remove(cookieId);
		      }
		      unregister(callback);
		      Message msg = new Message();
		      msg.what = 1;
		      msg.arg1 = cookieId.intValue();
		      IfeDataService.responseHandler.sendMessage(msg);
		    }

		    /**
		     * Same replacement rules as the other lists.
		     */
		    public final void setCallback(int sessionId, IMetadataCallback callback) {
		      synchronized (callbacks) {
		        IMetadataCallback prev = null;
		        if (callback != null) {
		          register(callback, Integer.valueOf(sessionId));
		          prev = callbacks.put(sessionId, callback);
		        } else {
		          prev = callbacks.remove(Integer.valueOf(sessionId));
		        }
		        if (prev != null && prev != callback) {
		          unregister(prev);
		        }
		      }
		    }

		    public final void kill() {
		      synchronized (callbacks) {
		        callbacks.clear();
		        super.kill();
		      }
		    }

		    /**
		     * Returns null when no callback is stored for the id; the read takes no lock.
		     */
		    public final IMetadataCallback getCallback(int filtetId) {
		      return callbacks.get(Integer.valueOf(filtetId));
		    }
		  }
	  // Flight data callbacks keyed by session id
	  static final class FlightDataCallbackList extends RemoteCallbackList {

		/**
		 * Read by isRegistered; the handler reaches this list through getFlightDataCallbackList.
		 */
		private final HashMap<Integer, IFlightDataCallback> callbacks = new HashMap<Integer, IFlightDataCallback>();

		private FlightDataCallbackList() {
		}

		FlightDataCallbackList(byte b) {
		  this();
		}

		/**
		 * Code 11 is END_FLIGHT_DATA_REFERENCE.
		 */
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IFlightDataCallback callback = (IFlightDataCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 11;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, IFlightDataCallback callback) {
		  synchronized (callbacks) {
		    IFlightDataCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Flight map image callbacks keyed by session id
	  static final class FlightMapImageCallbackList extends RemoteCallbackList {

		/**
		 * Not final, because kill sets it to null.
		 */
		private HashMap<Integer, IFlightMapImageCallback> callbacks = new HashMap<Integer, IFlightMapImageCallback>();

		private FlightMapImageCallbackList() {
		}

		FlightMapImageCallbackList(byte b) {
		  this();
		}

		/**
		 * Code 21 is END_FLIGHT_MAP_IMAGE_REFERENCE.
		 */
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IFlightMapImageCallback callback = (IFlightMapImageCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 21;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, IFlightMapImageCallback callback) {
		  synchronized (callbacks) {
		    IFlightMapImageCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		  // After kill the map reference is gone; onDestroy then nulls the static field and onBind
		  // builds a new list.
		  callbacks = null;
		}
	  }

	  // Seat callbacks keyed by session id
	  static final class SeatCallbackList extends RemoteCallbackList {

		private final HashMap<Integer, ISeatCallback> callbacks = new HashMap<Integer, ISeatCallback>();

		private SeatCallbackList() {
		}

		SeatCallbackList(byte b) {
		  this();
		}

		/**
		 * Removes the dead callback and posts code 33 with its refId.
		 */
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  ISeatCallback callback = (ISeatCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 33;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, ISeatCallback callback) {
		  synchronized (callbacks) {
		    ISeatCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Airport info callbacks keyed by session id
	  static final class AirportInfoCallbackList extends RemoteCallbackList {

		private final HashMap<Integer, IAirportInfoCallback> callbacks = new HashMap<Integer, IAirportInfoCallback>();

		private AirportInfoCallbackList() {
		}

		AirportInfoCallbackList(byte b) {
		  this();
		}

		/**
		 * Code 41 is END_AIRPORT_INFO_REFERENCE.
		 */
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IAirportInfoCallback callback = (IAirportInfoCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 41;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, IAirportInfoCallback callback) {
		  synchronized (callbacks) {
		    IAirportInfoCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		/**
		 * Killing this list also empties the static airport cache, so cached codes are fetched
		 * again after the lists are rebuilt.
		 */
		public final void kill() {
		  synchronized (callbacks) {
		    // top-level class of this package, not the nested class of the same name
		    AirportInfoCache.getInstance();
		    AirportInfoCache.clear();
		    callbacks.clear();
		    super.kill();
		  }
		}
	  }

	  // Parental control callbacks keyed by session id
	  static final class ParentalControlCallbackList extends RemoteCallbackList {

		private final HashMap<Integer, IParentalControlCallback> callbacks = new HashMap<Integer, IParentalControlCallback>();

		private ParentalControlCallbackList() {
		}

		ParentalControlCallbackList(byte b) {
		  this();
		}

		/**
		 * Removes the dead callback and posts code 61 with its refId.
		 */
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IParentalControlCallback callback = (IParentalControlCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 61;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, IParentalControlCallback callback) {
		  synchronized (callbacks) {
		    IParentalControlCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}
	  }

	  // System service info callbacks keyed by session id
	  static final class SystemServiceInfoCallbackList extends RemoteCallbackList {

		private final HashMap<Integer, ISystemServiceInfoCallback> callbacks = new HashMap<Integer, ISystemServiceInfoCallback>();

		private SystemServiceInfoCallbackList() {
		}

		SystemServiceInfoCallbackList(byte b) {
		  this();
		}

		/**
		 * Code 51 is END_SYSTEM_SERVICE_INFO_REFERENCE.
		 */
		@Override
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  ISystemServiceInfoCallback callback = (ISystemServiceInfoCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 51;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, ISystemServiceInfoCallback callback) {
		  synchronized (callbacks) {
		    ISystemServiceInfoCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Adding Callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		@Override
		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Service discovery callbacks keyed by session id
	  static final class ServiceDiscoveryCallbackList extends RemoteCallbackList {

		private final HashMap<Integer, IServiceDiscoveryCallback> callbacks = new HashMap<Integer, IServiceDiscoveryCallback>();

		private ServiceDiscoveryCallbackList() {
		}

		ServiceDiscoveryCallbackList(byte b) {
		  this();
		}

		/**
		 * Code 101 is END_SERVICE_DISCOVERY_REFERENCE.
		 */
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IServiceDiscoveryCallback callback = (IServiceDiscoveryCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 101;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, IServiceDiscoveryCallback callback) {
		  Log.d(TAG, "ServiceDiscoveryCallbackList.setCallback()");
		  synchronized (callbacks) {
		    IServiceDiscoveryCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Add ServiceDiscovery callback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }

	  // Analytics callbacks keyed by session id
	  static final class AnalyticsCallbackList extends RemoteCallbackList {

		private final HashMap<Integer, IAnalyticsCallback> callbacks = new HashMap<Integer, IAnalyticsCallback>();

		private AnalyticsCallbackList() {
		}

		AnalyticsCallbackList(byte b) {
		  this();
		}

		/**
		 * Code 111 is END_ANALYTICS_REFERENCE, whose case scans this list.
		 */
		public final void onCallbackDied(IInterface listener, Object cookie) {
		  IAnalyticsCallback callback = (IAnalyticsCallback) listener;
		  Integer cookieId = (Integer) cookie;
		  synchronized (callbacks) {
		    callbacks.remove(cookieId);
		  }
		  unregister(callback);
		  Message msg = new Message();
		  msg.what = 111;
		  msg.arg1 = cookieId.intValue();
		  IfeDataService.responseHandler.sendMessage(msg);
		}

		public final void setCallback(int sessionId, IAnalyticsCallback callback) {
		  Log.d(TAG, "AnalyticsCallbackList.setCallback()");
		  synchronized (callbacks) {
		    IAnalyticsCallback prev = null;
		    if (callback != null) {
		      register(callback, Integer.valueOf(sessionId));
		      Log.v(TAG, "Register analyticsCallback");
		      prev = callbacks.put(sessionId, callback);
		    } else {
		      prev = callbacks.remove(Integer.valueOf(sessionId));
		    }
		    if (prev != null && prev != callback) {
		      unregister(prev);
		    }
		  }
		}

		public final void kill() {
		  synchronized (callbacks) {
		    callbacks.clear();
		    super.kill();
		  }
		}

	  }
}
