/*
 * Static helpers for the SDK: build information from BuildConfig, and predicates that sort a
 * RequestType into a service. Most predicates test the enum constant's name by prefix, suffix or
 * equality, and the rest compare constants directly. getServiceType runs those predicates in a
 * fixed order and returns the first ServiceType that matches. The remaining methods cover
 * native-library and local-address checks, hex digests, dp conversion, rounding, epoch seconds and
 * gzip-Base64 decoding.
 */
package aero.panasonic.inflight.services.utils;

import android.content.Context;
import android.util.Base64;
import android.util.TypedValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

/** SDK helpers: version, request classifiers, hashes, sizes. */
public class Utils {

    public static String getSdkVersionName() {
        return aero.panasonic.inflight.android.sdk.BuildConfig.VERSION_NAME;
    }

    public static long getSdkBuildTimestamp() {
        return aero.panasonic.inflight.android.sdk.BuildConfig.BUILD_TIME;
    }

    private static String n(RequestType t) {
        // Mapping null to "" lets the string switch and the prefix tests run without a
        // NullPointerException, since switching on a null String throws. Every predicate is
        // therefore false for null.
        return t == null ? "" : t.name();
    }

    public static boolean isMetadataService(RequestType t) {
        // Exact names only. REQUEST_MEDIA_META_IMAGE_V2 is listed here as well, which is why
        // getServiceType tests for it first.
        switch (n(t)) {
            case "REQUEST_CATEGORY": case "REQUEST_CATEGORY_ROOT": case "REQUEST_CATEGORY_MEDIA":
            case "REQUEST_GROUP_CATEGORY_MEDIA": case "REQUEST_MEDIA_METADATA": case "REQUEST_MEDIA_METADATA_LIST":
            case "REQUEST_MEDIA_SEARCH": case "REQUEST_MEDIA_SEARCH_BY_FIELD": case "REQUEST_MEDIA_AGGREGATE":
            case "REQUEST_MEDIA_META_IMAGE": case "REQUEST_MEDIA_META_IMAGE_V2": case "REQUEST_ENSEMBLE_MEDIA":
            case "REQUEST_SIMILAR_MEDIA":
                return true;
            default:
                return false;
        }
    }

    public static boolean isFlightDataService(RequestType t) { return t == RequestType.REQUEST_FLIGHT_DATA; }

    public static boolean isBroadcastMapService(RequestType t) { return n(t).startsWith("REQUEST_FLIGHT_MAP_"); }

    public static boolean isSeatService(RequestType t) {
        String s = n(t);
        // Two prefix families plus three exact types. For example, any REQUEST_REMOTE_MESSAGE_
        // name matches.
        return s.startsWith("REQUEST_INITIATE_PAIRING") || s.startsWith("REQUEST_REMOTE_MESSAGE_")
                || t == RequestType.REQUEST_PED_PAIR_STATUS || t == RequestType.REQUEST_SWITCH_PAIR_MODE
                || t == RequestType.REQUEST_UNPAIR;
    }

    public static boolean isAirportInfoService(RequestType t) { return t == RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS; }

    public static boolean isSystemService(RequestType t) {
        return t == RequestType.REQUEST_AVAILABLE_SYSTEM_SERVICES || t == RequestType.REQUEST_SEAT_SERVICES_LIST
                || t == RequestType.REQUEST_GET_SEATSERVICE_CAPABILITY;
    }

    public static boolean isServiceDiscoveryRequest(RequestType t) { return t == RequestType.REQUEST_AVAILABLE_SERVICE_DISCOVERY; }

    public static boolean isParentalControlGetRequest(RequestType t) {
        return t == RequestType.REQUEST_PARENTAL_CONTROL_GET_RATING || t == RequestType.REQUEST_PARENTAL_CONTROL_GET_RATINGS;
    }

    public static boolean isParentalControlSetRequest(RequestType t) {
        return t == RequestType.REQUEST_PARENTAL_CONTROL_SET_RATING || t == RequestType.REQUEST_PARENTAL_CONTROL_RESET_RATING;
    }

    public static boolean isCatalogRequest(RequestType t) {
        String s = n(t);
        return s.equals("REQUEST_CATALOGS") || s.equals("REQUEST_CATALOG_CATEGORIES") || s.equals("REQUEST_CATALOG_SEARCH")
                || s.equals("REQUEST_CATEGORY_IMAGE") || s.equals("REQUEST_CATEGORY_ITEMS")
                || s.startsWith("REQUEST_SHOPPING_") || s.startsWith("REQUEST_HOSPITALITY_")
                || (s.startsWith("REQUEST_CREW_CATALOG_") && t != RequestType.REQUEST_CREW_CATALOG_ITEM_COUNT_ADJUSTMENT)
                || t == RequestType.REQUEST_CREW_INVENTORY_SYNC_TOKEN;
    }

