package com.valnovia.android.entertainment;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.net.Uri;

import com.valnovia.android.entertainment.event.RealTimeListener;
import com.valnovia.android.entertainment.onboard.client.NullableOnboardCallback;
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
import com.valnovia.android.entertainment.util.VseLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Currency;

public interface ValnoviaEntertainmentClient {

    /**
     * Returns information of the media serviced by configured Onboard instance.
     * @param callback {@link Info}.
     */
    void getInfo(OnboardCallback<Info> callback);

    /**
     * Register an interest in asynchronous updates from the server.
     * @param listener The {@link RealTimeListener} that receives updates
     */
    void addRealTimeListener(RealTimeListener listener);

    /**
     * Remove a previously registered {@link RealTimeListener}
     * @param listener the {@link RealTimeListener} to remove
     */
    void removeRealTimeListener(RealTimeListener listener);

    /**
     * Returns video categories configured on Onboard server instance.
     * @param sort {@link Sort} sorting order.
     * @param callback {@link Category} Genres.
     */
    void getVideoCategories(final Sort sort, OnboardCallback<Category> callback);

    /**
     * Returns video genres configured on Onboard server instance.
     * @param sort {@link Sort} sorting order.
     * @param callback List of {@link Genre}.
     */
    void getVideoGenres(final Sort sort, OnboardCallback<Items<Genre>> callback);

    /**
     * Returns video items configured on Onboard server instance.
     * @param categoryId Category genre to search in.
     * @param query Query string.
     * @param sort {@link Sort} sorting order.
     * @param callback {@link Video} List of {@link Video}.
     */
    void getVideos(String categoryId, String genreId, String query, final Sort sort, OnboardCallback<Items<Video>> callback);

    /**
     * Return a specific video configured on Onboard server instance.
     * @param videoId id of {@link Video}.
     * @param callback {@link Video}.
     */
    void getVideo(final String videoId, OnboardCallback<Video> callback);

    /**
     * Returns a video playback configured on Onboard server instance.
     * @param videoId id of {@link Video}.
     * @return {@link Playback}.
     * @throws IOException
     */
    Playback getVideoPlayback(final String videoId) throws IOException;

    /**
     * Returns a video playback configured on Onboard server instance.
     * @param videoId id of {@link Video}.
     * @param callback {@link Playback}.
     */
    void getVideoPlayback(final String videoId, OnboardCallback<Playback> callback);
    
    /**
     * Returns html bundle categories configured on Onboard server instance.
     * @param sort {@link Sort} sorting order.
     * @param callback {@link Category}.
     */
    void getHtmlBundleCategories(final Sort sort, OnboardCallback<Category> callback);
    
    /**
     * Returns html bundles configured on Onboard server instance.
     * @param categoryId category genre to search in.
     * @param sort {@link Sort} sorting order.
     * @param callback List of {@link HtmlBundle}.
     */
    void getHtmlBundles(String categoryId, final Sort sort, OnboardCallback<Items<HtmlBundle>> callback);
    
    /**
     * Returns a specific html bundle configured on Onboard server instance.
     * @param htmlBundleId id of {@link HtmlBundle}.
     * @param callback {@link HtmlBundle}.
     */
    void getHtmlBundle(final String htmlBundleId, OnboardCallback<HtmlBundle> callback);
    
    /**
     * Returns audio categories configured on Onboard server instance.
     * @param sort The {@link Sort} order.
     * @param callback {@link com.valnovia.android.entertainment.onboard.client.entity.Category}.
     */
    void getAudioCategories(final Sort sort, OnboardCallback<Category> callback);

    /**
     * Returns audio genres configured on Onboard server instance.
     * @param sort The {@link Sort} order.
     * @param callback List of {@link Genre}.
     */
    void getAudioGenres(final Sort sort, OnboardCallback<Items<Genre>> callback);

