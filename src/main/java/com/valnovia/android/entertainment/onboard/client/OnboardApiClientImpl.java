/*
 * Implements the client by forwarding each method to the Retrofit OnboardApi proxy. Every call
 * except getAgeRatings and getLanguages passes SessionInfo.getToken() as its first argument.
 * Asynchronous methods enqueue the Call and adapt the caller's callback: VseCallback for typed
 * results, NullableVseCallback for Void posts, and VideoItemCallback for a single video. Blocking
 * methods call execute() and return body(), which is null when the server answers with a
 * non-success status. Network failures reach the caller as an IOException.
 */
package com.valnovia.android.entertainment.onboard.client;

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
import com.valnovia.android.entertainment.onboard.client.internal.NullableVseCallback;
import com.valnovia.android.entertainment.onboard.client.internal.OnboardApi;
import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;
import com.valnovia.android.entertainment.onboard.client.internal.VideoItemCallback;
import com.valnovia.android.entertainment.onboard.client.internal.VseCallback;
import com.valnovia.android.entertainment.onboard.client.internal.WidevineRequestBody;
import com.valnovia.android.entertainment.util.SessionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import retrofit2.Call;

class OnboardApiClientImpl implements OnboardApiClient {

    /**
     * Shared by all methods; a Retrofit Call can run only once, so each method asks the proxy for
     * a fresh one.
     */
    private final OnboardApi onboardApi;

    OnboardApiClientImpl(OnboardApi onboardApi) {
        this.onboardApi = onboardApi;
    }

    public void getAds(OnboardCallback<Items<Ad>> callback) {
        // The token is read at call time, so a token refreshed in SessionInfo applies to the next
        // request.
        final Call<Items<Ad>> api = onboardApi.getAds(SessionInfo.getToken());
        api.enqueue(new VseCallback<>(callback));
    }

    public void getAgeRatings(OnboardCallback<AgeRatings> callback) {
        // Sends no session token, unlike most other requests.
        onboardApi.getAgeRatings().enqueue(new VseCallback<>(callback));
    }

    public void getAudioCategories(Sort sort, OnboardCallback<Category> callback) {
        onboardApi.getAudioCategories(SessionInfo.getToken(), sort).enqueue(new VseCallback<>(callback));
    }

    public void getAudioGenres(Sort sort, OnboardCallback<Items<Genre>> callback) {
        onboardApi.getAudioGenres(SessionInfo.getToken(), sort).enqueue(new VseCallback<>(callback));
    }

    public void getAudioPlayback(String audioId, OnboardCallback<Playback> callback) {
        onboardApi.getAudioPlayback(SessionInfo.getToken(), audioId).enqueue(new VseCallback<>(callback));
    }

    public void getHtmlBundle(String montaraId, OnboardCallback<HtmlBundle> callback) {
        onboardApi.getHtmlBundle(SessionInfo.getToken(), montaraId).enqueue(new VseCallback<>(callback));
    }

    public void getHtmlBundleCategories(Sort sort, OnboardCallback<Category> callback) {
        onboardApi.getHtmlBundleCategories(SessionInfo.getToken(), sort).enqueue(new VseCallback<>(callback));
    }

    public void getHtmlBundles(String iconLibraryId, Sort sort, OnboardCallback<Items<HtmlBundle>> callback) {
        onboardApi.getHtmlBundles(SessionInfo.getToken(), iconLibraryId, sort).enqueue(new VseCallback<>(callback));
    }

    public void getInfo(OnboardCallback<Info> callback) {
        onboardApi.getInfo(SessionInfo.getToken()).enqueue(new VseCallback<>(callback));
    }

    public void getLanguages(OnboardCallback<Languages> callback) {
        // Sends no session token, like getAgeRatings.
        onboardApi.getLanguages().enqueue(new VseCallback<>(callback));
    }

    public void getMovingMap(OnboardCallback<MovingMap> callback) {
        onboardApi.getMovingMap(SessionInfo.getToken()).enqueue(new VseCallback<>(callback));
    }

    public PlayerConfig getPlayerConfig() throws IOException {
        // Returns null instead of throwing when the status is not a success, so callers must check
        // for null.
        return onboardApi.getPlayerConfig(SessionInfo.getToken()).execute().body();
    }

