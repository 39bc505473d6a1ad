package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

/**
 * The request that logs one ad impression, under the name AdLoggerController calls it by
 * (logImpression builds it from the item and sends it with setOperationType). The ad logger
 * service posts it to the IFE server (LogAdRequest); logging reports nothing back to the caller.
 */
class buildDataBundle extends RequestBase<AdvertisementLogger.Listener> {
    private static final String TAG = "LogImpressionRequest";

    private final AdvertisementItem item;

    buildDataBundle(AdLoggerController controller, AdvertisementItem item) {
        super(controller);
        this.item = item;
    }

    /** Sends the impression to the ad logger service. */
    void setOperationType() {
        executeAsync();
    }

    @Override
    void onResponse(Bundle responseBundle) {
        Log.v(TAG, "impression logged: " + responseBundle);
    }

    @Override
    AdLoggerRequestParcelable toParcelable() {
        AdLoggerRequestParcelable parcelable = new AdLoggerRequestParcelable(null);
        parcelable.setAdId(item.getAdvertisementId());
        parcelable.setZonePath(item.getZonePath());
        parcelable.setDestinationType(item.getDestinationType());
        parcelable.setLanguage(item.getLanguage());
        parcelable.setEventType(item.getEventType() == null ? -1 : item.getEventType().ordinal());
        parcelable.setElapsedDuration(item.getElapsedDuration());
        return parcelable;
    }

    @Override
    public String toString() {
        return TAG + "{" + item + "}";
    }
}