    /**
     * Returns audio items configured on Onboard server instance.
     * @param categoryId Category of items.
     * @param genreId Genre of items.
     * @param sort {@link Sort}.
     * @param callback {@link Audio} List of {@link Audio}.
     */
    void getAudio(final String categoryId, final String genreId, final Sort sort, OnboardCallback<Items<Audio>> callback);

    /**
     * Returns a specific audio configured on Onboard server instance.
     * @param audioId id of {@link Audio}.
     * @param callback {@link Audio}.
     */
    void getAudio(String audioId, OnboardCallback<Audio> callback);

    /**
     * Returns a audio playback configured on Onboard server instance.
     * @param audioId id of {@link Audio}.
     * @param callback {@link Playback}.
     */
    void getAudioPlayback(final String audioId, OnboardCallback<Playback> callback);

    /**
     * Returns ads configured on Onboard server instance.
     * @param callback {@link Items} of ads.
     */
    void getAds(OnboardCallback<Items<Ad>> callback);

    /**
     * Returns pre-rolls configured on Onboard server instance.
     * @param videoId id of {@link Video}.
     * @param callback {@link Items} of pre-rolls.
     */
    void getPreRolls(String videoId, OnboardCallback<Items<PreRoll>> callback);

    /**
     * Returns moving map data from Onboard server instance.
     * @param callback MovingMap object.
     */
    void getMovingMap(OnboardCallback<MovingMap> callback);

    /**
     * Returns supported languages as configured on the Onboard server instance.
     * @param callback {@link Languages}
     */
    void getLanguages(OnboardCallback<Languages> callback);

    /**
     * Searches content on Onboard server instance.
     * @param query query string.
     * @param offset offset of the first item to return.
     * @param limit maximum number of items to return.
     * @param callback {@link SearchResult}
     */
    void search(String query, int offset, int limit, OnboardCallback<SearchResult> callback);

    /**
     * Returns age ratings from Onboard server instance.
     * @param callback {@link AgeRatings}
     */
    void getAgeRatings(OnboardCallback<AgeRatings> callback);

    /**
     * Change the current language
     * @param language {@link Language}
     */
    void setLanguage(Language language);

    /**
     * Change current currency
     * @param currency {@link Currency}
     * @see Currency
     */
    void setCurrency(Currency currency);

    /**
     * Returns the player configuration.
     */
    PlayerConfig getPlayerConfig() throws IOException;

    /**
     * Add player events.
     * @param player player analytics data
     * @param object media {@link Uri}
     * @param event {@link EventType}
     * @param exception thrown exception
     */
    void addPlayerEvent(AnalyticsListener.EventTime player, Uri object, EventType event, Exception exception);

    /**
     * Posts player events batch.
     * @param events list of {@link PlayerEvent}
     * @param callback {@link NullableOnboardCallback}
     * @see PlayerEvent
     */
    void postPlayerEvents(Items<PlayerEvent> events, NullableOnboardCallback<Void> callback);

    /**
     * Posts statistics batch.
     * @param stats list of {@link Stat}
     * @param callback {@link NullableOnboardCallback}
     * @see Stat
     */
    void postStats(Items<Stat> stats, NullableOnboardCallback<Void> callback);

    /**
     * Posts custom statistics batch.
     * @param customStats list of {@link CustomStat}
     * @param callback {@link NullableOnboardCallback}
     */
    void postCustomStats(Items<CustomStat> customStats, NullableOnboardCallback<Void> callback);

    /**
     * Requests mpd.
     * @param url to request mpd
     */
    InputStream requestMpd(String url) throws IOException;

    /**
     * Requests keys.
     * @param url to request key set id
     */
    byte[] requestKeys(String url, WidevineRequestBody widevineRequestBody) throws IOException;

    /**
     * Requests provisioning.
     * @param url to request provisioning
     */
    byte[] requestProvision(String url) throws IOException;


    /**
     * Returns the VseLog belonging to this client, so callers can log through the same instance.
     */
    VseLog logger();
}
