/*
 * Asks the advertising service for a zone's video banner and, when the answer parses, turns it
 * into a VideoBanner handed to the listener through post.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/** Asks the advertising service for the VideoBanner of a zone. */
class VideoBannerRequest extends ZoneRequest<AdvertisingV1.OnVideoBannerReceiveListener> {
    VideoBannerRequest(AdvertisingController controller, AdvertisingV1.OnVideoBannerReceiveListener listener) {
        super(RequestType.REQUEST_ADVERTISING_VIDEO, controller, listener);
    }

    @Override
    public void onSucceed(Bundle bundle) {
        JSONObject json = parse(bundle);
        // Error paths have already been reported inside parse, so this request delivers nothing
        // further.
        if (json == null) {
            return;
        }
        final VideoBanner result = new VideoBanner(json);
        // The result is built on the answering thread and the Runnable only passes it on; with a
        // null listener it is discarded.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoBannerReceived(result);
                }
            }
        });
    }
}