    public static boolean isCatalogAdjustmentRequest(RequestType t) { return t == RequestType.REQUEST_CREW_CATALOG_ITEM_COUNT_ADJUSTMENT; }

    public static boolean isCatalogPushInventoryRequest(RequestType t) { return t == RequestType.REQUEST_CREW_PUSH_INVENTORY; }

    public static boolean isCatalogStatusRequest(RequestType t) { return n(t).startsWith("REQUEST_CATALOG_MANAGEMENT_"); }

    public static boolean isComponentUploadRequest(RequestType t) { return t == RequestType.REQUEST_COMPONENT_UPLOAD; }

    /** No request type of this SDK version belongs to the connecting-gate service. */
    public static boolean isConnectingGateRequest(RequestType t) { return n(t).startsWith("REQUEST_CONNECTING_GATE"); }

    public static boolean isCrewOrderRequest(RequestType t) { return n(t).startsWith("REQUEST_CREW_ORDER_"); }

    public static boolean isEPGRequest(RequestType t) { return n(t).startsWith("REQUEST_EPG_"); }

    public static boolean isExConnectRequest(RequestType t) { return n(t).startsWith("REQUEST_EXCONNECT_"); }

    public static boolean isExConnectGetRequest(RequestType t) {
        return t == RequestType.REQUEST_EXCONNECT_STATUS || t == RequestType.REQUEST_EXCONNECT_CHECK_CAPTCHA_REQUIREMENT;
    }

    /**
     * Every REQUEST_EXCONNECT_ type except the two GET types counts as a POST.
     */
    public static boolean isExConnectPostRequest(RequestType t) { return isExConnectRequest(t) && !isExConnectGetRequest(t); }

    public static boolean isExtvMetadataRequest(RequestType t) { return n(t).startsWith("REQUEST_EXTV_METADATA_"); }

    public static boolean isImageRequest(RequestType t) {
        String s = n(t);
        // A suffix test: REQUEST_CATEGORY_IMAGE matches "_IMAGE", and REQUEST_MEDIA_META_IMAGE_V2
        // matches "_IMAGE_V2".
        return s.endsWith("_IMAGE") || s.endsWith("_IMAGES") || s.endsWith("_IMAGE_V2");
    }

    public static boolean isLiveTextNewsRequest(RequestType t) { return n(t).startsWith("REQUEST_LTN_"); }

    public static boolean isPassengerDataRequest(RequestType t) { return t == RequestType.REQUEST_PASSENGER_DATA; }

    public static boolean isPayPerViewRequest(RequestType t) { return n(t).startsWith("REQUEST_PAYPER_VIEW_"); }

    public static boolean isRoutesInfoRequest(RequestType t) { return t == RequestType.REQUEST_ROUTES_INFO; }

    public static boolean isSessionRequest(RequestType t) { return t == RequestType.REQUEST_CREW_SESSION; }

    public static boolean isAdvertisingRequest(RequestType t) { return n(t).startsWith("REQUEST_ADVERTISING_"); }

    public static boolean isAnalyticsRequest(RequestType t) { return t == RequestType.REQUEST_ANALYTICS; }

    public static ServiceType getServiceType(RequestType t) {
        return getServiceType(t, false);
    }

