package aero.panasonic.inflight.services.service;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAdvertisingCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAirportInfoCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IAnalyticsCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightMapImageCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IParentalControlCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISeatCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.IServiceDiscoveryCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.ISystemServiceInfoCallback;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import aero.panasonic.inflight.services.utils.ServiceType;
import aero.panasonic.inflight.services.utils.Utils;

import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * An Android Service that routes responses, errors and end-of-reference messages to the remote
 * clients registered for each feature. Clients are matched by the reference id they registered
 * with.
 */
public class IfeDataService extends Service {

    /**
     * These per-feature holders are static, so every instance of this service shares the same
     * registered clients and helpers.
     */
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
    private static getVersion setSeatClass;
    private static setIsSeatBack setSku;
    private static FileUpload setTitle;
    /**
     * Keyed by request id. Its value is passed to the airport-info post-processing together with
     * the raw response.
     */
    private HashMap<String, String> setSkuWithQuantity;
    /**
     * Maps a client reference id to the ServiceType handed over when that reference ends. Values
     * are stored as Object and cast back in each END_* case.
     */
    private Map<Integer, Object> setCurrency = new HashMap<>();
    /**
     * Receives the reference id and its ServiceType whenever a broadcast-style feature ends a
     * client reference.
     */
    private aero.panasonic.inflight.services.service.FileUpload getJsonArrayOfInventoryPush = null;

    /**
     * This is an inner class, not a static one, because the END_* cases reach setCurrency and
     * getJsonArrayOfInventoryPush, and airport-info post-processing reads setSkuWithQuantity on
     * the enclosing service.
     */
    final class setSessionId extends Handler {

        /**
         * Codes are grouped by feature in steps of ten: x1 ends a client reference, x2 delivers a
         * response and x3 an error. Service discovery (101 to 105) and image URL (106 to 108)
         * share one decade, and the switch needs every value to stay distinct.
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
        /**
         * This code falls between response and error, which is why the item-ids error uses 94
         * instead of x3.
         */
        static final int SEND_ITEM_IDS_IS_SEATBACK_MSG = 93;
        static final int SEND_ITEM_IDS_ERROR_MSG = 94;

        /**
         * 104 and 105 are broadcast to all discovery clients rather than addressed by reference
         * id.
         */
        static final int END_SERVICE_DISCOVERY_REFERENCE = 101;
        static final int SEND_SERVICE_DISCOVERY_RESPONSE_MSG = 102;
        static final int SEND_SERVICE_DISCOVERY_ERROR_MSG = 103;
        static final int SERVICE_DISCOVERY_RECONNECT = 104;
        static final int SERVICE_DISCOVERY_DISCONNECT = 105;

