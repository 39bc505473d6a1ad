// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.recommendation;

import android.os.Bundle;

interface IRecommendationCallback {
    void onRecommendationRequestSuccess(String requestId, in Bundle bundle);
    void onRecommendationRequestError(String requestId, int errorId);
    void onRecommendationServiceReady();
}
