/*
 * Asks the advertising service for a zone's banner and, once the JSON answer parses, builds a
 * Banner from it and passes it to the listener through post.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/** Asks the advertising service for the Banner of a zone. */
class BannerRequest extends ZoneRequest<AdvertisingV1.OnBannerReceiveListener> {
    BannerRequest(AdvertisingController controller, AdvertisingV1.OnBannerReceiveListener listener) {
        super(RequestType.REQUEST_ADVERTISING_BANNER, controller, listener);
    }

    @Override
    public void onSucceed(Bundle bundle) {
        JSONObject json = parse(bundle);
        // parse returns null only after it has already reported the error, so returning here keeps
        // the listener from also getting a banner.
        if (json == null) {
            return;
        }
        final Banner result = new Banner(json);
        // The Banner is built before posting; inside the Runnable a null listener means the result
        // is simply dropped.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerReceived(result);
                }
            }
        });
    }
}
