package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.ifedataservice.aidl.adlogger.AdLoggerRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

/**
 * The request that logs one ad impression (AdLoggerController.logImpression builds it from the
 * item and sends it with send()). The ad logger service posts it to the IFE server (LogAdRequest);
 * logging reports nothing back to the caller.
 */
class LogImpressionRequest extends RequestBase<AdvertisementLogger.Listener> {
    private static final String TAG = "LogImpressionRequest";

    private final AdvertisementItem item;

    LogImpressionRequest(AdLoggerController controller, AdvertisementItem item) {
        super(controller);
        this.item = item;
    }

    /** Sends the impression to the ad logger service. */
    void send() {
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