        /**
         * These three reuse the 100 decade left over by service discovery.
         */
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
         * msg.arg1 carries the client's reference id and msg.obj the request id string. The data
         * bundle carries "error", "request_type" and "data_response" as each case needs them.
         */
        @Override
        public final void handleMessage(Message msg) {
            // data is read only by the bitmap, price and prohibited cases. The other cases call
            // msg.getData() themselves.
            Bundle data = msg.getData();
            Bundle dataResponse = new Bundle();
            Bundle dataError = new Bundle();

            // Messages are handled one at a time on this handler's thread, so no two cases here
            // ever broadcast over the same list at once.
            switch (msg.what) {

                case SEND_RESPONSE_MSG: {
                    int remoteReferenceId = msg.arg1;
                    String requestID = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    Log.v(TAG, "SEND_RESPONSE_MSG Remote Reference received is: " + remoteReferenceId);
                    Log.v(TAG, "SEND_RESPONSE_MSG : Bundle response " + requestID);
                    // Every beginBroadcast in this handler is matched by finishBroadcast on the
                    // same list before the case ends. Returning early in between would leave that
                    // list's broadcast open.
                    setRequestScreenDuration.beginBroadcast();
                    // Unlike the other cases, this one looks up a single callback by reference id
                    // instead of scanning the cookies. A null result means the client has already
                    // gone, and nothing is sent.
                    IMetadataCallback mMetadataCallback = setRequestScreenDuration.isTerminating(remoteReferenceId);
                    if (mMetadataCallback != null) {
                        try {
                            mMetadataCallback.onMetadataSuccess(requestID, bundle);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    setRequestScreenDuration.finishBroadcast();
                    break;
                }

                case SEND_METADATA_ERROR_MSG: {

                    int remoteRef = msg.arg1;
                    String pairingRequestId = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    // The error text comes from DataError's entry for the numeric id. Metadata,
                    // flight data and flight map send this text, while most other error cases pass
                    // an empty string.
                    String error = DataError.getDataErrorById(errorId).toString();
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + remoteRef);
                    int broadcast = setRequestScreenDuration.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        // The cookie is compared with the boxed msg.arg1, so it must be an Integer
                        // holding the reference id. A cookie of another numeric type never
                        // matches, and a null cookie throws here.
                        if (setRequestScreenDuration.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IMetadataCallback) setRequestScreenDuration.getBroadcastItem(i))
                                        .onMetadataError(pairingRequestId, errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    setRequestScreenDuration.finishBroadcast();
                    break;

                }

                // Ending a reference does not notify the client. It only hands the id and its
                // ServiceType on for cleanup, and it does so only if a client with that cookie is
                // still registered.
                case END_METADATA_REFERENCE: {
                    int broadcast = setRequestScreenDuration.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (setRequestScreenDuration.getBroadcastCookie(i).equals(msg.arg1)) {
                            // getJsonArrayOfInventoryPush starts out null and must be set before
                            // any END_* message arrives. It is called once per matching entry, so
                            // two entries sharing a cookie trigger two calls, and no match means
                            // no call. The ServiceType comes from setCurrency under the same
                            // reference id and is null if none was stored.
                            getJsonArrayOfInventoryPush.buildDataBundle(msg.arg1, (ServiceType) setCurrency.get(msg.arg1));
                        }
                    }
                    setRequestScreenDuration.finishBroadcast();
                    break;
                }

                case SEND_FLIGHTDATA_RESPONSE_MSG: {
                    int flightDataremoteReferenceId = msg.arg1;
                    String flightDatarequestID = (String) msg.obj;
                    Bundle flightDatabundle = msg.getData();
                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG Remote Reference received is: " + flightDataremoteReferenceId);
                    Log.v(TAG, "SEND_FLIGHTDATA_RESPONSE_MSG : Bundle response " + flightDatarequestID);
                    // HttpAuthConnection$1() is called again at every step of this broadcast. It
                    // has to return the same list each time, or the begin/finish pairing and the
                    // indexes no longer line up.
                    final int broadcast = HttpAuthConnection$1().beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (HttpAuthConnection$1().getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IFlightDataCallback) HttpAuthConnection$1().getBroadcastItem(i))
                                        .onFlightDataSuccess(flightDatabundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    HttpAuthConnection$1().finishBroadcast();
                    break;
                }

                case SEND_FLIGHTDATA_ERROR_MSG: {
                    int flightDataEleRef = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String error = DataError.getDataErrorById(errorId).toString();
                    Log.v(TAG, "SEND_FLIGHTDATA_ERROR_MSG Remote Reference received is: "
                            + flightDataEleRef);
                    final int clientCountError = HttpAuthConnection$1().beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (HttpAuthConnection$1().getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IFlightDataCallback) HttpAuthConnection$1().getBroadcastItem(i))
                                        .onFlightDataError(errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    HttpAuthConnection$1().finishBroadcast();
                    break;
                }
                case END_FLIGHT_DATA_REFERENCE: {

                    int broadcast = HttpAuthConnection$1().beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (HttpAuthConnection$1().getBroadcastCookie(i).equals(msg.arg1)) {
                            getJsonArrayOfInventoryPush.buildDataBundle(msg.arg1, (ServiceType) setCurrency.get(msg.arg1));
                        }
                    }
                    HttpAuthConnection$1().finishBroadcast();
                    break;
                }

                case SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG: {
                    int flightMapreferenceId = msg.arg1;
                    String flightMaprequestID = (String) msg.obj;
                    Bundle flightMapResponsebundle = msg.getData();
                    // The same bundle decides which callback fires, so the sender must set
                    // "request_type" to one of the two RequestType names tested below.
                    String RequsetType = flightMapResponsebundle.getString("request_type");
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG Remote Reference received is: " + flightMapreferenceId);
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_RESPONSE_MSG : Bundle response "
                            + flightMaprequestID + ", RequsetType: " + RequsetType);
                    final int broadcast = getAnalyticsFilterParcelable.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getAnalyticsFilterParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                // A null "request_type" throws here, and the surrounding try
                                // catches only RemoteException. A type that is neither of the two
                                // names below is dropped without any callback, so adding a new
                                // flight-map request type means adding a branch here.
                                if (RequsetType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_AVAILABLE_RESOLUTION.name())) {
                                    ((IFlightMapImageCallback) getAnalyticsFilterParcelable.getBroadcastItem(i))
                                            .onFlightMapImageResolutionAvailable(flightMapResponsebundle);
                                } else if (RequsetType.equalsIgnoreCase(RequestType.REQUEST_FLIGHT_MAP_IMAGE.name())) {
                                    ((IFlightMapImageCallback) getAnalyticsFilterParcelable.getBroadcastItem(i))
                                            .onFlightMapImageDownloadComplete(flightMapResponsebundle);
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getAnalyticsFilterParcelable.finishBroadcast();
                    break;
                }

