/*
 * Builds the GET path for the ensemble endpoint from a RecommendationRequestParcelable, appending
 * only the filters that are set. Unlike the other recommendation requests, it sends separate
 * popular and recommended limits instead of one request limit.
 */
package aero.panasonic.inflight.services.recommendation.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

/**
 * A data class for get ensemble media request.
 */
public class GetEnsembleMediaRequest extends RecommendationBaseRequest {
  private static final String TAG = GetEnsembleMediaRequest.class.getSimpleName();
  /**
   * May be null, in which case the path has no query string at all.
   */
  private RecommendationRequestParcelable recommendationRequest;

  public GetEnsembleMediaRequest(RecommendationRequestParcelable request) {
    recommendationRequest = request;
  }

  @Override
  protected String getRequestPath() {
    // Query pairs are appended in a fixed order: the first gets '?' and each later one gets '&'.
    // For example, a request with only content type X and max rating 3 gives
    // /inflight/services/recommendation/v1/get_ensemble?content_type=X&max_rating=3.
    StringBuilder pathBuilder = new StringBuilder();
    pathBuilder.append("/inflight/services/recommendation/v1/get_ensemble");

    StringBuilder queryParamBuilder = new StringBuilder();

    if (recommendationRequest != null) {
      if (recommendationRequest.getContentType() != null && !recommendationRequest.getContentType().isEmpty()) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("content_type=")
            .append(recommendationRequest.getContentType());
      }

      // The list value is joined by getCommaSeparatedList; a null or empty list adds nothing.
      if (recommendationRequest.getBlackListedMediaUris() != null && !recommendationRequest.getBlackListedMediaUris().isEmpty()) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("blacklist_uris=")
            .append(getCommaSeparatedList(recommendationRequest.getBlackListedMediaUris()));
      }

      if (recommendationRequest.getCategories() != null && !recommendationRequest.getCategories().isEmpty()) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("category_list=")
            .append(getCommaSeparatedList(recommendationRequest.getCategories()));
      }
      if (recommendationRequest.getPairedSeatNumber() != null && !recommendationRequest.getPairedSeatNumber().isEmpty()) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("seat_number=")
            .append(recommendationRequest.getPairedSeatNumber());
      }
      // Zero or negative limits are left out of the query.
      if (recommendationRequest.getPopularMediaResponseLimit() > 0) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("popular_limit=")
            .append(recommendationRequest.getPopularMediaResponseLimit());
      }

      if (recommendationRequest.getRecommendedMediaResponseLimit() > 0) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("recommended_limit=")
            .append(recommendationRequest.getRecommendedMediaResponseLimit());
      }

      // Any rating from zero upward is sent, so a negative value is the only way to leave it out.
      if (recommendationRequest.getMaxRating() >= 0) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("max_rating=")
            .append(recommendationRequest.getMaxRating());
      }

      // Only null is checked, so any other value is appended in its string form.
      if (recommendationRequest.getResponseFields() != null) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("response_fields=")
            .append(recommendationRequest.getResponseFields());
      }
    }
    pathBuilder.append(queryParamBuilder);
    Log.v(TAG, "The Request URL is: "+pathBuilder);
    return pathBuilder.toString();
  }

  @Override
  public int getMethod() {
    // 0 is the value Volley's Request.Method uses for GET.
    return 0;
  }
}