    public void getPreRolls(String mediaId, OnboardCallback<Items<PreRoll>> callback) {
        onboardApi.getPreRolls(SessionInfo.getToken(), mediaId).enqueue(new VseCallback<>(callback));
    }

    public void getVideo(String montaraId, OnboardCallback<Video> callback) {
        // Wraps the callback in VideoItemCallback rather than the generic VseCallback used for the
        // other typed results.
        onboardApi.getVideo(SessionInfo.getToken(), montaraId).enqueue(new VideoItemCallback(callback));
    }

    public void getVideoCategories(Sort sort, OnboardCallback<Category> callback) {
        onboardApi.getVideoCategories(SessionInfo.getToken(), sort).enqueue(new VseCallback<>(callback));
    }

    public void getVideoGenres(Sort sort, OnboardCallback<Items<Genre>> callback) {
        onboardApi.getVideoGenres(SessionInfo.getToken(), sort).enqueue(new VseCallback<>(callback));
    }

    public void getVideos(String categoryId, String genre, String coreField, Sort sort, OnboardCallback<Items<Video>> callback) {
        onboardApi.getVideos(SessionInfo.getToken(), categoryId, genre, coreField, sort).enqueue(new VseCallback<>(callback));
    }

    public void postStats(Items<Stat> statItems, NullableOnboardCallback<Void> callback) {
        // NullableVseCallback is used because the Void body of a post carries no value.
        onboardApi.postStats(SessionInfo.getToken(), statItems).enqueue(new NullableVseCallback<>(callback));
    }

    public void postCustomStats(Items<CustomStat> statItems, NullableOnboardCallback<Void> callback) {
        onboardApi.postCustomStats(SessionInfo.getToken(), statItems).enqueue(new NullableVseCallback<>(callback));
    }

    public void postPlayerEvents(Items<PlayerEvent> eventItems, NullableOnboardCallback<Void> callback) {
        onboardApi.postPlayerEvents(SessionInfo.getToken(), eventItems).enqueue(new NullableVseCallback<>(callback));
    }

    public Playback getVideoPlayback(String videoId) throws IOException {
        // Blocking twin of the callback overload below, which builds the same request but enqueues
        // it.
        return onboardApi.getVideoPlayback(SessionInfo.getToken(), videoId).execute().body();
    }

    public void getVideoPlayback(String videoId, OnboardCallback<Playback> callback) {
        onboardApi.getVideoPlayback(SessionInfo.getToken(), videoId).enqueue(new VseCallback<>(callback));
    }

    public void search(String query, int numResults, int page, OnboardCallback<SearchResult> callback) {
        // Arguments after the token are forwarded to the proxy in the order they are received.
        onboardApi.search(SessionInfo.getToken(), query, numResults, page).enqueue(new VseCallback<>(callback));
    }

    @Override
    public void getAudio(String query, String categoryId, Sort sort, OnboardCallback<Items<Audio>> callback) {
        // Forwards the query, category and sort along with the token. The one-id overload below
        // fetches a single Audio item instead.
        onboardApi.getAudio(SessionInfo.getToken(), query, categoryId, sort).enqueue(new VseCallback<>(callback));
    }

    @Override
    public void getAudio(String audioId, OnboardCallback<Audio> callback) {
        onboardApi.getAudio(SessionInfo.getToken(), audioId).enqueue(new VseCallback<>(callback));
    }

    public ResponseBody requestProvision(String authToken) throws IOException {
        // The argument is sent together with the session token; the raw body is returned to the
        // caller without parsing.
        return onboardApi.requestProvision(SessionInfo.getToken(), authToken).execute().body();
    }

    public InputStream requestMpd(String mpdUrl) throws IOException {
        // The call runs synchronously on the calling thread.
        ResponseBody body = onboardApi.requestMpd(SessionInfo.getToken(), mpdUrl).execute().body();
        // A null body, for example from a non-success status, becomes a NullPointerException here
        // instead of a null stream being returned.
        Objects.requireNonNull(body);
        // The stream stays tied to the response, so the caller must close it to free the
        // connection.
        return body.byteStream();
    }

    public ResponseBody requestKeys(String materialiserAuthToken, WidevineRequestBody body) throws IOException {
        // Sends both the session token and the given token with the Widevine request body, and
        // returns the raw key response for the caller to read and close.
        return onboardApi.requestKeys(SessionInfo.getToken(), materialiserAuthToken, body).execute().body();
    }

}
