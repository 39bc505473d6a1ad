/*
 * Declares the Retrofit endpoints of the onboard content service; each method yields a Call that
 * the caller enqueues or executes, and most of them send the token in the x-auth-token header. GET
 * methods fix the Accept media type and POST methods fix the Content-Type, versioned at 2.0 or 2.1
 * through the constants below. Content, metadata, playback, statistics and search paths sit under
 * api/. requestMpd, requestProvision and requestKeys instead take their address at call time and
 * return the raw ResponseBody.
 */
package com.valnovia.android.entertainment.onboard.client.internal;

import okhttp3.ResponseBody;

import com.valnovia.android.entertainment.onboard.client.entity.Ad;
import com.valnovia.android.entertainment.onboard.client.entity.AgeRatings;
import com.valnovia.android.entertainment.onboard.client.entity.Audio;
import com.valnovia.android.entertainment.onboard.client.entity.Category;
import com.valnovia.android.entertainment.onboard.client.entity.CustomStat;
import com.valnovia.android.entertainment.onboard.client.entity.Genre;
import com.valnovia.android.entertainment.onboard.client.entity.HtmlBundle;
import com.valnovia.android.entertainment.onboard.client.entity.Info;
import com.valnovia.android.entertainment.onboard.client.entity.Items;
import com.valnovia.android.entertainment.onboard.client.entity.Languages;
import com.valnovia.android.entertainment.onboard.client.entity.MovingMap;
import com.valnovia.android.entertainment.onboard.client.entity.Playback;
import com.valnovia.android.entertainment.onboard.client.entity.PlayerConfig;
import com.valnovia.android.entertainment.onboard.client.entity.PreRoll;
import com.valnovia.android.entertainment.onboard.client.entity.SearchResult;
import com.valnovia.android.entertainment.onboard.client.entity.Sort;
import com.valnovia.android.entertainment.onboard.client.entity.Stat;
import com.valnovia.android.entertainment.onboard.client.entity.Video;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OnboardApi {

  /**
   * Query and path keys shared by several endpoints; UID must match the {uid} placeholder in the
   * path templates.
   */
  String SORT = "sort";
  String UID = "uid";

  String ACCEPT_HEADER_2_0 =
      "Accept: application/vnd.valnovia.ife.v2.0+json;charset=UTF-8";
  String CONTENT_TYPE_HEADER_2_0 =
      "Content-Type: application/vnd.valnovia.ife.v2.0+json;charset=UTF-8";
  String ACCEPT_HEADER_2_1 =
      "Accept: application/vnd.valnovia.ife.v2.1+json;charset=UTF-8";
  String CONTENT_TYPE_HEADER_2_1 =
      "Content-Type: application/vnd.valnovia.ife.v2.1+json;charset=UTF-8";

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/info")
  Call<Info> getInfo(@Header("x-auth-token") String token);

  /**
   * A leading slash makes Retrofit resolve this path from the host root and drop any path in the
   * base URL. Paths without one, such as api/info, are added after the base URL's path.
   */
  @Headers(ACCEPT_HEADER_2_0)
  @GET("/api/content/ads")
  Call<Items<Ad>> getAds(@Header("x-auth-token") String token);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("/api/content/audio")
  Call<Items<Audio>> getAudio(@Header("x-auth-token") String token,
      @Query("categoryUid") String categoryUid,
      @Query("genreUid") String genreUid,
      @Query(SORT) Sort sort);

  /**
   * Overloads the list call above; Retrofit fills the {uid} segment from audioItemUid and
   * URL-encodes it.
   */
  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/audio/{uid}")
  Call<Audio> getAudio(@Header("x-auth-token") String token,
      @Path(UID) String audioItemUid);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/audio/categories")
  Call<Category> getAudioCategories(@Header("x-auth-token") String token,
      @Query(SORT) Sort sort);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/audio/genres")
  Call<Items<Genre>> getAudioGenres(@Header("x-auth-token") String token,
      @Query(SORT) Sort sort);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/audio/playback")
  Call<Playback> getAudioPlayback(@Header("x-auth-token") String token,
      @Query("audioUid") String audioUid);

  @Headers(ACCEPT_HEADER_2_1)
  @GET("api/content/htmlbundles")
  Call<Items<HtmlBundle>> getHtmlBundles(@Header("x-auth-token") String token,
      @Query("categoryUid") String categoryUid,
      @Query(SORT) Sort sort);

  @Headers(ACCEPT_HEADER_2_1)
  @GET("api/content/htmlbundles/{uid}")
  Call<HtmlBundle> getHtmlBundle(@Header("x-auth-token") String token,
      @Path(UID) String htmlBundleUid);

  @Headers(ACCEPT_HEADER_2_1)
  @GET("api/content/htmlbundles/categories")
  Call<Category> getHtmlBundleCategories(@Header("x-auth-token") String token,
      @Query(SORT) Sort sort);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/movingmap")
  Call<MovingMap> getMovingMap(@Header("x-auth-token") String token);

  /**
   * Age ratings and languages are fetched without the x-auth-token header.
   */
  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/meta/ageratings")
  Call<AgeRatings> getAgeRatings();

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/meta/languages")
  Call<Languages> getLanguages();

  /**
   * ageRating is a fourth filter beside category, genre and sort; each one is dropped from the
   * query when it is null.
   */
  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/videos")
  Call<Items<Video>> getVideos(@Header("x-auth-token") String token,
      @Query("categoryUid") String categoryUid,
      @Query("genreUid") String genreUid,
      @Query("ageRating") String ageRating,
      @Query(SORT) Sort sort);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/videos/{uid}")
  Call<Video> getVideo(@Header("x-auth-token") String token,
      @Path(UID) String videoItemUid);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/videos/categories")
  Call<Category> getVideoCategories(@Header("x-auth-token") String token,
      @Query(SORT) Sort sort);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/videos/genres")
  Call<Items<Genre>> getVideoGenres(@Header("x-auth-token") String token,
      @Query(SORT) Sort sort);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/videos/playback")
  Call<Playback> getVideoPlayback(@Header("x-auth-token") String token,
      @Query("videoUid") String videoUid);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/videos/{uid}/prerolls")
  Call<Items<PreRoll>> getPreRolls(@Header("x-auth-token") String token,
      @Path(UID) String videoUid);

  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/player/config")
  Call<PlayerConfig> getPlayerConfig(@Header("x-auth-token") String token);

  /**
   * The stats POSTs wrap their payload in Items and expect no body back, hence Call<Void>.
   */
  @Headers(CONTENT_TYPE_HEADER_2_0)
  @POST("/api/stats/content-usage")
  Call<Void> postStats(@Header("x-auth-token") String token,
      @Body Items<Stat> stats);

  @Headers(CONTENT_TYPE_HEADER_2_1)
  @POST("/api/stats/player/events")
  Call<Void> postPlayerEvents(@Header("x-auth-token") String token,
      @Body Items<PlayerEvent> playerEvents);

  @Headers(CONTENT_TYPE_HEADER_2_0)
  @POST("/api/stats/custom-events")
  Call<Void> postCustomStats(@Header("x-auth-token") String token,
      @Body Items<CustomStat> customStats);

  /**
   * from and size are primitive ints, so unlike the nullable filters they are always sent as query
   * parameters.
   */
  @Headers(ACCEPT_HEADER_2_0)
  @GET("api/content/search")
  Call<SearchResult> search(@Header("x-auth-token") String token,
      @Query("query") String query,
      @Query("from") int from,
      @Query("size") int size);

  @GET
  Call<ResponseBody> requestMpd(@Header("x-auth-token") String token, @Url String url);

  @POST
  Call<ResponseBody> requestProvision(@Header("x-auth-token") String token,
      @Url String url);

  /**
   * The request body is serialised by the converter Retrofit was built with, and the reply is left
   * raw for the caller to parse.
   */
  @POST
  Call<ResponseBody> requestKeys(@Header("x-auth-token") String token, @Url String url,
      @Body WidevineRequestBody widevineRequestBody);

}
