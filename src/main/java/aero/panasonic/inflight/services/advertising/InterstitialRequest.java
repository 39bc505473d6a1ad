/*
 * Asks the advertising service for a zone's interstitial ad; a parsed JSON answer becomes an
 * Interstitial that is handed to the listener through post.
 */
package aero.panasonic.inflight.services.advertising;

import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import org.json.JSONObject;

/** Asks the advertising service for the Interstitial of a zone. */
class InterstitialRequest extends ZoneRequest<AdvertisingV1.OnInterstitialReceiveListener> {
    InterstitialRequest(AdvertisingController controller, AdvertisingV1.OnInterstitialReceiveListener listener) {
        super(RequestType.REQUEST_ADVERTISING_INTERSTITIAL, controller, listener);
    }

    @Override
    public void onSucceed(Bundle bundle) {
        JSONObject json = parse(bundle);
        // A null from parse means onError was already raised or the answer was an error object, so
        // nothing more is delivered.
        if (json == null) {
            return;
        }
        final Interstitial result = new Interstitial(json);
        // The listener is checked inside the Runnable, so a null listener causes no call even
        // though the Interstitial was still built.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialReceived(result);
                }
            }
        });
    }
}
