/*
 * Implements the public entertainment client mostly by forwarding each call to an onboard API
 * client. The constructor builds a dependency component through the abstract createComponent and
 * then hands it to the abstract inject. Nothing else in this class assigns the fields, so every
 * method relies on inject having set them. The asynchronous video, audio and pre-roll fetches wrap
 * the caller's callback so that a successful response is first cached in the player events
 * processor. Server changes reported through onServerChanged go to that processor and also start
 * or stop the STOMP websocket.
 */
package com.valnovia.android.entertainment;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.content.Context;
import android.net.Uri;

import com.valnovia.android.entertainment.di.component.ClientComponent;
import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.entertainment.network.CurrencyInterceptor;
import com.valnovia.android.entertainment.network.LanguageInterceptor;
import com.valnovia.android.entertainment.network.OnServerChangedListener;
import com.valnovia.android.entertainment.onboard.client.NullableOnboardCallback;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;
import com.valnovia.android.entertainment.onboard.client.OnboardCallback;
import com.valnovia.android.entertainment.onboard.client.entity.Ad;
import com.valnovia.android.entertainment.onboard.client.entity.AgeRatings;
import com.valnovia.android.entertainment.onboard.client.entity.Audio;
import com.valnovia.android.entertainment.onboard.client.entity.Category;
import com.valnovia.android.entertainment.onboard.client.entity.CustomStat;
import com.valnovia.android.entertainment.onboard.client.entity.EventType;
import com.valnovia.android.entertainment.onboard.client.entity.Genre;
import com.valnovia.android.entertainment.onboard.client.entity.HtmlBundle;
import com.valnovia.android.entertainment.onboard.client.entity.Info;
import com.valnovia.android.entertainment.onboard.client.entity.Items;
import com.valnovia.android.entertainment.onboard.client.entity.Language;
import com.valnovia.android.entertainment.onboard.client.entity.Languages;
import com.valnovia.android.entertainment.onboard.client.entity.MediaType;
import com.valnovia.android.entertainment.onboard.client.entity.MovingMap;
import com.valnovia.android.entertainment.onboard.client.entity.Playback;
import com.valnovia.android.entertainment.onboard.client.entity.PlayerConfig;
import com.valnovia.android.entertainment.onboard.client.entity.PreRoll;
import com.valnovia.android.entertainment.onboard.client.entity.SearchResult;
import com.valnovia.android.entertainment.onboard.client.entity.Sort;
import com.valnovia.android.entertainment.onboard.client.entity.Stat;
import com.valnovia.android.entertainment.onboard.client.entity.Video;
import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;
import com.valnovia.android.entertainment.onboard.client.internal.WidevineRequestBody;
import com.valnovia.android.entertainment.player.analytics.PlayerEventsProcessor;
import com.valnovia.android.entertainment.util.VseLog;
import com.valnovia.android.stomp.Connection;
import com.valnovia.android.stomp.StompClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Currency;
import java.util.List;

/**
 * Kept abstract so that a subclass supplies component creation and injection; create always
 * returns ValnoviaEntertainmentClientImpl.
 */