    /** groundMode: a metadata request goes to the ground server instead of the aircraft's. */
    public static ServiceType getServiceType(RequestType t, boolean groundMode) {
        // This test must come before isMetadataService, which also matches this type and would map
        // it to SERVICE_METADATA.
        if (t == RequestType.REQUEST_MEDIA_META_IMAGE_V2) return ServiceType.SERVICE_METADATA_IMAGE_V2;
        // groundMode changes only the metadata types; every other branch ignores it.
        if (isMetadataService(t)) return groundMode ? ServiceType.SERVICE_GRND_METADATA : ServiceType.SERVICE_METADATA;
        if (isFlightDataService(t)) return ServiceType.SERVICE_FLIGHTDATA;
        if (isBroadcastMapService(t)) return ServiceType.SERVICE_BROADCASTMAP;
        if (isSeatService(t)) return ServiceType.SERVICE_SEATPAIRING;
        if (isAirportInfoService(t)) return ServiceType.SERVICE_AIRPORTINFO;
        if (isSystemService(t)) return ServiceType.SERVICE_SYSTEMSERVICE;
        if (isServiceDiscoveryRequest(t)) return ServiceType.SERVICE_SERVICEDISCOVERY;
        if (isParentalControlGetRequest(t) || isParentalControlSetRequest(t)) return ServiceType.SERVICE_PARENTAL_CONTROL;
        if (isCatalogStatusRequest(t)) return ServiceType.SERVICE_CREW_CATALOG_MANAGEMENT;
        if (isCatalogRequest(t) || isCatalogAdjustmentRequest(t) || isCatalogPushInventoryRequest(t)) return ServiceType.SERVICE_CATALOG;
        if (isComponentUploadRequest(t)) return ServiceType.SERVICE_COMPONENT;
        if (isConnectingGateRequest(t)) return ServiceType.SERVICE_CONNECTING_GATE;
        if (isCrewOrderRequest(t)) return ServiceType.SERVICE_CREW_ORDER;
        if (isEPGRequest(t)) return ServiceType.SERVICE_EPG;
        if (isExConnectRequest(t)) return ServiceType.SERVICE_EXCONNECT;
        if (isExtvMetadataRequest(t)) return ServiceType.SERVICE_EXTV_METADATA;
        if (isLiveTextNewsRequest(t)) return ServiceType.SERVICE_LIVE_TEXT_NEWS;
        if (isPassengerDataRequest(t)) return ServiceType.SERVICE_PASSENGER_DATA;
        if (isPayPerViewRequest(t)) return ServiceType.SERVICE_PAYMENT_CLIENT;
        if (isRoutesInfoRequest(t)) return ServiceType.SERVICE_ROUTES_INFO;
        if (isSessionRequest(t)) return ServiceType.SERVICE_SESSION;
        if (isAdvertisingRequest(t)) return ServiceType.SERVICE_ADVERTISING;
        if (isAnalyticsRequest(t)) return ServiceType.SERVICE_ANALYTICS;
        // The fallback for any unmatched type and for null. For example, getServiceType(null)
        // fails every predicate and lands here.
        return ServiceType.SERVICE_METADATA;
    }

    /** Whether the broadcast-map native library (libimagestream) can be loaded on this device. */
    public static boolean isBroadcastMapLibInstalled() {
        try {
            // Throwable is caught because a missing library raises UnsatisfiedLinkError, an Error
            // that catching Exception would not stop. Each call tries the load again.
            System.loadLibrary("imagestream");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Whether ip is an address of this device. */
    public static boolean isLocal(String ip) {
        try {
            // A host name may trigger a DNS lookup here. Any failure, including an unknown host,
            // gives false.
            InetAddress addr = InetAddress.getByName(ip);
            if (addr.isAnyLocalAddress() || addr.isLoopbackAddress()) return true;
            return NetworkInterface.getByInetAddress(addr) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String computeMD5(String input) throws NoSuchAlgorithmException {
        // The input is UTF-8 encoded. A missing MD5 algorithm reaches the caller as
        // NoSuchAlgorithmException.
        return hex(MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8)));
    }

    public static String computeSHA256(String input) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Unlike computeMD5, a missing algorithm gives an empty string here instead of an
            // exception.
            return "";
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        // Masking with 0xff turns a negative byte into 0 to 255, so byte -1 becomes 255 and prints
        // "ff". %02x pads byte 10 to "0a", giving exactly two characters per byte.
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    /** dp to pixels on this device. */
    public static int convertSizeToDeviceDependent(int size, Context context) {
        // The cast truncates: 11 dp at density 1.5 is 16.5, which gives 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size,
                context.getResources().getDisplayMetrics());
    }

    /** Rounds a percentage to two decimals. */
    public static float format(float value) {
        // For 33.3333, multiplying by 100 gives 3333.33, Math.round gives 3333, and dividing gives
        // 33.33.
        return Math.round(value * 100f) / 100f;
    }

    /** Seconds since the epoch. */
    public static long getTimeStamp() {
        // Integer division truncates: 1500 ms gives 1.
        return System.currentTimeMillis() / 1000L;
    }

    /** Base64 text of gzip-compressed UTF-8 (an RCMessage's compressed args) back to its text. */
    public static String uncompress(String compressed) throws IOException {
        // Base64.DEFAULT accepts line breaks in the text. If the decoded bytes lack a gzip header,
        // the GZIPInputStream constructor throws an IOException.
        byte[] data = Base64.decode(compressed, Base64.DEFAULT);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to
            // 4096 bytes is appended before the whole buffer is decoded as UTF-8.
            int r;
            while ((r = in.read(buf)) > 0) out.write(buf, 0, r);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
