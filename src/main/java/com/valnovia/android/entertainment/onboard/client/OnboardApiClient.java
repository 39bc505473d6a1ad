/*
 * Declares the Onboard API client: a few blocking calls that throw IOException, and many
 * asynchronous calls that report through callbacks. The nested Builder puts together an OkHttp
 * client, a Gson set up with the package's type adapter factory and Video deserializer, and a
 * Retrofit instance rooted at the host name. It then wraps the generated OnboardApi proxy in
 * OnboardApiClientImpl. Both builder setters are optional, because build fills in a default for
 * any value still null.
 */
package com.valnovia.android.entertainment.onboard.client;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import com.valnovia.android.entertainment.onboard.client.internal.OnboardApi;
import com.valnovia.android.entertainment.onboard.client.internal.OnboardTypeAdapterFactory;
import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;
import com.valnovia.android.entertainment.onboard.client.internal.VideoDeserializer;
import com.valnovia.android.entertainment.onboard.client.internal.WidevineRequestBody;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point for interaction with Onboard api
 */
public interface OnboardApiClient {

    /**
     * Blocks the calling thread until the response arrives and returns the parsed body, which
     * Retrofit gives as null for a non-success status.
     */
    PlayerConfig getPlayerConfig() throws IOException;

    Playback getVideoPlayback(String videoId) throws IOException;

    ResponseBody requestProvision(String mpd) throws IOException;

    /**
     * Returns a raw body stream that the caller owns; closing it releases the underlying
     * connection.
     */
    InputStream requestMpd(String mpd) throws IOException;

    /**
     * Returns the raw ResponseBody unparsed, so the caller reads it and must close it.
     */
    ResponseBody requestKeys(String authToken, WidevineRequestBody requestBody) throws IOException;

    /**
     * Asynchronous: the request is enqueued and its outcome is delivered later through the
     * callback.
     */
    void getAds(OnboardCallback<Items<Ad>> callback);

    void getAgeRatings(OnboardCallback<AgeRatings> callback);

    void getInfo(OnboardCallback<Info> callback);

    /**
     * Post calls take a NullableOnboardCallback because a Void result has no non-null value to
     * deliver.
     */
    void postStats(Items<Stat> statItems, NullableOnboardCallback<Void> callback);

    void postCustomStats(Items<CustomStat> statItems, NullableOnboardCallback<Void> callback);

    void getLanguages(OnboardCallback<Languages> callback);

    void getMovingMap(OnboardCallback<MovingMap> callback);

    void getPreRolls(String mediaId, OnboardCallback<Items<PreRoll>> callback);

    void getHtmlBundle(String bundleId, OnboardCallback<HtmlBundle> callback);

    void getHtmlBundleCategories(Sort sort, OnboardCallback<Category> callback);

    void getHtmlBundles(String categoryId, Sort sort, OnboardCallback<Items<HtmlBundle>> callback);

    /**
     * Overloaded with the four-argument getAudio below; the two are told apart by argument count
     * and types.
     */
    void getAudio(String audioId, OnboardCallback<Audio> callback);

    void getAudio(String query, String categoryId, Sort sort, OnboardCallback<Items<Audio>> callback);

    void getAudioPlayback(String audioId, OnboardCallback<Playback> callback);

    void getAudioCategories(Sort sort, OnboardCallback<Category> callback);

    void getAudioGenres(Sort sort, OnboardCallback<Items<Genre>> callback);

    void getVideo(String videoId, OnboardCallback<Video> callback);

    void getVideoCategories(Sort sort, OnboardCallback<Category> callback);

    void getVideoGenres(Sort sort, OnboardCallback<Items<Genre>> callback);

    void getVideos(String query, String categoryId, String fields, Sort sort, OnboardCallback<Items<Video>> callback);

    void getVideoPlayback(String videoId, OnboardCallback<Playback> callback);

    void postPlayerEvents(Items<PlayerEvent> eventItems, NullableOnboardCallback<Void> callback);

    void search(String query, int page, int startIndex, OnboardCallback<SearchResult> callback);


    final class Builder {

        /**
         * Becomes the Retrofit base URL; Retrofit rejects a URL whose path does not end with a
         * slash.
         */
        private final String hostName;
        /**
         * Null until withOkHttpClient is called; build then creates a plain default client.
         */
        private OkHttpClient okHttpClient;
        /**
         * Null until withGson is called; build then creates the Gson configured for Onboard
         * entities.
         */
        private Gson gson;

        public Builder(String hostName) {
            this.hostName = hostName;
        }

        public Builder withOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        /**
         * A supplied Gson replaces the default one entirely, so the Onboard type adapters and the
         * Video deserializer are not added to it.
         */
        public Builder withGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        /**
         * Defaults are written back into the builder fields, so calling build again reuses the
         * same OkHttpClient and Gson instances.
         */
        public OnboardApiClient build() {
            if (okHttpClient == null) okHttpClient = new OkHttpClient.Builder().build();
            if (gson == null) {
                gson = new GsonBuilder()
                        .registerTypeAdapterFactory(OnboardTypeAdapterFactory.create())
                        .registerTypeAdapter(Video.class, new VideoDeserializer())
                        .create();
            }

            Retrofit build = new Retrofit.Builder()
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(hostName).build();
            // Retrofit generates the OnboardApi implementation from its annotated method
            // declarations.
            OnboardApi onboardApi = build.create(OnboardApi.class);
            return new OnboardApiClientImpl(onboardApi);
        }

    }

}
