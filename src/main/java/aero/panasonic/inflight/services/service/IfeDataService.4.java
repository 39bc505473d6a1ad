package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.flightdata.FlightDataV1Info;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Most state is held in static fields, so it outlives any one instance until onDestroy kills and
 * clears it; a new instance starts with whatever those fields hold at that time.
 */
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

    static setSessionId setScreenLanguageCode;

    private static getVersion setSeatClass;

    private static setIsSeatBack setSku;

    private static FileUpload setTitle;

    private getFileSize setSeatIdPairs;

    /**
     * Maps a request id to its ServiceType. onDestroy casts each value back to ServiceType and
     * unboxes each key to int, so only non-null Integer keys and ServiceType values may be stored.
     */
    private Map<Integer, Object> setCurrency = new HashMap<Integer, Object>();

    private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;

    @Override
    public void onDestroy() {
        Log.d(TAG, "Service destroy");
        super.onDestroy();

        if (setRequestScreenDuration != null) {
            setRequestScreenDuration.kill();
        }

        if (getSeatClass != null) {
            getSeatClass.kill();
        }

        if (getAnalyticsFilterParcelable != null) {
            getAnalyticsFilterParcelable.kill();
        }

        if (AnalyticsRequestParcelable != null) {
            AnalyticsRequestParcelable.kill();
        }

        if (CatalogFilterParcelable != null) {
            CatalogFilterParcelable.kill();
        }

        if (setCatalogId != null) {
            setCatalogId.kill();
        }

        if (setSeatClass != null) {
            setSeatClass.kill();
        }

        if (setCategoryId != null) {
            setCategoryId.kill();
        }
        if (getCategoryId != null) {
            getCategoryId.kill();
        }
        if (getCatalogId != null) {
            getCatalogId.kill();
        }
        if (getItemIds != null) {
            getItemIds.kill();
        }
        if (setSku != null) {
            setSku.kill();
        }
        if (getImageUrl != null) {
            getImageUrl.kill();
        }
        // setImageUrl, getAdjustment, setHighPrice and setLowPrice are set to null inside their
        // own blocks because the list of assignments below does not clear them.
        if (setImageUrl != null) {
            setImageUrl.kill();
            setImageUrl = null;

        }
        if (getSku != null) {
            getSku.kill();
        }
        if (setItemIds != null) {
            setItemIds.kill();
        }
        if (setAdjustment != null) {
            setAdjustment.kill();
        }
        if (setTitle != null) {
            setTitle.kill();
        }
        if (getAdjustment != null) {
            getAdjustment.kill();
            getAdjustment = null;
        }
        if (getText != null) {
            getText.kill();
            getText = null;
        }
        if (getTitle != null) {
            getTitle.kill();
            getTitle = null;
        }
        if (setHighPrice != null) {
            setHighPrice.kill();
            setHighPrice = null;
        }
        if (setLowPrice != null) {
            setLowPrice.kill();
            setLowPrice = null;
        }

        // These are static, so without clearing them the killed objects would stay reachable from
        // the class after this instance is gone.
        setRequestScreenDuration = null;
        getSeatClass = null;
        getAnalyticsFilterParcelable = null;
        AnalyticsRequestParcelable = null;
        CatalogFilterParcelable = null;
        setCatalogId = null;
        setSeatClass = null;
        setCategoryId = null;
        getCategoryId = null;
        getCatalogId = null;
        getItemIds = null;
        setSku = null;
        getImageUrl = null;
        getSku = null;
        setItemIds = null;
        setAdjustment = null;
        setTitle = null;
        getText = null;
        getTitle = null;

        // Pending messages with these what codes are dropped while setScreenLanguageCode is still
        // reachable; once it is set to null below they can no longer be removed from here.
        setScreenLanguageCode.removeMessages(1, null);
        setScreenLanguageCode.removeMessages(2, null);
        setScreenLanguageCode.removeMessages(1, null);
        setScreenLanguageCode.removeMessages(13, null);
        setScreenLanguageCode.removeMessages(21, null);
        setScreenLanguageCode.removeMessages(22, null);
        setScreenLanguageCode.removeMessages(31, null);
        setScreenLanguageCode.removeMessages(32, null);
        setScreenLanguageCode.removeMessages(41, null);
        setScreenLanguageCode.removeMessages(42, null);
        setScreenLanguageCode.removeMessages(43, null);
        setScreenLanguageCode.removeMessages(51, null);
        setScreenLanguageCode.removeMessages(52, null);
        setScreenLanguageCode.removeMessages(53, null);
        setScreenLanguageCode.removeMessages(71, null);
        setScreenLanguageCode.removeMessages(72, null);
        setScreenLanguageCode.removeMessages(73, null);
        setScreenLanguageCode.removeMessages(81, null);
        setScreenLanguageCode.removeMessages(83, null);
        setScreenLanguageCode.removeMessages(82, null);
        setScreenLanguageCode.removeMessages(91, null);
        setScreenLanguageCode.removeMessages(92, null);
        setScreenLanguageCode.removeMessages(94, null);
        setScreenLanguageCode.removeMessages(93, null);
        setScreenLanguageCode.removeMessages(101, null);
        setScreenLanguageCode.removeMessages(102, null);
        setScreenLanguageCode.removeMessages(103, null);
        setScreenLanguageCode.removeMessages(104, null);
        setScreenLanguageCode.removeMessages(105, null);
        setScreenLanguageCode.removeMessages(112, null);
        setScreenLanguageCode.removeMessages(113, null);
        setScreenLanguageCode.removeMessages(111, null);
        setScreenLanguageCode.removeMessages(107, null);
        setScreenLanguageCode.removeMessages(108, null);
        setScreenLanguageCode.removeMessages(106, null);
        setScreenLanguageCode.removeMessages(121);
        setScreenLanguageCode.removeMessages(123);
        setScreenLanguageCode.removeMessages(122);
        setScreenLanguageCode.removeMessages(131);
        setScreenLanguageCode.removeMessages(133);
        setScreenLanguageCode.removeMessages(132);
        setScreenLanguageCode.removeMessages(141);
        setScreenLanguageCode.removeMessages(142);
        setScreenLanguageCode.removeMessages(143);
        setScreenLanguageCode.removeMessages(151);
        setScreenLanguageCode.removeMessages(152);
        setScreenLanguageCode.removeMessages(153);
        setScreenLanguageCode.removeMessages(161);
        setScreenLanguageCode.removeMessages(162);
        setScreenLanguageCode.removeMessages(163);
        setScreenLanguageCode.removeMessages(171);
        setScreenLanguageCode.removeMessages(172);
        setScreenLanguageCode.removeMessages(173);
        setScreenLanguageCode.removeMessages(181);
        setScreenLanguageCode.removeMessages(182);
        setScreenLanguageCode.removeMessages(183);
        setScreenLanguageCode.removeMessages(191);
        setScreenLanguageCode.removeMessages(192);
        setScreenLanguageCode.removeMessages(193);
        setScreenLanguageCode.removeMessages(201);
        setScreenLanguageCode.removeMessages(202);
        setScreenLanguageCode.removeMessages(203);

        // Any later call to access$15500 dereferences setScreenLanguageCode and throws
        // NullPointerException once this line has run.
        getScreenLanguageCode.quit();
        setScreenLanguageCode = null;

        // Runs for every ServiceType value, whether or not that service was used.
        for (ServiceType pServiceType : ServiceType.values()) {
            aero.panasonic.inflight.services.service.BuildConfig.registerContentDiscovery().setIsSeatBack(pServiceType);
        }

        // Each outstanding request id is handed to FileUpload.buildDataBundle together with its
        // ServiceType before the map is cleared, so no tracked request is dropped silently.
        Iterator<Integer> mapIterator = setCurrency.keySet().iterator();
        while (mapIterator.hasNext()) {
            int pRequestId = mapIterator.next();
            ServiceType pType = (ServiceType) setCurrency.get(pRequestId);
            aero.panasonic.inflight.services.service.FileUpload.buildDataBundle(pRequestId, pType);
        }

        // The map is set to null as well as cleared, so any use of setCurrency after onDestroy
        // throws NullPointerException.
        setCurrency.clear();
        setCurrency = null;

        // Both OPEN_FLIGHT and CLOSE_FLIGHT are passed to setSeatIdPairs before the connection is
        // released below.
        if (setSeatIdPairs != null) {
            ArrayList<FlightDataV1Info> flightData = new ArrayList<FlightDataV1Info>();
            flightData.add(FlightDataV1Info.OPEN_FLIGHT);
            flightData.add(FlightDataV1Info.CLOSE_FLIGHT);
            setSeatIdPairs.triggerEventsUITest(flightData);
            setSeatIdPairs.FileUploadRequestQueue();
        }

        if (setCategoryId != null) {
            setCategoryId.clear();
        }

        getJsonArrayOfInventoryPush = null;
        getScreenLanguageCode = null;
        CatalogRequestParcelable = null;

        // Unbinding needs both the Context and the connection. Both are cleared afterwards, so a
        // second pass through here does not unbind again.
        if (getRequestScreenDuration != null && setSeatIdPairs != null) {
            setSeatIdPairs.FileUploadRequestQueue();
            getRequestScreenDuration.unbindService(setSeatIdPairs);
            setSeatIdPairs = null;
            getRequestScreenDuration = null;
        }
    }

    // Checks whether the request id is registered with the controller that serves the request type.
    private static boolean setIsSeatBack(int requestId, RequestType requestType) {

        // For metadata, flight data, map, seat, airport info, system and parental control
        // requests, a null controller passes this check. The request fails only when the
        // controller exists and does not hold the id.
        if (Utils.isMetadataService(requestType) && setRequestScreenDuration != null && !setRequestScreenDuration.setArgs.containsKey(requestId)) {
            Log.e(TAG, "MetadataController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isFlightDataService(requestType) && getSeatClass != null && !getSeatClass.setContentName.containsKey(requestId)) {
            Log.e(TAG, "FlightDataController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isBroadcastMapService(requestType) && getAnalyticsFilterParcelable != null && !getAnalyticsFilterParcelable.setRequestedFields.containsKey(requestId)) {
            Log.e(TAG, "FlightMapImageController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isSeatService(requestType) && AnalyticsRequestParcelable != null && !AnalyticsRequestParcelable.setOrderBy.containsKey(requestId)) {
            Log.e(TAG, "SeatPairingController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isAirportInfoService(requestType) && CatalogFilterParcelable != null && !CatalogFilterParcelable.getComponentFilterParcelable.containsKey(requestId)) {
            Log.e(TAG, "AirportInfoController " + requestId + " not yet registered");
            return false;
        }

        if (Utils.isSystemService(requestType) && setCatalogId != null && !setCatalogId.setTags.containsKey(requestId)) {
            Log.e(TAG, "SystemServiceInfoController " + requestId + " not yet registered");
            return false;
        }

        if ((Utils.isParentalControlGetRequest(requestType) || Utils.isParentalControlSetRequest(requestType)) && setSeatClass != null && !setSeatClass.setRootCategory.containsKey(requestId)) {
            Log.e(TAG, "ParentalControlController " + requestId + " not yet registered");
            return false;
        }

        // From here on, a null controller fails the check for catalog, session, component, service
        // discovery and analytics requests, the same as an unknown id.
        if (Utils.isCatalogRequest(requestType) || Utils.isCatalogAdjustmentRequest(requestType) || Utils.isCatalogPushInventoryRequest(requestType)) {
            if (setCategoryId != null && setCategoryId.ComponentFilterParcelable.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ShoppingController " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isSessionRequest(requestType)) {
            if (getCategoryId != null && getCategoryId.setLang.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "SessionController " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isComponentUploadRequest(requestType)) {
            if (getItemIds != null && getItemIds.ComponentRequestParcelable.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ComponentController " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isServiceDiscoveryRequest(requestType)) {
            if (getCatalogId != null && getCatalogId.setImageSizeSelector.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ServiceDiscovery " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isAnalyticsRequest(requestType)) {
            if (setSku != null && setSku.setFileUploads.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Analytics " + requestId + " not registered yet");
            return false;
        }

        if (Utils.isLiveTextNewsRequest(requestType)) {
            // Live text news requests fail without logging when the id is not registered.
            return setImageUrl != null && setImageUrl.setFormat.containsKey(requestId);
        }

        if (Utils.isExtvMetadataRequest(requestType)) {
            if (getImageUrl != null && getImageUrl.ConnectingGateRequestParcelable.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Extv Metadata " + requestId + " not registered yet");
        }

        if (Utils.isAdvertisingRequest(requestType)) {
            if (getSku != null && getSku.getShoppingFilterParcelable.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Advertising " + requestId + "not registered yet");
        }

        if (Utils.isPayPerViewRequest(requestType)) {
            if (setItemIds != null && setItemIds.setFormatVersion.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Payment Client " + requestId + "not registered yet");
        }

        if (Utils.isCatalogStatusRequest(requestType)) {
            // Catalog status requests fail without logging when the id is not registered.
            return getAdjustment != null && getAdjustment.ComponentManagerFilterParcelable.containsKey(requestId);

        }

        if (Utils.isConnectingGateRequest(requestType)) {
            if (setAdjustment != null && setAdjustment.getSortOrder.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Connecting Gate " + requestId + "not registered yet");

        }

        if (Utils.isCrewOrderRequest(requestType)) {
            if (setTitle != null && setTitle.getSortField.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Crew Order " + requestId + "not registered yet");
        }

        if (Utils.isEPGRequest(requestType)) {
            if (getText != null && getText.getRequestSizeInBytes.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "EPG " + requestId + "not registered yet");
        }

        if (Utils.isRoutesInfoRequest(requestType)) {
            if (getTitle != null && getTitle.setImageResolution.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "Routes Info " + requestId + "not registered yet");
        }

        if (Utils.isExConnectRequest(requestType)) {
            if (setHighPrice != null && setHighPrice.ContentDiscoveryRequestParcelable.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "ExConnect " + requestId + " not registered yet");
        }

        if (Utils.isPassengerDataRequest(requestType)) {
            if (setLowPrice != null && setLowPrice.ContentDiscoveryRequestParcelable.containsKey(requestId)) {
                return true;
            }
            Log.e(TAG, "PassengerData " + requestId + " not registered yet");
        }
        // Request types that matched no check above are treated as registered.
        return true;
    }

    /**
     * Builds the URL for requestType from params and flag, and queues the request through
     * FileUpload.TestHelper. It returns the request tag on success. It returns null when the id is
     * not registered for its controller or the URL is null or empty.
     */
    static String access$15200(IfeDataService service, int requestId, RequestType requestType, String params, boolean flag) {
        String requestTag = TestHelper(requestType);
        // The tag and URL are generated and logged before the registration check, so an
        // unregistered id still produces a log line but nothing is queued.
        String url = ServerRequestGenerator.formReqURL(requestType, params, flag);
        Log.d(TAG, "* generated URL: " + url);
        if (!setIsSeatBack(requestId, requestType)) {
            return null;
        }
        if (url != null && !url.isEmpty()) {
            // The same flag drives both the URL and the ServiceType, so the two stay consistent
            // for one request.
            ServiceType serviceType = Utils.getServiceType(requestType, flag);
            aero.panasonic.inflight.services.service.FileUpload.TestHelper(
                    new aero.panasonic.inflight.services.service.isSeatBack(requestId, requestTag, url, requestType, serviceType));
            return requestTag;
        }
        return null;
    }

    /**
     * Same flow as access$15200, except the URL is built with an empty parameter string and flag
     * false. The params map travels with the queued request instead.
     */
    static String access$15400(IfeDataService service, int requestId, RequestType requestType, Map params) {
        String requestTag = TestHelper(requestType);
        String url = ServerRequestGenerator.formReqURL(requestType, "", false);
        Log.d(TAG, "* generated URL: " + url);
        if (!setIsSeatBack(requestId, requestType)) {
            return null;
        }
        if (url != null && !url.isEmpty()) {
            // Uses the single-argument form of getServiceType because no flag is available here.
            ServiceType serviceType = Utils.getServiceType(requestType);
            aero.panasonic.inflight.services.service.FileUpload.TestHelper(
                    new aero.panasonic.inflight.services.service.isSeatBack(requestId, requestTag, url, requestType, params, serviceType));
            return requestTag;
        }
        return null;
    }

    // Posts an airport info by ICAO response to the handler.
    static void access$15500(String response, int clientId) {
        // The response text, request type name and request id travel in the Bundle. The client id
        // travels in arg1.
        Bundle bundle = new Bundle();
        bundle.putString("data_response", response);
        bundle.putString("request_type", RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS.toString());
        bundle.putString("request_id", "");
        Message message = new Message();
        // 42 is one of the what codes removed in onDestroy, so a response posted here and not yet
        // handled at destroy time is discarded.
        message.what = 42;
        message.arg1 = clientId;
        message.obj = "";
        message.setData(bundle);
        setScreenLanguageCode.sendMessage(message);
    }
}