                case SEND_FLIGHT_MAP_IMAGE_ERROR_MSG: {
                    int flightMapReferenceId = msg.arg1;
                    int flightMapError = msg.getData().getInt("error");
                    String errorType = DataError.getDataErrorById(flightMapError).toString();
                    Log.v(TAG, "SEND_FLIGHT_MAP_IMAGE_ERROR_MSG Remote Reference received is: " + flightMapReferenceId);
                    final int clientCountError = getAnalyticsFilterParcelable.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (getAnalyticsFilterParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IFlightMapImageCallback) getAnalyticsFilterParcelable.getBroadcastItem(i))
                                        .onFlightMapImageError(flightMapError, errorType);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getAnalyticsFilterParcelable.finishBroadcast();
                    break;
                }
                case END_FLIGHT_MAP_IMAGE_REFERENCE: {
                    final int broadcast = getAnalyticsFilterParcelable.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getAnalyticsFilterParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                            getJsonArrayOfInventoryPush.buildDataBundle(msg.arg1, (ServiceType) setCurrency.get(msg.arg1));
                        }
                    }
                    getAnalyticsFilterParcelable.finishBroadcast();
                    break;
                }

                case SEND_SEATPAIRING_DATA_RESPONSE_MSG: {
                    int seatPairingReference = msg.arg1;
                    String seatPairingResponse = (String) msg.obj;
                    Bundle seatPairingbundle = msg.getData();
                    Log.v(TAG, "SEND_SEATPAIRING_DATA_RESPONSE_MSG Remote Reference received is: " + seatPairingReference);
                    Log.v(TAG, "SEND_SEATPAIRING_RESPONSE_MSG : Bundle response "
                            + seatPairingResponse);
                    final int broadcast = AnalyticsRequestParcelable.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (AnalyticsRequestParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((ISeatCallback) AnalyticsRequestParcelable.getBroadcastItem(i))
                                        .onSeatDataSuccess(seatPairingResponse, seatPairingbundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    AnalyticsRequestParcelable.finishBroadcast();
                    break;
                }

                case SEND_SEATPAIRING_DATA_ERROR_MSG: {

                    int seatPairingReference = msg.arg1;
                    String seatPairingResponse = (String) msg.obj;
                    int errorType = msg.getData().getInt("error");
                    // Seat-pairing errors pass only the numeric id; the text argument is always
                    // empty.
                    String error = "";
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + seatPairingReference);
                    final int clientCountError = AnalyticsRequestParcelable.beginBroadcast();
                    Log.v(TAG, "SEND_ERROR_MSG Remote Reference received is: " + seatPairingReference + " Count " + clientCountError);
                    // When no client is registered, neither the loop nor finishBroadcast below
                    // runs. The parental-control error case follows the same shape.
                    if (clientCountError > 0) {
                        for (int i = 0; i < clientCountError; i++) {
                            if (AnalyticsRequestParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((ISeatCallback) AnalyticsRequestParcelable.getBroadcastItem(i))
                                            .onSeatDataError(seatPairingResponse, errorType, error);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        AnalyticsRequestParcelable.finishBroadcast();
                    }
                    break;
                }

                case SEND_AIRPORT_INFO_RESPONSE_MSG: {

                    int airportInfoRef = msg.arg1;
                    String airportInfoResponse = (String) msg.obj;
                    Bundle airportInfoResponseBundle = msg.getData();
                    String airportInfoRequsetType = airportInfoResponseBundle.getString("request_type");
                    // msg.obj is read as a String and must not be null for this check. An empty
                    // request id skips the whole post-processing block, and the bundle then goes
                    // out unchanged.
                    if (!airportInfoResponse.isEmpty()) {
                        // setSecretKey() may return null. In that case "data_response" is passed
                        // through untouched and no "invalid_icao" entry is added.
                        aero.panasonic.inflight.services.service.isUiRunningTest objHashGenerator =
                                aero.panasonic.inflight.services.service.isUiRunningTest.setSecretKey();
                        String[] result;
                        if (objHashGenerator != null) {
                            if (airportInfoResponseBundle.containsKey("data_response")) {
                                // The lookup key into setSkuWithQuantity is the request id from
                                // msg.obj. The returned array must hold at least two entries:
                                // index 0 replaces the response and index 1 becomes
                                // "invalid_icao".
                                result = aero.panasonic.inflight.services.service.isUiRunningTest.isUiRunningTest(
                                        airportInfoResponseBundle.getString("data_response"),
                                        setSkuWithQuantity.get(airportInfoResponse));
                                airportInfoResponseBundle.remove("data_response");
                                airportInfoResponseBundle.putString("data_response", result[0]);
                                airportInfoResponseBundle.putString("invalid_icao", result[1]);
                            }

                            // This runs even when the bundle had no "data_response", so
                            // getFileUploadJson can receive null here.
                            objHashGenerator.getFileUploadJson(airportInfoResponseBundle.getString("data_response"));
                        }
                    }
                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG Remote Reference received is: "
                            + airportInfoRef);
                    Log.v(TAG, "SEND_AIRPORT_INFO_RESPONSE_MSG : Bundle response "
                            + airportInfoResponseBundle + ", RequsetType: "
                            + airportInfoRequsetType);
                    final int broadcast = CatalogFilterParcelable.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (CatalogFilterParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAirportInfoCallback) CatalogFilterParcelable.getBroadcastItem(i))
                                        .onAirportInfoSuccess(airportInfoResponseBundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    CatalogFilterParcelable.finishBroadcast();
                    break;
                }

                case SEND_AIRPORT_INFO_ERROR_MSG: {

                    int airportInfoEleRef = msg.arg1;
                    String airportInfoEleResponse = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    // The airport-info error carries the request id from msg.obj and an empty
                    // text, not a DataError description.
                    String error = "";
                    Log.v(TAG, "SEND_AIRPORT_INFO_ERROR_MSG Remote Reference received is: " + airportInfoEleRef);
                    final int clientCountError = CatalogFilterParcelable.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (CatalogFilterParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAirportInfoCallback) CatalogFilterParcelable.getBroadcastItem(i))
                                        .onAirportInfoError(airportInfoEleResponse, errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    CatalogFilterParcelable.finishBroadcast();
                    break;
                }
                case END_AIRPORT_INFO_REFERENCE: {

                    final int broadcast = CatalogFilterParcelable.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (CatalogFilterParcelable.getBroadcastCookie(i).equals(msg.arg1)) {
                            getJsonArrayOfInventoryPush.buildDataBundle(msg.arg1, (ServiceType) setCurrency.get(msg.arg1));
                        }
                    }
                    CatalogFilterParcelable.finishBroadcast();
                    break;
                }

                case SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG: {

                    int SystemServiceInfoRef = msg.arg1;
                    String SystemServiceInfoResponse = (String) msg.obj;
                    Bundle SystemServiceInfoResponseBundle = msg.getData();
                    String SystemServiceInfoRequsetType = SystemServiceInfoResponseBundle.getString("request_type");
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG Remote Reference received is: " + SystemServiceInfoRef);
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_RESPONSE_MSG : Bundle response "
                            + SystemServiceInfoResponse + ", RequsetType: "
                            + SystemServiceInfoRequsetType);
                    int broadcast = setCatalogId.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (setCatalogId.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((ISystemServiceInfoCallback) setCatalogId.getBroadcastItem(i))
                                        .onSystemServicesListSuccess(SystemServiceInfoResponseBundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    setCatalogId.finishBroadcast();
                    break;
                }

                case SEND_SYSTEM_SERVICE_INFO_ERROR_MSG: {

                    int SystemServiceInfoRef = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    // Here msg.obj is forwarded as the request type, not as a request id.
                    String SystemServiceInfoRequestType = (String) msg.obj;
                    Log.v(TAG, "SEND_SYSTEM_SERVICE_INFO_ERROR_MSG Remote Reference received is: " + SystemServiceInfoRef);
                    int clientCountError = setCatalogId.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (setCatalogId.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((ISystemServiceInfoCallback) setCatalogId.getBroadcastItem(i))
                                        .onSystemServicesInfoRequestError(errorId, SystemServiceInfoRequestType);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    setCatalogId.finishBroadcast();
                    break;
                }
                case END_SYSTEM_SERVICE_INFO_REFERENCE: {

                    int broadcast = setCatalogId.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (setCatalogId.getBroadcastCookie(i).equals(msg.arg1)) {
                            getJsonArrayOfInventoryPush.buildDataBundle(msg.arg1, (ServiceType) setCurrency.get(msg.arg1));
                        }
                    }
                    setCatalogId.finishBroadcast();
                    break;
                }

                case SEND_PARENTALCONTROL_RESPONSE_MSG: {

                    int parentalControlReference = msg.arg1;
                    String parentalControlResponse = (String) msg.obj;
                    Bundle parentalControlbundle = msg.getData();
                    Log.v(TAG, "MsgSendParentalControlResponse Remote Reference received is : " + parentalControlReference + " for " + parentalControlResponse);
                    int broadcast = setSeatClass.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (setSeatClass.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IParentalControlCallback) setSeatClass.getBroadcastItem(i))
                                        .onParentalControlDataSuccess(parentalControlResponse, parentalControlbundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    setSeatClass.finishBroadcast();
                    break;
                }

                case SEND_PARENTALCONTROL_ERROR_MSG: {

                    int parentalControlReference = msg.arg1;
                    String parentalControlResponse = (String) msg.obj;
                    int errorId = msg.getData().getInt("error");
                    String error = "";
                    Log.v(TAG, "MsgSendParentalControlError Remote Reference received is: " + parentalControlReference);
                    int clientCountError = setSeatClass.beginBroadcast();
                    if (clientCountError > 0) {
                        for (int i = 0; i < clientCountError; i++) {
                            if (setSeatClass.getBroadcastCookie(i).equals(msg.arg1)) {
                                try {
                                    ((IParentalControlCallback) setSeatClass.getBroadcastItem(i))
                                            .onParentalControlDataError(parentalControlResponse, errorId, error);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        setSeatClass.finishBroadcast();
                    }
                    break;
                }

                // Sub-category, category, item, image-URL, title, text, title-alt and continuous
                // replies are delegated to helpers that keep their own callbacks. In each,
                // sendResponse handles success, TestHelper handles errors and
                // clearCallbackByReferenceId handles the END message.
                case SEND_SUB_CATEGORY_RESPONSE_MSG: {
                    setCategoryId.sendResponse(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                case SEND_SUB_CATEGORY_ERROR_MSG: {
                    setCategoryId.TestHelper(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                // Only the callbacks stored under msg.arg1 are released here, unlike the clear()
                // calls used for the bitmap and price groups.
                case END_SUB_CATEGORY_REFERENCE: {
                    setCategoryId.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_CATEGORY_RESPONSE_MSG: {
                    getCategoryId.sendResponse(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                case SEND_CATEGORY_ERROR_MSG: {
                    getCategoryId.TestHelper(msg.arg1, (String) msg.obj,
                            msg.getData());
                    break;
                }

                case END_CATEGORY_REFERENCE: {
                    getCategoryId.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_ITEM_IDS_RESPONSE_MSG: {
                    getItemIds.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_ITEM_IDS_ERROR_MSG: {
                    getItemIds.TestHelper(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_ITEM_IDS_REFERENCE: {
                    getItemIds.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                // Item-id replies have a fourth message, code 93, which breaks the
                // END/response/error pattern of the other groups; its error code moves to 94.
                case SEND_ITEM_IDS_IS_SEATBACK_MSG: {
                    getItemIds.setIsSeatBack(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_ITEM_RESPONSE_MSG: {
                    setItemIds.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_ITEM_ERROR_MSG: {
                    setItemIds.TestHelper(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_ITEM_REFERENCE: {
                    setItemIds.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case END_SERVICE_DISCOVERY_REFERENCE: {
                    int broadcast = getCatalogId.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getCatalogId.getBroadcastCookie(i).equals(msg.arg1)) {
                            getJsonArrayOfInventoryPush.buildDataBundle(msg.arg1, (ServiceType) setCurrency.get(msg.arg1));
                        }
                    }
                    getCatalogId.finishBroadcast();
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
                    int broadcast = getCatalogId.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getCatalogId.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IServiceDiscoveryCallback) getCatalogId.getBroadcastItem(i))
                                        .onServiceDiscoverySuccess(serviceDiscoveryResponseBundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getCatalogId.finishBroadcast();
                    break;
                }

                case SEND_SERVICE_DISCOVERY_ERROR_MSG: {

                    int serviceDiscoveryEleRef = msg.arg1;
                    int errorId = msg.getData().getInt("error");
                    String error = "";
                    Log.v(TAG, "SEND_SERVICE_DISCOVERY_ERROR_MSG Remote Reference received is: " + serviceDiscoveryEleRef);
                    int clientCountError = getCatalogId.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        if (getCatalogId.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IServiceDiscoveryCallback) getCatalogId.getBroadcastItem(i))
                                        .onServiceDiscoveryError(errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getCatalogId.finishBroadcast();
                    break;
                }

                // Reconnect goes to every registered discovery client; the cookie is not checked
                // and arg1 plays no part.
                case SERVICE_DISCOVERY_RECONNECT: {
                    Log.v(TAG, "MsgSendServerReconnectionToServiceDiscovery");
                    int clientCountError = getCatalogId.beginBroadcast();
                    for (int i = 0; i < clientCountError; i++) {
                        IServiceDiscoveryCallback mServiceDiscoveryCallback = (IServiceDiscoveryCallback) getCatalogId.getBroadcastItem(i);
                        try {
                            mServiceDiscoveryCallback.onReconnect();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    getCatalogId.finishBroadcast();
                    break;
                }

                // Disconnect is also sent to all clients. arg1 is only logged next to each cookie
                // and does not filter anyone out.
                case SERVICE_DISCOVERY_DISCONNECT: {
                    int clientCount = getCatalogId.beginBroadcast();
                    Log.v(TAG, "MsgSendServerDisconnectionToServiceDiscovery, num = " + clientCount);
                    for (int i = 0; i < clientCount; i++) {
                        Log.v(TAG, "mServiceDiscoveryCallbackList.getBroadcastCookie(i) = " + getCatalogId.getBroadcastCookie(i));
                        Log.v(TAG, "msg.arg1 = " + msg.arg1);
                        IServiceDiscoveryCallback mServiceDiscoveryCallback = (IServiceDiscoveryCallback) getCatalogId.getBroadcastItem(i);
                        try {
                            mServiceDiscoveryCallback.onDisconnect();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    getCatalogId.finishBroadcast();
                    break;
                }

                case END_IMAGE_URL_REFERENCE: {
                    getImageUrl.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_IMAGE_URL_RESPONSE_MSG: {
                    getImageUrl.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_IMAGE_URL_ERROR_MSG: {
                    getImageUrl.TestHelper(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                // Analytics clients are kept in setSku, so the cleanup scans that list, not the
                // one used for advertising.
                case END_ANALYTICS_REFERENCE: {
                    int anaRef = msg.arg1;
                    Log.v(TAG, "clearCallbackByReferenceId() refId = " + anaRef);
                    int broadcast = setSku.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (setSku.getBroadcastCookie(i).equals(anaRef)) {
                            getJsonArrayOfInventoryPush.buildDataBundle(anaRef, (ServiceType) setCurrency.get(anaRef));
                        }
                    }
                    setSku.finishBroadcast();
                    break;
                }

                case SEND_ANALYTICS_RESPONSE_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    Log.v(TAG, "sendResponse() refId = " + refId + ", requestId = " + requestId);
                    int broadcast = setSku.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (setSku.getBroadcastCookie(i).equals(refId)) {
                            try {
                                ((IAnalyticsCallback) setSku.getBroadcastItem(i)).onAnalyticsSuccess(bundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    setSku.finishBroadcast();
                    break;
                }
                case SEND_ANALYTICS_ERROR_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    int errorId = bundle.getInt("error");
                    String error = "";
                    Log.v(TAG, "sendError() refId = " + refId + "' requestId = " + requestId);
                    int broadcast = setSku.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (setSku.getBroadcastCookie(i).equals(refId)) {
                            try {
                                ((IAnalyticsCallback) setSku.getBroadcastItem(i)).onAnalyticsError(errorId, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    setSku.finishBroadcast();
                    break;
                }

                // clear() takes no reference id, so this drops every pending bitmap callback, not
                // only the one named in arg1. The low-price, high-price and prohibited END cases
                // behave the same way.
                case END_BITMAP_REFERENCE: {
                    setImageUrl.clear();
                    break;
                }

                // The reply is rebuilt under client-facing keys, "request_id" and
                // "KEY_RESPONSE_JSON_STRING" or the bitmap keys, rather than forwarding the raw
                // message bundle.
                case SEND_BITMAP_RESPONSE_MSG: {
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    // valueOf is an exact, case-sensitive match on the enum name, unlike the
                    // equalsIgnoreCase test used for flight-map responses. A missing
                    // "request_type" or an unknown name throws here, and no callback is reached.
                    RequestType requestType = RequestType.valueOf(data.getString("request_type"));
                    // Replies to image requests carry the parcelable from "data_response" plus
                    // "KEY_URL". Every other request type gets "data_response" as a JSON string
                    // under "KEY_RESPONSE_JSON_STRING". Clients must read the key that matches the
                    // type they asked for.
                    if (Utils.isImageRequest(requestType)) {
                        dataResponse.putParcelable("KEY_RESPONSE_BITMAP", data.getParcelable("data_response"));
                        dataResponse.putString("KEY_URL", data.getString("KEY_URL"));
                    } else {
                        dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    }
                    setImageUrl.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_BITMAP_ERROR_MSG: {
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    // Bundle.getInt returns 0 when "error" is absent, so a missing code reaches
                    // the client as 0.
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    setImageUrl.TestHelper(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                case END_ADVERTISING_REFERENCE: {
                    int broadcast = getSku.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getSku.getBroadcastCookie(i).equals(msg.arg1)) {
                            getJsonArrayOfInventoryPush.buildDataBundle(msg.arg1, (ServiceType) setCurrency.get(msg.arg1));
                        }
                    }
                    getSku.finishBroadcast();
                    break;
                }

                case SEND_ADVERTISING_RESPONSE_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    Log.v(TAG, "MsgSendAdvertisingResponse refId = " + refId + ", requestId = " + requestId);
                    int broadcast = getSku.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getSku.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAdvertisingCallback) getSku.getBroadcastItem(i)).onAdvertisingSuccess(requestId, bundle);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getSku.finishBroadcast();
                    break;
                }

                case SEND_ADVERTISING_ERROR_MSG: {
                    int refId = msg.arg1;
                    String requestId = (String) msg.obj;
                    Bundle bundle = msg.getData();
                    int errorType = bundle.getInt("error");
                    String error = "";
                    Log.v(TAG, "MsgSendAdvertisingError remote reference received is: " + refId);
                    int broadcast = getSku.beginBroadcast();
                    for (int i = 0; i < broadcast; i++) {
                        if (getSku.getBroadcastCookie(i).equals(msg.arg1)) {
                            try {
                                ((IAdvertisingCallback) getSku.getBroadcastItem(i)).onAdvertisingError(requestId, errorType, error);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    getSku.finishBroadcast();
                    break;
                }

                // msg.arg1 is ignored; all pending low-price callbacks are cleared together.
                case END_LOWPRICE_REFERENCE: {
                    setLowPrice.clear();
                    break;
                }

                case SEND_LOWPRICE_RESPONSE_MSG: {
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    setLowPrice.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_LOWPRICE_ERROR_MSG: {
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    setLowPrice.TestHelper(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                case END_HIGHPRICE_REFERENCE: {
                    setHighPrice.clear();
                    break;
                }

                case SEND_HIGHPRICE_RESPONSE_MSG: {
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    setHighPrice.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_HIGHPRICE_ERROR_MSG: {
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    setHighPrice.TestHelper(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                case END_TITLE_REFERENCE: {
                    getTitle.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_TITLE_RESPONSE_MSG: {
                    getTitle.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_TITLE_ERROR_MSG: {
                    getTitle.TestHelper(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_TEXT_REFERENCE: {
                    getText.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_TEXT_RESPONSE_MSG: {
                    getText.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_TEXT_ERROR_MSG: {
                    getText.TestHelper(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_TITLEALT_REFERENCE: {
                    setTitle.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_TITLEALT_RESPONSE_MSG: {
                    setTitle.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_TITLEALT_ERROR_MSG: {
                    setTitle.TestHelper(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_CONTINUOUS_REFERENCE: {
                    setAdjustment.clearCallbackByReferenceId(msg.arg1);
                    break;
                }

                case SEND_CONTINUOUS_RESPONSE_MSG: {
                    setAdjustment.sendResponse(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case SEND_CONTINUOUS_ERROR_MSG: {
                    setAdjustment.TestHelper(msg.arg1, (String) msg.obj, msg.getData());
                    break;
                }

                case END_PROHIBITED_REFERENCE: {
                    getAdjustment.clear();
                    break;
                }

                case SEND_PROHIBITED_RESPONSE_MSG: {
                    dataResponse.clear();
                    dataResponse.putString("request_id", (String) msg.obj);
                    dataResponse.putString("KEY_RESPONSE_JSON_STRING", data.getString("data_response"));
                    getAdjustment.sendResponse(msg.arg1, (String) msg.obj, dataResponse);
                    break;
                }

                case SEND_PROHIBITED_ERROR_MSG: {
                    dataError.clear();
                    dataError.putString("KEY_REQUEST_ID", (String) msg.obj);
                    dataError.putInt("KEY_ERROR_CODE", data.getInt("error"));
                    getAdjustment.TestHelper(msg.arg1, (String) msg.obj, dataError);
                    break;
                }

                // Unknown codes fall through to Handler's default handling, which ignores them.
                default:
                    super.handleMessage(msg);

            }

        }
    }

}