public abstract class AbstractValnoviaEntertainmentClient
        implements ValnoviaEntertainmentClient, OnServerChangedListener {

    /**
     * Null until inject runs; each forwarding method dereferences it without a check.
     */
    OnboardApiClient onboardApiClient;
    /**
     * add appends and remove drops one matching entry as List defines them; the concrete list, and
     * so its thread behaviour, comes from injection.
     */
    List<RealTimeListener> realTimeListeners;
    /**
     * Its connection state is read and changed only in onServerChanged.
     */
    StompClient stompClient;
    LanguageInterceptor languageInterceptor;
    CurrencyInterceptor currencyInterceptor;
    /**
     * Receives player events, caches playback and pre-roll responses by uid, and is told the
     * current server id.
     */
    PlayerEventsProcessor playerEventsProcessor;
    VseLog vseLog;

    /**
     * Static factory that hides the concrete class; the arguments pass unchanged to the
     * constructor chain.
     */
    static ValnoviaEntertainmentClient create(Context context, String serverHost, int logLevel,
                                            boolean isDebug) {
        return new ValnoviaEntertainmentClientImpl(context, serverHost, logLevel, isDebug);
    }

    /**
     * Both abstract methods run inside this constructor, before a subclass's own field
     * initializers, so they must not depend on subclass instance state; createComponent has to
     * come first because inject consumes its result.
     */
    AbstractValnoviaEntertainmentClient(Context context, String serverHost, int logLevel,
                                      boolean isDebug) {
        ClientComponent component = createComponent(context, serverHost, logLevel, isDebug);
        inject(component);
    }

    /**
     * The returned component goes only to inject and is not stored by this class.
     */
    abstract ClientComponent createComponent(Context context, String serverHost, int logLevel,
                                             boolean isDebug);

    /**
     * Has to assign the fields above; any field left null fails with a NullPointerException on
     * first use.
     */
    abstract void inject(ClientComponent clientComponent);

    ///////////////////////////////////////////////////////////////////////////
    // Onboard API
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void addPlayerEvent(AnalyticsListener.EventTime source, Uri uri, EventType eventType, Exception exception) {
        // Forwarded synchronously on the caller's thread, with the exception passed as given,
        // which may be null.
        playerEventsProcessor.addPlayerEvent(source, uri, eventType, exception);
    }

    @Override
    public Playback getVideoPlayback(String uid) throws IOException {
        // Blocking variant: unlike the callback version, it does not cache the response in
        // playerEventsProcessor, and an IOException propagates to the caller.
        return onboardApiClient.getVideoPlayback(uid);
    }

    @Override
    public void getVideoPlayback(final String uid, final OnboardCallback<Playback> callback) {
        // The caller's callback is wrapped so that the playback is cached under uid as a video
        // item before the caller sees it; errors pass through unchanged.
        onboardApiClient.getVideoPlayback(uid, new OnboardCallback<Playback>() {
            @Override
            public void onSuccess(Playback response) {
                // Runs before callback.onSuccess, so if caching throws, the caller's onSuccess is
                // never reached.
                playerEventsProcessor.cacheMedia(uid, response, MediaType.VIDEO_ITEM);
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void getAudioPlayback(final String uid, final OnboardCallback<Playback> callback) {
        // Same wrapping as the video fetch, but the playback is cached as an audio item.
        onboardApiClient.getAudioPlayback(uid, new OnboardCallback<Playback>() {
            @Override
            public void onSuccess(Playback response) {
                playerEventsProcessor.cacheMedia(uid, response, MediaType.AUDIO_ITEM);
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void getPreRolls(final String videoUid, final OnboardCallback<Items<PreRoll>> callback) {
        onboardApiClient.getPreRolls(videoUid, new OnboardCallback<Items<PreRoll>>() {
            @Override
            public void onSuccess(Items<PreRoll> response) {
                // The pre-roll list is cached under the video's uid; response is dereferenced
                // here, so a null success response would throw before the caller is notified.
                playerEventsProcessor.cacheMedia(videoUid, response.items());
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void postStats(Items<Stat> stats, NullableOnboardCallback<Void> callback) {
        // The three post methods take a NullableOnboardCallback and pass it through untouched,
        // with no caching on success.
        onboardApiClient.postStats(stats, callback);
    }

    @Override
    public void postPlayerEvents(Items<PlayerEvent> playerEvents,
                                 NullableOnboardCallback<Void> callback) {
        onboardApiClient.postPlayerEvents(playerEvents, callback);
    }

    @Override
    public void postCustomStats(Items<CustomStat> stats, NullableOnboardCallback<Void> callback) {
        onboardApiClient.postCustomStats(stats, callback);
    }

    @Override
    public void setLanguage(Language language) {
        // Only updates the interceptor; no request is made here.
        languageInterceptor.setLanguage(language);
    }

    @Override
    public void setCurrency(Currency currency) {
        currencyInterceptor.setCurrency(currency);
    }

    @Override
    public PlayerConfig getPlayerConfig() throws IOException {
        return onboardApiClient.getPlayerConfig();
    }

    @Override
    public InputStream requestMpd(String url) throws IOException {
        return onboardApiClient.requestMpd(url);
    }

    @Override
    public byte[] requestKeys(String url, WidevineRequestBody widevineRequestBody) throws IOException {
        // bytes() reads the whole key response into memory before returning, so the call blocks
        // until the body is complete.
        return onboardApiClient.requestKeys(url, widevineRequestBody).bytes();
    }

    @Override
    public byte[] requestProvision(String provisionUrl) throws IOException {
        // Same full read into a byte array as requestKeys, for the provisioning response.
        return onboardApiClient.requestProvision(provisionUrl).bytes();
    }

    @Override
    public void getMovingMap(OnboardCallback<MovingMap> callback) {
        onboardApiClient.getMovingMap(callback);
    }

    @Override
    public void getHtmlBundles(String uid, Sort sort, OnboardCallback<Items<HtmlBundle>> callback) {
        onboardApiClient.getHtmlBundles(uid, sort, callback);
    }

    @Override
    public void getHtmlBundle(String uid, OnboardCallback<HtmlBundle> callback) {
        onboardApiClient.getHtmlBundle(uid, callback);
    }

    @Override
    public void addRealTimeListener(RealTimeListener listener) {
        // No duplicate check is made here; registering the same listener twice adds two entries if
        // the injected list allows it.
        realTimeListeners.add(listener);
    }

    @Override
    public void removeRealTimeListener(RealTimeListener listener) {
        realTimeListeners.remove(listener);
    }

    @Override
    public void getAudio(String uid, OnboardCallback<Audio> callback) {
        onboardApiClient.getAudio(uid, callback);
    }

    @Override
    public void getAudio(String categoryUid, String genreUid, Sort sort, OnboardCallback<Items<Audio>> callback) {
        onboardApiClient.getAudio(categoryUid, genreUid, sort, callback);
    }

    @Override
    public void getVideos(String categoryUid, String genreUid, String filter, Sort sort, OnboardCallback<Items<Video>> callback) {
        onboardApiClient.getVideos(categoryUid, genreUid, filter, sort, callback);
    }

    @Override
    public void getVideoGenres(Sort sort, OnboardCallback<Items<Genre>> callback) {
        onboardApiClient.getVideoGenres(sort, callback);
    }

    @Override
    public void getAudioGenres(Sort sort, OnboardCallback<Items<Genre>> callback) {
        onboardApiClient.getAudioGenres(sort, callback);
    }

    @Override
    public void search(String query, int limit, int page, OnboardCallback<SearchResult> callback) {
        onboardApiClient.search(query, limit, page, callback);
    }

    @Override
    public void getVideoCategories(Sort sort, OnboardCallback<Category> callback) {
        onboardApiClient.getVideoCategories(sort, callback);
    }

    @Override
    public void getAudioCategories(Sort sort, OnboardCallback<Category> callback) {
        onboardApiClient.getAudioCategories(sort, callback);
    }

    @Override
    public void getHtmlBundleCategories(Sort sort, OnboardCallback<Category> callback) {
        onboardApiClient.getHtmlBundleCategories(sort, callback);
    }

    @Override
    public void getVideo(String uid, OnboardCallback<Video> callback) {
        onboardApiClient.getVideo(uid, callback);
    }

    @Override
    public VseLog logger() {
        // Returns the injected logger, which is null if inject did not set it.
        return vseLog;
    }

    @Override
    public void getLanguages(OnboardCallback<Languages> callback) {
        onboardApiClient.getLanguages(callback);
    }

    @Override
    public void getAgeRatings(OnboardCallback<AgeRatings> callback) {
        onboardApiClient.getAgeRatings(callback);
    }

    @Override
    public void getInfo(OnboardCallback<Info> callback) {
        onboardApiClient.getInfo(callback);
    }

    @Override
    public void getAds(OnboardCallback<Items<Ad>> callback) {
        onboardApiClient.getAds(callback);
    }

    /**
     * Runs setServer first for every id. Only "onboard", "ground" and "unknown" change the
     * websocket, and any other id leaves it as it is. A null id passes setServer and then throws a
     * NullPointerException in the string switch.
     */
    @Override
    public void onServerChanged(String serverId) {
        // Set server on Player Event processor
        playerEventsProcessor.setServer(serverId);

        // The state is read once, and the checks below use this snapshot.
        int connection = stompClient.getConnection();

        // Change websocket connection status
        switch (serverId) {
            // For example, DISCONNECTED leads to connect(), while CONNECTED or CONNECTING does
            // nothing, so a second connection attempt is not started.
            case "onboard":
                // Start the websocket connection if it was off previously
                if (connection != Connection.CONNECTED && connection != Connection.CONNECTING) {
                    stompClient.connect();
                }
                break;
            // Disconnect the websocket if it is still up while we are on the ground
            case "ground":
            case "unknown":
                // For example, CONNECTED or CONNECTING leads to disconnect(), while DISCONNECTED
                // or DISCONNECTING is left alone, so a repeated "ground" report does not
                // disconnect twice.
                if (connection != Connection.DISCONNECTED && connection != Connection.DISCONNECTING) {
                    stompClient.disconnect();
                }
                break;
        }


    }
}
