// Binder interface of the inflight SDK, written from its implementation and callers (no .aidl shipped).
package aero.panasonic.inflight.services.ifedataservice.aidl.recommendation;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;

interface IRecommendationService {
    boolean isCompatible(int version);
    void registerRecommendationCallback(int callbackId, IRecommendationCallback callback);
    String sendRecommendationRequest(int callbackId, in RecommendationRequestParcelable requestParcelable);
    void unregisterRecommendationCallback(int callbackId);
}
