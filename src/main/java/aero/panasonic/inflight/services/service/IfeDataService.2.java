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
import aero.panasonic.inflight.services.optimizedmetadata.MetadataService;
import aero.panasonic.inflight.services.recommendation.RecommendationsService;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.surveys.SurveysService;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Service;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class IfeDataService extends Service {

    private static getStartOffset AnalyticsRequestParcelable;
    private static TestHelper CatalogFilterParcelable;
    private static final String TAG;
    private static buildDataBundle getAdjustment;
    private static getChecksum getAnalyticsFilterParcelable;
    private static getOperationType getCatalogId;
    private static setOperationType getCategoryId;
    private static setFilePath getImageUrl;
    private static setFileName getItemIds;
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
    static setSessionId setScreenLanguageCode;
    private static getVersion setSeatClass;
    private static setIsSeatBack setSku;
    private static FileUpload setTitle;
    private AnalyticsTimeInterval getHighPrice;
    private String getLowPrice;
    private PrivilegeChecker mPrivilegeChecker;
    private HashMap<String, String> setSkuWithQuantity;
    private IfeFlightdataDataSourceManager setText;
    /**
     * Airline id per refId.
     */
    private Map<Integer, String> getSkuWithQuantity = new HashMap<>();

    private Map<Integer, Object> setCurrency = new HashMap<>();
    private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;

    // Service Implementation
    private IDataApi.Stub CatalogRequestParcelable = new IDataApi.Stub() {

        //------------ METADATA --------------------

        @Override
        public synchronized void registerMetadata(IMetadataCallback callback,
                                                  int refId, boolean isGround) {
            Log.v(TAG, "Received register call refId=" + refId);
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = getSkuWithQuantity.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId, "avod.metadata")) {
                    Log.w(TAG, "permission not granted");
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
                } else {
                    Log.v(TAG, "permission granted");
                }
            }

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                setRequestScreenDuration.setCallback(refId, callback);
            }

            if (isGround) {
                setCurrency.put(refId, ServiceType.SERVICE_GRND_METADATA);
                aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                        aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
                if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_GRND_METADATA) == null) {
                    contentDiscovery.TestHelper(ServiceType.SERVICE_GRND_METADATA,
                            new aero.panasonic.inflight.services.service.triggerEventsUITest(HttpAuthConnection$AuthToken()));
                }
            } else {
                setCurrency.put(refId, ServiceType.SERVICE_METADATA);
                aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                        aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
                if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_METADATA) == null) {
                    contentDiscovery.TestHelper(ServiceType.SERVICE_METADATA,
                            new aero.panasonic.inflight.services.service.triggerEventsUITest(HttpAuthConnection$AuthToken()));
                }
            }
        }

        @Override
        public synchronized void registerMetadataImage(IMetadataCallback callback,
                                                  int refId) {
            Log.v(TAG, "Received register call");
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = getSkuWithQuantity.get(refId);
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
                setRequestScreenDuration.setCallback(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_METADATA_IMAGE_V2);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_METADATA_IMAGE_V2) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_METADATA_IMAGE_V2,
                        new aero.panasonic.inflight.services.service.TestHelper(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public synchronized void unregisterMetadata(int refId) {
            Log.v(TAG, "Received unregister call" + refId);
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = getSkuWithQuantity.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId, "avod.metadata")) {
                    if (setRequestScreenDuration.setArgs.get(refId) != null) {
                        try {
                            ((IMetadataCallback) setRequestScreenDuration.setArgs.get(refId)).onMetadataError(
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
            setRequestScreenDuration.setCallback(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public synchronized String sendMetadataRequest(MetadataRequestParcelable mdReqParcel,
                                                       int refId, boolean isGround)
                throws RemoteException {
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = getSkuWithQuantity.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId,
                        "avod.metadata")) {
                    if (setRequestScreenDuration.setArgs.get(refId) != null) {
                        try {
                            ((IMetadataCallback) setRequestScreenDuration.setArgs.get(refId)).onMetadataError(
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
            if (ServiceUtil.isOnSeatback()) {
                Log.d(TAG, "seatclass =" + getLowPrice);
                filterParcel.setSeatClass(getLowPrice);
            }
            String filterString = getRequestFilterString(
                    requestType, filterParcel, isGround);

            Log.v(TAG,
                    "Received IFEDataMetadataRequest call" + " Request Type : "
                            + requestType + " Request Filter : " + filterString);

            HttpAuthConnection.getInstance().setGroundMode(isGround);

            return access$15200(IfeDataService.this, refId, requestType, filterString, isGround);
        }

        @Override
        public synchronized void cancelRequest(int refId, String reqId)
                throws RemoteException {
            if (ServiceUtil.isOnSeatback()) {
                String airlineId = getSkuWithQuantity.get(refId);
                if (!mPrivilegeChecker.checkPermission(airlineId,
                        "avod.metadata")) {
                    if (setRequestScreenDuration.setArgs.get(refId) != null) {
                        try {
                            ((IMetadataCallback) setRequestScreenDuration.setArgs.get(refId)).onMetadataError(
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
            if (getJsonArrayOfInventoryPush != null) {
                ServiceType serviceType = (ServiceType) setCurrency.get(refId);
                if (reqId != null && !reqId.isEmpty()) {
                    aero.panasonic.inflight.services.service.FileUpload.isUiRunningTest(serviceType, reqId);
                } else {
                    aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(refId, serviceType);
                }
            }
        }

        //---------------- FLIGHT DATA ---------------------

        @Override
        public synchronized void unregisterFlightData(int refId) throws RemoteException {
            Log.v(TAG, "Received unregister call for FlightData: " + refId);
            HttpAuthConnection$1().buildDataBundle(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public synchronized void registerFlightData(IFlightDataCallback callback,
                                                    int refId) throws RemoteException {
            Log.v(TAG, "Received register call for FlightData");

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                HttpAuthConnection$1().buildDataBundle(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_FLIGHTDATA);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_FLIGHTDATA) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_FLIGHTDATA,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public synchronized String fetchFlightData(int refId) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_FLIGHT_DATA;
            Log.v(TAG, "Received FlightData request");

            return access$15200(IfeDataService.this, refId, requestType, "", false);
        }

        @Override
        public synchronized void registerFlightDataV2(IFlightDataCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "registerFlightDataV2");

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                HttpAuthConnection$1().buildDataBundle(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_FLIGHTDATA);

            if (!ServiceUtil.isOnSeatback()) {
                aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                        aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
                if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_FLIGHTDATA) == null) {
                    contentDiscovery.TestHelper(ServiceType.SERVICE_FLIGHTDATA,
                            new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
                }
            }
        }

        @Override
        public synchronized String fetchFlightDataV2(int refId) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_FLIGHT_DATA;
            Log.v(TAG, "fetchFlightDataV2");

            if (aero.panasonic.inflight.TestHelper.isUiRunningTest()) {
                Message message = new Message();
                message.what = 12;
                message.arg1 = refId;
                message.setData(aero.panasonic.inflight.TestHelper.buildDataBundle());
                setScreenLanguageCode.sendMessage(message);
                return null;
            }

            if (ServiceUtil.isOnSeatback()) {
                if (setText == null) {
                    setText = new IfeFlightdataDataSourceManager(IfeDataService.this);
                }

                Bundle bundle = buildDataBundle();
                Message message = new Message();
                message.what = 12;
                message.arg1 = refId;
                Bundle msgBundle = new Bundle();
                msgBundle.putBundle("databundle_response", bundle);

                message.setData(msgBundle);
                setScreenLanguageCode.sendMessage(message);
                return null;
            }
            return access$15200(IfeDataService.this, refId, requestType, "", false);
        }

        private Bundle buildDataBundle() {

            Bundle dataBundle = new Bundle();

            // Flight data field ids read from the local data source
            ArrayList<Integer> fields = new ArrayList<Integer>();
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
                String fieldValue = setText.getField(fieldIdValue);
                Log.d(TAG, "buildDataBundle: " + fieldValue);
                dataBundle.putString(fieldIdValue + "", fieldValue);
            }
            return dataBundle;
        }

        @Override
        public synchronized String getServiceVersion() throws RemoteException {
            return "V1";
        }

        @Override
        public void registerPassengerData(IPassengerDataCallback callback,
                                          int refId) throws RemoteException {
            Log.v(TAG, "registerPassengerData() refId=" + refId
                    + ", callback=" + callback);
            if (callback != null) {
                setLowPrice.isSeatBack(refId, callback);
            }

            final aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_PASSENGER_DATA) == null) {
                contentDiscovery.TestHelper(
                        ServiceType.SERVICE_PASSENGER_DATA,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
            setCurrency.put(refId, ServiceType.SERVICE_PASSENGER_DATA);
        }

        @Override
        public String requestPassengerData(PassengerDataRequestParcelable request,
                                           int refId) throws RemoteException {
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
                return access$15200(IfeDataService.this, refId, reqType, filter, false);
            }
            return "";
        }

        @Override
        public void unregisterPassengerData(int refId) throws RemoteException {
            Log.v(TAG, "unregisterPassengerData() " + refId);
            setCurrency.remove(refId);
        }

        @Override
        public IBinder requestService(String clientPackage,
                                      String serviceName)
                throws RemoteException {

            InFlightServices service = InFlightServices.valueOf(serviceName);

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
            getSkuWithQuantity.put(refId, airlineId);
        }

        @Override
        public synchronized void registerFlightMapImage(IFlightMapImageCallback callback, int refId)
            throws RemoteException {
            Log.v(TAG, "Received register call for FlightMapImage");
            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                getAnalyticsFilterParcelable.isUiRunningTest(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_BROADCASTMAP);
            final aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_BROADCASTMAP) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_BROADCASTMAP,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public synchronized void getAvailableFlightMapImageResolutions(int refId)
            throws RemoteException {

            RequestType type = RequestType.REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION;

            Log.v(TAG, "Received getAvailableFlightMapImageResolutions()");
            access$15200(IfeDataService.this, refId, type, "", false);
        }

        @Override
        public synchronized void downloadFlightMapImage(int refId, Bundle bundle)
            throws RemoteException {

            if (ServiceUtil.isOnSeatback()) {

                FileStoreDataSourceManager fileStoreDataSourceManager = FileStoreDataSourceManager
                        .getInstance();

                Bundle imageData = new Bundle();
                RequestType type = RequestType.REQUEST_FLIGHT_MAP_IMAGE;
                imageData.putString("request_type", type.toString());

                try {
                    imageData.putParcelable("data_response", fileStoreDataSourceManager.getImage(
                            bundle.getString("fmi_image_filter")).getBitmap());

                    Message message = new Message();

                    message.arg1 = refId;
                    message.obj = TestHelper(type);
                    message.what = 22;
                    message.setData(imageData);
                    setScreenLanguageCode.sendMessage(message);
                } catch (IOException e) {
                    Log.exception(e);
                    imageData.putInt("error", DataError.DATA_ERROR_SERVER_ERROR.getErrorId());

                    Message message = new Message();
                    message.arg1 = refId;
                    message.what = 23;
                    message.setData(imageData);
                    setScreenLanguageCode.sendMessage(message);
                }

            } else {
                String filter = bundle.getString("fmi_image_filter");

                RequestType type = RequestType.REQUEST_FLIGHT_MAP_IMAGE;

                Log.v(TAG, "Received downloadFlightMapImage()");
                access$15200(IfeDataService.this, refId, type, filter, false);
            }
        }

        @Override
        public synchronized void unregisterFlightMapImage(int refId) throws RemoteException {
            Log.v(TAG, "Received unregister call for FlightMapImage: " + refId);
            getAnalyticsFilterParcelable.isUiRunningTest(refId, null);
            setCurrency.remove(refId);
        }

        /**
         * Registers callback for seat pairing responses.
         *
         * @param refId to persist callback uniqueness.
         */
        @Override
        public synchronized void registerSeatPairing(int refId, ISeatCallback callback)
                throws RemoteException {
            Log.v(TAG, "Received register call" + refId);

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                IfeDataService.AnalyticsRequestParcelable.buildDataBundle(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_SEATPAIRING);
            final aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_SEATPAIRING) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_SEATPAIRING,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public synchronized String initiateSeatPairing(
                SeatPairingRequestParcelable mdReqParcel, int refId)
                throws RemoteException {

            Log.v(TAG,
                    "Received IFEDataMetadataRequest call"
                            + " Request Type : " + refId);

            RequestType type = mdReqParcel.getRequestType();
            Map<String, String> postMap = ServerRequestGenerator.formPostParam(type, mdReqParcel);
            return access$15400(IfeDataService.this, refId, type, postMap);
        }

        /**
         * Initiates seat pairing with a passcode.
         */
        @Override
        public synchronized String initiateSeatPairingWithPasscode(
                SeatPairingRequestParcelable seatParcel, int refId)
                throws RemoteException {
            RequestType type = seatParcel.getRequestType();
            Log.v(TAG, "Received IFEDataMetadataRequest call"
                    + " Request Type : " + type);
            Map<String, String> postMap = ServerRequestGenerator.formPostParam(type, seatParcel);
            return access$15400(IfeDataService.this, refId, type, postMap);
        }

        @Override
        public synchronized void unregisterSeatPairing(int refId) throws RemoteException {
            IfeDataService.AnalyticsRequestParcelable.buildDataBundle(refId, null);
            setCurrency.remove(refId);
        }

        /**
         * Sends an unpair request.
         */
        @Override
        public synchronized String unpairSeatPairing(int refId,
                                                     SeatPairingRequestParcelable seatParcel)
                throws RemoteException {
            RequestType type = seatParcel.getRequestType();
            Log.v(TAG,
                    "Received IFEDataMetadataRequest call"
                            + " Request Type : " + type);
            Map<String, String> postMap = ServerRequestGenerator.formPostParam(type, seatParcel);
            return access$15400(IfeDataService.this, refId, type, postMap);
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
            final Map<String, String> postMap =
                    ServerRequestGenerator.formPostParam(tableName, remoteControlMessageParcelable);

            final RequestType remoteRequestAsync = RequestType.REQUEST_REMOTE_MESSAGE_ASYNC;
            return access$15400(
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

            final RequestType remoteRequestSync =
                    RequestType.REQUEST_REMOTE_MESSAGE_SYNC;
            return access$15400(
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

            final RequestType capabilityRequest =
                    RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY;

            return access$15400(
                    IfeDataService.this,
                    refId,
                    capabilityRequest,
                    postMap
            );
        }

        @Override
        public synchronized void registerAirportInfo(IAirportInfoCallback callback,
                                                     int refId) throws RemoteException {
            Log.v(TAG, "Received register call for airportInfo" + refId);
            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                IfeDataService.CatalogFilterParcelable.buildDataBundle(refId, callback);
            }

            aero.panasonic.inflight.services.service.isUiRunningTest.setSecretKey();

            setCurrency.put(refId, ServiceType.SERVICE_AIRPORTINFO);
            final aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_AIRPORTINFO) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_AIRPORTINFO,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public synchronized String requestAirportInfoByIcao(AirportInfoRequestParcelable request,
                                                            int refId) throws RemoteException {
            RequestType requestType = request.getRequestType();
            String icaoCode = request.getIcaoCode();

            Log.v(TAG, "icao filter before cache lookup : " + icaoCode);
            if (aero.panasonic.inflight.services.service.isUiRunningTest.setSecretKey() != null) {
                String data[] = aero.panasonic.inflight.services.service.isUiRunningTest
                        .setUploadProgressPercent(icaoCode);
                if (!data[0].isEmpty()) {
                    access$15500(data[0], refId);
                }
                icaoCode = data[1];
                if (icaoCode != null) {
                    Log.v(TAG, "icao filter after cache lookup : " + icaoCode);
                    request.setIcaoCode(icaoCode);
                }
            }

            if (!request.getIcaoCode().isEmpty()) {
                Log.v(TAG,
                        "Received requestAirportInfoByIcao call"
                                + " Request Type : "
                                + requestType);

                if (setSkuWithQuantity == null) {
                    setSkuWithQuantity = new HashMap<String, String>();
                }

                String filter = getRequestFilterString(requestType, request,
                        false);
                String reqid = access$15200(
                        IfeDataService.this, refId,
                        requestType, filter, false);
                setSkuWithQuantity.put(reqid, request.getIcaoCode());

                return reqid;
            } else {
                return "";
            }
        }

        @Override
        public synchronized void unregisterAirportInfo(int refId) throws RemoteException {
            IfeDataService.CatalogFilterParcelable.buildDataBundle(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerParentalControl(
                IParentalControlCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "Received register call for parentalControl" + refId);

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                setSeatClass.isUiRunningTest(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_PARENTAL_CONTROL);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_PARENTAL_CONTROL) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_PARENTAL_CONTROL,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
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

            if (Utils.isParentalControlGetRequest(requestType)) {
                return access$15200(IfeDataService.this,
                        refId, requestType, null, false);
            } else if (Utils.isParentalControlSetRequest(requestType)) {
                Map<String, String> body = ServerRequestGenerator
                        .formPostParam(requestType, request);
                return access$15400(IfeDataService.this, refId,
                        requestType, body);
            } else {
                return "";
            }
        }

        @Override
        public void unregisterParentalControl(int refId)
                throws RemoteException {
            setSeatClass.isUiRunningTest(refId, null);
            setCurrency.remove(refId);

        }

        @Override
        public void registerSystemServiceInfo(
                ISystemServiceInfoCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "Received register call for SystemService" + refId);

            Log.v(TAG, "callback: " + callback);
            if (callback != null) {
                setCatalogId.isSeatBack(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_SYSTEMSERVICE);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_SYSTEMSERVICE) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_SYSTEMSERVICE,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String getSeatServiceList(int refId) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_SEAT_SERVICES_LIST;

            Log.v(TAG, "Received getSeatServiceList call"
                    + " Request Type : "
                    + requestType);

            return access$15200(IfeDataService.this, refId, requestType, "", false);

        }

        @Override
        public String getAvailableServiceList(int refId)
                throws RemoteException {
            RequestType requestType = RequestType.REQUEST_AVAILABLE_SYSTEM_SERVICES;

            Log.v(TAG, "Received getAvailableServiceList call"
                    + " Request Type : "
                    + requestType);

            return access$15200(IfeDataService.this, refId, requestType, "", false);
        }

        @Override
        public void unregisterSystemServiceInfo(int refId)
                throws RemoteException {
            setCurrency.remove(refId);
        }

        @Override
        public void registerCatalog(ICatalogCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG + ":Catalog", "registerCatalog()"
                    + " refId=" + refId
                    + ", callback=" + callback);
            if (callback != null) {
                setCategoryId.isSeatBack(refId, callback);
            }

            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_CATALOG) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_CATALOG,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
            setCurrency.put(refId, ServiceType.SERVICE_CATALOG);

        }

        @Override
        public String sendCatalogRequest(CatalogRequestParcelable request,
                                         int refId) throws RemoteException {
            Log.v(TAG + ":Catalog", "sendCatalogRequest()"
                    + " refId=" + refId
                    + ", catalogRequestParcel=" + request);
            RequestType requestType = request.getRequestType();
            String filterString = getRequestFilterString(requestType, request.getShoppingFilterParcelable(),
                    false);

            Log.v(TAG,
                    "Received sendCatalogRequest call"
                            + " Request Type : " + requestType);
            Log.v(TAG, "Received sendCatalogRequest call"
                    + " with filter : " + filterString);

            if (Utils.isCatalogRequest(requestType)) {

                return access$15200(IfeDataService.this,
                        refId, requestType, filterString, false);
            } else if (Utils.isCatalogAdjustmentRequest(requestType)
                    || Utils.isCatalogPushInventoryRequest(requestType)) {
                Map<String, String> body = ServerRequestGenerator
                        .formPostParam(requestType,
                                request.getShoppingFilterParcelable());
                return access$15400(IfeDataService.this,
                        refId, requestType, body);
            } else {
                return "";
            }
        }

        @Override
        public void unregisterCatalog(int refId) throws RemoteException {
            Log.v(TAG + ":Catalog", "unregisterCatalog() refId=" + refId);
            setCurrency.remove(refId);
        }

        @Override
        public void cancelCatalogRequest(int refId, String requestId)
                throws RemoteException {
            Log.v(TAG + ":Catalog", "cancelCatalogRequest() refId" + refId
                    + ", requrstId=" + requestId);
            setCategoryId.cancelRequest(refId, requestId);

        }

        @Override
        public void registerCrewSession(ICrewSessionCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG + ":Crew Session", "registerCrewSession()"
                    + " refId=" + refId
                    + ", callback=" + callback);
            if (callback != null) {
                getCategoryId.isUiRunningTest(refId, callback);
            }

            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_SESSION) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_SESSION,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
            setCurrency.put(refId, ServiceType.SERVICE_SESSION);

        }

        @Override
        public String sendCrewAuthenticationRequest(
                CrewSessionRequestParcelable request, int refId)
                throws RemoteException {
            Log.v(TAG + ":CrewSession",
                    "sendCrewAuthenticationRequest()" + " refId=" + refId
                            + ", CrewSessionRequestParcelable=" + request);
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
                return access$15400(IfeDataService.this,
                        refId, requestType, body);
            } else {
                return "";
            }
        }

        @Override
        public void unregisterCrewSession(int refId) throws RemoteException {
            Log.v(TAG + ":CrewSession", "unregisterCrewSession() refId="
                    + refId);
            setCurrency.remove(refId);
        }

        @Override
        public void cancelSessionRequest(int refId, String requestId)
                throws RemoteException {
            Log.v(TAG + ":CrewSession", "cancelSessionRequest() refId"
                    + refId + ", requestId=" + requestId);
            getCategoryId.cancelRequest(refId, requestId);
        }

        @Override
        public void registerComponentController(
                IComponentCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG + ":ComponentManger",
                    "registerComponentController()" + " refId=" + refId
                            + ", callback=" + callback);
            if (callback != null) {
                getItemIds.setIsSeatBack(refId, callback);
            }

            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_COMPONENT) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_COMPONENT,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
            setCurrency.put(refId, ServiceType.SERVICE_COMPONENT);

        }

        @Override
        public String sendComponentRequest(ComponentRequestParcelable request,
                                           int refId) throws RemoteException {
            Log.v(TAG + ":ComponentManager",
                    "sendComponentRequest()" + " refId=" + refId
                            + ", ComponentRequestParcelable="
                            + request);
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
                return access$15400(IfeDataService.this,
                        refId, requestType, body);
            } else {
                Log.v(TAG, "sendComponentRequest() empty reqId");
                return "";
            }
        }

        @Override
        public void startComponentUploadRequest(ComponentRequestParcelable request, int refId) throws RemoteException {
            Log.v(TAG + ":ComponentManager", "startComponentUploadRequest()" + " refId=" + refId + ", ComponentRequestParcelable="
                          + request.toString() + ", ComponentFilterParcelable=" + request.getComponentFilterParcelable().toString());

            RequestType requestType = request.getRequestType();

            if (Utils.isComponentUploadRequest(requestType)) {
                FileUploadRequestQueue instance = FileUploadRequestQueue.getInstance();
                if (instance != null) {
                    try {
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
            Log.v(TAG,"unregisterComponentController()" + " refId= " + refId);
            setCurrency.remove(refId);
        }

        @Override
        public void cancelComponentRequest(int refId, String requestIds)
                throws RemoteException {
            Log.v(TAG + ":ComponentManager", "cancelComponentRequest()" + " refId="
                    + refId + " , requestId = " + requestIds);

            if (requestIds != null) {
                getItemIds.cancelRequest(refId, requestIds);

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
            Log.v(TAG, "Received register call for Servicediscovery: " + refId);

            if (callback != null) {
                getCatalogId.buildDataBundle(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_SERVICEDISCOVERY);
            final aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_SERVICEDISCOVERY) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_SERVICEDISCOVERY,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String getAvailableServices(int refId) throws RemoteException {
            RequestType requestType = RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY;

            Log.v(TAG, "Received getAvailableServices call Request Type: " +
                                               requestType.name());

            return access$15200(IfeDataService.this, refId,
                                requestType, "", false);
        }

        @Override
        public void unregisterServiceDiscovery(int refId) throws RemoteException {
            Log.v(TAG, "Received ServiceDiscovery unregister call: " + refId);
            getCatalogId.buildDataBundle(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerAnalytics(IAnalyticsCallback callback, int refId) throws RemoteException {
            Log.v(TAG, "Received analytics register call: " + refId);

            if (callback != null) {
                setSku.isSeatBack(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_ANALYTICS);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_ANALYTICS) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_ANALYTICS,
                        new aero.panasonic.inflight.services.service.buildDataBundle(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendAnalyticsRequest(AnalyticsRequestParcelable request, int refId) {
            if (getHighPrice == null) {
                getHighPrice = new AnalyticsTimeInterval();
            }

            RequestType requestType = request.getRequestType();
            AnalyticsFilterParcelable filterParcelable = request.getAnalyticsFilterParcelable();

            if (AnalyticsType.SCREEN_CHANGE.name().equalsIgnoreCase(filterParcelable.getType())) {
                if (filterParcelable.getDestinationScreen() != null) {
                    getHighPrice.addTimeStamp(filterParcelable.getDestinationScreen());
                }

                if (filterParcelable.getRequestedScreen() != null) {
                    long timeInterval = getHighPrice.calculateTimeInterval(filterParcelable.getRequestedScreen());
                    filterParcelable.setRequestScreenDuration((int) timeInterval);
                }
                Log.v(TAG, filterParcelable.toString());
            }

            String filter = getRequestFilterString(requestType, filterParcelable, false);

            Log.v(TAG, "sendAnalyticsRequest: requestType = " + requestType + ", filter = "
                       + filter);
            Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, filterParcelable);
            Log.v(TAG, "Analytics post data");
            for (Map.Entry<String, String> entry : body.entrySet()) {
                Log.v(TAG, "\t" + entry.getKey() + ": " + entry.getValue());
            }

            if (ServiceUtil.isOnSeatback()) {
                return TestHelper(requestType);
            } else {
                return access$15400(IfeDataService.this, refId, requestType, body);
            }
        }

        @Override
        public void unregisterAnalytics(int refId) throws RemoteException {
            Log.v(TAG, "Received analytics unregister call: " + refId);
            setSku.isSeatBack(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerLiveTextNewsCallback(ILiveTextNewsCallback callback,
                                                 int refId) throws RemoteException {
            if (callback != null) {
                setImageUrl.setIsSeatBack(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_LIVE_TEXT_NEWS);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_LIVE_TEXT_NEWS) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_LIVE_TEXT_NEWS,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendLiveTextNewsRequest(LtnRequestParcelable request,
                                              int refId) throws RemoteException {
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request,
                    false);

            return access$15200(IfeDataService.this, refId,
                    requestType, filter, false);
        }

        @Override
        public void cancelLiveTextNewsRequest(String reqId, int refId) throws RemoteException {
            if (reqId != null) {
                setImageUrl.setIsSeatBack(reqId, refId);
            }
        }

        @Override
        public void unregisterLiveTextNewsCallback(int refId) throws RemoteException {
            setImageUrl.setIsSeatBack(refId, null);
            setCurrency.remove(refId);
        }

        // EXTV Metadata Service
        @Override
        public void registerExtvMetadata(IExtvMetadataCallback callback,
                int refId) throws RemoteException {
            Log.v(TAG, "Received ExtvMetadata register call: " + refId);

            if (callback != null) {
                getImageUrl.setIsSeatBack(refId, callback);
            }

            setCurrency.put(refId, ServiceType.SERVICE_EXTV_METADATA);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_EXTV_METADATA) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_EXTV_METADATA,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendExtvMetadataRequest(ExtvMetadataRequestParcelable request,
                int refId) {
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

            return access$15200(IfeDataService.this, refId, requestType, filter, false);
        }

        @Override
        public void cancelExtvMetadataRequest(int refId, String requestId) throws RemoteException {
            Log.v(TAG, "cancelExtvMetadataRequest() refId" + refId + ", requestId=" + requestId);
            getImageUrl.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterExtvMetadata(int refId) throws RemoteException {
            Log.v(TAG, "Received ExtvMetadata unregister call: " + refId);
        }

        @Override
        public void registerAdvertising(IAdvertisingCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "Received advertising register call: " + refId);
            if (callback != null) {
                getSku.buildDataBundle(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_ADVERTISING);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_ADVERTISING) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_ADVERTISING,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendAdvertisingRequest(AdvertisingRequestParcelable request, int refId) {
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request, false);

            Log.v(TAG, "sendAdvertisingRequest: requestType = " + requestType + ", filter = " + filter);

            return access$15200(IfeDataService.this, refId, requestType, filter, false);
        }

        @Override
        public void unregisterAdvertising(int refId) throws RemoteException {
            Log.v(TAG, "Received advertising unregister call: " + refId);
            getSku.buildDataBundle(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerPayPerView(IPayPerViewCallback callback, int refId)
                throws RemoteException {

            Log.v(TAG, "Received registerPayPerView: " + refId);

            if (callback != null) {
                setItemIds.isUiRunningTest(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_PAYMENT_CLIENT);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_PAYMENT_CLIENT) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_PAYMENT_CLIENT,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendPayPerViewRequest(PayPerViewRequestParcelable request, int refId)
                throws RemoteException {

            String filter = "";

            if (request != null) {
                RequestType requestType = request.getRequestType();
                RequestType subRequestType = request.getSubRequestType();

                Log.v(TAG, "sendPayPerViewRequest: requestType = " + requestType);

                if (requestType == RequestType.REQUEST_PAYPER_VIEW_START_PAYMENT_TRANSACTION) {
                    filter = getRequestFilterString(subRequestType, request, false);
                    Log.v(TAG, "sendPayPerViewRequest: requestType = " + subRequestType + ", filter = " + filter);
                    return access$15200(IfeDataService.this, refId,
                            subRequestType, filter, false);
                } else {
                    Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, request);

                    Log.v(TAG, "sendPayPerViewRequest: requestType = " + requestType + ", filter = " + body);

                    return access$15400(IfeDataService.this, refId, requestType, body);
                }
            } else {
                return filter;
            }
        }

        @Override
        public void cancelPayPerViewRequest(int refId, String requestId) throws RemoteException {
            Log.v(TAG, "cancelPayPerViewRequest() refId" + refId + ", requestId=" + requestId);
            setItemIds.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterPayPerView(int refId) throws RemoteException {
            Log.v(TAG, "Received payment client unregister call: " + refId);
            setItemIds.isUiRunningTest(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerConnectingGate(IConnectingGateCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "Received registerConnectingGate: " + refId);
            if (callback != null) {
                setAdjustment.setIsSeatBack(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_CONNECTING_GATE);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_CONNECTING_GATE) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_CONNECTING_GATE,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendConnectingGateRequest(ConnectingGateRequestParcelable request, int refId)
                throws RemoteException {
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request, false);

            Log.v(TAG, "sendConnectingGateRequest: requestType = " + requestType + ", filter = " + filter);

            return access$15200(IfeDataService.this, refId,
                    requestType, filter, false);
        }

        @Override
        public void cancelConnectingGateRequest(int refId, String requestId)
                throws RemoteException {
            Log.v(TAG, "cancelConnectingGateRequest() refId" + refId + ", requestId=" + requestId);
            setAdjustment.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterConnectingGate(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterConnectingGate: " + refId);
            setAdjustment.setIsSeatBack(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerCrewOrder(ICrewOrderCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "Received registerCrewOrder: " + refId);
            if (callback != null) {
                setTitle.TestHelper(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_CREW_ORDER);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_CREW_ORDER) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_CREW_ORDER,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendCrewOrderRequest(CrewOrderRequestParcelable request, int refId)
                throws RemoteException {
            RequestType requestType = request.getRequestType();

            if (requestType == RequestType.REQUEST_CREW_ORDER_GET_ORDER) {
                String filter = getRequestFilterString(requestType, request, false);
                Log.v(TAG, "sendCrewOrderRequest: requestType = " + requestType + ", filter = " + filter);
                return access$15200(IfeDataService.this, refId,
                        requestType, filter, false);
            } else {
                Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, request);
                Log.v(TAG, "sendCrewOrderRequest: requestType = " + requestType + ", filter = " + body);
                return access$15400(IfeDataService.this, refId,
                        requestType, body);
            }
        }

        @Override
        public void cancelCrewOrderRequest(int refId, String requestId)
                throws RemoteException {
            Log.v(TAG, "cancelCrewOrderRequest() refId" + refId + ", requestId=" + requestId);
            setTitle.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterCrewOrder(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterCrewOrder: " + refId);
            setTitle.TestHelper(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerCatalogStatusCallback(ICatalogManagementCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "registerShoppingStatusCallback()");
            if (callback != null) {
                getAdjustment.isSeatBack(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendEnableCatalogRequest(CatalogManagementRequestParcelable request, int refId)
                throws RemoteException {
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
        public String sendCatalogManagementRequest(RequestType requestType, CatalogManagementRequestParcelable request, int refId) throws RemoteException {
            Log.v(TAG, "sendCatalogManagementRequest() " + requestType.name());

            switch (requestType) {
                case REQUEST_CATALOG_MANAGEMENT_ENABLE_CATALOG:
                case REQUEST_CATALOG_MANAGEMENT_DISABLE_CATALOG:
                case REQUEST_CATALOG_MANAGEMENT_ENABLE_ORDERING:
                case REQUEST_CATALOG_MANAGEMENT_DISABLE_ORDERING:
                    Map<String, String> body = ServerRequestGenerator.formPostParam(requestType, request);
                    return access$15400(IfeDataService.this, refId,
                            requestType, body);
                case REQUEST_CATALOG_MANAGEMENT_CATALOG_STATUS:
                case REQUEST_CATALOG_MANAGEMENT_ORDERING_STATUS:
                    String filter = getRequestFilterString(requestType, request, false);
                    return access$15200(IfeDataService.this, refId,
                        requestType, filter, false);
                default:
                    return "";
            }
        }

        @Override
        public void unregisterCatalogStatusCallback(int refId) throws RemoteException {
            getAdjustment.isSeatBack(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerEPG(IEPGCallback callback, int refId)
                throws RemoteException {
            Log.v(TAG, "Received registerEPG: " + refId);
            if (callback != null) {
                getText.setIsSeatBack(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_EPG);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_EPG) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_EPG,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendEPGRequest(final EPGRequestParcelable request, int refId)
                throws RemoteException {
            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request.getEPGFilterParcelable(), false);

            Log.v(TAG, "sendEPGRequest: refId: " + " " + refId + ", requestType = " + requestType + ", filter = " + filter);

            return access$15200(IfeDataService.this, refId,
                    requestType, filter, false);
        }

        @Override
        public void cancelEPGRequest(int refId, String requestId)
                throws RemoteException {
            Log.v(TAG, "cancelEPGRequest() refId" + refId + ", requestId=" + requestId);
            getText.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterEPG(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterEPG: " + refId);
            getText.setIsSeatBack(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerRoutesController(IRoutesInfoCallback callback, int refId) throws RemoteException {
            Log.v(TAG, "Received registerRoutesController: " + refId);
            if (callback != null) {
                getTitle.setIsSeatBack(refId, callback);
            }
            setCurrency.put(refId, ServiceType.SERVICE_ROUTES_INFO);
            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_ROUTES_INFO) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_ROUTES_INFO,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }
        }

        @Override
        public String sendRoutesInfoRequest(final RoutesInfoRequestParcelable request, int refId) throws RemoteException {
            int isGround = request.getRoutesFilterParcelable().getIsGround();
            boolean isGroundMetadata = (isGround == 1);

            HttpAuthConnection.getInstance().setGroundMode(isGroundMetadata);

            RequestType requestType = request.getRequestType();
            String filter = getRequestFilterString(requestType, request.getRoutesFilterParcelable(), isGroundMetadata);

            Log.v(TAG, "sendRoutesInfoRequest: requestType = " + requestType + ", filter = " + filter);
            return access$15200(IfeDataService.this, refId, requestType, filter, isGroundMetadata);
        }

        @Override
        public void cancelRoutesInfoRequest(int refId, String requestId) throws RemoteException {
            Log.v(TAG, "cancelRoutesInfoRequest() refId" + refId + ", requestId=" + requestId);
            getTitle.cancelRequest(refId, requestId);
        }

        @Override
        public void unregisterRoutesController(int refId) throws RemoteException {
            Log.v(TAG, "Received unregisterRoutesController: " + refId);
            getTitle.setIsSeatBack(refId, null);
            setCurrency.remove(refId);
        }

        @Override
        public void registerExConnect(IExConnectCallback callback, int refId) throws RemoteException {
            Log.v(TAG, "registerExConnect()" + " refId=" + refId + ", callback=" + callback);

            if (callback != null) {
                setHighPrice.setIsSeatBack(refId, callback);
            }

            aero.panasonic.inflight.services.service.BuildConfig contentDiscovery =
                    aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery();
            if (contentDiscovery.isUiRunningTest(ServiceType.SERVICE_EXCONNECT) == null) {
                contentDiscovery.TestHelper(ServiceType.SERVICE_EXCONNECT,
                        new aero.panasonic.inflight.services.service.setFileName(HttpAuthConnection$AuthToken()));
            }

            setCurrency.put(refId, ServiceType.SERVICE_EXCONNECT);
        }

        @Override
        public String sendExConnectRequest(ExConnectRequestParcelable request, int refId) throws RemoteException {
            Log.v(TAG, "sendExConnectRequest()"
                    + " refId=" + refId
                    + ", exConnectRequestParcelable=" + request);

            RequestType requestType = request.getRequestType();
            String filterString = getRequestFilterString(requestType, request, false);

            Log.v(TAG, "Received sendCatalogRequest call Request Type : " + requestType);
            Log.v(TAG, "Received sendCatalogRequest call with filter : " + filterString);

            if (Utils.isExConnectGetRequest(requestType)) {
                return access$15200(IfeDataService.this, refId, requestType, filterString, false);
            } else if (Utils.isExConnectPostRequest(requestType)) {
                return access$15400(IfeDataService.this, refId, requestType, null);
            } else {
                return "";
            }
        }

        @Override
        public void cancelExConnectRequest(int refId, String requestId) throws RemoteException {
            Log.v(TAG, "cancelExConnectRequest() " + refId + ", " + requestId);

            setHighPrice.setIsSeatBack(requestId, refId);
        }

        @Override
        public void unregisterExConnect(int refId) throws RemoteException {
            Log.v(TAG, "unregisterExConnect() " + refId);
            setCurrency.remove(refId);
        }

        @Override
        public IBinder asBinder() {
            return super.asBinder();
        }

        @Override
        public String getServerStatus(int refId) {
            return "";
        }

        };

}
