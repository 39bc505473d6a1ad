/*
 * Holds the zone settings the banner, interstitial and video-banner requests share and turns them
 * into the parcelable sent to the advertising service. The settings must be set before
 * toParcelable builds that parcelable. The parse helper later resolves the answer's file name to
 * JSON text, reports an unknown error on missing, empty or malformed text, and lets checkError
 * reject error objects.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.ifedataservice.aidl.AdvertisingRequestParcelable;
import aero.panasonic.inflight.services.service.IfeFileProvider;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the banner, interstitial and video-banner requests share: the zone path, the zone size and
 * the language sent to the advertising service, and reading its JSON answer.
 */
abstract class ZoneRequest<L extends AdvertisingV1.AdvertisingListener> extends RequestBase<L> {
    /**
     * The log tag differs from the class name.
     */
    private static final String TAG = "AdvertisingRequest";
    private final AdvertisingController controller;
    /**
     * Always sent, even when it is null, unlike the optional fields below.
     */
    private String zonePath;
    /**
     * Width and height stay 0 unless set, and 0 means "not sent".
     */
    private int width;
    private int height;
    /**
     * Null (the default) keeps the language key out of the request.
     */
    private String language;

    ZoneRequest(RequestType type, AdvertisingController controller, L listener) {
        super(type, controller, listener);
        this.controller = controller;
    }

    void setZonePath(String zonePath) { this.zonePath = zonePath; }

    void setWidth(int width) { this.width = width; }

    void setHeight(int height) { this.height = height; }

    void setLanguage(String language) { this.language = language; }

    @Override
    protected AdvertisingRequestParcelable toParcelable() {
        Bundle params = new Bundle();
        params.putString("zone_path", zonePath);
        // Only positive sizes are added: a width of 0 or -1 leaves "zone_width" out entirely, so
        // it is never sent as a non-positive number.
        if (width > 0) params.putInt("zone_width", width);
        if (height > 0) params.putInt("zone_height", height);
        if (language != null) params.putString("language", language);
        // getRequestType() is passed for both of the first two constructor arguments.
        return new AdvertisingRequestParcelable(getRequestType(), getRequestType(), params);
    }

    /** The JSON answer of the service, or null (the error has then been reported). */
    protected JSONObject parse(Bundle bundle) {
        // "data_response" holds a name, not the JSON itself; IfeFileProvider resolves that name
        // through the controller's ContentResolver to the response text.
        String data = bundle == null ? null : bundle.getString("data_response");
        String json = data == null ? null : IfeFileProvider.getResponseString(controller.getContentResolver(), data);
        // A null bundle, a missing name, or an empty or null text all end the same way:
        // ERROR_UNKNOWN is reported and null returned.
        if (json == null || json.isEmpty()) {
            onError(AdvertisingV1.Error.ERROR_UNKNOWN);
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            // When checkError(o) is true the object counts as an error answer; null is returned
            // without a second onError here.
            return checkError(o) ? null : o;
        } catch (JSONException e) {
            Log.e(TAG, "bad advertising response: " + e);
            onError(AdvertisingV1.Error.ERROR_UNKNOWN);
            return null;
        }
    }
}
