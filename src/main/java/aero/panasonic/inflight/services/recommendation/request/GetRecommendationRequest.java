/*
 * Builds the GET path for the general recommendations endpoint from a
 * RecommendationRequestParcelable, adding a query pair for each filter that is set. It takes a
 * single request limit and accepts a paired seat number.
 */
package aero.panasonic.inflight.services.recommendation.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.recommendation.requestparcelable.RecommendationRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

/**
 * A data class for general recommendation request.
 */
public class GetRecommendationRequest extends RecommendationBaseRequest {
  private static final String TAG = GetRecommendationRequest.class.getSimpleName();
  /**
   * May be null, in which case only the bare endpoint path is returned.
   */
  private RecommendationRequestParcelable recommendationRequest;

  public GetRecommendationRequest(RecommendationRequestParcelable request) {
    recommendationRequest = request;
  }

  @Override
  protected String getRequestPath() {
    // Pairs are appended in a fixed order: the first gets '?' and each later one gets '&'. For
    // example, only categories A and B plus a limit of 5 give
    // /inflight/services/recommendation/v1/get_recommendations?category_list=… followed by
    // &request_limit=5.
    StringBuilder pathBuilder = new StringBuilder();
    pathBuilder.append("/inflight/services/recommendation/v1/get_recommendations");

    StringBuilder queryParamBuilder = new StringBuilder();

    if (recommendationRequest != null) {
      if (recommendationRequest.getContentType() != null && !recommendationRequest.getContentType().isEmpty()) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("content_type=")
            .append(recommendationRequest.getContentType());
      }

      // Null or empty lists add nothing; otherwise the entries are joined by
      // getCommaSeparatedList.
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

      // Only a positive limit is sent, so 0 drops the pair here, while the similar and trending
      // requests send request_limit=0.
      if (recommendationRequest.getMediaResponseLimit() > 0) {
        queryParamBuilder.append(queryParamBuilder.length() == 0 ? "?" : "&")
            .append("request_limit=")
            .append(recommendationRequest.getMediaResponseLimit());
      }

      // A negative rating is the only way to leave max_rating out.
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
