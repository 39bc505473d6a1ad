package aero.panasonic.inflight.services.recommendation;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.IRecommendationService;
import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.recommendation.request.GetEnsembleMediaRequest;
import aero.panasonic.inflight.services.recommendation.request.GetRecommendationRequest;
import aero.panasonic.inflight.services.recommendation.request.GetSimilarMediaRequest;
import aero.panasonic.inflight.services.recommendation.request.GetTrendingMediaRequest;
import aero.panasonic.inflight.services.recommendation.request.RecommendationBaseRequest;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Recommendations Service handles recommendation, similar media, trending media
 * and ensemble media requests.
 */

public class RecommendationsService extends IRecommendationService.Stub {
  private static final String TAG = RecommendationsService.class.getSimpleName();

  /**
   * Represents the map of where each entry correlates the callback id to
   * the actual callback instance.
   */
  private Map<Integer, IRecommendationCallback> callbackMap = new HashMap<>();

  /**
   * Represents the instance for the recommendation service.
   */
  private static RecommendationsService INSTANCE;

  /**
   * Represents the request queue for the {@link RecommendationsService} instance.
   */
  private RequestQueue requestQueue;

  /**
   * One counter serves all request types, so ids stay unique across types:
   * "REQUEST_RECOMMENDATIONS0" and then "REQUEST_SIMILAR_MEDIA1". It is only incremented inside
   * the synchronized getRequestId.
   */
  private volatile int reqeustId = 0;

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isCompatible(int version) throws RemoteException {
    // Every client version is accepted.
    return true;
  }

  /**
   * Initializes the new instance for {@link RecommendationsService} class with the specified context.
   * @param context The context necessary for initialization.
   */
  private RecommendationsService(final Context context) {
    requestQueue = RequestQueue.getInstance(context, InFlightServices.RECOMMENDATION_V1_SERVICE);
  }

  /**
   * Retrieves the instance for {@link RecommendationsService} of this manager.
   * @param context A context necessary for initialization on the first call.
   * @return The instance representing recommendation service.
   */
  public static RecommendationsService getInstance(final Context context) {
    // The context is used only on the first call. Later calls return the existing instance and
    // ignore their argument.
    if (INSTANCE == null) {
      INSTANCE = new RecommendationsService(context);
    }

    return INSTANCE;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void registerRecommendationCallback(final int callbackId,
                                             final IRecommendationCallback callback) throws RemoteException {
    // Registering again under the same id replaces the earlier callback. A null callback is stored
    // but gets no ready notification.
    callbackMap.put(callbackId, callback);
    if (callback != null) {
      callback.onRecommendationServiceReady();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String sendRecommendationRequest(final int callbackId,
                                          final RecommendationRequestParcelable requestParcelable) throws RemoteException {
    Log.v(TAG, "sendRecommendationRequest() " + callbackId);

    // The id is returned at once. The result arrives later through whichever callback is
    // registered under callbackId when the response comes back.
    final RequestType requestType = requestParcelable.getRequestType();
    final String requestId = getRequestId(requestType.name());

    StringRequest request = getRecommendationRequestByType(requestType, requestParcelable)
        .setRecommendationReceivedListener(new RecommendationBaseRequest.RecommendationReceivedListener() {
          @Override
          public void onRecommendationReceived(JSONObject response) {

            Bundle dataBundle = new Bundle();
            dataBundle.putString("data_response", response.toString());

            // The callback is looked up when the response arrives. If it was unregistered in the
            // meantime, the result is dropped without any notice.
            IRecommendationCallback callback = callbackMap.get(callbackId);
            if (null != callback) {
              try {
                Log.v(TAG, "onRecommendationReceived: " + dataBundle);
                callback.onRecommendationRequestSuccess(requestId, dataBundle);
              } catch (RemoteException e) {
                Log.exception(e);
                // A failed remote call drops the callback, so later responses for this callbackId
                // are skipped until it registers again.
                callbackMap.remove(callbackId);
              }
            }

          }

          @Override
          public void onError(int error) {

            Log.v(TAG, "Error received: " + error);

            IRecommendationCallback callback = callbackMap.get(callbackId);
            if (null != callback) {
              try {
                callback.onRecommendationRequestError(requestId, error);
              } catch (RemoteException e) {
                Log.exception(e);
                callbackMap.remove(callbackId);
              }
            }
          }
        }).getRequest();

    // The queued request carries the same id that is returned to the caller.
    request.setTag(requestId);

    JsonRequest.printRequest(request);

    Log.v(TAG, "Put it to Queue " + callbackId);
    requestQueue.submitRequest(request);
    return requestId;
  }

  /**
   * Represents of sub request object based on request type.
   * @param requestType The specific request type.
   * @param requestParcelable The specific request parcelable.
   * @return The sub request class of the specified request type.
   */
  private RecommendationBaseRequest getRecommendationRequestByType(final RequestType requestType,
                                                                   RecommendationRequestParcelable requestParcelable)  {

    switch (requestType) {

      case REQUEST_RECOMMENDATIONS:
        return new GetRecommendationRequest(requestParcelable);
      case REQUEST_SIMILAR_MEDIA:
        return new GetSimilarMediaRequest(requestParcelable);
      case  REQUEST_TRENDING_MEDIA:
        return  new GetTrendingMediaRequest(requestParcelable);
      case REQUEST_ENSEMBLE_MEDIA:
        return new GetEnsembleMediaRequest(requestParcelable);
    }

    // Any request type without a case above is sent as a general recommendation request.
    return new GetRecommendationRequest(requestParcelable);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void unregisterRecommendationCallback(int callbackId) throws RemoteException {
    if (callbackMap != null) {
      callbackMap.remove(callbackId);
    }
  }

  /**
   * Represents of request id based on request type.
   * @param requestType The specific request type.
   * @return The unique id for the specific request type.
   */
  private synchronized String getRequestId(final String requestType) {
    // Post-increment, so the first id ends in 0.
    return requestType + reqeustId++;
  }
}
